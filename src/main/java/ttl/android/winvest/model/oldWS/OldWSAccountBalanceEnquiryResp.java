/*
 * Maps an account-balance enquiry reply from an ItradeWS XML root onto fields through Simple XML
 * annotations, and inherits the message, return-code and error fields from OldWSBaseModel.
 * strict=false lets elements with no matching field pass without error. Every mapped element is
 * optional, so any value missing from the reply stays null and callers must check before doing
 * arithmetic. The class has no setters, so outside parsing its values can't be changed through it.
 * A repeated LoopDetail block fills a list of per-entry details.
 */
package ttl.android.winvest.model.oldWS;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.AccountBalanceEnquiryLoop;

@Root(name = "ItradeWS", strict = false)
public class OldWSAccountBalanceEnquiryResp extends OldWSBaseModel {
	
	private static final long serialVersionUID = 2120736980187481880L;
	
	/**
	 * LoopDetail entries become AccountBalanceEnquiryLoop objects. When the element is absent,
	 * required=false leaves the list null rather than empty.
	 */
	@ElementList(name ="LoopDetail",required = false, type =AccountBalanceEnquiryLoop.class)
	private List<AccountBalanceEnquiryLoop> mvPortfolioAccountLoopDetails;
	
	/**
	 * Kept as a String, so status values are compared as text and never parsed.
	 */
	@Element(name ="AccountStatus",required = false)	
	private String mvAccountStatus;
	
	/**
	 * Money amounts like this one use BigDecimal, which keeps the exact decimal digits sent in the
	 * XML instead of rounding them as a double would.
	 */
	@Element(name ="BuyingPower",required = false)
	private BigDecimal mvBuyingPower;
						
	@Element(name ="ClientId",required = false)
	private String mvClientId;
							  			                
	@Element(name ="CTodayBuy",required = false)
	private BigDecimal mvCTodayBuy;
	
	@Element(name ="CTodayConfirmBuy",required = false)
	private BigDecimal mvCTodayConfirmBuy;
	
	@Element(name ="CTodayConfirmSell",required = false)
	private BigDecimal mvCTodayConfirmSell;
	
	@Element(name ="CTodaySell",required = false)
	private BigDecimal mvCTodaySell;
	
	@Element(name ="CurrencyId",required = false)
	private String mvCurrencyId;		
	
	/**
	 * Unlike most amounts here, CreditLimit is held as a String, so a caller needing arithmetic
	 * must convert it first.
	 */
	@Element(name ="CreditLimit",required = false)
	private String mvCreditLimit;		

	/**
	 * DThreshold is also a String, while the DPWD element below is parsed as BigDecimal.
	 */
	@Element(name ="DThreshold",required = false)
	private String mvDThreshold;
	
	@Element(name ="DPWD",required = false)
	private BigDecimal mvDpwd;
	
	@Element(name ="DefaultSettlementAccountNumber",required = false)
	private String mvDefaultSettlementAccountNumber;
	
	@Element(name ="DueBalance",required = false)
	private BigDecimal mvDueBalance;
	
	/**
	 * EnableMargin stays a raw String, and callers decide how to read its value as a flag.
	 */
	@Element(name ="EnableMargin",required = false)
	private String mvEnableMargin;
	
	
	/**
	 * ExtraCredit is a String like CreditLimit and needs converting before use in sums.
	 */
	@Element(name ="ExtraCredit",required = false)
	private String mvExtraCredit;
	
	@Element(name ="HoldAmount",required = false)
	private BigDecimal mvHoldAmount;
	
	@Element(name ="HostAvailableBalance",required = false)
	private BigDecimal mvHostAvailableBalance;
	
	@Element(name ="HostEarmarkAmt",required = false)
	private BigDecimal mvHostEarmarkAmt;
	
	@Element(name ="Interest",required = false)
	private BigDecimal mvInterest;
	
	/**
	 * The element name LedgerBalace must match the tag in the XML letter for letter, or the field
	 * is silently left null under strict=false.
	 */
	@Element(name ="LedgerBalace",required = false)
	private BigDecimal mvLedgerBalace;
	
