/*
 * Wraps the admin servlets behind plain method calls. Each method fills a request model, asks the
 * ServletFactory singleton for the servlet registered under a fixed name, executes it and casts
 * the result to the expected response type. Language comes either from an argument or from
 * WinvestPreferenceManager, and four methods pass a caller-built request straight through. The
 * class keeps no state, so calls can be made in any order.
 */
package ttl.android.winvest.service.admin;

import java.util.Date;

import ttl.android.utility.FormatManager;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.AccountBalanceEnquiryResp;
import ttl.android.winvest.model.ui.admin.ClientDeviceRegisterResp;
import ttl.android.winvest.model.ui.admin.ContactUsResp;
import ttl.android.winvest.model.ui.admin.PortfolioEnquiryResp;
import ttl.android.winvest.model.ui.admin.PromotionResp;
import ttl.android.winvest.model.ui.admin.ServicesInfoResp;
import ttl.android.winvest.model.ui.admin.TaskStatusResp;
import ttl.android.winvest.model.ui.admin.TransactionHistoryResp;
import ttl.android.winvest.model.ui.admin.UpdateDisclaimerResp;
import ttl.android.winvest.model.ui.admin.VerificationCodeResp;
import ttl.android.winvest.model.ui.request.AccountBalanceEnquiryReq;
import ttl.android.winvest.model.ui.request.ClientDeviceRegisterReq;
import ttl.android.winvest.model.ui.request.ContactUsReq;
import ttl.android.winvest.model.ui.request.PorfolioEnquiryReq;
import ttl.android.winvest.model.ui.request.PromotionReq;
import ttl.android.winvest.model.ui.request.ServicesReq;
import ttl.android.winvest.model.ui.request.TaskStatusReq;
import ttl.android.winvest.model.ui.request.TransactionHistoryReq;
import ttl.android.winvest.model.ui.request.UIReqBaseModel;
import ttl.android.winvest.model.ui.request.UpdateDisclaimerReq;
import ttl.android.winvest.model.ui.request.VerificationCodeReq;
import ttl.android.winvest.servlet.ServletFactory;

public class AdminService implements IAdminService {

	@Override
	public UpdateDisclaimerResp updateDisclaimer(boolean agreed, Language language) {
		// The boolean is sent as a "Y" or "N" string.
		String agreeStr = agreed ? "Y" : "N";
		UpdateDisclaimerReq req = new UpdateDisclaimerReq();
		req.setAgreed(agreeStr);
		req.setLanguage(language);
		// The query flag is "Y" whether or not the disclaimer was agreed.
		req.setIsQuery("Y");
		// The cast needs the servlet to return an UpdateDisclaimerResp, or a ClassCastException is
		// thrown; a null result passes through as null.
		UpdateDisclaimerResp resp = (UpdateDisclaimerResp) ServletFactory
				.getInstance().newInstance(
						"HKSMobileDisclaimerUpdate",
						req).execute();
		return resp;
	}
	
	/**
	 * Not declared on IAdminService, so callers need an AdminService reference to reach it.
	 */
	public AccountBalanceEnquiryResp getAccountBalance(Language language) {
		UIReqBaseModel req = new AccountBalanceEnquiryReq();
		req.setLanguage(language);
		AccountBalanceEnquiryResp resp = (AccountBalanceEnquiryResp) ServletFactory
				.getInstance().newInstance(
						"HKSMobileAccBalanceEnquiry",
						req).execute();
		return resp;
	}
	
	@Override
	public PortfolioEnquiryResp getPortfolio(Language language) {
		PorfolioEnquiryReq req = new PorfolioEnquiryReq();
		req.setLanguage(language);
		// Market code and instrument ID go out as empty strings, unlike the history methods, which
		// send null when no market is given.
		req.setMarketCode("");
		req.setInstrumentID("");
		PortfolioEnquiryResp resp = (PortfolioEnquiryResp) ServletFactory
				.getInstance().newInstance(
						"HKSMobilePortfolioEnquiry",
						req).execute();
		return resp;
	}
	
