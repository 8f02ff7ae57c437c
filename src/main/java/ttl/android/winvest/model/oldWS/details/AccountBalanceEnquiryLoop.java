/*
 * Holds one account balance row read from a LOOP_ELEMENT element: the reader fills the annotated
 * fields directly, and the getters and setters afterwards hand each value out or replace it
 * unchanged. Every value, including amounts, rates and flags, stays the raw element text, with
 * null for any element the reply omits. Nothing here parses, validates or derives a figure, so
 * callers own conversion and the null cases.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root keeps Simple's strict default, so a child element with no matching field here or in a
 * superclass makes deserialization of the whole row fail.
 */
@Root(name="LOOP_ELEMENT")
public class AccountBalanceEnquiryLoop implements Serializable {
	/**
	 * Fixed so serialized rows stay readable; changing it makes reading previously serialized
	 * instances throw an InvalidClassException.
	 */
	private static final long serialVersionUID = -917565367917722276L;
	/**
	 * Fields in this upper-case block share their names with their elements, yet only the name
	 * attribute decides the mapping, so renaming a field is harmless while changing name breaks
	 * reading.
	 */
	@Element(name="CDUEBUY", required=false)
	private String CDUEBUY;
	@Element(name="CDUESELL", required=false)
	private String CDUESELL;
	@Element(name="CMANUALRELEASEAMT", required=false)
	private String CMANUALRELEASEAMT;
	@Element(name="CMORTGAGEHOLDAMT", required=false)
	private String CMORTGAGEHOLDAMT;
	@Element(name="CMORTGAGEPENDINGAMT", required=false)
	private String CMORTGAGEPENDINGAMT;
	/**
	 * Ratios and rates arrive as text too; a caller converting them must handle null and whatever
	 * number format the reply uses.
	 */
	@Element(name="CONVERSIONRATIO", required=false)
	private String CONVERSIONRATIO;
	@Element(name="CPENDINGHOLD", required=false)
	private String CPENDINGHOLD;
	@Element(name="CREDITACCRUEDINTEREST", required=false)
	private String CREDITACCRUEDINTEREST;
	@Element(name="CTODAYBUY", required=false)
	private String CTODAYBUY;
	@Element(name="CTODAYCONFIRMBUY", required=false)
	private String CTODAYCONFIRMBUY;
	@Element(name="CTODAYCONFIRMSELL", required=false)
	private String CTODAYCONFIRMSELL;
	@Element(name="CTODAYSELL", required=false)
	private String CTODAYSELL;
	@Element(name="CUNSETTLEBUY", required=false)
	private String CUNSETTLEBUY;
	@Element(name="CUNSETTLESELL", required=false)
	private String CUNSETTLESELL;
	/**
	 * CURRENCYID and TOCURRENCYID are separate elements and are never cross-checked or converted
	 * here.
	 */
	@Element(name="CURRENCYID", required=false)
	private String CURRENCYID;
	@Element(name="DEBITACCRUEDINTEREST", required=false)
	private String DEBITACCRUEDINTEREST;
	@Element(name="DPWD", required=false)
	private String DPWD;
	@Element(name="DRAWABLEBAL", required=false)
	private String DRAWABLEBAL;
	@Element(name="DUEBALANCE", required=false)
	private String DUEBALANCE;
	@Element(name="EVALUATIONRATE", required=false)
	private String EVALUATIONRATE;
	@Element(name="HOLDAMOUNT", required=false)
	private String HOLDAMOUNT;
	@Element(name="INTEREST", required=false)
	private String INTEREST;
	@Element(name="LEDGERBALANCE", required=false)
	private String LEDGERBALANCE;
	@Element(name="RESERVEAMOUNT", required=false)
	private String RESERVEAMOUNT;
	@Element(name="SETTLEDBALANCE", required=false)
	private String SETTLEDBALANCE;
	@Element(name="SETTLEDPENDINGDUE", required=false)
	private String SETTLEDPENDINGDUE;
	@Element(name="TDMORTGAGEAMT", required=false)
	private String TDMORTGAGEAMT;
	@Element(name="TOCURRENCYID", required=false)
	private String TOCURRENCYID;
	@Element(name="TODAYSETTLEMENT", required=false)
	private String TODAYSETTLEMENT;
	
