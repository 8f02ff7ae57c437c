/*
 * Completes the OTP step of a login. The constructor builds a verification request from the user
 * ID, login UID, pass code and ticket. execute posts it and, when a result was asked for, saves or
 * clears the session cookie by return code. createVerificationResp then maps the reply into an
 * OtpTicketVerificationResp with the same account fields and trading account list that
 * LoginServlet produces.
 */
package ttl.android.winvest.servlet.admin;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.request.OtpTicketVerificationReqCType;
import ttl.android.winvest.model.response.OtpTicketVerificationRespCType;
import ttl.android.winvest.model.response.details.TradingAccountInfoCType;
import ttl.android.winvest.model.ui.admin.OtpTicketVerificationResp;
import ttl.android.winvest.model.ui.admin.TradingAccInfoResp;
import ttl.android.winvest.model.ui.request.OtpTicketVerificationReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Class represents Otp Ticket Verification Servlet. This class provides method to verify the Otp Ticket.
 */
public class OtpTicketVerificationServlet  extends ServletConnector<OtpTicketVerificationRespCType, OtpTicketVerificationReqCType>{
	 
	/**
	 * Also read back in execute to decide whether cookies are touched.
	 */
	private OtpTicketVerificationReqCType verificationRequest;
	 
	public OtpTicketVerificationServlet(OtpTicketVerificationReq verificationReq) {
		super(verificationReq);
		requireLogin = false;
		servletName = "otpTicketVerification";
		xmlRootTag = "OTPTicketVerificationResp_CType";
		urlPath = servletName; 
		verificationRequest = new OtpTicketVerificationReqCType();
		verificationRequest.setClientID(verificationReq.getUserId());
		verificationRequest.setLanguage(verificationReq.getLanguage().getValue());
		verificationRequest.setChannelID(channelId);
		// As in LoginServlet, the inherited trading account sequence is sent only when it is
		// non-empty.
		if (!Utils.isNullOrEmpty(tradingAccSeq)) {
			verificationRequest.setTradingAccSeq(tradingAccSeq);
		}
		verificationRequest.setLoginUID(verificationReq.getLoginUID());
		// The boolean travels as Y or N, so getShowResult is never null when execute reads it.
		verificationRequest.setShowResult(verificationReq.isShowResult() ? "Y" : "N");
		verificationRequest.setOtpPassCode(verificationReq.getPasswordCode());
		verificationRequest.setOtpTicket(verificationReq.getOtpTicket());
		verificationRequest.setOsVersion("Android:"+Build.VERSION.RELEASE);
	}
	
	@Override
	public OtpTicketVerificationResp execute() {
		OtpTicketVerificationRespCType verificationResponse = super.doPostXml(new OtpTicketVerificationRespCType(), verificationRequest);
		// Cookies change only when a reply arrived and a result was requested; with N the cookie
		// cache is left as it was.
		if (verificationResponse != null && verificationRequest.getShowResult().equalsIgnoreCase("Y")) {
			// Unlike LoginServlet, a valid success saves the cookie even if the reply carries an
			// OTP ticket.
			if (!WinvestServicesValidatorManager.isInvalidSessionStatus(verificationResponse.getReturnCode()) && 
					WinvestServicesValidatorManager.isSuccessStatus(verificationResponse.getReturnCode())) {
				saveCookieFromResponse();
			} else {
				// Any non-success code clears the cached cookie; a code judged both success and
				// invalid-session changes nothing.
				if (WinvestServicesValidatorManager.isSuccessStatus(verificationResponse.getReturnCode()) == false) {
					clearCookieFromCache();
				}
			}
		}
		return createVerificationResp(verificationResponse);
	}
	
	private static OtpTicketVerificationResp createVerificationResp(OtpTicketVerificationRespCType verification) {
		OtpTicketVerificationResp uiOtpTicketVerification = new OtpTicketVerificationResp();
		// Runs before the try, so the error details survive a failed mapping.
		fillErrorFields(verification, uiOtpTicketVerification);
		try {			
			uiOtpTicketVerification.setAccountSeq(verification.getAccountSeq());
			uiOtpTicketVerification.setAccountType(verification.getAccountType());
			uiOtpTicketVerification.setClientId(verification.getClientId());
			uiOtpTicketVerification.setFullname(verification.getFullname());
			uiOtpTicketVerification.setInvestorClassID(verification.getInvestorClassID());
			uiOtpTicketVerification.setLastLoginDateTime(verification.getLastLoginDateTime());
			uiOtpTicketVerification.setLoginFailedCount(verification.getLoginFailedCount());
			uiOtpTicketVerification.setOtpTicket(verification.getOtpTicket());
			uiOtpTicketVerification.setSessionID(verification.getSessionID());
			uiOtpTicketVerification.setShowDisclaimer(verification.getShowDisclaimer());
			// Built fresh, so an empty list is set when the reply has no accounts.
			List<TradingAccInfoResp> tradingaccountinfoList = new ArrayList<TradingAccInfoResp>();
			
			if (verification.getTradingaccountinfoList() != null) {
				for(TradingAccountInfoCType ctype: verification.getTradingaccountinfoList()) {
					TradingAccInfoResp info = new TradingAccInfoResp();
					// Concatenation turns each sequence into text; a null getter result becomes
					// the text null.
					info.setAccountSeq(ctype.getAccountSeq() + "");
					info.setAccountType(ctype.getAccountType());
					info.setInvestortypeID(ctype.getInvestortypeID());
					info.setTradingAccSeq(ctype.getTradingAccSeq() + "");
					info.setTradingAccStatus(ctype.getTradingAccStatus());
					info.setDefaultSubAccount(ctype.getDefaultSubAccount());
					tradingaccountinfoList.add(info);
				}
			}
			uiOtpTicketVerification.setTradingAccinfoList(tradingaccountinfoList);
			uiOtpTicketVerification.setLastLoginStatus(verification.getLastLoginStatus());
			uiOtpTicketVerification.setNeedChangePassword(verification.getNeedChangePassword());
			uiOtpTicketVerification.setPasswordExpired(verification.getPasswordExpired());
			uiOtpTicketVerification.setTradingAccSeq(verification.getTradingAccSeq());
			uiOtpTicketVerification.setAAStockClientId(verification.getAAStockClientId());
			uiOtpTicketVerification.setAAStockClientLevel(verification.getAAStockClientLevel());
			uiOtpTicketVerification.setDataFeedClientName(verification.getDataFeedClientName());
			uiOtpTicketVerification.setDataFeedClientLevel(verification.getDataFeedClientLevel());
			uiOtpTicketVerification.setDataFeedCompanyCodeForStreaming(verification.getDataFeedCompanyCodeForStreaming());
			uiOtpTicketVerification.setAAStockToken(verification.getAAStockToken());
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return uiOtpTicketVerification;
	}
}
