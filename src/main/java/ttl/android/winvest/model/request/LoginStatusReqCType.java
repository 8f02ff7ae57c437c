/*
 * Simple XML request body whose root element is IsLoginReq_CType, a name not built from the class
 * name, holding one optional clientID element that is left out when null.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Asks whether the client's session is still logged in.
 */
@Root(name = "IsLoginReq_CType", strict = false)
public class LoginStatusReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 2473915652738669012L;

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
