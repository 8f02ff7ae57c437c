/*
 * Holds one period's financial-ratio figures for a single instrument, every value as a string
 * stored and returned unchanged. The fields fall into a general group, running from currentRatio
 * through the 52-week high and low figures, and a second group running from capitalAdequacy to
 * depositsTa. The class never derives one value from another: a PE or yield on a 52-week price is
 * kept separately from that price, and none is computed here. FinancialRatioResp collects these
 * rows in a list in the order supplied. Because the values are text, callers must parse them
 * before comparing or doing arithmetic.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class FinancialRatioLoopResp  implements Serializable {
	/**
	 * Java checks this id on deserialization, so changing it makes previously serialized rows
	 * unreadable.
	 */
	private static final long serialVersionUID = 5949770001733263876L;
	
	/**
	 * Labels the period of this row; the containing list is not sorted by it.
	 */
	private String yearEnd;
	private String reportType;
	/**
	 * Stored as given; no figure in this row is converted by it.
	 */
	private String tradeCurrency;
	/**
	 * From here down to dividendPayout, each field is a single figure as text, with no range or
	 * sign checks, so a blank or non-numeric string is kept as is.
	 */
	private String currentRatio;
	private String quickRatio;
	private String ltdEquity;
	private String tdCapex;
	private String tdEquity;
	private String roEquity;
	private String roCapex;
	private String roTa;
	private String opm;
	private String ptmp;
	private String npm;
	private String inventoryTurnover;
	private String dividendPayout;
	private String fyHigh;	//52-week high
	private String fyLow;	//52-week low
	private String fyHighPe; //PE ratio on high
	private String fyLowPe; //PE ratio on low
	private String fyHighYield; //Yield on 52-week high
	private String fyLowYield;	//Yield on 52-week low
	
	/**
	 * The second group of ratio fields, from capitalAdequacy to depositsTa. Nothing here ties
	 * these fields to reportType or requires either group to be filled, so fields not supplied
	 * simply stay null.
	 */
	private String capitalAdequacy;
	private String costIncome;
	private String lfDeposits;
	private String roLoans;
	private String roDeposits;
	private String loansDeposits;
	private String loansEquity;
	private String loansTa;
	private String depositsEquity;
	private String depositsTa;
	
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
	public String getTradeCurrency() {
		return tradeCurrency;
	}
	public void setTradeCurrency(String tradeCurrency) {
		this.tradeCurrency = tradeCurrency;
	}
	public String getCurrentRatio() {
		return currentRatio;
	}
	public void setCurrentRatio(String currentRatio) {
		this.currentRatio = currentRatio;
	}
	public String getQuickRatio() {
		return quickRatio;
	}
	public void setQuickRatio(String quickRatio) {
		this.quickRatio = quickRatio;
	}
	public String getLtdEquity() {
		return ltdEquity;
	}
	public void setLtdEquity(String ltdEquity) {
		this.ltdEquity = ltdEquity;
	}
	public String getTdCapex() {
		return tdCapex;
	}
	public void setTdCapex(String tdCapex) {
		this.tdCapex = tdCapex;
	}
	public String getTdEquity() {
		return tdEquity;
	}
	public void setTdEquity(String tdEquity) {
		this.tdEquity = tdEquity;
	}
	public String getRoEquity() {
		return roEquity;
	}
	public void setRoEquity(String roEquity) {
		this.roEquity = roEquity;
	}
	public String getRoCapex() {
		return roCapex;
	}
	public void setRoCapex(String roCapex) {
		this.roCapex = roCapex;
	}
	public String getRoTa() {
		return roTa;
	}
	public void setRoTa(String roTa) {
		this.roTa = roTa;
	}
	public String getOpm() {
		return opm;
	}
	public void setOpm(String opm) {
		this.opm = opm;
	}
	public String getPtmp() {
		return ptmp;
	}
	public void setPtmp(String ptmp) {
		this.ptmp = ptmp;
	}
	public String getNpm() {
		return npm;
	}
	public void setNpm(String npm) {
		this.npm = npm;
	}
	public String getInventoryTurnover() {
		return inventoryTurnover;
	}
	public void setInventoryTurnover(String inventoryTurnover) {
		this.inventoryTurnover = inventoryTurnover;
	}
	public String getDividendPayout() {
		return dividendPayout;
	}
	public void setDividendPayout(String dividendPayout) {
		this.dividendPayout = dividendPayout;
	}
	public String getFyHigh() {
		return fyHigh;
	}
	public void setFyHigh(String fyHigh) {
		this.fyHigh = fyHigh;
	}
	public String getFyLow() {
		return fyLow;
	}
	public void setFyLow(String fyLow) {
		this.fyLow = fyLow;
	}
	/**
	 * The PE and yield figures on the 52-week high and low are set on their own and never derived
	 * from fyHigh or fyLow.
	 */
	public String getFyHighPe() {
		return fyHighPe;
	}
	public void setFyHighPe(String fyHighPe) {
		this.fyHighPe = fyHighPe;
	}
	public String getFyLowPe() {
		return fyLowPe;
	}
	public void setFyLowPe(String fyLowPe) {
		this.fyLowPe = fyLowPe;
	}
	public String getFyHighYield() {
		return fyHighYield;
	}
	public void setFyHighYield(String fyHighYield) {
		this.fyHighYield = fyHighYield;
	}
	public String getFyLowYield() {
		return fyLowYield;
	}
	public void setFyLowYield(String fyLowYield) {
		this.fyLowYield = fyLowYield;
	}
	/**
	 * A static method, so bean introspection does not report it as an instance property; it only
	 * returns the serialization id above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getCapitalAdequacy() {
		return capitalAdequacy;
	}
	public void setCapitalAdequacy(String capitalAdequacy) {
		this.capitalAdequacy = capitalAdequacy;
	}
	/**
	 * Like every accessor here, it passes the string straight through, so a null set by the
	 * producer reaches the UI as null.
	 */
	public String getCostIncome() {
		return costIncome;
	}

	public void setCostIncome(String costIncome) {
		this.costIncome = costIncome;
	}

	public String getLfDeposits() {
		return lfDeposits;
	}

	public void setLfDeposits(String lfDeposits) {
		this.lfDeposits = lfDeposits;
	}

	public String getRoLoans() {
		return roLoans;
	}

	public void setRoLoans(String roLoans) {
		this.roLoans = roLoans;
	}

	public String getRoDeposits() {
		return roDeposits;
	}

	public void setRoDeposits(String roDeposits) {
		this.roDeposits = roDeposits;
	}

	public String getLoansDeposits() {
		return loansDeposits;
	}

	public void setLoansDeposits(String loansDeposits) {
		this.loansDeposits = loansDeposits;
	}

	public String getLoansEquity() {
		return loansEquity;
	}

	public void setLoansEquity(String loansEquity) {
		this.loansEquity = loansEquity;
	}

	public String getLoansTa() {
		return loansTa;
	}

	public void setLoansTa(String loansTa) {
		this.loansTa = loansTa;
	}

	public String getDepositsEquity() {
		return depositsEquity;
	}

	public void setDepositsEquity(String depositsEquity) {
		this.depositsEquity = depositsEquity;
	}

	public String getDepositsTa() {
		return depositsTa;
	}

	public void setDepositsTa(String depositsTa) {
		this.depositsTa = depositsTa;
	}
}
