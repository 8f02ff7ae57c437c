/*
 * Maps one balance sheet row of the service's XML reply onto a Serializable bean whose fields are
 * all Strings. The Simple XML framework writes the annotated fields directly, so the accessor
 * pairs below serve only the app's own code. Every field is optional and the root is non-strict: a
 * reply that omits a figure leaves it null, and a reply that adds unknown elements still parses.
 * Nothing is converted. A totalAss of 12,345.6 stays the text "12,345.6", so any arithmetic or
 * formatting must parse it first.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Declares the service namespace as the default and as ns2 when a row is written; each field also
 * names that namespace for its own element.
 */
@NamespaceList({
@Namespace(reference = "http://ws.itrade.com/"),
@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")
})

@Root(name = "balanceSheetLoopList", strict=false)
public class BalanceSheetLoopRow implements Serializable{
	
	// Pins the serialization identity; keep it as long as the set of fields stays compatible.
	private static final long serialVersionUID = 2061631177753295496L;

	// Held exactly as sent, as text rather than as a date or a year number.
	@Element(name = "yearEnd", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvYearEnd;
	
	@Element(name = "reportType", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvReportType;
	
	@Element(name = "announceDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvAnnounceDate;
	
	@Element(name = "currency", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCurrency;
	
	// The unit is stored beside the figures but this class never applies it to them, so a caller
	// that shows cash must also read unit to know its scale.
	@Element(name = "unit", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvUnit;
	
	@Element(name = "fixAssets", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvFixAssets;
	
	@Element(name = "invest", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvInvest;
	
	@Element(name = "currAssets", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCurrAssets;
	
	@Element(name = "inventory", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvInventory;
	
	@Element(name = "cash", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCash;
	
	// Taken from the reply and not computed from the asset fields above; this class never checks
	// it against them.
	@Element(name = "totalAss", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvTotalAss;
	
	@Element(name = "ltDebt", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvLtDebt;
	
	@Element(name = "currLiab", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCurrLiab;
	
	@Element(name = "stDebt", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvStDebt;
	
	@Element(name = "totalDebt", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvTotalDebt;
	
	@Element(name = "shareCap", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvShareCap;
	
	@Element(name = "reserves", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvReserves;
	
	@Element(name = "equity", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvEquity;
	
	// Growth values also arrive as text; this class does no percent handling or scaling.
	@Element(name = "loansGrowth", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvLoansGrowth;
	
	@Element(name = "depositsGrowth", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvDepositsGrowth;
	
	@Element(name = "otherLiab", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvOtherLiab;
	
	@Element(name = "billRec", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvBillRec;
	
	// A row may omit any of these, which leaves them null like every other field.
	@Element(name = "liquidFund", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvLiquidFund;
	
	@Element(name = "loans", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvLoans;
	
	@Element(name = "deposits", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvDeposits;
	
	@Element(name = "auditor", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvAuditor;
	
	@Element(name = "otherAssets", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvOtherAssets;
	
	// This is the last mapped element. A new figure needs a field here with the same two
	// annotations, plus an accessor pair, before it can be read.
	@Element(name = "othLongTermLib", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvOthLongTermLib;
	

	// Each getter returns the stored reference unchanged, or null for any element the reply left
	// out, so callers should check for null before parsing.
	public String getYearEnd() {
		return mvYearEnd;
	}

	// Each setter overwrites the value without validation; passing null clears it, just as a
	// missing element would.
	public void setYearEnd(String yearEnd) {
		this.mvYearEnd = yearEnd;
	}

	public String getReportType() {
		return mvReportType;
	}

	public void setReportType(String reportType) {
		this.mvReportType = reportType;
	}

	public String getAnnounceDate() {
		return mvAnnounceDate;
	}

	public void setAnnounceDate(String announceDate) {
		this.mvAnnounceDate = announceDate;
	}

	public String getCurrency() {
		return mvCurrency;
	}

	public void setCurrency(String currency) {
		this.mvCurrency = currency;
	}

	public String getUnit() {
		return mvUnit;
	}

	public void setUnit(String unit) {
		this.mvUnit = unit;
	}

	public String getFixAssets() {
		return mvFixAssets;
	}

	public void setFixAssets(String fixAssets) {
		this.mvFixAssets = fixAssets;
	}

	public String getInvest() {
		return mvInvest;
	}

	public void setInvest(String invest) {
		this.mvInvest = invest;
	}

	public String getCurrAssets() {
		return mvCurrAssets;
	}

	public void setCurrAssets(String currAssets) {
		this.mvCurrAssets = currAssets;
	}

	public String getInventory() {
		return mvInventory;
	}

	public void setInventory(String inventory) {
		this.mvInventory = inventory;
	}

	public String getCash() {
		return mvCash;
	}

	public void setCash(String cash) {
		this.mvCash = cash;
	}

	// Returns the total exactly as the reply sent it; it is not derived from the other figures.
	public String getTotalAss() {
		return mvTotalAss;
	}

	public void setTotalAss(String totalAss) {
		this.mvTotalAss = totalAss;
	}

	public String getLtDebt() {
		return mvLtDebt;
	}

	public void setLtDebt(String ltDebt) {
		this.mvLtDebt = ltDebt;
	}

	public String getCurrLiab() {
		return mvCurrLiab;
	}

	public void setCurrLiab(String currLiab) {
		this.mvCurrLiab = currLiab;
	}

	public String getStDebt() {
		return mvStDebt;
	}

	public void setStDebt(String stDebt) {
		this.mvStDebt = stDebt;
	}

	public String getTotalDebt() {
		return mvTotalDebt;
	}

	public void setTotalDebt(String totalDebt) {
		this.mvTotalDebt = totalDebt;
	}

	public String getShareCap() {
		return mvShareCap;
	}

	public void setShareCap(String shareCap) {
		this.mvShareCap = shareCap;
	}

	public String getReserves() {
		return mvReserves;
	}

	public void setReserves(String reserves) {
		this.mvReserves = reserves;
	}

	public String getEquity() {
		return mvEquity;
	}

	public void setEquity(String equity) {
		this.mvEquity = equity;
	}

	// Like every getter here, this returns raw text, so a value such as "-3.2" still needs
	// Double.parseDouble before it can be compared.
	public String getLoansGrowth() {
		return mvLoansGrowth;
	}

	public void setLoansGrowth(String loansGrowth) {
		this.mvLoansGrowth = loansGrowth;
	}

	public String getDepositsGrowth() {
		return mvDepositsGrowth;
	}

	public void setDepositsGrowth(String depositsGrowth) {
		this.mvDepositsGrowth = depositsGrowth;
	}

	public String getOtherLiab() {
		return mvOtherLiab;
	}

	public void setOtherLiab(String otherLiab) {
		this.mvOtherLiab = otherLiab;
	}

	public String getBillRec() {
		return mvBillRec;
	}

	public void setBillRec(String billRec) {
		this.mvBillRec = billRec;
	}

	public String getLiquidFund() {
		return mvLiquidFund;
	}

	public void setLiquidFund(String liquidFund) {
		this.mvLiquidFund = liquidFund;
	}

	public String getLoans() {
		return mvLoans;
	}

	public void setLoans(String loans) {
		this.mvLoans = loans;
	}

	public String getDeposits() {
		return mvDeposits;
	}

	public void setDeposits(String deposits) {
		this.mvDeposits = deposits;
	}

	public String getAuditor() {
		return mvAuditor;
	}

	public void setAuditor(String auditor) {
		this.mvAuditor = auditor;
	}

	public String getOtherAssets() {
		return mvOtherAssets;
	}

	public void setOtherAssets(String otherAssets) {
		this.mvOtherAssets = otherAssets;
	}

	// Accessor names follow the XML element names. Renaming one breaks callers but not parsing,
	// because parsing goes by the annotation alone.
	public String getOthLongTermLib() {
		return mvOthLongTermLib;
	}

	public void setOthLongTermLib(String othLongTermLib) {
		this.mvOthLongTermLib = othLongTermLib;
	}

}
