package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: price alert enquiry request Description:
 * 
 */
@Root(name = "PriceAlertEnquiryReq_CType", strict = false)
public class PriceAlertEnquiryReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -324190517998925162L;

	/**
	 * This is the only element. If it is never set, the request carries nothing beyond what the
	 * base type adds.
	 */
	@Element(name = "clientID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvClientID;

	/**
	 * @return the mvClientID
	 */
	public String getClientID() {
		return mvClientID;
	}

	/**
	 * @param pmClientID
	 *            the mvClientID to set
	 */
	public void setClientID(String pmClientID) {
		this.mvClientID = pmClientID;
	}

}
