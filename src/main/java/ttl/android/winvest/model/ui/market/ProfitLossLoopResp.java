/*
 * Holds one set of profit and loss figures for an instrument as strings, one field per item, each
 * with a getter and setter. Values are stored and returned unchanged. Nothing parses, validates or
 * relates them to each other. Instances are Serializable and are the values in ProfitLossResp's
 * map.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

/**
 * <p> Title: QPI Market Data Profit &amp; Loss Info Loop Resp</p>
 * <p> Description: QPI Market Data Profit &amp; Loss Info Loop Resp</p>
 */
public class ProfitLossLoopResp implements Serializable {
    /**
     * Fixed id for Java serialization; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8163548276422471816L;

    /**
     * Kept as received. ProfitLossResp sorts its own closing-date strings using yyyy/MM, but
     * nothing here parses or checks this field.
     */
    private String yearEnd;
    private String currency;
    private String unit;
    private String auditor;
    /**
     * Each amount below is text, so a caller must parse it before doing arithmetic. Plain string
     * order would put 900 after 1000.
     */
    private String netIntIncome;
    private String othOperInc;
    private String operExpense;
    private String badDebt;
    private String assDisposal;
    private String operProfit;
    private String associaties;
    private String pbt;
    private String taxation;
    private String minorities;
    private String intCap;
    private String turnover;
    /**
     * Growth and rate fields such as turnoverGrowth, npGrowth and taxationRate are set
     * independently, so nothing keeps them consistent with turnover, netProf or taxation.
     */
    private String turnoverGrowth;
    private String intPaid;
    private String npGrowth;
    private String deprec;
    private String netProf;
    private String taxationRate;
    
    /**
     * The accessors are ordered differently from the fields. Each one reads or writes only its own
     * field and returns null until that field is set.
     */
    public String getYearEnd() {
        return yearEnd;
    }
    public void setYearEnd(String yearEnd) {
        this.yearEnd = yearEnd;
    }
    public String getNetIntIncome() {
        return netIntIncome;
    }
    public void setNetIntIncome(String netIntIncome) {
        this.netIntIncome = netIntIncome;
    }
    public String getOthOperInc() {
        return othOperInc;
    }
    public void setOthOperInc(String othOperInc) {
        this.othOperInc = othOperInc;
    }
    public String getOperExpense() {
        return operExpense;
    }
    public void setOperExpense(String operExpense) {
        this.operExpense = operExpense;
    }
    public String getBadDebt() {
        return badDebt;
    }
    public void setBadDebt(String badDebt) {
        this.badDebt = badDebt;
    }
    public String getAssDisposal() {
        return assDisposal;
    }
    public void setAssDisposal(String assDisposal) {
        this.assDisposal = assDisposal;
    }
    public String getTaxationRate() {
        return taxationRate;
    }
    public void setTaxationRate(String taxationRate) {
        this.taxationRate = taxationRate;
    }
    public String getTurnover() {
        return turnover;
    }
    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }
    public String getDeprec() {
        return deprec;
    }
    public void setDeprec(String deprec) {
        this.deprec = deprec;
    }
    public String getIntPaid() {
        return intPaid;
    }
    public void setIntPaid(String intPaid) {
        this.intPaid = intPaid;
    }
    public String getIntCap() {
        return intCap;
    }
    public void setIntCap(String intCap) {
        this.intCap = intCap;
    }
    public String getTurnoverGrowth() {
        return turnoverGrowth;
    }
    public void setTurnoverGrowth(String turnoverGrowth) {
        this.turnoverGrowth = turnoverGrowth;
    }
    public String getNpGrowth() {
        return npGrowth;
    }
    public void setNpGrowth(String npGrowth) {
        this.npGrowth = npGrowth;
    }
    public String getOperProfit() {
        return operProfit;
    }
    public void setOperProfit(String operProfit) {
        this.operProfit = operProfit;
    }
    public String getAssociaties() {
        return associaties;
    }
    public void setAssociaties(String associaties) {
        this.associaties = associaties;
    }
    public String getPbt() {
        return pbt;
    }
    public void setPbt(String pbt) {
        this.pbt = pbt;
    }
    public String getTaxation() {
        return taxation;
    }
    public void setTaxation(String taxation) {
        this.taxation = taxation;
    }
    public String getMinorities() {
        return minorities;
    }
    public void setMinorities(String minorities) {
        this.minorities = minorities;
    }
    public String getNetProf() {
        return netProf;
    }
    public void setNetProf(String netProf) {
        this.netProf = netProf;
    }
    public String getCurrency() {
        return currency;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public String getUnit() {
        return unit;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
    public String getAuditor() {
        return auditor;
    }
    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

}
