/*
 * Carries an account balance enquiry result for the UI: balance, margin, settlement and limit
 * figures, a few text-valued settings, and a list of AccountBalanceLoopResp rows, on top of the
 * error and status fields inherited from UIModelBase. Each member is set and read through its own
 * accessor pair, and none is computed from another here. Any relation between figures, such as
 * buying power against balances, therefore lives in the code that fills or reads this object. No
 * field has an initializer, so every figure reads as null until its setter runs.
 */
package ttl.android.winvest.model.ui.admin;

import java.math.BigDecimal;
import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

/**
 * Inherits Serializable through UIModelBase; no field here is transient, so all of them, the loop
 * list included, take part in Java serialization under the explicit serialVersionUID.
 */
public class AccountBalanceEnquiryResp extends UIModelBase {

    private static final long serialVersionUID = -5935975228235439936L;

    /**
     * The fields are protected rather than private, so subclasses and classes in this package can
     * read or write them directly without going through the setters.
     */
    protected BigDecimal cTodaySell;
    protected BigDecimal hostAvailableBalance;
    protected BigDecimal cTodayBuy;
    protected BigDecimal marginValue;
    protected BigDecimal cTodayConfirmBuy;
    protected BigDecimal marginCall;
    protected BigDecimal marginPosition;
    protected BigDecimal marginPercentage;
    protected BigDecimal marketValue;
    protected BigDecimal remaining;
    /**
     * creditLimit is held as a String, not a BigDecimal, so it must be parsed before any
     * arithmetic; extraCredit, dThreshold, enableMargin and accountStatus are also kept as text.
     */
    protected String creditLimit;
    protected BigDecimal settledBalance;
    protected String defaultSettlementAccountNumber;
    protected BigDecimal holdAmount;
    protected BigDecimal pendingBalance;
    protected BigDecimal buyingPower;
    protected BigDecimal osBuyAmt;
    protected BigDecimal sysEarmarkAmt;
    protected String extraCredit;
    protected BigDecimal todaySettlement;
    protected BigDecimal underDueTPlusOne;
    protected BigDecimal tPlusXBuyingPower;
    protected String clientId;
    protected BigDecimal shortStockValue;
    protected BigDecimal tPlusXMarginValue;
    /**
     * Being text rather than a boolean, this can be null, so a caller testing it has to handle the
     * unset case as well as the values it compares against.
     */
    protected String enableMargin;
    protected BigDecimal underDueTPlusX;
    protected BigDecimal tDayMarginValue;
    protected BigDecimal dpwd;
    protected BigDecimal withdrawableAmount;
    protected BigDecimal dueBalance;
    protected BigDecimal totalTradingLimit;
    protected BigDecimal loanOutStanding;
    protected String accountStatus;
    protected BigDecimal marginableValueN;
    protected BigDecimal marketValueN;
    protected BigDecimal loanOutStandingF;
    protected String dThreshold;
    protected BigDecimal hostEarmarkAmt;
    protected BigDecimal interest;
    protected BigDecimal marginCallN;
    protected BigDecimal cTodayConfirmSell;
    protected BigDecimal marginableValue;
    /**
     * Held next to the amounts as plain text; nothing here converts the amounts or checks them
     * against it.
     */
    protected String currencyId;
    protected String warningMessage;
    protected BigDecimal ledgerBalance;

    /**
     * Holds per-row detail as AccountBalanceLoopResp entries; it stays null until
     * setAccountBalanceLoopList runs.
     */
    protected List<AccountBalanceLoopResp> accountBalanceLoopList;

    public String getEnableMargin() {
        return enableMargin;
    }

