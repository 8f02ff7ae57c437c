/*
 * Serializable holder for one bank account entry: bank ID, account ID, currency ID and a default
 * marker. Each is stored and returned as the same string with no conversion.
 */
package ttl.android.winvest.model.ui.admin;

import java.io.Serializable;

public class BankAccountResp implements Serializable {
	
	private static final long serialVersionUID = 3793622293083136034L;
	private String bankID;
	private String bankAccID;
	private String currencyID;
	/**
	 * Kept as raw text. Unlike the Y/N flags in LoginInfoResp, no boolean getter interprets it
	 * here.
	 */
	private String isDefault;
	
	public String getBankID() {
		return bankID;
	}
	public void setBankID(String bankID) {
		this.bankID = bankID;
	}
	public String getBankAccID() {
		return bankAccID;
	}
	public void setBankAccID(String bankAccID) {
		this.bankAccID = bankAccID;
	}
	public String getCurrencyID() {
		return currencyID;
	}
	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	
	
}
