/*
 * Request payload serialized as ClientLogoutReq_CType: it adds only an optional client ID to the
 * shared fields inherited from BaseRequsetCType.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "ClientLogoutReq_CType", strict = false)
public class ClientLogoutReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -3089821898565305457L;

	@Element(name = "clientID", required = false)
	@Namespace(reference = NameSpace) 
	private String ClientID;

	public String getClientID() {
		return ClientID;
	}
	
	public void setClientID(String clientID) {
		this.ClientID = clientID;
	}
	
}
