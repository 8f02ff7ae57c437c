/*
 * Holds one IPO stock record read from an XML response by the Simple XML framework, which fills
 * each annotated field directly by reflection from the child element of the same name. Every field
 * is an optional String, so dates, times, prices and the lot size are kept as raw text, and any
 * parsing or formatting is left to the caller. The getters and setters only read and write those
 * fields; none of them checks or converts a value.
 */
package ttl.android.winvest.model.response.details;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

/**
 * strict = false lets the parser skip child elements that have no matching field instead of
 * failing, so the response can carry extra elements without breaking this mapping.
 */
@Root(name = "IPOStock_CType", strict = false)
@NamespaceList({
// Both the default namespace and the ns2 prefix are bound to the same URI, so elements qualified
// either way resolve to the same fields.
@Namespace(reference = "http://ws.itrade.com/"),
@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")})
public class IPOStockCType extends BaseResponseCType{

	private static final long serialVersionUID = -6375121137081790230L;
	
	// required = false on every element means a missing element leaves its field null rather than
	// raising an error, so any getter here may return null.
	@Element(name = "allotmentDate", required = false)
	private String mvAllotmentDate;
	
	@Element(name = "boardChineseName", required = false)
	private String mvBoardChineseName;
	
	@Element(name = "boardName", required = false)
	private String mvBoardName;
	
	@Element(name = "confirmedPrice", required = false)
	private String mvConfirmedPrice;
	
	@Element(name = "currencyID", required = false)
	private String mvCurrencyID;
	
	// Element names are matched exactly, including case: the EIPO fields expect upper-case names
	// such as EIPOEndDate, while the lot size expects lotsize in lower case.
	@Element(name = "EIPOEndDate", required = false)
	private String mvEIPOEndDate;
	
	@Element(name = "EIPOEndTime", required = false)
	private String mvEIPOEndTime;
	
	@Element(name = "EIPOStartDate", required = false)
	private String mvEIPOStartDate;
	
	@Element(name = "EIPOStartTime", required = false)
	private String mvEIPOStartTime;
	
	@Element(name = "entitlementID", required = false)
	private String mvEntitlementID;
	
	@Element(name = "instrumentChineseShortName", required = false)
	private String mvInstrumentChineseShortName;
	
	@Element(name = "instrumentID", required = false)
	private String mvInstrumentID;
	
	@Element(name = "instrumentShortname", required = false)
	private String mvInstrumentShortname;
	
	@Element(name = "listingDate", required = false)
	private String mvListingDate;
	
	// The lot size arrives as text; a caller that needs a number must parse it and handle null or
	// non-numeric input itself.
	@Element(name = "lotsize", required = false)
	private String mvLotsize;
	
	@Element(name = "marketChineseName", required = false)
	private String mvMarketChineseName;
	
	@Element(name = "marketID", required = false)
	private String mvMarketID;
	
	@Element(name = "marketName", required = false)
	private String mvMarketName;
	
	// The offer price range is two separate strings; nothing here checks that the minimum is not
	// above the maximum or that the confirmed price falls between them.
	@Element(name = "maxOfferPrice", required = false)
	private String mvMaxOfferPrice;
	
	@Element(name = "minOfferPrice", required = false)
	private String mvMinOfferPrice;
	
	@Element(name = "refundDate", required = false)
	private String mvRefundDate;
	
	@Element(name = "status", required = false)
	private String mvStatus;
	
	// The estimated allotment and refund dates are separate elements from allotmentDate and
	// refundDate, so a record can carry an estimate, a final date, both or neither.
	@Element(name = "estAllotmentDate", required = false)
	private String mvEstAllotmentDate;
	
	@Element(name = "estRefundDate", required = false)
	private String mvEstRefundDate;
	
	public String getAllotmentDate() {
		return mvAllotmentDate;
	}

	// The parser does not use the setters, because it writes the annotated fields directly; they
	// let code build or adjust a record by hand.
	public void setAllotmentDate(String aAllotmentDate) {
		this.mvAllotmentDate = aAllotmentDate;
	}

	public String getBoardChineseName() {
		return mvBoardChineseName;
	}

	public void setBoardChineseName(String aBoardChineseName) {
		this.mvBoardChineseName = aBoardChineseName;
	}

	public String getBoardName() {
		return mvBoardName;
	}

	public void setBoardName(String aBoardName) {
		this.mvBoardName = aBoardName;
	}

	public String getConfirmedPrice() {
		return mvConfirmedPrice;
	}

	public void setConfirmedPrice(String aConfirmedPrice) {
		this.mvConfirmedPrice = aConfirmedPrice;
	}

	public String getCurrencyID() {
		return mvCurrencyID;
	}

	public void setCurrencyID(String aCurrencyID) {
		this.mvCurrencyID = aCurrencyID;
	}

	public String getEIPOEndDate() {
		return mvEIPOEndDate;
	}

	public void setEIPOEndDate(String aEIPOEndDate) {
		this.mvEIPOEndDate = aEIPOEndDate;
	}

	public String getEIPOEndTime() {
		return mvEIPOEndTime;
	}

	public void setEIPOEndTime(String aEIPOEndTime) {
		this.mvEIPOEndTime = aEIPOEndTime;
	}

	public String getEIPOStartDate() {
		return mvEIPOStartDate;
	}

	public void setEIPOStartDate(String aEIPOStartDate) {
		this.mvEIPOStartDate = aEIPOStartDate;
	}

	public String getEIPOStartTime() {
		return mvEIPOStartTime;
	}

	public void setEIPOStartTime(String aEIPOStartTime) {
		this.mvEIPOStartTime = aEIPOStartTime;
	}

	public String getEntitlementID() {
		return mvEntitlementID;
	}

	public void setEntitlementID(String aEntitlementID) {
		this.mvEntitlementID = aEntitlementID;
	}

	public String getInstrumentChineseShortName() {
		return mvInstrumentChineseShortName;
	}

	public void setInstrumentChineseShortName(String aInstrumentChineseShortName) {
		this.mvInstrumentChineseShortName = aInstrumentChineseShortName;
	}

	public String getInstrumentID() {
		return mvInstrumentID;
	}

	public void setInstrumentID(String aInstrumentID) {
		this.mvInstrumentID = aInstrumentID;
	}

	public String getInstrumentShortname() {
		return mvInstrumentShortname;
	}

	public void setInstrumentShortname(String aInstrumentShortname) {
		this.mvInstrumentShortname = aInstrumentShortname;
	}

	public String getListingDate() {
		return mvListingDate;
	}

	public void setListingDate(String aListingDate) {
		this.mvListingDate = aListingDate;
	}

	public String getLotsize() {
		return mvLotsize;
	}

	public void setLotsize(String aLotsize) {
		this.mvLotsize = aLotsize;
	}

	public String getMarketID() {
		return mvMarketID;
	}

	public void setMarketID(String aMarketID) {
		this.mvMarketID = aMarketID;
	}

	public String getMarketName() {
		return mvMarketName;
	}

	public void setMarketName(String aMarketName) {
		this.mvMarketName = aMarketName;
	}

	public String getMarketChineseName() {
		return mvMarketChineseName;
	}

	public void setMarketChineseName(String aMarketChineseName) {
		this.mvMarketChineseName = aMarketChineseName;
	}

	public String getMaxOfferPrice() {
		return mvMaxOfferPrice;
	}

	public void setMaxOfferPrice(String aMaxOfferPrice) {
		this.mvMaxOfferPrice = aMaxOfferPrice;
	}

	public String getMinOfferPrice() {
		return mvMinOfferPrice;
	}

	public void setMinOfferPrice(String aMinOfferPrice) {
		this.mvMinOfferPrice = aMinOfferPrice;
	}

	public String getRefundDate() {
		return mvRefundDate;
	}

	public void setRefundDate(String aRefundDate) {
		this.mvRefundDate = aRefundDate;
	}

	public String getStatus() {
		return mvStatus;
	}

	public void setStatus(String aStatus) {
		this.mvStatus = aStatus;
	}
	
	public String getEstAllotmentDate() {
		return mvEstAllotmentDate;
	}

	// The parameter has the same name as the field, so the this. qualifier is what makes the
	// assignment reach the field; removing it would assign the parameter to itself and leave the
	// field unchanged.
	public void setEstAllotmentDate(String mvEstAllotmentDate) {
		this.mvEstAllotmentDate = mvEstAllotmentDate;
	}

	public String getEstRefundDate() {
		return mvEstRefundDate;
	}

	// The same shadowing as in setEstAllotmentDate applies here: the field is written only through
	// this.
	public void setEstRefundDate(String mvEstRefundDate) {
		this.mvEstRefundDate = mvEstRefundDate;
	}
	

}
