/*
 * Holds one account-balance enquiry reply as read from XML by the Simple XML framework. Each
 * annotated field is filled from the child element named in its Element annotation: amounts become
 * BigDecimal, text fields stay String, and repeated row entries go into AccountBalanceLoopList.
 * The getters and setters only read and write those fields, with no checks or conversion. Every
 * element is optional, so a reply that leaves a tag out leaves the matching field null, except
 * WarningMessage, which keeps its empty-string default.
 */
package ttl.android.winvest.model.response;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.AccountBalanceLoopCType;

/**
 * strict=false makes the reader skip child elements that have no matching field, so extra tags in
 * a reply do not make reading fail.
 */
@Root(name = "MobileAccountBalanceEnquiryResp_CType",strict=false)

public class AccountBalanceEnquiryRespCType extends BaseResponseCType {

	private static final long serialVersionUID = -7704407547749963872L;
	/**
	 * Every field below uses required=false and the same namespace reference; a missing tag leaves
	 * the field untouched, so callers must expect null from each getter.
	 */
	@Element(name ="accountStatus", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected String AccountStatus;
	/**
	 * BigDecimal fields are parsed from the element text; text that is not a valid decimal number
	 * makes reading the whole reply fail rather than giving null.
	 */
	@Element(name ="buyingPower", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal BuyingPower;
	@Element(name = "cTodayBuy", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal CTodayBuy;
	@Element(name = "cTodayConfirmBuy", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal CTodayConfirmBuy;
	@Element(name = "cTodayConfirmSell", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal CTodayConfirmSell;
	@Element(name = "cTodaySell", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal CTodaySell;
	/**
	 * The client ID is kept as a String, so any leading zeros in it are preserved.
	 */
	@Element(name = "clientId", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected String ClientId;
	/**
	 * creditLimit is kept as a String, unlike the amount fields, so a caller needing arithmetic
	 * must parse it and handle text that is not numeric.
	 */
	@Element(name = "creditLimit", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected String CreditLimit;
	@Element(name = "currencyId", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected String CurrencyId;
	/**
	 * dThreshold is also a String; convert it before comparing it with any amount.
	 */
	@Element(name = "dThreshold", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected String DThreshold;
	/**
	 * Holds the decimal from the dpwd element as received; nothing in this class derives or checks
	 * it.
	 */
	@Element(name = "dpwd", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal Dpwd;
	@Element(name = "dueBalance", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal DueBalance;
	/**
	 * enableMargin arrives as text and is returned as is; this class does not turn it into a
	 * boolean, so callers decide which strings count as enabled.
	 */
	@Element(name = "enableMargin", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected String EnableMargin;
	/**
	 * extraCredit is a String, like creditLimit, and needs parsing before use in calculations.
	 */
	@Element(name = "extraCredit", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected String ExtraCredit;
	@Element(name = "holdAmount", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal HoldAmount;
	@Element(name = "hostAvailableBalance", required = false)
	@Namespace(reference="http://ws.itrade.com/")  
	protected BigDecimal HostAvailableBalance;
	@Element(name = "hostEarmarkAmt", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal HostEarmarkAmt;
	@Element(name = "interest", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal Interest;
	/**
	 * The element name ledgerBalace is matched exactly as spelled here; changing the spelling
	 * would leave the field null for replies using this tag.
	 */
	@Element(name = "ledgerBalace", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal LedgerBalace;
	/**
	 * loanOutStanding and loanOutStandingF are separate elements read into separate fields;
	 * neither is computed from the other here.
	 */
	@Element(name = "loanOutStanding", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal LoanOutStanding;
	@Element(name = "loanOutStandingF", required = false)
	@Namespace(reference="http://ws.itrade.com/")
	protected BigDecimal LoanOutStandingF;
	@Element(name = "marginCall", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal MarginCall;
	/**
	 * marginCallN is read from its own element, independent of marginCall; the same holds for the
	 * other N-suffixed fields.
	 */
	@Element(name = "marginCallN", required = false)
	@Namespace(reference="http://ws.itrade.com/")
	protected BigDecimal MarginCallN;
	@Element(name = "marginPercentage", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal MarginPercentage;
	@Element(name = "marginPosition", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal MarginPosition;
	@Element(name = "marginValue", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal MarginValue;
	@Element(name = "marginableValue", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal MarginableValue;
	@Element(name = "marginableValueN", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal MarginableValueN;
	@Element(name = "marketValue", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal MarketValue;
	@Element(name = "marketValueN", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal MarketValueN;
	@Element(name = "osBuyAmt", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal OsBuyAmt;
	@Element(name = "pendingBalance", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal PendingBalance;
	@Element(name = "remaining", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal Remaining;
	@Element(name = "settledBalance", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal SettledBalance;
	/**
	 * Kept as a String so an account number such as "0012345" keeps its leading zeros, which a
	 * numeric type would drop.
	 */
	@Element(name = "defaultSettlementAccountNumber", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected String DefaultSettlementAccountNumber;
	@Element(name = "shortStockValue", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal ShortStockValue;
	@Element(name = "sysEarmarkAmt", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal SysEarmarkAmt;
	@Element(name = "todaySettlement", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal TodaySettlement;
	/**
	 * The T-plus fields are each read directly from their own elements; no value is calculated in
	 * this class.
	 */
	@Element(name = "tPlusXBuyingPower", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal TPlusXBuyingPower;
	@Element(name = "underDueTPlusOne", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal UnderDueTPlusOne;
	@Element(name = "underDueTPlusX", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal UnderDueTPlusX;
	@Element(name = "tDayMarginValue", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal TDayMarginValue;
	@Element(name = "tPlusXMarginValue", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal TPlusXMarginValue;
	@Element(name = "totalTradingLimit", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal TotalTradingLimit;
	@Element(name = "withdrawableAmount", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected BigDecimal WithdrawableAmount;
	/**
	 * Defaults to the empty string, so when the reply has no warningMessage element the getter
	 * returns "" instead of null.
	 */
	@Element(name = "warningMessage", required = false)
	@Namespace(reference="http://ws.itrade.com/") 
	protected String WarningMessage = "";
	
	/**
	 * inline=true means the row elements sit directly under the response root with no wrapping
	 * element; when a reply has no rows the list may stay null.
	 */
	@ElementList(inline = true, required = false, name="accountBalanceLoopList", type = AccountBalanceLoopCType.class)
	@Namespace(reference="http://ws.itrade.com/")    
	private List<AccountBalanceLoopCType> 
	AccountBalanceLoopList;
	
	/**
	 * Returns the raw text, or null when the reply had no enableMargin element.
	 */
	public String getEnableMargin() {
		return EnableMargin;
	}
	public void setEnableMargin(String enableMargin) {
		EnableMargin = enableMargin;
	}
	public String getAccountStatus() {
		return AccountStatus;
	}
	public void setAccountStatus(String accountStatus) {
		AccountStatus = accountStatus;
	}
	/**
	 * Returns the parsed amount or null; compare amounts with compareTo, because BigDecimal.equals
	 * also compares scale, so 100.0 and 100.00 are unequal under equals but equal under compareTo.
	 */
	public BigDecimal getBuyingPower() {
		return BuyingPower;
	}
	/**
	 * Setters assign the given reference with no null check, rounding or scale change, so the
	 * getter returns exactly what was set.
	 */
	public void setBuyingPower(BigDecimal buyingPower) {
		BuyingPower = buyingPower;
	}
	public String getClientId() {
		return ClientId;
	}
	public void setClientId(String clientId) {
		ClientId = clientId;
	}
	public String getCreditLimit() {
		return CreditLimit;
	}
	/**
	 * Accepts any text, numeric or not, since the field is a String.
	 */
	public void setCreditLimit(String creditLimit) {
		CreditLimit = creditLimit;
	}
	public BigDecimal getCTodayBuy() {
		return CTodayBuy;
	}
	public void setCTodayBuy(BigDecimal cTodayBuy) {
		CTodayBuy = cTodayBuy;
	}
	public BigDecimal getCTodayConfirmBuy() {
		return CTodayConfirmBuy;
	}
	public void setCTodayConfirmBuy(BigDecimal cTodayConfirmBuy) {
		CTodayConfirmBuy = cTodayConfirmBuy;
	}
	public BigDecimal getCTodayConfirmSell() {
		return CTodayConfirmSell;
	}
	public void setCTodayConfirmSell(BigDecimal cTodayConfirmSell) {
		CTodayConfirmSell = cTodayConfirmSell;
	}
	public BigDecimal getCTodaySell() {
		return CTodaySell;
	}
	public void setCTodaySell(BigDecimal cTodaySell) {
		CTodaySell = cTodaySell;
	}
	public String getCurrencyId() {
		return CurrencyId;
	}
	public void setCurrencyId(String currencyId) {
		CurrencyId = currencyId;
	}
	public BigDecimal getDpwd() {
		return Dpwd;
	}
	public void setDpwd(BigDecimal dpwd) {
		Dpwd = dpwd;
	}
	public String getDThreshold() {
		return DThreshold;
	}
	public void setDThreshold(String dThreshold) {
		DThreshold = dThreshold;
	}
	public BigDecimal getDueBalance() {
		return DueBalance;
	}
	public void setDueBalance(BigDecimal dueBalance) {
		DueBalance = dueBalance;
	}
	public String getExtraCredit() {
		return ExtraCredit;
	}
	public void setExtraCredit(String extraCredit) {
		ExtraCredit = extraCredit;
	}
	public BigDecimal getHoldAmount() {
		return HoldAmount;
	}
	public void setHoldAmount(BigDecimal holdAmount) {
		HoldAmount = holdAmount;
	}
	public BigDecimal getHostAvailableBalance() {
		return HostAvailableBalance;
	}
	public void setHostAvailableBalance(BigDecimal hostAvailableBalance) {
		HostAvailableBalance = hostAvailableBalance;
	}
	public BigDecimal getHostEarmarkAmt() {
		return HostEarmarkAmt;
	}
	public void setHostEarmarkAmt(BigDecimal hostEarmarkAmt) {
		HostEarmarkAmt = hostEarmarkAmt;
	}
	public BigDecimal getInterest() {
		return Interest;
	}
	public void setInterest(BigDecimal interest) {
		Interest = interest;
	}
	/**
	 * Returns the value read from the ledgerBalace element, or null if it was absent.
	 */
	public BigDecimal getLedgerBalace() {
		return LedgerBalace;
	}
	public void setLedgerBalace(BigDecimal ledgerBalace) {
		LedgerBalace = ledgerBalace;
	}
	public BigDecimal getMarginableValue() {
		return MarginableValue;
	}
	public void setMarginableValue(BigDecimal marginableValue) {
		MarginableValue = marginableValue;
	}
	
	public BigDecimal getMarginCall() {
		return MarginCall;
	}
	public void setMarginCall(BigDecimal marginCall) {
		MarginCall = marginCall;
	}
	public BigDecimal getMarginPercentage() {
		return MarginPercentage;
	}
	public void setMarginPercentage(BigDecimal marginPercentage) {
		MarginPercentage = marginPercentage;
	}
	public BigDecimal getMarginPosition() {
		return MarginPosition;
	}
	public void setMarginPosition(BigDecimal marginPosition) {
		MarginPosition = marginPosition;
	}
	public BigDecimal getMarginValue() {
		return MarginValue;
	}
	public void setMarginValue(BigDecimal marginValue) {
		MarginValue = marginValue;
	}
	public BigDecimal getMarketValue() {
		return MarketValue;
	}
	public void setMarketValue(BigDecimal marketValue) {
		MarketValue = marketValue;
	}
	public BigDecimal getOsBuyAmt() {
		return OsBuyAmt;
	}
	public void setOsBuyAmt(BigDecimal osBuyAmt) {
		OsBuyAmt = osBuyAmt;
	}
	public BigDecimal getPendingBalance() {
		return PendingBalance;
	}
	public void setPendingBalance(BigDecimal pendingBalance) {
		PendingBalance = pendingBalance;
	}
	public BigDecimal getRemaining() {
		return Remaining;
	}
	public void setRemaining(BigDecimal remaining) {
		Remaining = remaining;
	}
	public BigDecimal getSettledBalance() {
		return SettledBalance;
	}
	public void setSettledBalance(BigDecimal settledBalance) {
		SettledBalance = settledBalance;
	}
	public String getDefaultSettlementAccountNumber() {
		return DefaultSettlementAccountNumber;
	}
	public void setDefaultSettlementAccountNumber(
			String defaultSettlementAccountNumber) {
		DefaultSettlementAccountNumber = defaultSettlementAccountNumber;
	}
	public BigDecimal getShortStockValue() {
		return ShortStockValue;
	}
	public void setShortStockValue(BigDecimal shortStockValue) {
		ShortStockValue = shortStockValue;
	}
	public BigDecimal getSysEarmarkAmt() {
		return SysEarmarkAmt;
	}
	public void setSysEarmarkAmt(BigDecimal sysEarmarkAmt) {
		SysEarmarkAmt = sysEarmarkAmt;
	}
	public BigDecimal getTodaySettlement() {
		return TodaySettlement;
	}
	public void setTodaySettlement(BigDecimal todaySettlement) {
		TodaySettlement = todaySettlement;
	}
	public BigDecimal getTPlusXBuyingPower() {
		return TPlusXBuyingPower;
	}
	public void setTPlusXBuyingPower(BigDecimal tPlusXBuyingPower) {
		TPlusXBuyingPower = tPlusXBuyingPower;
	}
	public BigDecimal getUnderDueTPlusOne() {
		return UnderDueTPlusOne;
	}
	public void setUnderDueTPlusOne(BigDecimal underDueTPlusOne) {
		UnderDueTPlusOne = underDueTPlusOne;
	}
	public BigDecimal getUnderDueTPlusX() {
		return UnderDueTPlusX;
	}
	public void setUnderDueTPlusX(BigDecimal underDueTPlusX) {
		UnderDueTPlusX = underDueTPlusX;
	}
	public BigDecimal getTDayMarginValue() {
		return TDayMarginValue;
	}
	public void setTDayMarginValue(BigDecimal tDayMarginValue) {
		TDayMarginValue = tDayMarginValue;
	}
	public BigDecimal getTPlusXMarginValue() {
		return TPlusXMarginValue;
	}
	public void setTPlusXMarginValue(BigDecimal tPlusXMarginValue) {
		TPlusXMarginValue = tPlusXMarginValue;
	}
	public BigDecimal getTotalTradingLimit() {
		return TotalTradingLimit;
	}
	public void setTotalTradingLimit(BigDecimal totalTradingLimit) {
		TotalTradingLimit = totalTradingLimit;
	}
	public BigDecimal getWithdrawableAmount() {
		return WithdrawableAmount;
	}
	public void setWithdrawableAmount(BigDecimal withdrawableAmount) {
		WithdrawableAmount = withdrawableAmount;
	}
	public BigDecimal getLoanOutStanding() {
		return LoanOutStanding;
	}
	public void setLoanOutStanding(BigDecimal loanOutStanding) {
		LoanOutStanding = loanOutStanding;
	}
	
	public BigDecimal getLoanOutStandingF() {
		return LoanOutStandingF;
	}
	public void setLoanOutStandingF(BigDecimal loanOutStandingF) {
		LoanOutStandingF = loanOutStandingF;
	}
	public BigDecimal getMarginableValueN() {
		return MarginableValueN;
	}
	public void setMarginableValueN(BigDecimal marginableValueN) {
		MarginableValueN = marginableValueN;
	}
	public BigDecimal getMarketValueN() {
		return MarketValueN;
	}
	public void setMarketValueN(BigDecimal marketValueN) {
		MarketValueN = marketValueN;
	}
	public BigDecimal getMarginCallN() {
		return MarginCallN;
	}
	/**
	 * The setter for MarginCallN is named setMargingCallN; it pairs with getMarginCallN.
	 */
	public void setMargingCallN(BigDecimal marginCallN) {
		MarginCallN = marginCallN;
	}
	
	
	/**
	 * Returns "" when the element was absent, so callers can test isEmpty() without a null check,
	 * unless null was stored through the setter.
	 */
	public String getWarningMessage() {
		return WarningMessage;
	}
	public void setWarningMessage(String warningMessage) {
		WarningMessage = warningMessage;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this response;
	 * it may be null when the reply had no rows.
	 */
	public List<AccountBalanceLoopCType> getAccountBalanceLoopList() {
		return AccountBalanceLoopList;
	}
	/**
	 * Stores the caller's list itself; later changes to that list show through the getter.
	 */
	public void setAccountBalanceLoopList(
			List<AccountBalanceLoopCType> accountBalanceLoopList) {
		AccountBalanceLoopList = accountBalanceLoopList;
	}
	

}
