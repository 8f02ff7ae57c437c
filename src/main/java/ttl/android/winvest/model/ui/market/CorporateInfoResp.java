/*
 * Holds one instrument's corporate profile for display as plain strings: its ID and name, the
 * shareholder, director, compsect, banker, solicitor and auditor entries, registered office and
 * share registrar details, contact fields, and a last-update stamp. Each getter and setter pair
 * reads or writes one field directly, with no parsing, trimming or null checks. Every field is
 * therefore null until its setter runs, and a value comes back exactly as it was stored.
 */
package ttl.android.winvest.model.ui.market;

import ttl.android.winvest.model.ui.UIModelBase;

public class CorporateInfoResp extends UIModelBase {
	/**
	 * Java checks this id when reading serialized data, so changing it makes instances written
	 * under the old value unreadable.
	 */
	private static final long serialVersionUID = 5608786704458989144L;
	
	private String instrumentID;
	private String instrumentName;
	private String shareholder;
	private String director;
	private String compsect;
	private String banker;
	private String solicitor;
	private String auditor;
	private String regOffice;
	/**
	 * The registrar's name and its phone number are held apart from the company's own telNo and
	 * faxNo below.
	 */
	private String shareReg;
	private String shareRegTelNo;
	/**
	 * Stored exactly as supplied; nothing here checks its format.
	 */
	private String inetAddr;
	private String email;
	private String telNo;
	private String faxNo;
	/**
	 * Kept as raw text; unlike the dates in DividendHistLoopResp, it is never parsed into a Date.
	 */
	private String lastUpdate;
	
	public String getInstrumentID() {
		return instrumentID;
	}
	public void setInstrumentID(String instrumentID) {
		this.instrumentID = instrumentID;
	}
	public String getInstrumentName() {
		return instrumentName;
	}
	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}
	public String getShareholder() {
		return shareholder;
	}
	public void setShareholder(String shareholder) {
		this.shareholder = shareholder;
	}
	public String getDirector() {
		return director;
	}
	public void setDirector(String director) {
		this.director = director;
	}
	public String getCompsect() {
		return compsect;
	}
	public void setCompsect(String compsect) {
		this.compsect = compsect;
	}
	public String getBanker() {
		return banker;
	}
	public void setBanker(String banker) {
		this.banker = banker;
	}
	public String getSolicitor() {
		return solicitor;
	}
	public void setSolicitor(String solicitor) {
		this.solicitor = solicitor;
	}
	public String getAuditor() {
		return auditor;
	}
	public void setAuditor(String auditor) {
		this.auditor = auditor;
	}
	public String getRegOffice() {
		return regOffice;
	}
	public void setRegOffice(String regOffice) {
		this.regOffice = regOffice;
	}
	public String getShareReg() {
		return shareReg;
	}
	public void setShareReg(String shareReg) {
		this.shareReg = shareReg;
	}
	public String getShareRegTelNo() {
		return shareRegTelNo;
	}
	public void setShareRegTelNo(String shareRegTelNo) {
		this.shareRegTelNo = shareRegTelNo;
	}
	public String getInetAddr() {
		return inetAddr;
	}
	public void setInetAddr(String inetAddr) {
		this.inetAddr = inetAddr;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getTelNo() {
		return telNo;
	}
	public void setTelNo(String telNo) {
		this.telNo = telNo;
	}
	public String getFaxNo() {
		return faxNo;
	}
	public void setFaxNo(String faxNo) {
		this.faxNo = faxNo;
	}
	public String getLastUpdate() {
		return lastUpdate;
	}
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
}
