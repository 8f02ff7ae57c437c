package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: price alert deletion request Description:
 * 
 */
@Root(name = "PriceAlertDeleteReq_CType", strict = false)
public class PriceAlertDeleteReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -5719360102020178805L;

	/**
	 * Both elements are optional, so a request built without setting them still serializes, with
	 * the missing elements left out.
	 */
	@Element(name = "clientID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvClientID;

	/**
	 * The alert ID is sent as text, and this class does not check that it is set.
	 */
	@Element(name = "alertID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvAlertID;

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

	/**
	 * @return the mvAlertID
	 */
	public String getAlertID() {
		return mvAlertID;
	}

	/**
	 * @param pmAlertID
	 *            the mvAlertID to set
	 */
	public void setAlertID(String pmAlertID) {
		this.mvAlertID = pmAlertID;
	}

}
