package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: transaction history request Description:
 * 
 */
@Root(name = "", strict = false)
public class TransactionHistoryReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -3193176098298866804L;

	/**
	 * All five elements are optional. Unset ones are omitted, so any combination of filters can be
	 * sent.
	 */
	@Element(name = "fromDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvFromDate;

	/**
	 * Neither date is parsed or compared here, so a toDate before fromDate is passed on as given.
	 */
	@Element(name = "toDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvToDate;

	/**
	 * The transaction type is free text, and the allowed codes are not defined in this class.
	 */
	@Element(name = "txnType", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvTxnType;

	/**
	 * Market and instrument filters are independent, and nothing here requires one when the other
	 * is set.
	 */
	@Element(name = "marketID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvMarketID;

	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvInstrumentID;

	/**
	 * @return the mvFromDate
	 */
	public String getFromDate() {
		return mvFromDate;
	}

	/**
	 * @param pmFromDate
	 *            the mvFromDate to set
	 */
	public void setFromDate(String pmFromDate) {
		this.mvFromDate = pmFromDate;
	}

	/**
	 * @return the mvToDate
	 */
	public String getToDate() {
		return mvToDate;
	}

	/**
	 * @param pmToDate
	 *            the mvToDate to set
	 */
	public void setToDate(String pmToDate) {
		this.mvToDate = pmToDate;
	}

	/**
	 * @return the mvTxnType
	 */
	public String getTxnType() {
		return mvTxnType;
	}

	/**
	 * @param pmTxnType
	 *            the mvTxnType to set
	 */
	public void setTxnType(String pmTxnType) {
		this.mvTxnType = pmTxnType;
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

}