	/**
	 * From here the Java names carry an mv prefix and differ from their element names, so match a
	 * reply element to its field by the name attribute.
	 */
	@Element(name="BUYINGPOWER", required=false)
	private String mvBuyingPower;
	/**
	 * BUYINGPOWERWRG is read independently of BUYINGPOWER; neither value is compared with or
	 * derived from the other.
	 */
	@Element(name="BUYINGPOWERWRG", required=false)
	private String mvBuyingPowerWrg;
	@Element(name="CLIENTID", required=false)
	private String mvClientID;
	/**
	 * ENABLEMARGIN stays a String, unlike the char flag in BankAccount, so no Y or N mapping
	 * happens here and any text passes through.
	 */
	@Element(name="ENABLEMARGIN", required=false)
	private String mvEnableMargin;
	@Element(name="HOSTAVAILABLE", required=false)
	private String mvHostavailable;
	@Element(name="INVESTORTYPEID", required=false)
	private String mvInvestorTypeID;
	@Element(name="PROJECTEDBALANCE", required=false)
	private String mvProjectedBalance;
	/**
	 * TRADINGACCSEQ is also text, so a sequence such as 01 keeps its leading zero.
	 */
	@Element(name="TRADINGACCSEQ", required=false)
	private String mvTradingaccSeq;
	
