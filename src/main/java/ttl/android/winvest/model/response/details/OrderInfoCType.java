package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Maps one order entry of the web-service reply onto fields through the Simple XML framework.
 * Because strict is false, child elements with no matching field are skipped, so extra tags from
 * the server do not make the read fail. Both namespace entries bind the same URI, one as the
 * default namespace and one under the "ns2" prefix. The class has no setters, so the framework
 * fills the fields directly when it reads.
 */
@Root(name = "orderInfoList", strict = false)
@NamespaceList(value = { @Namespace(reference = "http://ws.itrade.com/"),
		@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/") })
public class OrderInfoCType implements Serializable {
	// Fixed so that objects written with Java serialization can still be read back after
	// compatible edits to the class. Change it only when older serialized forms must be refused.
	// Every field is a String, so serializing needs nothing further.
	private static final long serialVersionUID = 7609610318454302781L;

	// Every element is optional. A missing element leaves its field null, so any getter here can
	// return null and callers must check first. Values are kept as the raw text of the reply, and
	// no date, number or flag is parsed in this class.
	@Element(name = "activationDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ActivationDate;

	@Element(name = "allOrNothing", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String AllOrNothing;

	@Element(name = "approvalReason", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ApprovalReason;

	@Element(name = "approvalRemark", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ApprovalRemark;

	@Element(name = "approvalTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ApprovalTime;

	@Element(name = "avgPrice", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String AvgPrice;

	@Element(name = "branchID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String BranchID;

	@Element(name = "brokerID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String BrokerID;

	// The tag is "BS" in capitals. Element names are matched case-sensitively, so this string must
	// keep that spelling even though the field and getter use "Bs".
	@Element(name = "BS", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String Bs;

	@Element(name = "cancelQty", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String CancelQty;

	@Element(name = "cancelRequest", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String CancelRequest;

	@Element(name = "channelID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ChannelID;

	@Element(name = "clientID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ClientID;

	@Element(name = "clientRemarks", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ClientRemarks;

	// This is a separate element from orderGroupID below. Each element fills only its own field,
	// with no fallback between the two.
	@Element(name = "conditionedOrderGroupID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ConditionedOrderGroupID;

	@Element(name = "contactPhone", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ContactPhone;

	@Element(name = "currencyID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String CurrencyID;

	@Element(name = "exceededAmt", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ExceededAmt;

	@Element(name = "filledQty", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String FilledQty;

	@Element(name = "goodTillDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String GoodTillDate;

	// Amounts are text as well. Summing or comparing them needs a parse first, and an absent
	// amount arrives as null, not zero.
	@Element(name = "grossAmt", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String GrossAmt;

	@Element(name = "hedge", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String Hedge;

	@Element(name = "historyDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String HistoryDate;

	@Element(name = "holdAmt", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String HoldAmt;

	@Element(name = "hostID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String HostID;

	// Times and dates are kept exactly as received. No format or time zone is applied here, so
	// sorting, comparing or showing them needs parsing elsewhere.
	@Element(name = "inputTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InputTime;

	// Each name field maps its own element, so one name being present does not mean the others
	// are. Display code should allow for any of them to be null.
	@Element(name = "instrumentChineseShortName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InstrumentChineseShortName;

	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InstrumentID;

	@Element(name = "instrumentShortName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InstrumentShortName;

	@Element(name = "investorClassID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InvestorClassID;

	@Element(name = "investorGroupID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InvestorGroupID;

	// Flags arrive as strings, not booleans. This class does not normalise them, so a test against
	// one spelling misses other spellings or null.
	@Element(name = "isCancelable", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String IsCancelable;

	@Element(name = "isManualTrade", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String IsManualTrade;

	@Element(name = "isModifiable", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String IsModifiable;

	@Element(name = "isOddLot", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String IsOddLot;

	@Element(name = "isPostExecutedOrder", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String IsPostExecutedOrder;

	@Element(name = "isReleased", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String IsReleased;

	@Element(name = "lastModifiedUserID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String LastModifiedUserID;

	@Element(name = "lastTradeTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String LastTradeTime;

	@Element(name = "marketID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String MarketID;

	@Element(name = "modifiedTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ModifiedTime;

	@Element(name = "modifyOrderID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ModifyOrderID;

	@Element(name = "netAmt", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String NetAmt;

	@Element(name = "notifiedFlag", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String NotifiedFlag;

	@Element(name = "ogAckTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String OgAckTime;

	@Element(name = "operatorID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String OperatorID;

	@Element(name = "orderGroupID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String OrderGroupID;

	@Element(name = "orderID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String OrderID;

	@Element(name = "orderType", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String OrderType;

	@Element(name = "origin", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String Origin;

	// The tag is "OSQty" with a capital prefix, and the match is case-sensitive. Renaming the
	// field or getter is harmless, but this string must stay as the server sends it.
	@Element(name = "OSQty", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String OsQty;

	@Element(name = "pendAction", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String PendAction;

	@Element(name = "pendPrice", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String PendPrice;

	@Element(name = "pendQty", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String PendQty;

	// Prices stay as strings, so this class applies no rounding or scale. Parse them where they
	// are used, for example with BigDecimal, to keep the digits exactly as sent and to deal with
	// null or non-numeric text.
	@Element(name = "price", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String Price;

	// Quantities are text, not numbers. Code that compares or adds them, such as Qty with
	// FilledQty or CancelQty, must parse each one and handle null itself.
	@Element(name = "qty", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String Qty;

	@Element(name = "rejectReason", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String RejectReason;

	@Element(name = "remark", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String Remark;

	@Element(name = "reportAckTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ReportAckTime;

	@Element(name = "reportTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ReportTime;

	@Element(name = "scrip", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String Scrip;

	@Element(name = "shortName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ShortName;

	@Element(name = "shortSell", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ShortSell;

	@Element(name = "status", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String Status;

	@Element(name = "stopOrderType", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String StopOrderType;

	@Element(name = "stopPrice", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String StopPrice;

	@Element(name = "stopTriggerTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String StopTriggerTime;

	@Element(name = "supervisorID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String SupervisorID;

	@Element(name = "supervisorRejected", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String SupervisorRejected;

	@Element(name = "tradeTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String TradeTime;

	@Element(name = "userID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String UserID;

	/**
	 * Gets the value of the activationDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getActivationDate() {
		return ActivationDate;
	}

	/**
	 * Gets the value of the allOrNothing property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAllOrNothing() {
		return AllOrNothing;
	}

	/**
	 * Gets the value of the approvalReason property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getApprovalReason() {
		return ApprovalReason;
	}

	/**
	 * Gets the value of the approvalTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getApprovalTime() {
		return ApprovalTime;
	}

	/**
	 * Gets the value of the approvalRemark property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getApprovalRemark() {
		return ApprovalRemark;
	}

	/**
	 * Gets the value of the avgPrice property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAvgPrice() {
		return AvgPrice;
	}

	/**
	 * Gets the value of the bs property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBs() {
		return Bs;
	}

	/**
	 * Gets the value of the branchID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBranchID() {
		return BranchID;
	}

	/**
	 * Gets the value of the brokerID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBrokerID() {
		return BrokerID;
	}

	/**
	 * Gets the value of the cancelQty property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCancelQty() {
		return CancelQty;
	}

	/**
	 * Gets the value of the cancelRequest property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCancelRequest() {
		return CancelRequest;
	}

	/**
	 * Gets the value of the channelID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getChannelID() {
		return ChannelID;
	}

	/**
	 * Gets the value of the clientID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientID() {
		return ClientID;
	}

	/**
	 * Gets the value of the clientRemarks property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientRemarks() {
		return ClientRemarks;
	}

	/**
	 * Gets the value of the conditionedOrderGroupID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getConditionedOrderGroupID() {
		return ConditionedOrderGroupID;
	}

	/**
	 * Gets the value of the contactPhone property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContactPhone() {
		return ContactPhone;
	}

	/**
	 * Gets the value of the currencyID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCurrencyID() {
		return CurrencyID;
	}

	/**
	 * Gets the value of the exceededAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExceededAmt() {
		return ExceededAmt;
	}

	/**
	 * Gets the value of the filledQty property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFilledQty() {
		return FilledQty;
	}

	/**
	 * Gets the value of the goodTillDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGoodTillDate() {
		return GoodTillDate;
	}

	/**
	 * Gets the value of the grossAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGrossAmt() {
		return GrossAmt;
	}

	/**
	 * Gets the value of the hedge property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHedge() {
		return Hedge;
	}

	/**
	 * Gets the value of the historyDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHistoryDate() {
		return HistoryDate;
	}

	/**
	 * Gets the value of the holdAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHoldAmt() {
		return HoldAmt;
	}

	/**
	 * Gets the value of the hostID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHostID() {
		return HostID;
	}

	/**
	 * Gets the value of the inputTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInputTime() {
		return InputTime;
	}

	/**
	 * Gets the value of the instrumentChineseShortName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInstrumentChineseShortName() {
		return InstrumentChineseShortName;
	}

	/**
	 * Gets the value of the instrumentID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInstrumentID() {
		return InstrumentID;
	}

	/**
	 * Gets the value of the instrumentShortName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInstrumentShortName() {
		return InstrumentShortName;
	}

	/**
	 * Gets the value of the investorClassID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInvestorClassID() {
		return InvestorClassID;
	}

	/**
	 * Gets the value of the investorGroupID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInvestorGroupID() {
		return InvestorGroupID;
	}

	/**
	 * Gets the value of the isManualTrade property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsManualTrade() {
		return IsManualTrade;
	}

	/**
	 * Gets the value of the isOddLot property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsOddLot() {
		return IsOddLot;
	}

	/**
	 * Gets the value of the isReleased property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsReleased() {
		return IsReleased;
	}

	/**
	 * Gets the value of the isPostExecutedOrder property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsPostExecutedOrder() {
		return IsPostExecutedOrder;
	}

	/**
	 * Gets the value of the lastModifiedUserID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLastModifiedUserID() {
		return LastModifiedUserID;
	}

	/**
	 * Gets the value of the lastTradeTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLastTradeTime() {
		return LastTradeTime;
	}

	/**
	 * Gets the value of the marketID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMarketID() {
		return MarketID;
	}

	/**
	 * Gets the value of the modifiedTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModifiedTime() {
		return ModifiedTime;
	}

	/**
	 * Gets the value of the modifyOrderID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModifyOrderID() {
		return ModifyOrderID;
	}

	/**
	 * Gets the value of the netAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNetAmt() {
		return NetAmt;
	}

	/**
	 * Gets the value of the notifiedFlag property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNotifiedFlag() {
		return NotifiedFlag;
	}

	/**
	 * Gets the value of the ogAckTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOgAckTime() {
		return OgAckTime;
	}

	/**
	 * Gets the value of the osQty property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOsQty() {
		return OsQty;
	}

	/**
	 * Gets the value of the operatorID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOperatorID() {
		return OperatorID;
	}

	/**
	 * Gets the value of the orderGroupID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOrderGroupID() {
		return OrderGroupID;
	}

	/**
	 * Gets the value of the orderID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOrderID() {
		return OrderID;
	}

	/**
	 * Gets the value of the orderType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOrderType() {
		return OrderType;
	}

	/**
	 * Gets the value of the origin property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOrigin() {
		return Origin;
	}

	/**
	 * Gets the value of the pendAction property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPendAction() {
		return PendAction;
	}

	/**
	 * Gets the value of the pendPrice property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPendPrice() {
		return PendPrice;
	}

	/**
	 * Gets the value of the pendQty property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPendQty() {
		return PendQty;
	}

	/**
	 * Gets the value of the price property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPrice() {
		return Price;
	}

	/**
	 * Gets the value of the qty property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getQty() {
		return Qty;
	}

	/**
	 * Gets the value of the rejectReason property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRejectReason() {
		return RejectReason;
	}

	/**
	 * Gets the value of the remark property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRemark() {
		return Remark;
	}

	/**
	 * Gets the value of the reportAckTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReportAckTime() {
		return ReportAckTime;
	}

	/**
	 * Gets the value of the reportTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReportTime() {
		return ReportTime;
	}

	/**
	 * Gets the value of the scrip property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getScrip() {
		return Scrip;
	}

	/**
	 * Gets the value of the shortName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getShortName() {
		return ShortName;
	}

	/**
	 * Gets the value of the shortSell property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getShortSell() {
		return ShortSell;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatus() {
		return Status;
	}

	/**
	 * Gets the value of the stopOrderType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStopOrderType() {
		return StopOrderType;
	}

	/**
	 * Gets the value of the stopPrice property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStopPrice() {
		return StopPrice;
	}

	/**
	 * Gets the value of the stopTriggerTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStopTriggerTime() {
		return StopTriggerTime;
	}

	/**
	 * Gets the value of the supervisorID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSupervisorID() {
		return SupervisorID;
	}

	/**
	 * Gets the value of the supervisorRejected property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSupervisorRejected() {
		return SupervisorRejected;
	}

	/**
	 * Gets the value of the tradeTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTradeTime() {
		return TradeTime;
	}

	/**
	 * Gets the value of the userID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUserID() {
		return UserID;
	}

	// Behaves like the other getters: it returns the stored text, or null when the element was
	// absent.
	public String getIsModifiable() {
		return this.IsModifiable;
	}

	public String getIsCancelable() {
		return this.IsCancelable;
	}

}
