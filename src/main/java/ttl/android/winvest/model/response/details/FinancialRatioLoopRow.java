package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * The namespace URI is declared both unprefixed and under ns2, so both forms refer to the same
 * namespace.
 */
@NamespaceList({ @Namespace(reference = "http://ws.itrade.com/"),
        @Namespace(prefix = "ns2", reference = "http://ws.itrade.com/") })
@Root(name = "financialRatioLoopList", strict = false)
public class FinancialRatioLoopRow implements Serializable {

	// Fixed serialization id; keep it, and keep the field types, or rows serialized earlier will
	// no longer deserialize.
	private static final long serialVersionUID = -5098691931246715909L;
	// yearEnd and reportType use the same element names as the earnings-summary row, but the two
	// classes are independent and nothing here ties a ratio row to an earnings row.
	@Element(name = "yearEnd", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvYearEnd;
	@Element(name = "reportType", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvReportType;
	@Element(name = "costIncome", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCostIncome;
	// This row names its currency element tradeCurrency, not currency as the earnings-summary and
	// dividend rows do, so copying a mapping between classes needs the element name changed as
	// well.
	@Element(name = "tradeCurrency", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvTradeCurrency;
	@Element(name = "currentRatio", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCurrentRatio;
	@Element(name = "quickRatio", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvQuickRatio;
	// The annotation name must match the response exactly, including case; otherwise the field
	// stays null with no error, because the root is not strict and no element is required.
	@Element(name = "ltdEquity", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvLtdEquity;
	@Element(name = "capitalAdequacy", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCapitalAdequacy;
	@Element(name = "tdEquity", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvTdEquity;
	@Element(name = "tdCapex", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvTdCapex;
	@Element(name = "roEquity", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvRoEquity;
	@Element(name = "roCapex", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvRoCapex;
	@Element(name = "roTa", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvRoTa;
	@Element(name = "opm", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvOpm;
	@Element(name = "ptmp", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvPtmp;
	@Element(name = "npm", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvNpm;
	@Element(name = "inventoryTurnover", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvInventoryTurnover;
	@Element(name = "dividendPayout", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvDividendPayout;
	// fyHigh and fyLow are separate text values; nothing here checks that one is at least the
	// other or that both are present together.
	@Element(name = "fyHigh", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvFyHigh;
	@Element(name = "fyLow", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvFyLow;
	// The high and low pairs for pe and yield follow the same pattern as fyHigh and fyLow, each
	// filled independently of its partner.
	@Element(name = "fyHighPe", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvFyHighPe;
	@Element(name = "fyLowPe", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvFyLowPe;
	@Element(name = "fyHighYield", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvFyHighYield;
	@Element(name = "fyLowYield", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvFyLowYield;
	// The group from lfDeposits through roDeposits is read the same way as the rest; a response
	// lacking these elements just leaves them null.
	@Element(name = "lfDeposits", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvLfDeposits;
	@Element(name = "loansDeposits", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvLoansDeposits;
	@Element(name = "loansEquity", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvLoansEquity;
	@Element(name = "loansTa", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvLoansTa;
	@Element(name = "depositsEquity", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvDepositsEquity;
	@Element(name = "depositsTa", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvDepositsTa;
	@Element(name = "roLoans", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvRoLoans;
	@Element(name = "roDeposits", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvRoDeposits;
	// oatCl and oatTl are the last mapped elements; field order does not affect reading, so an
	// added element needs only a new annotated field.
	@Element(name = "oatCl", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvOatCl;
	@Element(name = "oatTl", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvOatTl;

	// Returns the yearEnd text exactly as received, or null if the element was absent or a setter
	// cleared it.
	public String getYearEnd() {
		return mvYearEnd;
	}

	// Setters assign without validation, so null, blank or non-numeric text is accepted and left
	// for callers to handle.
	public void setYearEnd(String value) {
		this.mvYearEnd = value;
	}

	public String getReportType() {
		return mvReportType;
	}

	public void setReportType(String value) {
		this.mvReportType = value;
	}

	public String getCostIncome() {
		return mvCostIncome;
	}

	public void setCostIncome(String value) {
		this.mvCostIncome = value;
	}

	public String getTradeCurrency() {
		return mvTradeCurrency;
	}

	public void setTradeCurrency(String value) {
		this.mvTradeCurrency = value;
	}

	public String getCurrentRatio() {
		return mvCurrentRatio;
	}

	public void setCurrentRatio(String value) {
		this.mvCurrentRatio = value;
	}

	public String getQuickRatio() {
		return mvQuickRatio;
	}

	public void setQuickRatio(String value) {
		this.mvQuickRatio = value;
	}

	public String getLtdEquity() {
		return mvLtdEquity;
	}

	public void setLtdEquity(String value) {
		this.mvLtdEquity = value;
	}

	public String getCapitalAdequacy() {
		return mvCapitalAdequacy;
	}

	public void setCapitalAdequacy(String value) {
		this.mvCapitalAdequacy = value;
	}

	public String getTdEquity() {
		return mvTdEquity;
	}

	public void setTdEquity(String value) {
		this.mvTdEquity = value;
	}

	public String getTdCapex() {
		return mvTdCapex;
	}

	public void setTdCapex(String value) {
		this.mvTdCapex = value;
	}

	public String getRoEquity() {
		return mvRoEquity;
	}

	public void setRoEquity(String value) {
		this.mvRoEquity = value;
	}

	public String getRoCapex() {
		return mvRoCapex;
	}

	public void setRoCapex(String value) {
		this.mvRoCapex = value;
	}

	public String getRoTa() {
		return mvRoTa;
	}

	public void setRoTa(String value) {
		this.mvRoTa = value;
	}

	public String getOpm() {
		return mvOpm;
	}

	public void setOpm(String value) {
		this.mvOpm = value;
	}

	public String getPtmp() {
		return mvPtmp;
	}

	public void setPtmp(String value) {
		this.mvPtmp = value;
	}

	public String getNpm() {
		return mvNpm;
	}

	public void setNpm(String value) {
		this.mvNpm = value;
	}

	public String getInventoryTurnover() {
		return mvInventoryTurnover;
	}

	public void setInventoryTurnover(String value) {
		this.mvInventoryTurnover = value;
	}

	public String getDividendPayout() {
		return mvDividendPayout;
	}

	public void setDividendPayout(String value) {
		this.mvDividendPayout = value;
	}

	// Like the other getters, this returns the stored string directly, with no trimming and no
	// number parsing.
	public String getFyHigh() {
		return mvFyHigh;
	}

	public void setFyHigh(String value) {
		this.mvFyHigh = value;
	}

	public String getFyLow() {
		return mvFyLow;
	}

	public void setFyLow(String value) {
		this.mvFyLow = value;
	}

	public String getFyHighPe() {
		return mvFyHighPe;
	}

	public void setFyHighPe(String value) {
		this.mvFyHighPe = value;
	}

	public String getFyLowPe() {
		return mvFyLowPe;
	}

	public void setFyLowPe(String value) {
		this.mvFyLowPe = value;
	}

	public String getFyHighYield() {
		return mvFyHighYield;
	}

	public void setFyHighYield(String value) {
		this.mvFyHighYield = value;
	}

	public String getFyLowYield() {
		return mvFyLowYield;
	}

	public void setFyLowYield(String value) {
		this.mvFyLowYield = value;
	}

	public String getLfDeposits() {
		return mvLfDeposits;
	}

	public void setLfDeposits(String value) {
		this.mvLfDeposits = value;
	}

	public String getLoansDeposits() {
		return mvLoansDeposits;
	}

	public void setLoansDeposits(String value) {
		this.mvLoansDeposits = value;
	}

	public String getLoansEquity() {
		return mvLoansEquity;
	}

	public void setLoansEquity(String value) {
		this.mvLoansEquity = value;
	}

	public String getLoansTa() {
		return mvLoansTa;
	}

	public void setLoansTa(String value) {
		this.mvLoansTa = value;
	}

	public String getDepositsEquity() {
		return mvDepositsEquity;
	}

	public void setDepositsEquity(String value) {
		this.mvDepositsEquity = value;
	}

	public String getDepositsTa() {
		return mvDepositsTa;
	}

	public void setDepositsTa(String value) {
		this.mvDepositsTa = value;
	}

	public String getRoLoans() {
		return mvRoLoans;
	}

	public void setRoLoans(String value) {
		this.mvRoLoans = value;
	}

	public String getRoDeposits() {
		return mvRoDeposits;
	}

	public void setRoDeposits(String value) {
		this.mvRoDeposits = value;
	}

	public String getOatCl() {
		return mvOatCl;
	}

	public void setOatCl(String value) {
		this.mvOatCl = value;
	}

	// Returns the oatTl text, or null when it was not supplied.
	public String getOatTl() {
		return mvOatTl;
	}

	// Overwrites the value read from the response; the change affects only this object.
	public void setOatTl(String value) {
		this.mvOatTl = value;
	}

}