	/**
	 * Accessors follow no field order; each getter returns the stored reference and each setter
	 * overwrites it, accepting null, with no check.
	 */
	public String getTOCURRENCYID() {
		return TOCURRENCYID;
	}
	/**
	 * Setters are not used when reading XML, because Simple fills annotated fields directly; they
	 * only matter to code building or editing a row.
	 */
	public void setTOCURRENCYID(String tocurrencyid) {
		TOCURRENCYID = tocurrencyid;
	}
	public String getSETTLEDBALANCE() {
		return SETTLEDBALANCE;
	}
	public void setSETTLEDBALANCE(String settledbalance) {
		SETTLEDBALANCE = settledbalance;
	}
	public String getCUNSETTLESELL() {
		return CUNSETTLESELL;
	}
	public void setCUNSETTLESELL(String cunsettlesell) {
		CUNSETTLESELL = cunsettlesell;
	}
	public String getCUNSETTLEBUY() {
		return CUNSETTLEBUY;
	}
	public void setCUNSETTLEBUY(String cunsettlebuy) {
		CUNSETTLEBUY = cunsettlebuy;
	}
	public String getCDUESELL() {
		return CDUESELL;
	}
	public void setCDUESELL(String cduesell) {
		CDUESELL = cduesell;
	}
	public String getCDUEBUY() {
		return CDUEBUY;
	}
	public void setCDUEBUY(String cduebuy) {
		CDUEBUY = cduebuy;
	}
	public String getCTODAYBUY() {
		return CTODAYBUY;
	}
	public void setCTODAYBUY(String ctodaybuy) {
		CTODAYBUY = ctodaybuy;
	}
	public String getCTODAYSELL() {
		return CTODAYSELL;
	}
	public void setCTODAYSELL(String ctodaysell) {
		CTODAYSELL = ctodaysell;
	}
	public String getCTODAYCONFIRMBUY() {
		return CTODAYCONFIRMBUY;
	}
	public void setCTODAYCONFIRMBUY(String ctodayconfirmbuy) {
		CTODAYCONFIRMBUY = ctodayconfirmbuy;
	}
	public String getCTODAYCONFIRMSELL() {
		return CTODAYCONFIRMSELL;
	}
	public void setCTODAYCONFIRMSELL(String ctodayconfirmsell) {
		CTODAYCONFIRMSELL = ctodayconfirmsell;
	}
	/**
	 * Returned unparsed and null when DRAWABLEBAL was absent, so arithmetic on it needs a null
	 * check and a parse first.
	 */
	public String getDRAWABLEBAL() {
		return DRAWABLEBAL;
	}
	public void setDRAWABLEBAL(String drawablebal) {
		DRAWABLEBAL = drawablebal;
	}
	public String getINTEREST() {
		return INTEREST;
	}
	public void setINTEREST(String interest) {
		INTEREST = interest;
	}
	public String getCMORTGAGEPENDINGAMT() {
		return CMORTGAGEPENDINGAMT;
	}
	public void setCMORTGAGEPENDINGAMT(String cmortgagependingamt) {
		CMORTGAGEPENDINGAMT = cmortgagependingamt;
	}
	public String getCMORTGAGEHOLDAMT() {
		return CMORTGAGEHOLDAMT;
	}
	public void setCMORTGAGEHOLDAMT(String cmortgageholdamt) {
		CMORTGAGEHOLDAMT = cmortgageholdamt;
	}
	public String getTDMORTGAGEAMT() {
		return TDMORTGAGEAMT;
	}
	public void setTDMORTGAGEAMT(String tdmortgageamt) {
		TDMORTGAGEAMT = tdmortgageamt;
	}
	public String getDEBITACCRUEDINTEREST() {
		return DEBITACCRUEDINTEREST;
	}
	public void setDEBITACCRUEDINTEREST(String debitaccruedinterest) {
		DEBITACCRUEDINTEREST = debitaccruedinterest;
	}
	public String getCREDITACCRUEDINTEREST() {
		return CREDITACCRUEDINTEREST;
	}
	public void setCREDITACCRUEDINTEREST(String creditaccruedinterest) {
		CREDITACCRUEDINTEREST = creditaccruedinterest;
	}
	public String getDPWD() {
		return DPWD;
	}
	public void setDPWD(String dpwd) {
		DPWD = dpwd;
	}
	public String getDUEBALANCE() {
		return DUEBALANCE;
	}
	public void setDUEBALANCE(String duebalance) {
		DUEBALANCE = duebalance;
	}
	public String getTODAYSETTLEMENT() {
		return TODAYSETTLEMENT;
	}
	public void setTODAYSETTLEMENT(String todaysettlement) {
		TODAYSETTLEMENT = todaysettlement;
	}
	/**
	 * LEDGERBALANCE, SETTLEDBALANCE and the other balances are independent fields; none is
	 * recomputed from another when one is set.
	 */
	public String getLEDGERBALANCE() {
		return LEDGERBALANCE;
	}
	public void setLEDGERBALANCE(String ledgerbalance) {
		LEDGERBALANCE = ledgerbalance;
	}
	public String getSETTLEDPENDINGDUE() {
		return SETTLEDPENDINGDUE;
	}
	public void setSETTLEDPENDINGDUE(String settledpendingdue) {
		SETTLEDPENDINGDUE = settledpendingdue;
	}
	public String getEVALUATIONRATE() {
		return EVALUATIONRATE;
	}
	public void setEVALUATIONRATE(String evaluationrate) {
		EVALUATIONRATE = evaluationrate;
	}
	public String getHOLDAMOUNT() {
		return HOLDAMOUNT;
	}
	public void setHOLDAMOUNT(String holdamount) {
		HOLDAMOUNT = holdamount;
	}
	public String getCPENDINGHOLD() {
		return CPENDINGHOLD;
	}
	public void setCPENDINGHOLD(String cpendinghold) {
		CPENDINGHOLD = cpendinghold;
	}
	public String getRESERVEAMOUNT() {
		return RESERVEAMOUNT;
	}
	public void setRESERVEAMOUNT(String reserveamount) {
		RESERVEAMOUNT = reserveamount;
	}
	public String getCONVERSIONRATIO() {
		return CONVERSIONRATIO;
	}
	public void setCONVERSIONRATIO(String conversionratio) {
		CONVERSIONRATIO = conversionratio;
	}
	public String getCURRENCYID() {
		return CURRENCYID;
	}
	public void setCURRENCYID(String currencyid) {
		CURRENCYID = currencyid;
	}
	/**
	 * Last of the upper-case accessors; from here the getters drop the mv prefix, so getClientID
	 * reads mvClientID, filled from CLIENTID.
	 */
	public String getCMANUALRELEASEAMT() {
		return CMANUALRELEASEAMT;
	}
	public void setCMANUALRELEASEAMT(String cmanualreleaseamt) {
		CMANUALRELEASEAMT = cmanualreleaseamt;
	}
	
