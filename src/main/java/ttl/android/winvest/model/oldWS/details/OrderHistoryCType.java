/*
 * Maps one orderHistoryList element of a namespaced web-service reply into string fields, one per
 * child element, using the Simple XML framework. All values are kept as raw text, with no parsing
 * of quantities, prices or times, and any missing element leaves its field null. Getters only
 * read, except that historyDate and avgPrice also have setters, so those two values can be
 * replaced after parsing.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * With strict false, child elements of the history row that have no matching field are dropped
 * instead of raising an error.
 */
@Root(name = "orderHistoryList", strict = false)
@NamespaceList({ @Namespace(reference = "http://ws.broker.example/"),
		@Namespace(prefix = "ns2", reference = "http://ws.broker.example/") })
public class OrderHistoryCType implements Serializable {
	// Fixed so serialized instances stay readable after compatible edits to the class; changing it
	// makes older serialized copies fail to load.
	private static final long serialVersionUID = -6694051285549863373L;

	// Element names are case-sensitive and must match the reply exactly: BS and OSQty are upper
	// case, while the other names are camel case.
	@Element(name = "BS", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvBS;

	@Element(name = "cancelQty", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvCancelQty;

	@Element(name = "channelID", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvChannelID;

	@Element(name = "clientID", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvClientID;

	@Element(name = "currencyID", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvCurrencyID;

	@Element(name = "exceededAmt", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvExceededAmt;

	@Element(name = "filledQty", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvFilledQty;

	@Element(name = "goodTillDate", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvGoodTillDate;

	@Element(name = "grossAmt", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvGrossAmt;

	@Element(name = "instrumentChineseShortName", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvInstrumentCName;

	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvInstrumentID;

	@Element(name = "instrumentShortName", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvInstrumentName;

	// isOddLot and shortSell are held as text rather than boolean, so whatever flag value arrives
	// is returned unchanged.
	@Element(name = "isOddLot", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvIsOddLot;

	@Element(name = "marketID", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvMarketID;

	// qty, cancelQty, filledQty, OSQty and pendQty are separate strings; nothing here checks that
	// they are numeric or that they agree with one another.
	@Element(name = "OSQty", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvOSQty;

	@Element(name = "orderID", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvOrderID;

	@Element(name = "orderType", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvOrderType;

	@Element(name = "price", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvPrice;

	@Element(name = "qty", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvQty;

	@Element(name = "shortSell", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvShortSell;

	@Element(name = "netAmt", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvNetAmt;

	@Element(name = "pendPrice", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvPendPrice;

	@Element(name = "pendQty", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvPendQty;

	@Element(name = "stopPrice", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvStopPrice;

	@Element(name = "lastModifiedUserID", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvLastModifiedUserID;

	// lastTradeTime, inputTime, modifiedTime, goodTillDate and historyDate stay in the text format
	// they arrive in; no date parsing happens here, so a malformed value still loads.
	@Element(name = "lastTradeTime", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvLastTradeTime;

	@Element(name = "inputTime", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvInputTime;

	@Element(name = "modifiedTime", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvModifiedTime;

	@Element(name = "modifyOrderID", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvModifyOrderID;

	@Element(name = "orderGroupID", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvOrderGroupID;

	@Element(name = "status", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvStatus;

	@Element(name = "shortName", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvShortName;

	@Element(name = "avgPrice", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvAvgPrice;

	@Element(name = "historyDate", required = false)
	@Namespace(reference = "http://ws.broker.example/")
	protected String mvHistoryDate;

	public String getBS() {
		return mvBS;
	}

	public String getCancelQty() {
		return mvCancelQty;
	}

	public String getChannelID() {
		return mvChannelID;
	}

	public String getClientID() {
		return mvClientID;
	}

	public String getCurrencyID() {
		return mvCurrencyID;
	}

	public String getExceededAmt() {
		return mvExceededAmt;
	}

	public String getFilledQty() {
		return mvFilledQty;
	}

	public String getGoodTillDate() {
		return mvGoodTillDate;
	}

	public String getGrossAmt() {
		return mvGrossAmt;
	}

	public String getInstrumentCName() {
		return mvInstrumentCName;
	}

	public String getInstrumentID() {
		return mvInstrumentID;
	}

	public String getInstrumentName() {
		return mvInstrumentName;
	}

	public String getIsOddLot() {
		return mvIsOddLot;
	}

	public String getMarketID() {
		return mvMarketID;
	}

	public String getOSQty() {
		return mvOSQty;
	}

	public String getOrderType() {
		return mvOrderType;
	}

	public String getOrderID() {
		return mvOrderID;
	}

	public String getOrderGroupID() {
		return mvOrderGroupID;
	}

	public String getStatus() {
		return mvStatus;
	}

	public String getPrice() {
		return mvPrice;
	}

	public String getQty() {
		return mvQty;
	}

	public String getShortName() {
		return mvShortName;
	}

	public String getShortSell() {
		return mvShortSell;
	}

	public String getNetAmt() {
		return mvNetAmt;
	}

	public String getPendPrice() {
		return mvPendPrice;
	}

	public String getPendQty() {
		return mvPendQty;
	}

	public String getStopPrice() {
		return mvStopPrice;
	}

	public String getLastModifiedUserID() {
		return mvLastModifiedUserID;
	}

	public String getLastTradeTime() {
		return mvLastTradeTime;
	}

	public String getInputTime() {
		return mvInputTime;
	}

	public String getModifiedTime() {
		return mvModifiedTime;
	}

	public String getModifyOrderID() {
		return mvModifyOrderID;
	}

	// Returns whatever was last stored: the parsed historyDate text, a value later passed to
	// setHistoryDate, or null if neither exists.
	public String getHistoryDate() {
		return mvHistoryDate;
	}

	// Overwrites the parsed value with no validation; passing null clears it.
	public void setHistoryDate(String mvHistoryDate) {
		this.mvHistoryDate = mvHistoryDate;
	}

	public String getAvgPrice() {
		return mvAvgPrice;
	}

	// Like setHistoryDate, this replaces the parsed avgPrice text as given; the string is not
	// checked to be numeric.
	public void setAvgPrice(String mvAvgPrice) {
		this.mvAvgPrice = mvAvgPrice;
	}

}
