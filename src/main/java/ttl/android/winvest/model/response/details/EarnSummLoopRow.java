package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * One namespace URI is listed both unprefixed and with the ns2 prefix, so both forms name the same
 * namespace.
 */
@NamespaceList({ @Namespace(reference = "http://ws.itrade.com/"),
        @Namespace(prefix = "ns2", reference = "http://ws.itrade.com/") })
@Root(name = "earnSummLoopList", strict = false)
public class EarnSummLoopRow implements Serializable {

	// Fixed serialization id; changing it or a field type breaks deserialization of rows
	// serialized earlier.
	private static final long serialVersionUID = -4934071167398382530L;
	// As with every field in this class, a row missing this element keeps null here instead of
	// making the whole parse fail.
	@Element(name = "yearEnd", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvYearEnd;
	@Element(name = "reportType", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvReportType;
	// reportCurrency and currency are separate elements and fields; nothing here links them or
	// converts one into the other.
	@Element(name = "reportCurrency", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvReportCurrency;
	@Element(name = "currency", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCurrency;
	@Element(name = "unit", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvUnit;
	// currencyConversion is only stored as text; no conversion is applied to the other figures in
	// this row.
	@Element(name = "currencyConversion", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCurrencyConversion;
	@Element(name = "netProf", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvNetProf;
	@Element(name = "npGrowth", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvNpGrowth;
	// The field name mvEPS differs in case from the element name eps; only the annotation's name
	// decides the XML match, so keep the lowercase element names when editing.
	@Element(name = "eps", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvEPS;
	@Element(name = "epsGrowth", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvEpsGrowth;
	@Element(name = "dps", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvDPS;
	@Element(name = "pe", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvPE;
	@Element(name = "yield", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvYield;
	@Element(name = "dividendPayout", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvDividendPayout;
	@Element(name = "nav", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvNAV;

	public String getYearEnd() {
		return mvYearEnd;
	}

	public void setYearEnd(String value) {
		this.mvYearEnd = value;
	}

	public String getReportType() {
		return mvReportType;
	}

	public void setReportType(String value) {
		this.mvReportType = value;
	}

	public String getReportCurrency() {
		return mvReportCurrency;
	}

	public void setReportCurrency(String value) {
		this.mvReportCurrency = value;
	}

	public String getCurrency() {
		return mvCurrency;
	}

	public void setCurrency(String value) {
		this.mvCurrency = value;
	}

	public String getUnit() {
		return mvUnit;
	}

	public void setUnit(String value) {
		this.mvUnit = value;
	}

	public String getCurrencyConversion() {
		return mvCurrencyConversion;
	}

	public void setCurrencyConversion(String value) {
		this.mvCurrencyConversion = value;
	}

	public String getNetProf() {
		return mvNetProf;
	}

	public void setNetProf(String value) {
		this.mvNetProf = value;
	}

	public String getNpGrowth() {
		return mvNpGrowth;
	}

	public void setNpGrowth(String value) {
		this.mvNpGrowth = value;
	}

	// getEPS and setEPS keep the uppercase casing of mvEPS; callers reach this value by these
	// method names, not by the XML name.
	public String getEPS() {
		return mvEPS;
	}

	public void setEPS(String value) {
		this.mvEPS = value;
	}

	public String getEpsGrowth() {
		return mvEpsGrowth;
	}

	public void setEpsGrowth(String value) {
		this.mvEpsGrowth = value;
	}

	public String getDPS() {
		return mvDPS;
	}

	public void setDPS(String value) {
		this.mvDPS = value;
	}

	public String getPE() {
		return mvPE;
	}

	public void setPE(String value) {
		this.mvPE = value;
	}

	public String getYield() {
		return mvYield;
	}

	public void setYield(String value) {
		this.mvYield = value;
	}

	public String getDividendPayout() {
		return mvDividendPayout;
	}

	public void setDividendPayout(String value) {
		this.mvDividendPayout = value;
	}

	// Returns the nav text unchanged, or null when the response had no such element.
	public String getNAV() {
		return mvNAV;
	}

	// Accepts any text, including null, with no check that it is numeric.
	public void setNAV(String value) {
		this.mvNAV = value;
	}

}
