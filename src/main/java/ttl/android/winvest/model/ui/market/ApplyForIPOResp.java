/*
 * Holds the result of an IPO application as strings: entitlement and subscription ids, quantity,
 * applied amount, consideration, handling fee, the instrument id with a short name and a Chinese
 * short name, input time, market and currency. Besides plain accessors, it picks which instrument
 * name to show from a Language value. Amounts stay unparsed, so any sum or comparison needs
 * parsing by the caller.
 */
package ttl.android.winvest.model.ui.market;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.UIModelBase;

public class ApplyForIPOResp extends UIModelBase{
	private static final long serialVersionUID = 1190968635045410573L;
	private String entitlementId;
	private String subScriptionID;
	/**
	 * Quantity and the money fields below are kept as text exactly as received; an empty or
	 * non-numeric value is stored without complaint.
	 */
	private String qty;
	private String appliedAmount;
	private String consideration;
	private String handlingFee;
	private String instrumentID;
	private String instrumentShortName;
	private String instrumentChineseShortName;
	private String inputTime;
	private String marketID;
	private String currencyID;
	
	public String getSubScriptionID() {
		return subScriptionID;
	}
	public void setSubScriptionID(String subScriptionID) {
		this.subScriptionID = subScriptionID;
	}
	public String getEntitlementId() {
		return entitlementId;
	}
	public void setEntitlementId(String entitlementId) {
		this.entitlementId = entitlementId;
	}
	public String getConsideration() {
		return consideration;
	}
	public void setConsideration(String consideration) {
		this.consideration = consideration;
	}
	public String getAppliedAmount() {
		return appliedAmount;
	}
	public void setAppliedAmount(String appliedAmount) {
		this.appliedAmount = appliedAmount;
	}
	public String getQty() {
		return qty;
	}
	public void setQty(String qty) {
		this.qty = qty;
	}
	public String getHandlingFee() {
		return handlingFee;
	}
	public void setHandlingFee(String handlingFee) {
		this.handlingFee = handlingFee;
	}
	public String getInstrumentID() {
		return instrumentID;
	}
	public void setInstrumentID(String instrumentID) {
		this.instrumentID = instrumentID;
	}
	public String getInstrumentShortName() {
		return instrumentShortName;
	}
	public void setInstrumentShortName(String instrumentShortName) {
		this.instrumentShortName = instrumentShortName;
	}
	public String getInstrumentChineseShortName() {
		return instrumentChineseShortName;
	}
	public void setInstrumentChineseShortName(String instrumentChineseShortName) {
		this.instrumentChineseShortName = instrumentChineseShortName;
	}	
	/**
	 * zh_CN and zh_TW return the Chinese short name, and any other value, null included, returns
	 * the plain short name. The constants are read through the parameter, which Java resolves
	 * statically, so a null language takes the else branch instead of throwing.
	 */
	public String getInstrumentName(Language language) {
		if(language == language.zh_CN || language == language.zh_TW){
			return instrumentChineseShortName;
		}else{
			return instrumentShortName;
		}
	}
	public String getInputTime() {
		return inputTime;
	}
	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}
	public String getMarketID() {
		return marketID;
	}
	public void setMarketID(String marketID) {
		this.marketID = marketID;
	}
	public String getCurrencyID() {
		return currencyID;
	}
	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}
}
