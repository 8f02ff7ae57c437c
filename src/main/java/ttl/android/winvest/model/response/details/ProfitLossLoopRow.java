/*
 * Holds one row of a profit-and-loss listing read from an XML web-service response by the Simple
 * XML framework. The framework builds the row with the no-argument constructor. It then writes
 * each annotated field directly from the child element named in its annotation, so the getters and
 * setters only expose that state afterwards. Every value, including figures and rates, stays a
 * String exactly as sent, and any element the response leaves out stays null.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Both declarations name the same namespace URI, once as the default and once under the ns2
 * prefix, so the root and its children resolve to one namespace whichever form the server writes.
 * With strict=false on the root, unknown elements inside a row are skipped instead of failing the
 * whole parse.
 */
@NamespaceList({
    @Namespace(reference = "http://ws.itrade.com/"),
    @Namespace(prefix= "ns2", reference = "http://ws.itrade.com/")
 })
@Root(name="profitLossLoopList", strict=false)
public class ProfitLossLoopRow implements  Serializable { 
	// Fixed so Java serialization of a row keeps working across builds while the fields stay
	// compatible. Changing this value or a field's type makes earlier serialized copies
	// unreadable.
	private static final long serialVersionUID = -6656896946688127235L;

	// With required=false, a missing yearEnd element leaves this field null rather than throwing,
	// and the same holds for every field below. The per-field Namespace qualifies the child
	// element with the same URI as the root.
	@Element(required=false, name="yearEnd")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvYearEnd;
    
    // The XML name is given explicitly, so the Java field name, spelled mvRreportType here and in
    // its accessors, can change without affecting which element fills it.
    @Element(required=false, name="reportType")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvRreportType;
    
    @Element(required=false, name="currency")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvCurrency;
    
    @Element(required=false, name="unit")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvUnit;
    
    // Monetary values like this one are kept as text, so no number parsing happens during
    // deserialization. Code that adds or compares them must parse them itself and deal with null
    // or non-numeric strings.
    @Element(required=false, name="intIncome")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvIntIncome;
    
    @Element(required=false, name="netIntIncome")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvNetIntIncome;
    
    @Element(required=false, name="othOperInc")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvOthOperInc;
    
    @Element(required=false, name="operExpense")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvOperExpense;
    
    @Element(required=false, name="badDebt")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvBadDebt;
    
    @Element(required=false, name="turnover")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvTurnover;
    
    @Element(required=false, name="operProfit")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvOperProfit;
    
    @Element(required=false, name="assDisposal")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvAssDisposal;
    
    @Element(required=false, name="assetsRevaluation")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvAssetsRevaluation;
    
    @Element(required=false, name="exceptItem")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvExceptItem;
    
    // The name attribute must match the element name the server sends character for character, so
    // it cannot be respelled together with the field.
    @Element(required=false, name="associaties")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvAssociaties;
    
    @Element(required=false, name="pbt")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvPbt;
    
    @Element(required=false, name="taxation")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvTaxation;
    
    @Element(required=false, name="minorities")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvMinorities;
    
    @Element(required=false, name="netProf")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvNetProf;
    
    @Element(required=false, name="deprec")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvDeprec;
    
    @Element(required=false, name="intPaid")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvIntPaid;
    
    @Element(required=false, name="intCap")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvIntCap;
    
    @Element(required=false, name="taxationRate")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvTaxationRate;
    
    @Element(required=false, name="eps")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvEps;
    
    @Element(required=false, name="dps")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvDps;
    
    @Element(required=false, name="auditor")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvAuditor;
    
    @Element(required=false, name="turnoverGrowth")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvTurnoverGrowth;
    
    @Element(required=false, name="npGrowth")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvNpGrowth;
    
    // Simple creates each row through this no-argument constructor before assigning fields, so it
    // has to remain even though nothing else calls it.
    public ProfitLossLoopRow() {
    }

	// Getters return the stored reference unchanged, so a null here means the element was absent
	// from the response or was never set.
	public String getYearEnd() {
		return mvYearEnd;
	}

	// Setters are not called during parsing, which writes the fields directly; they only matter
	// for rows built or changed in code.
	public void setYearEnd(String mvYearEnd) {
		this.mvYearEnd = mvYearEnd;
	}

	// Accessor names follow the field spelling, so callers use getRreportType and setRreportType
	// for the reportType element.
	public String getRreportType() {
		return mvRreportType;
	}

	public void setRreportType(String mvRreportType) {
		this.mvRreportType = mvRreportType;
	}

	public String getCurrency() {
		return mvCurrency;
	}

