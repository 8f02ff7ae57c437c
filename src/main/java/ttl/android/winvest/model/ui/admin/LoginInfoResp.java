/*
 * Holds data returned after a login: client identity, session ID, account sequence and type, last
 * login time and status, data feed and third-party values, and the trading and bank account lists.
 * Most fields pass through setters and getters unchanged. Three Y/N flags (password expired, need
 * change password, show disclaimer) are stored as strings and read as booleans that are true only
 * for "Y" in any case. The last login time is stored as text and converted to a Date on each read.
 * OtpTicketVerificationResp extends this class without adding fields, so both responses share this
 * shape.
 */
package ttl.android.winvest.model.ui.admin;

import java.util.Date;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.winvest.model.ui.UIModelBase;

public class LoginInfoResp extends UIModelBase {
	private static final long serialVersionUID = -3962993590389920115L;
	private String clientId;
	private String fullname;
	private String sex;
	private String sessionID;
	private String accountSeq;
	private String accountType;
	private String lastLoginDateTime;
	private String passwordExpired;
	private String aaStockToken;
	private String aaStockClientId;
	private String aaStockClientLevel;
	private String dataFeedClientName;
	private String dataFeedClientLevel;
	private String dataFeedClientPassword;
	/**
	 * Filled by setDataFeedCompanyCodeForStreaming and read by getDataFeedCompanyStreaming, so the
	 * setter and getter names differ.
	 */
	private String dataFeedCompanyStreaming;
	private String showDisclaimer;
	private String tradingAccSeq;
	private String otpTicket;
	private String thirdPartyInfo;
	/**
	 * Both lists keep the caller's reference with no copy. Later changes to the passed list show
	 * through the getters, and they stay null until set.
	 */
	private List<TradingAccInfoResp> tradingAccinfoList;
	private List<BankAccountResp> bankAccountList;
	/**
	 * Y/N text read by getNeedChangePassword. A null, empty or any value other than Y (case
	 * ignored) means false.
	 */
	private String needChangePassword;
	/**
	 * A primitive int, so it reads 0 when never set rather than null.
	 */
	private int loginFailedCount;
	private String lastLoginStatus;	
	private String investorClassID;
	/**
	 * Starts as an empty string, so getLoginUID returns "" rather than null until setLoginUID is
	 * called. Calling setLoginUID(null) still stores null.
	 */
	private String loginUID = "";
	
	private String password;

	public String getInvestorClassID()
	{
		return investorClassID;
	}

	public void setInvestorClassID(String investorClassID)
	{
		this.investorClassID = investorClassID;
	}

	public String getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(String sessionID)
	{
	    this.sessionID = sessionID;
	}

    public void setThirdPartyInfo(String thirdPartyInfo)
    {
        this.thirdPartyInfo = thirdPartyInfo;
    }
    
    public void setTradingAccinfoList(List<TradingAccInfoResp> tradingAccinfoList)
    {
        this.tradingAccinfoList = tradingAccinfoList;
    }

    public void setAccountSeq(String accountSeq) 
	{
	    this.accountSeq = accountSeq;
	}
    
    public void setAccountType(String accountType) 
	{
	    this.accountType = accountType;
	}

    public void setClientId(String clientId) 
	{
	    this.clientId = clientId;
	}
    
    public void setFullname(String fullname) 
	{
	    this.fullname = fullname;
	}

    public void setLastLoginDateTime(String lastLoginDateTime) 
	{
	    this.lastLoginDateTime = lastLoginDateTime;
	}
    
    public void setLastLoginStatus(String lastLoginStatus) {
        this.lastLoginStatus = lastLoginStatus;
    }
    
    public void setLoginFailedCount(int loginFailedCount) {
        this.loginFailedCount = loginFailedCount;
    }
    
    public void setNeedChangePassword(String needChangePassword) {
        this.needChangePassword = needChangePassword;
    }
    
    public void setPasswordExpired(String passwordExpired) 
    {
        this.passwordExpired = passwordExpired;
    }

	public void setSex(String sex) 
	{
	    this.sex = sex;
	}
	
	public void setShowDisclaimer(String showDisclaimer) 
	{
	    this.showDisclaimer = showDisclaimer;
	}
	
	public void setTradingAccSeq(String tradingAccSeq) 
	{
	    this.tradingAccSeq = tradingAccSeq;
	}

