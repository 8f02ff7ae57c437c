/*
 * Holds the status and identifying fields of one trading account, read by Simple XML from the
 * child elements of a TRADINGACCOUNT element. All six values are optional strings, so absent
 * elements give null. Every field also has a setter, so code can adjust the account after parsing.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Without strict=false, a strict read rejects any child element of TRADINGACCOUNT that no field
 * maps.
 */
@Root(name = "TRADINGACCOUNT")
public class TradingaccountInfo implements Serializable {
	private static final long serialVersionUID = 6841744201061416947L;

	@Element(name = "TRADINGACCSTATUS",required = false)
	private String mvTradingAccStatus;
	
	@Element(name = "DEFAULTSUBACCOUNT",required = false)
	private String mvDefaultSubAccount;
	
	@Element(name = "ACCOUNTSEQ",required = false)
	private String mvAccountSeq;
	
	@Element(name = "TRADINGACCSEQ",required = false)
	private String mvTradingAccSeq;
	
	@Element(name = "ACCOUNTTYPE",required = false)
	private String mvAccountType;
	
	@Element(name = "INVESTORTYPEID",required = false)
	private String mvInvestortypeID;

	public String getTradingAccStatus() {
		return mvTradingAccStatus;
	}
	/**
	 * Setters store the value exactly as given, null included, without checking it against any
	 * allowed statuses or types.
	 */
	public void setTradingAccStatus(String tradingAccStatus) {
		this.mvTradingAccStatus = tradingAccStatus;
	}
	public String getDefaultSubAccount() {
		return mvDefaultSubAccount;
	}
	public void setDefaultSubAccount(String defaultSubAccount) {
		this.mvDefaultSubAccount = defaultSubAccount;
	}
	public String getAccountSeq() {
		return mvAccountSeq;
	}
	public void setAccountSeq(String accountSeq) {
		this.mvAccountSeq = accountSeq;
	}
	public String getTradingAccSeq() {
		return mvTradingAccSeq;
	}
	public void setTradingAccSeq(String tradingAccSeq) {
		this.mvTradingAccSeq = tradingAccSeq;
	}
	public String getAccountType() {
		return mvAccountType;
	}
	public void setAccountType(String accountType) {
		this.mvAccountType = accountType;
	}
	public String getInvestortypeID() {
		return mvInvestortypeID;
	}
	public void setInvestortypeID(String investortypeID) {
		this.mvInvestortypeID = investortypeID;
	}
}
