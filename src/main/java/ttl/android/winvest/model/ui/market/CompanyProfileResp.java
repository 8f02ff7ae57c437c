/*
 * Holds a company profile for one instrument as strings: id, name, issued shares, par value with
 * its currency, profile text, chairman and last update. Each setter stores its argument unchanged
 * and each getter returns it, with no parsing or validation.
 */
package ttl.android.winvest.model.ui.market;

import ttl.android.winvest.model.ui.UIModelBase;

public class CompanyProfileResp extends UIModelBase {

	private static final long serialVersionUID = -7513987589084117518L;
	
	private String instrumentID;
	private String instrumentName;
	private String shareIssued;
	private String parCurrency;
	/**
	 * par and parCurrency are separate fields, so a caller showing the par value has to pair them
	 * itself; nothing checks that both are set.
	 */
	private String par;
	private String profile;
	private String chairman;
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
	public String getShareIssued() {
		return shareIssued;
	}
	public void setShareIssued(String shareIssued) {
		this.shareIssued = shareIssued;
	}
	public String getParCurrency() {
		return parCurrency;
	}
	public void setParCurrency(String parCurrency) {
		this.parCurrency = parCurrency;
	}
	public String getPar() {
		return par;
	}
	public void setPar(String par) {
		this.par = par;
	}
	public String getProfile() {
		return profile;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public String getChairman() {
		return chairman;
	}
	public void setChairman(String chairman) {
		this.chairman = chairman;
	}
	public String getLastUpdate() {
		return lastUpdate;
	}
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	
}
