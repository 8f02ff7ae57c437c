/*
 * Holds one trading account's identifiers, type, investor type, status and default sub-account,
 * all as strings. It implements Serializable directly rather than extending UIModelBase like most
 * siblings. Fields are null until set, and nothing validates or relates them.
 */
package ttl.android.winvest.model.ui.admin;

import java.io.Serializable;

public class  TradingAccInfoResp implements Serializable{

	private static final long serialVersionUID = 750009206765739277L;
	
	/**
	 * accountSeq and tradingAccSeq are separate values with independent setters, so setting one
	 * never updates the other.
	 */
	private String accountSeq;
	private String accountType;
	private String investortypeID;
	private String tradingAccStatus;
	private String tradingAccSeq;
	/**
	 * Stored as given, and null when unset. No check ties it to the account sequences above.
	 */
	private String defaultSubAccount;
	
	public String getAccountSeq() {
		return accountSeq;
	}
	public void setAccountSeq(String accountSeq) {
		this.accountSeq = accountSeq;
	}
	public String getTradingAccSeq() {
		return tradingAccSeq;
	}
	public void setTradingAccSeq(String tradingAccSeq) {
		this.tradingAccSeq = tradingAccSeq;
	}
	public String getAccountType() {
		return accountType;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public String getInvestortypeID() {
		return investortypeID;
	}
	public void setInvestortypeID(String investortypeID) {
		this.investortypeID = investortypeID;
	}
	public String getTradingAccStatus() {
		return tradingAccStatus;
	}
	public void setTradingAccStatus(String tradingAccStatus) {
		this.tradingAccStatus = tradingAccStatus;
	}
	public String getDefaultSubAccount() {
		return defaultSubAccount;
	}
	public void setDefaultSubAccount(String defaultSubAccount) {
		this.defaultSubAccount = defaultSubAccount;
	}
	
}
