/*
 * Holds the login reply read by Simple XML from an ItradeWS root: account and client details,
 * login history, password and disclaimer flags, data-feed settings, and two wrapped lists of bank
 * and trading accounts. Every element is optional and unknown elements are skipped, so a field
 * stays at its default when its element is missing. Getters return the fields unchanged, with no
 * conversion.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.BankAccount;
import ttl.android.winvest.model.oldWS.details.TradingaccountInfo;

@Root(name="ItradeWS", strict = false)
public class OldWSLoginResp extends OldWSBaseModel {

	private static final long serialVersionUID = 2659684451407766896L;
	
	@Element(name="AccountSeq", required = false)
	private String mvAccountSeq;
	
	@Element(name="AccountType", required = false)
	private String mvAccountType;
	
	/**
	 * The element name and the getter are spelled ClientId here, unlike ClientID in the order
	 * replies.
	 */
	@Element(name="ClientId", required = false)
	private String mvClientId;
	
	@Element(name="Fullname", required = false)
	private String mvFullname;
	
	@Element(name="LastLoginDateTime", required = false)
	private String mvLastLoginDateTime;
	
	@Element(name="LastLoginStatus", required = false)
	private String mvLastLoginStatus;
	
	/**
	 * Read as an int, so an absent element gives 0 rather than null, and a missing count cannot be
	 * told apart from zero failures; text that is not a whole number makes the read fail.
	 */
	@Element(name="LoginFailedCount", required = false)
	private int mvLoginFailedCount;
	
	/**
	 * Flag-like values stay strings, and callers decide which text means true.
	 */
	@Element(name="NeedChangePassword", required = false)
	private String mvNeedChangePassword;
	
	@Element(name="PasswordExpired", required = false)
	private String mvPasswordExpired;
	
	@Element(name="Sex", required = false)
	private char mvSex;
	
	@Element(name="ShowDisclaimer", required = false)
	private String mvShowDisclaimer;
	
	@Element(name="TradingAccSeq", required = false)
	private String mvTradingAccSeq;
	
	/**
	 * Kept as opaque text, and nothing in this class splits or parses it.
	 */
	@Element(name="ThirdPartyInfo", required = false)
	private String mvThirdPartyInfo;
	
	@Element(name="AASTOCKCLIENTID", required = false)
	private String mvAAStockClientId;
	
	@Element(name="AASTOCKCLIENTLEVEL", required = false)
	private String mvAAStockClientLevel;
	
	/**
	 * The data-feed fields keep the upper-case element names, while their getters below use mixed
	 * case, so for example getDataFeedClientName returns mvDATAFEEDCLIENTNAME.
	 */
	@Element(name="DATAFEEDCLIENTNAME", required = false)
	private String mvDATAFEEDCLIENTNAME;
	
	@Element(name="DATAFEEDCLIENTLEVEL", required = false)
	private String mvDATAFEEDCLIENTLEVEL;
	
	/**
	 * Held in memory as a plain String and returned as-is by getDataFeedClientPassword.
	 */
	@Element(name="DATAFEEDCLIENTPASSWORD", required = false)
	private String mvDATAFEEDCLIENTPASSWORD;
	
	@Element(name="DATAFEEDCOMPANYCODEFORSTREAMING", required = false)
	private String mvDATAFEEDCOMPANYCODEFORSTREAMING;
	
	@Element(name="AASTOCKTOKEN", required = false)
	private String mvAAStockToken;
	
	/**
	 * Both account lists are wrapped elements; an absent wrapper leaves the list null, so callers
	 * must check before iterating.
	 */
	@ElementList(name="BANKACCOUNT", required = false, type = BankAccount.class)
	private List<BankAccount> mvBankAccountList;
	
	@ElementList(name="TRADINGACCOUNTINFO", required = false, type = TradingaccountInfo.class)
	private List<TradingaccountInfo> mvTradingaccountinfoList;

	/**
	 * @return the mvThirdPartyInfo
	 */
	public String getThirdPartyInfo() {
		return mvThirdPartyInfo;
	}

	/**
	 * @return the mvTradingaccountinfoList
	 */
	public List<TradingaccountInfo> getTradingaccountinfoList() {
		return mvTradingaccountinfoList;
	}

	/**
	 * @return the accountSeq
	 */
	public String getAccountSeq() {
		return mvAccountSeq;
	}

	/**
	 * @return the accountType
	 */
	public String getAccountType() {
		return mvAccountType;
	}

	/**
	 * @return the clientId
	 */
	public String getClientId() {
		return mvClientId;
	}

	/**
	 * @return the fullname
	 */
	public String getFullname() {
		return mvFullname;
	}

	/**
	 * @return the lastLoginDateTime
	 */
	public String getLastLoginDateTime() {
		return mvLastLoginDateTime;
	}

	/**
	 * @return the lastLoginStatus
	 */
	public String getLastLoginStatus() {
		return mvLastLoginStatus;
	}

	/**
	 * @return the loginFailedCount
	 */
	public int getLoginFailedCount() {
		return mvLoginFailedCount;
	}

	/**
	 * @return the needChangePassword
	 */
	public String getNeedChangePassword() {
		return mvNeedChangePassword;
	}

	/**
	 * @return the passwordExpired
	 */
	public String getPasswordExpired() {
		return mvPasswordExpired;
	}

	/**
	 * @return the sex
	 */
	public char getSex() {
		return mvSex;
	}

	/**
	 * @return the showDisclaimer
	 */
	public String getShowDisclaimer() {
		return mvShowDisclaimer;
	}

	/**
	 * @return the tradingAccSeq
	 */
	public String getTradingAccSeq() {
		return mvTradingAccSeq;
	}

	public String getAAStockClientId() {
		return mvAAStockClientId;
	}

	public List<BankAccount> getBankAccountList() {
		return mvBankAccountList;
	}
	
	public String getAAStockClientLevel() {
		return mvAAStockClientLevel;
	}
	
	public String getDataFeedClientName() {
		return mvDATAFEEDCLIENTNAME;
	}
	public String getDataFeedClientLevel() {
		return mvDATAFEEDCLIENTLEVEL;
	}
	public String getDataFeedClientPassword() {
		return mvDATAFEEDCLIENTPASSWORD;
	}
	public String getDataFeedCompanyCodeForStreaming() {
		return mvDATAFEEDCOMPANYCODEFORSTREAMING;
	}
	public String getAAStockToken() {
		return mvAAStockToken;
	}
	
}
