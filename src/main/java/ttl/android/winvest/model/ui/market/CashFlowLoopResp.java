/*
 * Serializable row of cash-flow figures for one reporting period: year end, currency and unit,
 * then the individual flow items, subtotal-like fields such as beforeFin, finAct and changeCsh,
 * the auditor, report type and announce date. Every field is a String held exactly as set, with no
 * parsing, rounding or cross-checks, so a subtotal and its parts can disagree and callers must
 * parse before doing arithmetic. CashFlowResp gathers rows of this type in a map keyed by String,
 * and each getter returns its field directly, so null stays null.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class CashFlowLoopResp implements Serializable{

	/**
	 * Fixed serial id keeps serialized rows compatible across field changes that Java
	 * serialization tolerates; changing the id makes streams written with the old one fail to
	 * load.
	 */
	private static final long serialVersionUID = 4172153670511738662L;	
	
	/**
	 * yearEnd, currency and unit belong to this row alone; two rows may carry different ones,
	 * since nothing here forces them to match.
	 */
	private String  yearEnd; 
	private String  currency; 
	private String  unit; 
	private String  operAct; 
	private String  tax; 
	private String  intRec; 
	private String  intPaid; 
	private String  divRec; 
	private String  divPaid; 
	private String  roiOthers; 
	private String  inv; 
	private String  invRco; 
	private String  invOthers; 
	private String  purInv;
	private String  purFa;
	private String  disInv;
	private String  disFa;
	/**
	 * beforeFin is its own input rather than a sum of the items declared above it, so changing one
	 * of those items does not update it.
	 */
	private String  beforeFin; 
	private String  decBorrow; 	
	private String  incBorrow; 
	private String  debtEquity; 
	private String  repDebtEquity; 
	private String  shares; 
	private String  finRco; 
	private String  finOthers; 
	/**
	 * finAct, like roi and the other subtotal-like fields, is set independently of the items
	 * declared before it.
	 */
	private String  finAct; 
	private String  roi; 	
	private String  exch; 	
	/**
	 * beg, changeCsh and end are set independently; the class never derives end from the other
	 * two, so a mismatch passes straight through to whatever displays them.
	 */
	private String  beg; 
	private String  changeCsh; 
	private String  end; 
	private String  auditor; 
	/**
	 * reportType and announceDate are plain strings. Unlike the closing dates that CashFlowResp
	 * sorts as yyyy/MM, announceDate is never parsed here, so any format is kept.
	 */
	private String  reportType; 
	private String  announceDate; 
	
	
	public String  getYearEnd() {
		return yearEnd;
	}
	
	/**
	 * Every setter in this class stores its argument as is, without trimming or validation, so
	 * null and an empty string remain distinct values.
	 */
	public void  setYearEnd( String yearEnd) {
		this.yearEnd =yearEnd;
	}
	
	public String  getCurrency() {
		return currency;
	}
	
	public void  setCurrency( String currency) {
		this.currency =currency;
	}
	
	public String  getUnit() {
		return unit;
	}
	
	public void  setUnit( String unit) {
		this.unit =unit;
	}
	
	public String  getOperAct() {
		return operAct;
	}
	
	public void  setOperAct( String operAct) {
		this.operAct =operAct;
	}
	
	public String  getIntRec() {
		return intRec;
	}
	
	public void  setIntRec( String intRec) {
		this.intRec =intRec;
	}
	
	public String  getIntPaid() {
		return intPaid;
	}
	
	public void  setIntPaid( String intPaid) {
		this.intPaid =intPaid;
	}
	
	public String  getDivRec() {
		return divRec;
	}
	
	public void  setDivRec( String divRec) {
		this.divRec =divRec;
	}
	
	public String  getDivPaid() {
		return divPaid;
	}
	
	public void  setDivPaid( String divPaid) {
		this.divPaid =divPaid;
	}
	
	public String  getRoiOthers() {
		return roiOthers;
	}
	
	public void  setRoiOthers( String roiOthers) {
		this.roiOthers =roiOthers;
	}
	
	public String  getTax() {
		return tax;
	}
	
	public void  setTax( String tax) {
		this.tax =tax;
	}
	
	public String  getInv() {
		return inv;
	}
	
	public void  setInv( String inv) {
		this.inv =inv;
	}
	
	public String  getPurFa() {
		return purFa;
	}
	
	public void  setPurFa( String purFa) {
		this.purFa =purFa;
	}
	
	public String  getPurInv() {
		return purInv;
	}
	
	public void  setPurInv( String purInv) {
		this.purInv =purInv;
	}
	
	public String  getDisFa() {
		return disFa;
	}
	
	public void  setDisFa( String disFa) {
		this.disFa =disFa;
	}
	
	public String  getDisInv() {
		return disInv;
	}
	
	public void  setDisInv( String disInv) {
		this.disInv =disInv;
	}
	
	public String  getInvRco() {
		return invRco;
	}
	
	public void  setInvRco( String invRco) {
		this.invRco =invRco;
	}
	
	public String  getInvOthers() {
		return invOthers;
	}
	
	public void  setInvOthers( String invOthers) {
		this.invOthers =invOthers;
	}
	
	public String  getBeforeFin() {
		return beforeFin;
	}
	
	public void  setBeforeFin( String beforeFin) {
		this.beforeFin =beforeFin;
	}
	
	public String  getIncBorrow() {
		return incBorrow;
	}
	
	public void  setIncBorrow( String incBorrow) {
		this.incBorrow =incBorrow;
	}
	
	public String  getDecBorrow() {
		return decBorrow;
	}
	
	public void  setDecBorrow( String decBorrow) {
		this.decBorrow =decBorrow;
	}
	
	public String  getRepDebtEquity() {
		return repDebtEquity;
	}
	
	public void  setRepDebtEquity( String repDebtEquity) {
		this.repDebtEquity =repDebtEquity;
	}
	
	public String  getDebtEquity() {
		return debtEquity;
	}
	
	public void  setDebtEquity( String debtEquity) {
		this.debtEquity =debtEquity;
	}
	
	public String  getShares() {
		return shares;
	}
	
	public void  setShares( String shares) {
		this.shares =shares;
	}
	
	public String  getFinRco() {
		return finRco;
	}
	
	public void  setFinRco( String finRco) {
		this.finRco =finRco;
	}
	
	public String  getFinOthers() {
		return finOthers;
	}
	
	public void  setFinOthers( String finOthers) {
		this.finOthers =finOthers;
	}
	
	public String  getChangeCsh() {
		return changeCsh;
	}
	
	public void  setChangeCsh( String changeCsh) {
		this.changeCsh =changeCsh;
	}
	
	public String  getBeg() {
		return beg;
	}
	
	public void  setBeg( String beg) {
		this.beg =beg;
	}
	
	public String  getExch() {
		return exch;
	}
	
	public void  setExch( String exch) {
		this.exch =exch;
	}
	
	public String  getEnd() {
		return end;
	}
	
	public void  setEnd( String end) {
		this.end =end;
	}
	
	public String  getAuditor() {
		return auditor;
	}
	
	public void  setAuditor( String auditor) {
		this.auditor =auditor;
	}
	
	public String  getReportType() {
		return reportType;
	}
	
	public void  setReportType( String reportType) {
		this.reportType =reportType;
	}
	
	public String  getAnnounceDate() {
		return announceDate;
	}
	
	public void  setAnnounceDate( String announceDate) {
		this.announceDate =announceDate;
	}

	public String  getRoi() {
		return roi;
	}
	
	public void  setRoi( String roi) {
		this.roi =roi;
	}

	public String  getFinAct() {
		return finAct;
	}
	
	public void  setFinAct( String finAct) {
		this.finAct =finAct;
	}
}
