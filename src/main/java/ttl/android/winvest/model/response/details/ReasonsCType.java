/*
 * Maps one reasonsList element of an XML response to an object with action, messageID and reason
 * strings, using the same namespace setup and lenient root as the other response rows. It has
 * getters only, so Simple fills the protected fields by reflection during parsing, and absent
 * elements stay null.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
    @Namespace(reference = "http://ws.itrade.com/"),
    @Namespace(prefix= "ns2", reference = "http://ws.itrade.com/")
 })
@Root(name="reasonsList", strict=false)
public class ReasonsCType implements  Serializable { 
	private static final long serialVersionUID = -1955274003902791020L;

    @Element(required=false, name="action")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String Action;
    
    @Element(required=false, name="messageID")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String MessageID;
    
    @Element(required=false, name="reason")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String Reason;
    
    public ReasonsCType() {
    }

	public String getAction() {
		return Action;
	}

	public String getMessageID() {
		return MessageID;
	}

	public String getReason() {
		return Reason;
	}
}
