package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: order info request Description:
 * 
 */
@Root(name = "QueryOrderInfoReq_CType", strict = false)
public class QueryOrderInfoReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -7016440072673161058L;

	/**
	 * All thirteen elements are optional and namespace-qualified. Unset ones are left out of the
	 * XML, so callers set only the filters a query needs.
	 */
	@Element(name = "branchID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvBranchID;

	@Element(name = "clientID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvClientID;

	/**
	 * Both dates are plain Strings. Neither their format nor their order is checked here, so an
	 * endDate before startDate is sent as given.
	 */
	@Element(name = "endDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvEndDate;

	/**
	 * The limit is sent as text and never parsed here, so a non-numeric value passes through
	 * unchanged.
	 */
	@Element(name = "fetchCountLimit", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvFetchCountLimit;

	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvInstrumentID;

	@Element(name = "marketID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvMarketID;

	@Element(name = "operatorID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvOperatorID;

	@Element(name = "orderGroupID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvOrderGroupID;

	/**
	 * orderID and orderIDList are separate elements. Both may be set at once, and this class does
	 * not reconcile them.
	 */
	@Element(name = "orderID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvOrderID;

	@Element(name = "startDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvStartDate;

	/**
	 * The status filter is free text, and no values for it are defined or checked in this class.
	 */
	@Element(name = "status", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvStatus;

	/**
	 * userID and operatorID are elements distinct from clientID, and each is sent only when set.
	 */
	@Element(name = "userID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvUserID;
	
	/**
	 * orderIDList is mapped as one String element, so its value is written as a single text node.
	 */
	@Element(name = "orderIDList", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvOrderIDList;

	/**
	 * @return the mvBranchID
	 */
	public String getBranchID() {
		return mvBranchID;
	}

	/**
	 * @param pmBranchID
	 *            the mvBranchID to set
	 */
	public void setBranchID(String pmBranchID) {
		this.mvBranchID = pmBranchID;
	}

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
	 * @return the mvEndDate
	 */
	public String getEndDate() {
		return mvEndDate;
	}

	/**
	 * @param pmEndDate
	 *            the mvEndDate to set
	 */
	public void setEndDate(String pmEndDate) {
		this.mvEndDate = pmEndDate;
	}

	/**
	 * @return the mvFetchCountLimit
	 */
	public String getFetchCountLimit() {
		return mvFetchCountLimit;
	}

	/**
	 * @param pmFetchCountLimit
	 *            the mvFetchCountLimit to set
	 */
	public void setFetchCountLimit(String pmFetchCountLimit) {
		this.mvFetchCountLimit = pmFetchCountLimit;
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
	 * @return the mvOperatorID
	 */
	public String getOperatorID() {
		return mvOperatorID;
	}

	/**
	 * @param pmOperatorID
	 *            the mvOperatorID to set
	 */
	public void setOperatorID(String pmOperatorID) {
		this.mvOperatorID = pmOperatorID;
	}

	/**
	 * @return the mvOrderGroupID
	 */
	public String getOrderGroupID() {
		return mvOrderGroupID;
	}

	/**
	 * @param pmOrderGroupID
	 *            the mvOrderGroupID to set
	 */
	public void setOrderGroupID(String pmOrderGroupID) {
		this.mvOrderGroupID = pmOrderGroupID;
	}

	/**
	 * @return the mvOrderID
	 */
	public String getOrderID() {
		return mvOrderID;
	}

	/**
	 * @param pmOrderID
	 *            the mvOrderID to set
	 */
	public void setOrderID(String pmOrderID) {
		this.mvOrderID = pmOrderID;
	}

	/**
	 * @return the mvStartDate
	 */
	public String getStartDate() {
		return mvStartDate;
	}

	/**
	 * @param pmStartDate
	 *            the mvStartDate to set
	 */
	public void setStartDate(String pmStartDate) {
		this.mvStartDate = pmStartDate;
	}

	/**
	 * @return the mvStatus
	 */
	public String getStatus() {
		return mvStatus;
	}

	/**
	 * @param pmStatus
	 *            the mvStatus to set
	 */
	public void setStatus(String pmStatus) {
		this.mvStatus = pmStatus;
	}

	/**
	 * @return the mvUserID
	 */
	public String getUserID() {
		return mvUserID;
	}

	/**
	 * @param pmUserID
	 *            the mvUserID to set
	 */
	public void setUserID(String pmUserID) {
		this.mvUserID = pmUserID;
	}

	/**
	 * This accessor pair reads and writes the orderIDList element, storing and returning the value
	 * unchanged.
	 */
	public String getOrderIDList() {
		return mvOrderIDList;
	}

	public void setOrderIDList(String pmOrderIDList) {
		this.mvOrderIDList = pmOrderIDList;
	}

}
