/*
 * Maps a login reply to the client's details: account and client identifiers, the session ID,
 * password and disclaimer flags, the aAStock and dataFeed values, an OTP ticket and the list of
 * trading accounts. Simple XML fills each annotated field from an optional element in the service
 * namespace. Elements it does not know are skipped because the root is not strict. Apart from the
 * failed-login count, every value stays as text, so callers interpret flags and timestamps. A
 * missing element leaves a field null, or zero for the count.
 */
package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.TradingAccountInfoCType;

@Root(name = "ClientLoginResp_CType", strict = false)
public class ClientLoginRespCType extends BaseResponseCType {
	private static final long		serialVersionUID							= 5134553946205672819L;

	/**
	 * Kept as a string, so the text is held exactly as sent, with no numeric conversion.
	 */
	@Element(name = "accountSeq", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String								AccountSeq;

	public String getAccountSeq() {
		return AccountSeq;
	}

	public void setAccountSeq(String accountSeq) {
		AccountSeq = accountSeq;
	}

	@Element(name = "accountType", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String								AccountType;

	public String getAccountType() {
		return AccountType;
	}

	public void setAccountType(String accountType) {
		AccountType = accountType;
	}

	@Element(name = "clientId", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String								ClientId;

	public String getClientId() {
		return ClientId;
	}

	public void setClientId(String clientId) {
		ClientId = clientId;
	}

	@Element(name = "fullname", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String								Fullname;

	public String getFullname() {
		return Fullname;
	}

	public void setFullname(String fullname) {
		Fullname = fullname;
	}

	@Element(name = "investorClassID", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String								InvestorClassID;

	public String getInvestorClassID() {
		return InvestorClassID;
	}

	public void setInvestorClassID(String investorClassID) {
		InvestorClassID = investorClassID;
	}

	/**
	 * Timestamp text is passed through unparsed, in whatever format the service uses.
	 */
	@Element(name = "lastLoginDateTime", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String								LastLoginDateTime;

	public String getLastLoginDateTime() {
		return LastLoginDateTime;
	}

	public void setLastLoginDateTime(String lastLoginDateTime) {
		LastLoginDateTime = lastLoginDateTime;
	}

	/**
	 * The only numeric field. Simple converts the element text to int, so an absent element leaves
	 * 0 and non-numeric text makes the read throw.
	 */
	@Element(name = "loginFailedCount", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private int										LoginFailedCount;

	public int getLoginFailedCount() {
		return LoginFailedCount;
	}

	public void setLoginFailedCount(int loginFailedCount) {
		LoginFailedCount = loginFailedCount;
	}

	@Element(name = "sessionID", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String								SessionID;

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String sessionID) {
		SessionID = sessionID;
	}

	/**
	 * A flag delivered as text rather than boolean; its meaning depends on how callers compare the
	 * string, and it is null when absent.
	 */
	@Element(name = "showDisclaimer", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String								ShowDisclaimer;

	public String getShowDisclaimer() {
		return ShowDisclaimer;
	}

	public void setShowDisclaimer(String showDisclaimer) {
		ShowDisclaimer = showDisclaimer;
	}

	/**
	 * Account entries sit inline under the reply root with no wrapper. A reply without any leaves
	 * the list null, so callers must null-check it before iterating.
	 */
	@ElementList(inline = true, name = "tradingAccList", type = TradingAccountInfoCType.class, required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private List<TradingAccountInfoCType>	TradingaccountinfoList;

	public List<TradingAccountInfoCType> getTradingaccountinfoList() {
		return TradingaccountinfoList;
	}

	public void setTradingaccountinfoList(List<TradingAccountInfoCType> tradingaccountinfoList) {
		TradingaccountinfoList = tradingaccountinfoList;
	}

	@Element(name = "lastLoginStatus", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String		LastLoginStatus;

	public String getLastLoginStatus() {
		return LastLoginStatus;
	}

	public void setLastLoginStatus(String lastLoginStatus) {
		LastLoginStatus = lastLoginStatus;
	}

	/**
	 * Like PasswordExpired below, this is kept as text, and the class does not act on it; any
	 * forced password change is handled by callers.
	 */
	@Element(name = "needChangePassword", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String		NeedChangePassword;
	
	public String getNeedChangePassword() {
		return NeedChangePassword;
	}

	public void setNeedChangePassword(String needChangePassword) {
		NeedChangePassword = needChangePassword;
	}

	@Element(name = "passwordExpired", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String		PasswordExpired;

	public String getPasswordExpired() {
		return PasswordExpired;
	}

	public void setPasswordExpired(String passwordExpired) {
		PasswordExpired = passwordExpired;
	}

	/**
	 * Held apart from the entries in the trading account list, and nothing here checks that it
	 * matches one of them.
	 */
	@Element(name = "tradingAccSeq", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String		TradingAccSeq;

	public String getTradingAccSeq() {
		return TradingAccSeq;
	}

	public void setTradingAccSeq(String tradingAccSeq) {
		TradingAccSeq = tradingAccSeq;
	}

	/**
	 * Element names beginning with aAStock start with a lower-case a; matching is case-sensitive,
	 * so these spellings must match the reply exactly.
	 */
	@Element(name = "aAStockClientId", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String		AAStockClientId;

	public String getAAStockClientId() {
		return AAStockClientId;
	}

	public void setAAStockClientId(String aaStockClientId) {
		AAStockClientId = aaStockClientId;
	}

	@Element(name = "aAStockClientLevel", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String		AAStockClientLevel;

	public String getAAStockClientLevel() {
		return AAStockClientLevel;
	}

	public void setAAStockClientLevel(String aaStockClientLevel) {
		AAStockClientLevel = aaStockClientLevel;
	}

	@Element(name = "dataFeedClientName", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String		DataFeedClientName;

	public String getDataFeedClientName() {
		return DataFeedClientName;
	}

	public void setDataFeedClientName(String dataFeedClientName) {
		DataFeedClientName = dataFeedClientName;
	}

	@Element(name = "dataFeedClientLevel", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String		DataFeedClientLevel;

	public String getDataFeedClientLevel() {
		return DataFeedClientLevel;
	}

	public void setDataFeedClientLevel(String dataFeedClientLevel) {
		DataFeedClientLevel = dataFeedClientLevel;
	}

	/**
	 * This field and the other dataFeed fields are independent optional elements, so any subset
	 * may be present while the rest stay null.
	 */
	@Element(name = "dataFeedCompanyCodeForStreaming", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String		DataFeedCompanyCodeForStreaming;

	public String getDataFeedCompanyCodeForStreaming() {
		return DataFeedCompanyCodeForStreaming;
	}

	public void setDataFeedCompanyCodeForStreaming(String dataFeedCompanyCodeForStreaming) {
		DataFeedCompanyCodeForStreaming = dataFeedCompanyCodeForStreaming;
	}

	@Element(name = "aAStockToken", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String		AAStockToken;

	public String getAAStockToken() {
		return AAStockToken;
	}

	public void setAAStockToken(String aaStockToken) {
		AAStockToken = aaStockToken;
	}

	/**
	 * Null when the reply carries no OTP ticket.
	 */
	@Element(name = "otpTicket", required = false)
	@Namespace(reference = ClientLoginRespCType.NameSpace)
	private String		OtpTicket;
	
	public String getOtpTicket() {
		return OtpTicket;
	}

	public void setOtpTicket(String otpTicket) {
		this.OtpTicket = otpTicket;
	}
	
}