	public void setCurrency(String mvCurrency) {
		this.mvCurrency = mvCurrency;
	}

	public String getUnit() {
		return mvUnit;
	}

	public void setUnit(String mvUnit) {
		this.mvUnit = mvUnit;
	}

	public String getIntIncome() {
		return mvIntIncome;
	}

	public void setIntIncome(String mvIntIncome) {
		this.mvIntIncome = mvIntIncome;
	}

	public String getNetIntIncome() {
		return mvNetIntIncome;
	}

	public void setNetIntIncome(String mvNetIntIncome) {
		this.mvNetIntIncome = mvNetIntIncome;
	}

	public String getOthOperInc() {
		return mvOthOperInc;
	}

	public void setOthOperInc(String mvOthOperInc) {
		this.mvOthOperInc = mvOthOperInc;
	}

	public String getOperExpense() {
		return mvOperExpense;
	}

	public void setOperExpense(String mvOperExpense) {
		this.mvOperExpense = mvOperExpense;
	}

	public String getBadDebt() {
		return mvBadDebt;
	}

	public void setBadDebt(String mvBadDebt) {
		this.mvBadDebt = mvBadDebt;
	}

	public String getTurnover() {
		return mvTurnover;
	}

	public void setTurnover(String mvTurnover) {
		this.mvTurnover = mvTurnover;
	}

	public String getOperProfit() {
		return mvOperProfit;
	}

	public void setOperProfit(String mvOperProfit) {
		this.mvOperProfit = mvOperProfit;
	}

	public String getAssDisposal() {
		return mvAssDisposal;
	}

	public void setAssDisposal(String mvAssDisposal) {
		this.mvAssDisposal = mvAssDisposal;
	}

	public String getAssetsRevaluation() {
		return mvAssetsRevaluation;
	}

	public void setAssetsRevaluation(String mvAssetsRevaluation) {
		this.mvAssetsRevaluation = mvAssetsRevaluation;
	}

	public String getExceptItem() {
		return mvExceptItem;
	}

	public void setExceptItem(String mvExceptItem) {
		this.mvExceptItem = mvExceptItem;
	}

	public String getAssociaties() {
		return mvAssociaties;
	}

	public void setAssociaties(String mvAssociaties) {
		this.mvAssociaties = mvAssociaties;
	}

	public String getPbt() {
		return mvPbt;
	}

	public void setPbt(String mvPbt) {
		this.mvPbt = mvPbt;
	}

	public String getTaxation() {
		return mvTaxation;
	}

	public void setTaxation(String mvTaxation) {
		this.mvTaxation = mvTaxation;
	}

	public String getMinorities() {
		return mvMinorities;
	}

	public void setMinorities(String mvMinorities) {
		this.mvMinorities = mvMinorities;
	}

	public String getNetProf() {
		return mvNetProf;
	}

	public void setNetProf(String mvNetProf) {
		this.mvNetProf = mvNetProf;
	}

	public String getDeprec() {
		return mvDeprec;
	}

	public void setDeprec(String mvDeprec) {
		this.mvDeprec = mvDeprec;
	}

	public String getIntPaid() {
		return mvIntPaid;
	}

	public void setIntPaid(String mvIntPaid) {
		this.mvIntPaid = mvIntPaid;
	}

	public String getIntCap() {
		return mvIntCap;
	}

	public void setIntCap(String mvIntCap) {
		this.mvIntCap = mvIntCap;
	}

	public String getTaxationRate() {
		return mvTaxationRate;
	}

	public void setTaxationRate(String mvTaxationRate) {
		this.mvTaxationRate = mvTaxationRate;
	}

	public String getEps() {
		return mvEps;
	}

	public void setEps(String mvEps) {
		this.mvEps = mvEps;
	}

	public String getDps() {
		return mvDps;
	}

	public void setDps(String mvDps) {
		this.mvDps = mvDps;
	}

	public String getAuditor() {
		return mvAuditor;
	}

	public void setAuditor(String mvAuditor) {
		this.mvAuditor = mvAuditor;
	}

	public String getTurnoverGrowth() {
		return mvTurnoverGrowth;
	}

	public void setTurnoverGrowth(String mvTurnoverGrowth) {
		this.mvTurnoverGrowth = mvTurnoverGrowth;
	}

	public String getNpGrowth() {
		return mvNpGrowth;
	}

	// Like every setter here it does no validation, so any string, including null or blank, is
	// stored as given.
	public void setNpGrowth(String mvNpGrowth) {
		this.mvNpGrowth = mvNpGrowth;
	}

}
