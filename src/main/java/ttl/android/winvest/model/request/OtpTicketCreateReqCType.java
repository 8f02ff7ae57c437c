/*
 * Simple XML request body with a single optional clientID element, left out of the XML when null;
 * the rest comes from BaseRequsetCType.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Asks for a new one-time password ticket for the client.
 */
@Root(name = "OtpTicketCreateReq_CType", strict = false)
public class OtpTicketCreateReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 4884050643431342183L;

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
