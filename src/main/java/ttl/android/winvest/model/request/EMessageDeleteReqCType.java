/*
 * Request payload serialized as EMessageDeleteReq_CType: it adds only an optional message ID to
 * the shared fields from BaseRequsetCType.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="EMessageDeleteReq_CType", strict = false)
public class EMessageDeleteReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 2459567540479375853L;

	@Element(name = "messageID", required = false)
	@Namespace(reference = NameSpace)
	private String mvMessageID;

	public String getMessageID() {
		return mvMessageID;
	}

	public void setMessageID(String mvMessageID) {
		this.mvMessageID = mvMessageID;
	}
	
}
