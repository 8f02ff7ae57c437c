/*
 * Holds one period's earnings-summary figures, each as an unparsed string, so any number
 * formatting from the source comes through as it was set. EarnSummResp keeps these rows in a map
 * keyed by string. Several accessors are not named after their fields, so code that finds
 * properties by accessor name sees different names than the fields.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class EarnSummLoopResp implements Serializable{
	/**
	 * Java checks this id on deserialization, so changing it makes previously serialized rows
	 * unreadable.
	 */
	private static final long serialVersionUID = 3272883931153276162L;
	
	private String yearEnd;
	private String reportType;
	private String reportCurrency;
	private String currency;
	private String unit;
	private String currencyConversion;
	private String netProf;
	private String npGrowth;
	private String eps;
	private String epsGrowth;
	private String dps;
	private String pe;
	/**
	 * Exposed through getYield and setYield, so an accessor-based lookup sees the property yield
	 * rather than yieldRate.
	 */
	private String yieldRate;
	private String dividendPayout;
	private String nav;
	
	public String getYearEnd() {
		return yearEnd;
	}
	public void setYearEnd(String yearEnd) {
		this.yearEnd = yearEnd;
	}
	public String getReportType() {
		return reportType;
	}
	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
	public String getReportCurrency() {
		return reportCurrency;
	}
	public void setReportCurrency(String reportCurrency) {
		this.reportCurrency = reportCurrency;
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
	public String getCurrencyConversion() {
		return currencyConversion;
	}
	public void setCurrencyConversion(String currencyConversion) {
		this.currencyConversion = currencyConversion;
	}
	public String getNetProf() {
		return netProf;
	}
	public void setNetProf(String netProf) {
		this.netProf = netProf;
	}
	public String getNpGrowth() {
		return npGrowth;
	}
	public void setNpGrowth(String npGrowth) {
		this.npGrowth = npGrowth;
	}
	/**
	 * The upper-case accessors (EPS, DPS, PE, NAV) give bean property names EPS, DPS, PE and NAV,
	 * since JavaBeans keep a name as written when its first two letters are capitals.
	 */
	public String getEPS() {
		return eps;
	}
	public void setEPS(String eps) {
		this.eps = eps;
	}
	public String getEpsGrowth() {
		return epsGrowth;
	}
	public void setEpsGrowth(String epsGrowth) {
		this.epsGrowth = epsGrowth;
	}
	public String getDPS() {
		return dps;
	}
	public void setDPS(String dps) {
		this.dps = dps;
	}
	public String getPE() {
		return pe;
	}
	public void setPE(String pe) {
		this.pe = pe;
	}
	public String getYield() {
		return yieldRate;
	}
	public void setYield(String yieldRate) {
		this.yieldRate = yieldRate;
	}
	public String getDividendPayout() {
		return dividendPayout;
	}
	public void setDividendPayout(String dividendPayout) {
		this.dividendPayout = dividendPayout;
	}
	public String getNAV() {
		return nav;
	}
	public void setNAV(String nav) {
		this.nav = nav;
	}
}