	@Element(name ="MarginableValue",required = false)
	private BigDecimal mvMarginableValue;
	
	@Element(name ="MarginCall",required = false)
	private BigDecimal mvMarginCall;
	
	@Element(name ="MarginPercentage",required = false)
	private BigDecimal mvMarginPercentage;
	
	@Element(name ="MarginPosition",required = false)
	private BigDecimal mvMarginPosition;
	
	@Element(name ="MarginValue",required = false)
	private BigDecimal mvMarginValue;
	
	@Element(name ="MarketValue",required = false)
	private BigDecimal mvMarketValue;
	
	@Element(name ="OSBuyAmt",required = false)
	private BigDecimal mvOSBuyAmt;
	
	@Element(name ="PendingBalance",required = false)
	private BigDecimal mvPendingBalance;
	
	@Element(name ="Remaining",required = false)
	private BigDecimal mvRemaining;
	
	@Element(name ="SettledBalance",required = false)
	private BigDecimal mvSettledBalance;
	
	@Element(name ="ShortStockValue",required = false)
	private BigDecimal mvShortStockValue;
	
	@Element(name ="SysEarmarkAmt",required = false)
	private BigDecimal mvSysEarmarkAmt;
	
	@Element(name ="TDayMarginValue",required = false)
	private BigDecimal mvTDayMarginValue;
	
	@Element(name ="TodaySettlement",required = false)
	private BigDecimal mvTodaySettlement;
	
	@Element(name ="TPlusXBuyingPower",required = false)
	private BigDecimal mvTPlusXBuyingPower;
	
	@Element(name ="UnderDueTPlusOne",required = false)
	private BigDecimal mvUnderDueTPlusOne;
	
	@Element(name ="UnderDueTPlusX",required = false)
	private BigDecimal mvUnderDueTPlusX;
	
	/**
	 * TPlusXMarginValue is a separate element beside TDayMarginValue, and this class never
	 * combines the two.
	 */
	@Element(name ="TPlusXMarginValue",required = false)
	private BigDecimal mvTPlusXMarginValue;

	@Element(name ="WithdrawableAmount",required = false)
	private BigDecimal mvWithdrawableAmount;

	@Element(name ="TotalTradingLimit",required = false)
	private BigDecimal mvTotalTradingLimit;	
	
	/**
	 * Upper-case names such as MARGINABLEVALUEN are matched case-sensitively, so these fields fill
	 * only from tags spelled exactly in capitals. They are distinct from the mixed-case
	 * MarginableValue, MarketValue and MarginCall elements above.
	 */
	@Element(name ="MARGINABLEVALUEN",required = false)
	private BigDecimal mvMarginableValueN;	
	
	@Element(name ="MARKETVALUEN",required = false)
	private BigDecimal mvMarketValueN;	
	
	@Element(name ="MARGINCALLN",required = false)
	private BigDecimal mvMarginCallN;
	
	/**
	 * LOANOUTSTANDING and LOANOUTSTANDINGF arrive as two separate elements and have separate
	 * getters.
	 */
	@Element(name ="LOANOUTSTANDING",required = false)
	private BigDecimal mvLoanOutStanding;

	@Element(name ="LOANOUTSTANDINGF",required = false)
	private BigDecimal mvLoanOutStandingF;
	
	/**
	 * Every getter returns its stored field directly with no default or conversion. A null means
	 * the element was absent.
	 */
	public BigDecimal getMarginCallN() {
		return mvMarginCallN;
	}

	/**
	 * Returns the same list instance the parser filled, so changes a caller makes to it show
	 * through this object.
	 */
	public List<AccountBalanceEnquiryLoop> getPortfolioAccountLoopDetails() {
		return mvPortfolioAccountLoopDetails;
	}

	public BigDecimal getMarginableValueN() {
		return mvMarginableValueN;
	}

	public BigDecimal getLoanOutStanding() {
		return mvLoanOutStanding;
	}

	public BigDecimal getLoanOutStandingF() {
		return mvLoanOutStandingF;
	}

	public BigDecimal getMarketValueN() {
		return mvMarketValueN;
	}

