/*
 * Request payload serialized as EMessageEnquiryReq_CType: it adds only an optional client ID to
 * the shared fields inherited from BaseRequsetCType.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="EMessageEnquiryReq_CType", strict = false)
public class EMessageEnquiryReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 1475988099284643749L;

	@Element(name = "clientID", required = false)
	@Namespace(reference = NameSpace) 
	private String mvClientID;

	public String getClientID() {
		return mvClientID;
	}

	public void setClientID(String mvClientID) {
		this.mvClientID = mvClientID;
	}
	
	
}
