/*
 * Logs a client in. The constructor turns a LoginReq into a ClientLoginReqCType and a URL that
 * carries the client ID and language. execute posts that request as XML, keeps or drops the
 * session cookie according to the return code and any OTP ticket, and then createLoginInfo maps
 * the reply into a LoginInfoResp. The constructor must run first, because execute only posts the
 * request built there; loginUid is also captured there and echoed into the result.
 */
package ttl.android.winvest.servlet.admin;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.request.ClientLoginReqCType;
import ttl.android.winvest.model.response.ClientLoginRespCType;
import ttl.android.winvest.model.response.details.TradingAccountInfoCType;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.admin.TradingAccInfoResp;
import ttl.android.winvest.model.ui.request.LoginReq;
import ttl.android.winvest.servlet.ServletConnector;

public class LoginServlet  extends ServletConnector<ClientLoginRespCType, ClientLoginReqCType>{
	
	/**
	 * Built once in the constructor and posted unchanged by execute.
	 */
	private ClientLoginReqCType loginRequest;
	private String loginUid;
	
	
	public LoginServlet(LoginReq req) {
		super(req);
		// Cleared so that this call can be made without an existing login.
		requireLogin = false;
		servletName = "clientLogin";
		// For a user ID abc and a language value en, the path becomes
		// clientLogin?_type=xml&clientID=abc&language=en, with the values appended as they are.
		urlPath = servletName+ "?_type=xml&clientID="+req.getUserId()+"&language="+req.getLanguage().getValue();
		xmlRootTag = "ClientLoginResp_CType";
		
		loginRequest = new ClientLoginReqCType();
		loginRequest.setClientID(req.getUserId());
		loginRequest.setLanguage(req.getLanguage().getValue());
		loginRequest.setPassword(req.getPassword());
		loginRequest.setExternalPassword(req.getExternalPassword());
		loginRequest.setOsVersion("Android:"+Build.VERSION.RELEASE);
		loginRequest.setChannelID(channelId);
		// The inherited trading account sequence is sent only when it has text; an empty value
		// leaves the request field unset.
		if (!Utils.isNullOrEmpty(tradingAccSeq)) {
			loginRequest.setTradingAccSeq(tradingAccSeq);
		}
		loginRequest.setCaptchaAnswer(req.getCaptchaValue());
		loginRequest.setCaptchaUUID(req.getCaptchaID());
		
		// Also kept in a field, because createLoginInfo copies it into the result.
		loginUid = req.getLoginUID();
		loginRequest.setLoginUID(loginUid);
	}
	
	@Override
	public LoginInfoResp execute() {
		ClientLoginRespCType responseObject = super.doPostXml(new ClientLoginRespCType(), loginRequest);
		// A success code that is not an invalid-session code saves the cookie, unless the reply
		// carries an OTP ticket; in that case saving waits for OtpTicketVerificationServlet. Any
		// non-success code clears the cached cookie, and a code judged both success and
		// invalid-session does neither.
		if (!WinvestServicesValidatorManager.isInvalidSessionStatus(responseObject.getReturnCode()) && 
				WinvestServicesValidatorManager.isSuccessStatus(responseObject.getReturnCode())) {
			if (Utils.isNullOrEmpty(responseObject.getOtpTicket())) {
				saveCookieFromResponse();
			}
		} else {
			if (WinvestServicesValidatorManager.isSuccessStatus(responseObject.getReturnCode()) == false) {
					clearCookieFromCache();
			}
		}
		return createLoginInfo(responseObject);
	}
	
	private LoginInfoResp createLoginInfo(ClientLoginRespCType loginInfo) {
		LoginInfoResp uiObject = new LoginInfoResp();
		uiObject.setLoginUID(loginUid);
		// Called before the try, so the error fields reach the result even when the mapping below
		// throws.
		fillErrorFields(loginInfo, uiObject);
		try {			
			uiObject.setAccountSeq(loginInfo.getAccountSeq());
			uiObject.setAccountType(loginInfo.getAccountType());
			uiObject.setClientId(loginInfo.getClientId());
			uiObject.setFullname(loginInfo.getFullname());
			uiObject.setInvestorClassID(loginInfo.getInvestorClassID());
			uiObject.setLastLoginDateTime(loginInfo.getLastLoginDateTime());
			uiObject.setLoginFailedCount(loginInfo.getLoginFailedCount());
			uiObject.setSessionID(loginInfo.getSessionID());
			uiObject.setShowDisclaimer(loginInfo.getShowDisclaimer());
			uiObject.setOtpTicket(loginInfo.getOtpTicket());//set otpticket
			// Built fresh, so an empty list rather than null is set when the reply lists no
			// accounts.
			List<TradingAccInfoResp> tradingaccountinfoList = new ArrayList<TradingAccInfoResp>();
			if (loginInfo.getTradingaccountinfoList() != null) {
				for (TradingAccountInfoCType ctype : loginInfo.getTradingaccountinfoList()) {
					TradingAccInfoResp info = new TradingAccInfoResp();
					// Appending an empty string turns the value into text, for example 12 into
					// "12"; a null becomes the text null.
					info.setAccountSeq(ctype.getAccountSeq() + "");
					info.setAccountType(ctype.getAccountType());
					info.setInvestortypeID(ctype.getInvestortypeID());
					info.setTradingAccSeq(ctype.getTradingAccSeq() + "");
					info.setTradingAccStatus(ctype.getTradingAccStatus());
					info.setDefaultSubAccount(ctype.getDefaultSubAccount());
					tradingaccountinfoList.add(info);
				}
			}
			uiObject.setTradingAccinfoList(tradingaccountinfoList);
			uiObject.setLastLoginStatus(loginInfo.getLastLoginStatus());
			uiObject.setNeedChangePassword(loginInfo.getNeedChangePassword());
			uiObject.setPasswordExpired(loginInfo.getPasswordExpired());
			uiObject.setTradingAccSeq(loginInfo.getTradingAccSeq());
			uiObject.setAAStockClientId(loginInfo.getAAStockClientId());
			uiObject.setAAStockClientLevel(loginInfo.getAAStockClientLevel());
			uiObject.setDataFeedClientName(loginInfo.getDataFeedClientName());
			uiObject.setDataFeedClientLevel(loginInfo.getDataFeedClientLevel());
			uiObject.setDataFeedCompanyCodeForStreaming(loginInfo.getDataFeedCompanyCodeForStreaming());
			uiObject.setAAStockToken(loginInfo.getAAStockToken());
		} catch (Exception ex) {
			ex.printStackTrace();
			Logr.e("************LoginServlet createUIModel **:" + ex.getMessage());
		}
		return uiObject;
	}
}
