/*
 * Wraps a single message ID taken from one msgIDList element in an XML response. The Simple XML
 * framework fills the field from the optional messageID child and leaves it null when that child
 * is missing, and the setter lets code set it by hand.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "msgIDList", strict = false)
@NamespaceList({
@Namespace(reference = "http://ws.itrade.com/"),
@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")})
public class MsgIDLoopCType implements Serializable {

	private static final long serialVersionUID = 130170207875338453L;
	
	@Element(name = "messageID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvMessageID;

	public void setMessageID(String aMessageID)
	{
		mvMessageID = aMessageID;
	}
	
	public String getMessageID()
	{
		return mvMessageID;
	}
}
