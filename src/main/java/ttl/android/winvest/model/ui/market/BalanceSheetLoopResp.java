/*
 * Serializable row of balance-sheet figures for one period: year end, currency, unit and auditor,
 * then asset, liability and debt items, capital, reserves and equity, and a group of loan and
 * deposit figures with their growth. Every value is a String kept exactly as set, and nothing is
 * parsed, summed or checked against another field, so totals can differ from their parts.
 * BalanceSheetResp holds rows of this type in a map keyed by String.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class BalanceSheetLoopResp implements Serializable {

	/**
	 * Fixed serial id: keeping it lets previously serialized rows load after compatible field
	 * changes, while changing it makes streams written with the old id fail to deserialize.
	 */
	private static final long serialVersionUID = 3106003139888767028L;
	private String yearEnd;
	/**
	 * Currency and unit are stored per row, so two rows in the same response may carry different
	 * ones; nothing here forces them to match.
	 */
	private String currency;
	private String unit;
	private String auditor;
	private String currAssets;
	private String cash;
	private String inventory;
	private String billRec;
	private String invest;
	private String fixAssets;
	private String otherAssets;
	/**
	 * totalAss is an input, not a sum of currAssets, fixAssets, invest and otherAssets, so editing
	 * one of those does not change it.
	 */
	private String totalAss;
	private String currLiab;
	private String stDebt; // ShortTermDebt
	/**
	 * Unlike every other field, this one is protected, so subclasses and classes in this package
	 * can read or write it without going through the accessors.
	 */
	protected String otherLiab;
	private String ltDebt; // LongTermDebt
	/**
	 * totalDebt is likewise set on its own rather than derived from stDebt and ltDebt.
	 */
	private String totalDebt;
	private String shareCap;
	private String reserves;
	private String equity;
	private String liquidFund;
	private String loans;
	private String deposits;
	/**
	 * Growth figures are stored as text, so any percentage sign or decimal form arrives exactly as
	 * the setter received it.
	 */
	private String loansGrowth;
	private String depositsGrowth;
	

	public String getYearEnd() {
		return yearEnd;
	}

	public void setYearEnd(String yearEnd) {
		this.yearEnd = yearEnd;
	}

	public String getFixAssets() {
		return fixAssets;
	}

	public void setFixAssets(String fixAssets) {
		this.fixAssets = fixAssets;
	}

	public String getInvest() {
		return invest;
	}

	public void setInvest(String invest) {
		this.invest = invest;
	}

	public String getCurrAssets() {
		return currAssets;
	}

	public void setCurrAssets(String currAssets) {
		this.currAssets = currAssets;
	}

	public String getOtherAssets() {
		return otherAssets;
	}

	public void setOtherAssets(String otherAssets) {
		this.otherAssets = otherAssets;
	}

	public String getTotalAss() {
		return totalAss;
	}

	public void setTotalAss(String totalAss) {
		this.totalAss = totalAss;
	}

	public void setOtherLiab(String otherLiab) {
		this.otherLiab = otherLiab;
	}

	public String getOtherLiab() {
		return otherLiab;
	}

	public String getLtDebt() {
		return ltDebt;
	}

	public void setLtDebt(String ltDebt) {
		this.ltDebt = ltDebt;
	}

	public String getCurrLiab() {
		return currLiab;
	}

	public void setCurrLiab(String currLiab) {
		this.currLiab = currLiab;
	}

	public String getShareCap() {
		return shareCap;
	}

	public void setShareCap(String shareCap) {
		this.shareCap = shareCap;
	}

	public String getReserves() {
		return reserves;
	}

	public void setReserves(String reserves) {
		this.reserves = reserves;
	}

	public String getEquity() {
		return equity;
	}

	public void setEquity(String equity) {
		this.equity = equity;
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

	public String getBillRec() {
		return billRec;
	}

	public void setBillRec(String billRec) {
		this.billRec = billRec;
	}

	public String getLiquidFund() {
		return liquidFund;
	}

	public void setLiquidFund(String liquidFund) {
		this.liquidFund = liquidFund;
	}

	public String getLoans() {
		return loans;
	}

	public void setLoans(String loans) {
		this.loans = loans;
	}

	public String getDeposits() {
		return deposits;
	}

	public void setDeposits(String deposits) {
		this.deposits = deposits;
	}

	public String getLoansGrowth() {
		return loansGrowth;
	}

	public void setLoansGrowth(String loansGrowth) {
		this.loansGrowth = loansGrowth;
	}

	public String getDepositsGrowth() {
		return depositsGrowth;
	}

	public void setDepositsGrowth(String depositsGrowth) {
		this.depositsGrowth = depositsGrowth;
	}

	public String getAuditor() {
		return auditor;
	}

	public void setAuditor(String auditor) {
		this.auditor = auditor;
	}

	public String getInventory() {
		return inventory;
	}

	public void setInventory(String inventory) {
		this.inventory = inventory;
	}

	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public String getStDebt() {
		return stDebt;
	}

	public void setStDebt(String stDebt) {
		this.stDebt = stDebt;
	}

	public String getTotalDebt() {
		return totalDebt;
	}

	public void setTotalDebt(String totalDebt) {
		this.totalDebt = totalDebt;
	}

}