	public String getEnableMargin() {
		return mvEnableMargin;
	}

	public String getAccountStatus() {
		return mvAccountStatus;
	}
	
	public BigDecimal getBuyingPower() {
		return mvBuyingPower;
	}
							
	public String getClientId() {
		return mvClientId;
	}
							  			                
	/**
	 * Returns the raw String, not a number.
	 */
	public String getCreditLimit() {
		return mvCreditLimit;
	}		
	
	public BigDecimal getCTodayBuy() {
		return mvCTodayBuy;
	}
	
	public BigDecimal getCTodayConfirmBuy() {
		return mvCTodayConfirmBuy;
	}
	
	public BigDecimal getCTodayConfirmSell() {
		return mvCTodayConfirmSell;
	}
	
	public BigDecimal getCTodaySell() {
		return mvCTodaySell;
	}
	
	public String getCurrencyId() {
		return mvCurrencyId;
	}		

	/**
	 * DPWD is exposed as getDpwd and returns a BigDecimal, unlike the String getDThreshold below.
	 */
	public BigDecimal getDpwd() {
		return mvDpwd;
	}
	
	public String getDThreshold() {
		return mvDThreshold;
	}
	
	public BigDecimal getDueBalance() {
		return mvDueBalance;
	}
	
	public String getExtraCredit() {
		return mvExtraCredit;
	}
	
	public BigDecimal getHoldAmount() {
		return mvHoldAmount;
	}
	
	public BigDecimal getHostAvailableBalance() {
		return mvHostAvailableBalance;
	}
	
	public BigDecimal getHostEarmarkAmt() {
		return mvHostEarmarkAmt;
	}
	
	public BigDecimal getInterest() {
		return mvInterest;
	}
	
	/**
	 * The getter keeps the element's spelling, so callers must use that exact name.
	 */
	public BigDecimal getLedgerBalace() {
		return mvLedgerBalace;
	}
	
	public BigDecimal getMarginableValue() {
		return mvMarginableValue;
	}
	
	public BigDecimal getMarginCall() {
		return mvMarginCall;
	}
	
	public BigDecimal getMarginPercentage() {
		return mvMarginPercentage;
	}
	
	public BigDecimal getMarginPosition() {
		return mvMarginPosition;
	}
	
	public BigDecimal getMarginValue() {
		return mvMarginValue;
	}
	
	public BigDecimal getMarketValue() {
		return mvMarketValue;
	}
	
	public BigDecimal getOSBuyAmt() {
		return mvOSBuyAmt;
	}
	
	public BigDecimal getPendingBalance() {
		return mvPendingBalance;
	}
	
	public BigDecimal getRemaining() {
		return mvRemaining;
	}
	
	public BigDecimal getSettledBalance() {
		return mvSettledBalance;
	}
	
	/**
	 * The default settlement account number is text, so any leading zeros survive as sent.
	 */
	public String getDefaultSettlementAccountNumber() {
		return mvDefaultSettlementAccountNumber;
	}
	
	public BigDecimal getShortStockValue() {
		return mvShortStockValue;
	}
	
	public BigDecimal getSysEarmarkAmt() {
		return mvSysEarmarkAmt;
	}
	
	public BigDecimal getTDayMarginValue() {
		return mvTDayMarginValue;
	}
	
	public BigDecimal getTodaySettlement() {
		return mvTodaySettlement;
	}
	
	public BigDecimal getTPlusXBuyingPower() {
		return mvTPlusXBuyingPower;
	}
	
	public BigDecimal getUnderDueTPlusOne() {
		return mvUnderDueTPlusOne;
	}
	
	public BigDecimal getUnderDueTPlusX() {
		return mvUnderDueTPlusX;
	}
	
	public BigDecimal getTPlusXMarginValue() {
		return mvTPlusXMarginValue;
	}
	
	public BigDecimal getTotalTradingLimit() {
		return mvTotalTradingLimit;
	}
	
	/**
	 * Returns null when the reply had no WithdrawableAmount element.
	 */
	public BigDecimal getWithdrawableAmount() {
		return mvWithdrawableAmount;
	}


}