    /**
     * The matching getter is getAaStockClientId, spelled with a lower-case a. Tools that pair
     * accessors by name see two different properties.
     */
    public void setAAStockClientId(String aaStockClientId) 
    {
        this.aaStockClientId = aaStockClientId;
    }
    
    public void setBankAccountList(List<BankAccountResp> bankAccountList) 
    {
        this.bankAccountList = bankAccountList;
    }
    
    public void setAAStockClientLevel(String aaStockClientLevel) 
    {
        this.aaStockClientLevel = aaStockClientLevel;
    }

    public void setDataFeedClientName(String dataFeedClientName) 
    {
        this.dataFeedClientName = dataFeedClientName;
    }
    
    public void setDataFeedClientLevel(String dataFeedClientLevel) 
    {
        this.dataFeedClientLevel = dataFeedClientLevel;
    }
    
    public String getDataFeedClientPassword() {
        return dataFeedClientPassword;
    }

    public void setDataFeedClientPassword(String dataFeedClientPassword) {
        this.dataFeedClientPassword = dataFeedClientPassword;
    }
    
    public void setDataFeedCompanyCodeForStreaming(String dataFeedCompanyCodeForStreaming) 
    {
        this.dataFeedCompanyStreaming = dataFeedCompanyCodeForStreaming;
    }    
    
    /**
     * Read back through getAaStockToken, with the same change in capitals as the client ID
     * accessors.
     */
    public void setAAStockToken(String aaStockToken) 
    {
        this.aaStockToken = aaStockToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Calling equalsIgnoreCase on the literal avoids a NullPointerException when the field is
     * null. "Y" or "y" give true, while "N", "" or null give false.
     */
    public boolean getNeedChangePassword() {
        return "Y".equalsIgnoreCase(this.needChangePassword);
    }
    
    /**
     * Follows the same Y rule as getNeedChangePassword, applied to the passwordExpired text.
     */
    public boolean getPasswordExpired() 
	{
	    return "Y".equalsIgnoreCase(this.passwordExpired);
	}
    
    public String getThirdPartyInfo() {
        return thirdPartyInfo;
    }
    
    public String getAccountSeq() 
	{
	    return accountSeq;
	}
    
    public String getAccountType() 
	{
	    return accountType;
	}

    public String getClientId() 
	{
	    return clientId;
	}
    
    public String getFullname() 
	{
	    return fullname;
	}

    /**
     * Parsed from the stored text on each call by
     * FormatManager.DateFormatter.WinvestServletStringToDate. The expected text format and the
     * result for null or malformed text are set by that method.
     */
    public Date getLastLoginDateTime() 
	{
	    return FormatManager.DateFormatter.WinvestServletStringToDate(this.lastLoginDateTime);
	}
    
    public int getLoginFailedCount() {
        return loginFailedCount;
    }
    
    public String getSex() 
	{
	    return sex;
	}
    /**
     * True only for "Y" in any case. The setter takes the raw string, so any other value reads as
     * false.
     */
    public boolean getShowDisclaimer()
    {
        return "Y".equalsIgnoreCase(showDisclaimer);
    }
	
    public String getTradingAccSeq() 
	{
	    return tradingAccSeq;
	}

    public String getAaStockClientId() 
    {
        return aaStockClientId;
    }
    
    public String getAaStockToken() 
    {
        return aaStockToken;
    }

    public String getDataFeedClientName() 
    {
        return dataFeedClientName;
    }

    public String getDataFeedClientLevel() 
    {
        return dataFeedClientLevel;
    }
    
    public String getDataFeedCompanyStreaming() 
    {
        return dataFeedCompanyStreaming;
    }
    
    public List<BankAccountResp> getBankAccountList() 
    {
        return bankAccountList;
    }
    
    public String getPassword() 
    {
    	return this.password;
    }
    
    public List<TradingAccInfoResp> getTradingAccinfoList()
    {
        return tradingAccinfoList;
    }
    
    public String getLastLoginStatus() {
        return lastLoginStatus;
    }

    public String getOtpTicket() 
    {
        return otpTicket;
    }
    /**
     * Stored as plain text with no checks and returned unchanged by getOtpTicket.
     */
    public void setOtpTicket(String otpticket) 
    {
        this.otpTicket = otpticket;
    }

    public String getLoginUID()
    {
        return loginUID;
    }
    public void setLoginUID(String loginUID)
    {
        this.loginUID = loginUID;
    }

}