	@Override
	public TransactionHistoryResp getTransactionHistory(Date fromDate, Date toDate, String transactionType, MarketID marketID, String instrumentID, Language language) {
		// If any of these four is null, the method returns null before a request is built, so
		// callers must null-check the result; marketID and instrumentID may be null.
		if (fromDate == null || toDate == null || transactionType == null || language == null)
			return null;
		TransactionHistoryReq req = new TransactionHistoryReq();
		// Dates are sent year first with the yyyy-MM-dd pattern, unlike the day-first form that
		// getOrderHistory uses.
		req.setFormDate(FormatManager.DateFormatter.WinvestServletDateToString(fromDate, "yyyy-MM-dd"));
		req.setToDate(FormatManager.DateFormatter.WinvestServletDateToString(toDate, "yyyy-MM-dd"));
		req.setTransactionType(transactionType);
		String marketCode = null;
		// With no marketID the market code stays null rather than empty.
		if (marketID != null) {
			marketCode = marketID.getCode();
		}
		req.setMarketCode(marketCode);
		req.setInstrumentID(instrumentID);
		req.setLanguage(language);
		TransactionHistoryResp resp = (TransactionHistoryResp) ServletFactory.getInstance().newInstance(
				"HKSMobileTransactionHistory", req).execute();
		return resp;
	}
	
	/**
	 * The order history servlet, with the same request as getTransactionHistory, but dates go day
	 * first as dd-MM-yyyy and no transaction type or language is set; only null dates return null.
	 */
	public TransactionHistoryResp getOrderHistory(Date fromDate, Date toDate, MarketID marketID, String instrumentID, String status) {
		if (fromDate == null || toDate == null)
			return null;
		TransactionHistoryReq req = new TransactionHistoryReq();
		req.setFormDate(FormatManager.DateFormatter.WinvestServletDateToString(fromDate, "dd-MM-yyyy"));
		req.setToDate(FormatManager.DateFormatter.WinvestServletDateToString(toDate, "dd-MM-yyyy"));
		String marketCode = null;
		if (marketID != null) {
			marketCode = marketID.getCode();
		}
		req.setMarketCode(marketCode);
		req.setInstrumentID(instrumentID);
		TransactionHistoryResp resp = (TransactionHistoryResp) ServletFactory.getInstance().newInstance(
				"HKSMobileOrderHistory", req).execute();
		return resp;
	}
	
	/**
	 * Language is taken from the preference manager, not a parameter; the three identifiers are
	 * copied as given, with no checks.
	 */
	public ClientDeviceRegisterResp register(String clientId, String hkid, String identifier) {
		ClientDeviceRegisterReq req = new ClientDeviceRegisterReq();
		req.setClienID(clientId);
		req.setHKID(hkid);
		req.setIdentifier(identifier);
		req.setLanguage(WinvestPreferenceManager.getInstance().getLanguage());
		ClientDeviceRegisterResp resp = (ClientDeviceRegisterResp) ServletFactory
		        .getInstance().newInstance("HKSMobileClientDeviceReg", req)
		            .execute();
		
		return resp;
	}
	
	public ContactUsResp getContactUs(){
		ContactUsReq req = new ContactUsReq();
		req.setLanguage(WinvestPreferenceManager.getInstance().getLanguage());
		// Winvest.getInstance().getCompanyInfo() must return an object here, or a
		// NullPointerException is thrown before any servlet call.
		req.setWebsite(Winvest.getInstance().getCompanyInfo().getWebsite());
		ContactUsResp resp= (ContactUsResp) ServletFactory
		.getInstance().newInstance(
				"hksMobileContactUs",
				req).execute();
		return resp;
		
	}
	
	/**
	 * The caller builds the whole request, including language, and it is passed on unchanged; the
	 * same holds for getServicesFunctions, captchaCode and taskStatus.
	 */
	public PromotionResp getPromotion(PromotionReq req){
		PromotionResp resp= (PromotionResp) ServletFactory.getInstance()
				.newInstance(
						"hksMobilePromotion",
						req).execute();
		return resp;
	}
	
	public ServicesInfoResp getServicesFunctions(ServicesReq req){
		ServicesInfoResp resp= (ServicesInfoResp) ServletFactory.getInstance()
				.newInstance("HKSMobileServices",req)
				.execute();
		return resp;
	}
	
	public VerificationCodeResp captchaCode(VerificationCodeReq req){
		VerificationCodeResp resp= (VerificationCodeResp) ServletFactory.getInstance()
				.newInstance("HKSMobileVerificationCode",req)
				.execute();
		return resp;
	}
	
	/**
	 * As with the other pass-through methods, a result that is not a TaskStatusResp fails at the
	 * cast.
	 */
	public TaskStatusResp taskStatus(TaskStatusReq req){
		TaskStatusResp resp= (TaskStatusResp) ServletFactory.getInstance()
				.newInstance("HKSMobileTaskStatus",req)
				.execute();
		return resp;
	}
}