    /**
     * This setter, like every setter in the class, only assigns the value, so null, negative or
     * inconsistent figures pass through without checks.
     */
    public void setEnableMargin(String enableMargin) {
        this.enableMargin = enableMargin;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    /**
     * Returns only what was last set; buyingPower is never derived here from the balance or margin
     * fields.
     */
    public BigDecimal getBuyingPower() {
        return buyingPower;
    }

    public void setBuyingPower(BigDecimal buyingPower) {
        this.buyingPower = buyingPower;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    /**
     * The bean name CTodayBuy maps to the field cTodayBuy; the setter's parameter drops the c
     * prefix but still writes that field, and the other CToday accessors follow the same pattern.
     */
    public BigDecimal getCTodayBuy() {
        return cTodayBuy;
    }

    public void setCTodayBuy(BigDecimal todayBuy) {
        cTodayBuy = todayBuy;
    }

    public BigDecimal getCTodayConfirmBuy() {
        return cTodayConfirmBuy;
    }

    public void setCTodayConfirmBuy(BigDecimal todayConfirmBuy) {
        cTodayConfirmBuy = todayConfirmBuy;
    }

    public BigDecimal getCTodayConfirmSell() {
        return cTodayConfirmSell;
    }

    public void setCTodayConfirmSell(BigDecimal todayConfirmSell) {
        cTodayConfirmSell = todayConfirmSell;
    }

    public BigDecimal getCTodaySell() {
        return cTodaySell;
    }

    public void setCTodaySell(BigDecimal todaySell) {
        cTodaySell = todaySell;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public BigDecimal getDpwd() {
        return dpwd;
    }

    public void setDpwd(BigDecimal dpwd) {
        this.dpwd = dpwd;
    }

    /**
     * The DThreshold accessors read and write dThreshold, which is a String rather than a number.
     */
    public String getDThreshold() {
        return dThreshold;
    }

    public void setDThreshold(String threshold) {
        dThreshold = threshold;
    }

    public BigDecimal getDueBalance() {
        return dueBalance;
    }

    public void setDueBalance(BigDecimal dueBalance) {
        this.dueBalance = dueBalance;
    }

    public String getExtraCredit() {
        return extraCredit;
    }

    public void setExtraCredit(String extraCredit) {
        this.extraCredit = extraCredit;
    }

    public BigDecimal getHoldAmount() {
        return holdAmount;
    }

    public void setHoldAmount(BigDecimal holdAmount) {
        this.holdAmount = holdAmount;
    }

    public BigDecimal getHostAvailableBalance() {
        return hostAvailableBalance;
    }

    public void setHostAvailableBalance(BigDecimal hostAvailableBalance) {
        this.hostAvailableBalance = hostAvailableBalance;
    }

    public BigDecimal getHostEarmarkAmt() {
        return hostEarmarkAmt;
    }

    public void setHostEarmarkAmt(BigDecimal hostEarmarkAmt) {
        this.hostEarmarkAmt = hostEarmarkAmt;
    }

    public BigDecimal getInterest() {
        return interest;
    }

    public void setInterest(BigDecimal interest) {
        this.interest = interest;
    }

    /**
     * Callers reach ledgerBalance only through this accessor spelling, getLedgerBalace and
     * setLedgerBalace.
     */
    public BigDecimal getLedgerBalace() {
        return ledgerBalance;
    }

    public void setLedgerBalace(BigDecimal ledgerBalance) {
        this.ledgerBalance = ledgerBalance;
    }

    public BigDecimal getMarginableValue() {
        return marginableValue;
    }

    public void setMarginableValue(BigDecimal marginableValue) {
        this.marginableValue = marginableValue;
    }

    public BigDecimal getMarginCall() {
        return marginCall;
    }

    public void setMarginCall(BigDecimal marginCall) {
        this.marginCall = marginCall;
    }

    public BigDecimal getMarginPercentage() {
        return marginPercentage;
    }

    public void setMarginPercentage(BigDecimal marginPercentage) {
        this.marginPercentage = marginPercentage;
    }

    public BigDecimal getMarginPosition() {
        return marginPosition;
    }

    public void setMarginPosition(BigDecimal marginPosition) {
        this.marginPosition = marginPosition;
    }

    public BigDecimal getMarginValue() {
        return marginValue;
    }

    public void setMarginValue(BigDecimal marginValue) {
        this.marginValue = marginValue;
    }

    public BigDecimal getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(BigDecimal marketValue) {
        this.marketValue = marketValue;
    }

    public BigDecimal getOsBuyAmt() {
        return osBuyAmt;
    }

    public void setOsBuyAmt(BigDecimal osBuyAmt) {
        this.osBuyAmt = osBuyAmt;
    }

    public BigDecimal getPendingBalance() {
        return pendingBalance;
    }

    public void setPendingBalance(BigDecimal pendingBalance) {
        this.pendingBalance = pendingBalance;
    }

    public BigDecimal getRemaining() {
        return remaining;
    }

    public void setRemaining(BigDecimal remaining) {
        this.remaining = remaining;
    }

    public BigDecimal getSettledBalance() {
        return settledBalance;
    }

    public void setSettledBalance(BigDecimal settledBalance) {
        this.settledBalance = settledBalance;
    }

    public String getDefaultSettlementAccountNumber() {
        return defaultSettlementAccountNumber;
    }

    /**
     * The parameter is named settlementAccountNumber, but it fills defaultSettlementAccountNumber,
     * the value getDefaultSettlementAccountNumber returns.
     */
    public void setDefaultSettlementAccountNumber(String settlementAccountNumber) {
        this.defaultSettlementAccountNumber = settlementAccountNumber;
    }

    public BigDecimal getShortStockValue() {
        return shortStockValue;
    }

    public void setShortStockValue(BigDecimal shortStockValue) {
        this.shortStockValue = shortStockValue;
    }

    /**
     * sysEarmarkAmt and hostEarmarkAmt are independent values; the class keeps no sum of the two.
     */
    public BigDecimal getSysEarmarkAmt() {
        return sysEarmarkAmt;
    }

    public void setSysEarmarkAmt(BigDecimal sysEarmarkAmt) {
        this.sysEarmarkAmt = sysEarmarkAmt;
    }

    public BigDecimal getTodaySettlement() {
        return todaySettlement;
    }

    public void setTodaySettlement(BigDecimal todaySettlement) {
        this.todaySettlement = todaySettlement;
    }

    /**
     * The accessor names capitalise the leading t, so this field, tPlusXBuyingPower, is reached as
     * TPlusXBuyingPower.
     */
    public BigDecimal getTPlusXBuyingPower() {
        return tPlusXBuyingPower;
    }

    public void setTPlusXBuyingPower(BigDecimal plusXBuyingPower) {
        tPlusXBuyingPower = plusXBuyingPower;
    }

    public BigDecimal getUnderDueTPlusOne() {
        return underDueTPlusOne;
    }

    public void setUnderDueTPlusOne(BigDecimal underDueTPlusOne) {
        this.underDueTPlusOne = underDueTPlusOne;
    }

    public BigDecimal getUnderDueTPlusX() {
        return underDueTPlusX;
    }

    public void setUnderDueTPlusX(BigDecimal underDueTPlusX) {
        this.underDueTPlusX = underDueTPlusX;
    }

    public BigDecimal getTDayMarginValue() {
        return tDayMarginValue;
    }

    /**
     * The parameter dayMarginValue leaves out the t, yet it writes tDayMarginValue;
     * setTPlusXMarginValue does the same with plusXMarginValue.
     */
    public void setTDayMarginValue(BigDecimal dayMarginValue) {
        tDayMarginValue = dayMarginValue;
    }

    public BigDecimal getTPlusXMarginValue() {
        return tPlusXMarginValue;
    }

    public void setTPlusXMarginValue(BigDecimal plusXMarginValue) {
        tPlusXMarginValue = plusXMarginValue;
    }

    public BigDecimal getTotalTradingLimit() {
        return totalTradingLimit;
    }

    /**
     * Held as a BigDecimal while creditLimit is a String, so comparing the two needs creditLimit
     * to be parsed first.
     */
    public void setTotalTradingLimit(BigDecimal totalTradingLimit) {
        this.totalTradingLimit = totalTradingLimit;
    }

    public BigDecimal getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public void setWithdrawableAmount(BigDecimal withdrawableAmount) {
        this.withdrawableAmount = withdrawableAmount;
    }

    /**
     * loanOutStanding and loanOutStandingF are separate fields with separate accessors, and
     * nothing here keeps them in step.
     */
    public BigDecimal getLoanOutStanding() {
        return loanOutStanding;
    }

    public void setLoanOutStanding(BigDecimal loanOutStanding) {
        this.loanOutStanding = loanOutStanding;
    }

    public BigDecimal getLoanOutStandingF() {
        return loanOutStandingF;
    }

    public void setLoanOutStandingF(BigDecimal loanOutStandingF) {
        this.loanOutStandingF = loanOutStandingF;
    }

    /**
     * The N-suffixed figures are stored apart from marginableValue, marketValue and marginCall, so
     * setting one never updates its counterpart.
     */
    public BigDecimal getMarginableValueN() {
        return marginableValueN;
    }

    public void setMarginableValueN(BigDecimal marginableValueN) {
        this.marginableValueN = marginableValueN;
    }

    public BigDecimal getMarketValueN() {
        return marketValueN;
    }

    public void setMarketValueN(BigDecimal marketValueN) {
        this.marketValueN = marketValueN;
    }

    public BigDecimal getMarginCallN() {
        return marginCallN;
    }

    public void setMarginCallN(BigDecimal marginCallN) {
        this.marginCallN = marginCallN;
    }

    /**
     * warningMessage is separate from the errorMessage inherited from UIModelBase, so setting one
     * leaves the other untouched.
     */
    public String getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this object's
     * contents; it returns null if the list was never set.
     */
    public List<AccountBalanceLoopResp> getAccountBalanceLoopList() {
        return accountBalanceLoopList;
    }

    /**
     * Replaces the list reference outright without copying; passing null makes
     * getAccountBalanceLoopList return null.
     */
    public void setAccountBalanceLoopList(
            List<AccountBalanceLoopResp> accountBalanceLoopList) {
        this.accountBalanceLoopList = accountBalanceLoopList;
    }

}