	/**
	 * @return the mvClientID
	 */
	public String getClientID() {
		// Holds whatever CLIENTID text this row carried; no link to other rows is kept.
		return mvClientID;
	}
	/**
	 * @param mvClientID the mvClientID to set
	 */
	public void setClientID(String mvClientID) {
		this.mvClientID = mvClientID;
	}
	/**
	 * @return the mvTradingaccSeq
	 */
	public String getTradingaccSeq() {
		return mvTradingaccSeq;
	}
	/**
	 * @param mvTradingaccSeq the mvTradingaccSeq to set
	 */
	public void setTradingaccSeq(String mvTradingaccSeq) {
		this.mvTradingaccSeq = mvTradingaccSeq;
	}
	/**
	 * @return the mvEnableMargin
	 */
	public String getEnableMargin() {
		return mvEnableMargin;
	}
	/**
	 * @param mvEnableMargin the mvEnableMargin to set
	 */
	public void setEnableMargin(String mvEnableMargin) {
		// Stores the given text as is; no normalization such as upper-casing is applied.
		this.mvEnableMargin = mvEnableMargin;
	}
	/**
	 * @return the mvInvestorTypeID
	 */
	public String getInvestorTypeID() {
		return mvInvestorTypeID;
	}
	/**
	 * @param mvInvestorTypeID the mvInvestorTypeID to set
	 */
	public void setInvestorTypeID(String mvInvestorTypeID) {
		this.mvInvestorTypeID = mvInvestorTypeID;
	}
	/**
	 * @return the mvProjectedBalance
	 */
	public String getProjectedBalance() {
		// The projected balance is not computed from the other amounts here; it is only the
		// PROJECTEDBALANCE text.
		return mvProjectedBalance;
	}
	/**
	 * @param mvProjectedBalance the mvProjectedBalance to set
	 */
	public void setProjectedBalance(String mvProjectedBalance) {
		this.mvProjectedBalance = mvProjectedBalance;
	}
	/**
	 * @return the mvHostavailable
	 */
	public String getHostavailable() {
		return mvHostavailable;
	}
	/**
	 * @param mvHostavailable the mvHostavailable to set
	 */
	public void setHostavailable(String mvHostavailable) {
		this.mvHostavailable = mvHostavailable;
	}
	/**
	 * @return the mvBuyingPower
	 */
	public String getBuyingPower() {
		// Returns the text as received; a value such as 1000.50 stays the String "1000.50", so
		// parse it before any arithmetic.
		return mvBuyingPower;
	}
	/**
	 * @param mvBuyingPower the mvBuyingPower to set
	 */
	public void setBuyingPower(String mvBuyingPower) {
		this.mvBuyingPower = mvBuyingPower;
	}
	/**
	 * @return the mvBuyingPowerWrg
	 */
	public String getBuyingPowerWrg() {
		return mvBuyingPowerWrg;
	}
	/**
	 * @param mvBuyingPowerWrg the mvBuyingPowerWrg to set
	 */
	public void setBuyingPowerWrg(String mvBuyingPowerWrg) {
		// Like the others this setter leaves mvBuyingPower untouched, so the two buying power
		// values can differ.
		this.mvBuyingPowerWrg = mvBuyingPowerWrg;
	}
}
