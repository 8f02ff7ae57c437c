package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: price alert subscription request Description:
 * 
 */
@Root(name = "PriceAlertSubscriptionReq_CType", strict = false)
public class PriceAlertSubscriptionReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 7329485385839506339L;

	/**
	 * All five elements are optional and none is checked in this class. A subscription missing any
	 * of them still serializes, just without that element.
	 */
	@Element(name = "clientID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvClientID;

	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvInstrumentID;

	/**
	 * The alert sign is passed through as free text, and its accepted values are not defined here.
	 */
	@Element(name = "alertSign", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvAlertSign;

	/**
	 * The price travels as a String, so no rounding or number formatting happens in this class and
	 * the caller's text is sent exactly.
	 */
	@Element(name = "alertPrice", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvAlertPrice;

	@Element(name = "marketID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvMarketID;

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
	 * @return the mvInstrumentID
	 */
	public String getInstrumentID() {
		return mvInstrumentID;
	}

	/**
	 * @param pmInstrumentID
	 *            the mvInstrumentID to set
	 */
	public void setInstrumentID(String pmInstrumentID) {
		this.mvInstrumentID = pmInstrumentID;
	}

	/**
	 * @return the mvAlertSign
	 */
	public String getAlertSign() {
		return mvAlertSign;
	}

	/**
	 * @param pmAlertSign
	 *            the mvAlertSign to set
	 */
	public void setAlertSign(String pmAlertSign) {
		this.mvAlertSign = pmAlertSign;
	}

	/**
	 * @return the mvAlertPrice
	 */
	public String getAlertPrice() {
		return mvAlertPrice;
	}

	/**
	 * @param pmAlertPrice
	 *            the mvAlertPrice to set
	 */
	public void setAlertPrice(String pmAlertPrice) {
		this.mvAlertPrice = pmAlertPrice;
	}

	/**
	 * @return the mvMarketID
	 */
	public String getMarketID() {
		return mvMarketID;
	}

	/**
	 * @param pmMarketID
	 *            the mvMarketID to set
	 */
	public void setMarketID(String pmMarketID) {
		this.mvMarketID = pmMarketID;
	}

}
