/*
 * Fetches fundamental data for a single instrument. Every method builds a new FundamentalReq, puts
 * the entitlement code in its instrument ID and adds the language the preference manager reports
 * at call time. It then runs the servlet for that data set and casts the result. Methods share
 * only the preference manager field and can be called in any order.
 */
package ttl.android.winvest.service.market;

import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.ui.market.BalanceSheetResp;
import ttl.android.winvest.model.ui.market.CashFlowResp;
import ttl.android.winvest.model.ui.market.CompanyProfileResp;
import ttl.android.winvest.model.ui.market.CorporateInfoResp;
import ttl.android.winvest.model.ui.market.DividendHistInfoResp;
import ttl.android.winvest.model.ui.market.EarnSummResp;
import ttl.android.winvest.model.ui.market.FinancialRatioResp;
import ttl.android.winvest.model.ui.market.MarketDataResp;
import ttl.android.winvest.model.ui.market.ProfitLossResp;
import ttl.android.winvest.model.ui.market.SecBuybackInfoResp;
import ttl.android.winvest.model.ui.request.FundamentalReq;
import ttl.android.winvest.servlet.ServletFactory;

/**
 * Fundamental Data service. supports on demand query.
 * */
public class FundamentalService {
	/**
	 * Kept for the object's lifetime; language is read from it on every call rather than cached.
	 */
	private WinvestPreferenceManager preferenceManager = WinvestPreferenceManager
			.getInstance();
	
	/** Get Company Profile. */
	public CompanyProfileResp getCompanyProfile(String entitlementCode) {
		FundamentalReq req = new FundamentalReq();
		// The entitlement code is copied without any null or format check in this class.
		req.setInstrumentID(entitlementCode);
		req.setLanguage(this.preferenceManager.getLanguage());
		// The cast requires the servlet to return a CompanyProfileResp; another type throws
		// ClassCastException, while null comes back as null.
		return (CompanyProfileResp) ServletFactory.getInstance()
				.newInstance("HKSMobileCompanyProfile", req).execute();
	}
	
	/** Get Corporate Info. */
	public CorporateInfoResp getCorporateInfo(String entitlementCode) {
		FundamentalReq req = new FundamentalReq();
		req.setInstrumentID(entitlementCode);
		req.setLanguage(this.preferenceManager.getLanguage());
		// Only the servlet name and response type differ from getCompanyProfile; a fresh request
		// is built per call, so nothing is shared between calls.
		return (CorporateInfoResp) ServletFactory.getInstance()
				.newInstance("HKSMobileCorporateInfo", req).execute();
	}
	
	/** Get Securities Buyback Information. */
	public SecBuybackInfoResp getSecuritesBuyback(String entitlementCode) {
		FundamentalReq req = new FundamentalReq();
		req.setInstrumentID(entitlementCode);
		req.setLanguage(this.preferenceManager.getLanguage());
		// The method name keeps its spelling, getSecuritesBuyback, so callers must use it as
		// written.
		return (SecBuybackInfoResp) ServletFactory.getInstance()
				.newInstance("HKSMobileSecBuyback", req).execute();
	}
	
	/** Get Market Data. */
	public MarketDataResp getMarketData(String entitlementCode) {
		FundamentalReq req = new FundamentalReq();
		req.setInstrumentID(entitlementCode);
		req.setLanguage(this.preferenceManager.getLanguage());
		return (MarketDataResp) ServletFactory.getInstance()
				.newInstance("HKSMobileMarketData", req).execute();
	}
	
	/** Get Financial Ratio. */
	public FinancialRatioResp getFinancialRatio(String entitlementCode) {
		FundamentalReq req = new FundamentalReq();
		req.setInstrumentID(entitlementCode);
		req.setLanguage(this.preferenceManager.getLanguage());
		return (FinancialRatioResp) ServletFactory.getInstance()
				.newInstance("HKSMobileFinancialRatio", req).execute();
	}
	
	/** Get Earnings Summary. */
	public EarnSummResp getEarnSumm(String entitlementCode) {
		FundamentalReq req = new FundamentalReq();
		req.setInstrumentID(entitlementCode);
		req.setLanguage(this.preferenceManager.getLanguage());
		// Same pattern as above; the response type in the cast has to match what HKSMobileEarnSumm
		// returns.
		return (EarnSummResp) ServletFactory.getInstance()
				.newInstance("HKSMobileEarnSumm", req).execute();
	}
	
	/** Get Dividend History. */
	public DividendHistInfoResp getDividendHist(String entitlementCode) {
		FundamentalReq req = new FundamentalReq();
		req.setInstrumentID(entitlementCode);
		req.setLanguage(this.preferenceManager.getLanguage());
		return (DividendHistInfoResp) ServletFactory.getInstance()
				.newInstance("HKSMobileDividendHist", req).execute();
	}
	
	/** Get Profit & Loss. */
	public ProfitLossResp getProfitLoss(String entitlementCode) {
		FundamentalReq req = new FundamentalReq();
		req.setInstrumentID(entitlementCode);
		req.setLanguage(this.preferenceManager.getLanguage());
		// Each financial statement method, including this one, getCashFlow and getBalanceSheet,
		// sends the same two fields; no period or date is set on the request.
		return (ProfitLossResp) ServletFactory.getInstance()
				.newInstance("HKSMobileProfitLoss", req).execute();
	}
	
	/** Get Cash Flow. */
	public CashFlowResp getCashFlow(String entitlementCode) {
		FundamentalReq req = new FundamentalReq();
		req.setInstrumentID(entitlementCode);
		req.setLanguage(this.preferenceManager.getLanguage());
		return (CashFlowResp) ServletFactory.getInstance()
				.newInstance("HKSMobileCashFlow", req).execute();
	}
	
	/** Get Balance Sheet. */
	public BalanceSheetResp getBalanceSheet(String entitlementCode) {
		FundamentalReq req = new FundamentalReq();
		req.setInstrumentID(entitlementCode);
		req.setLanguage(this.preferenceManager.getLanguage());
		// Like the others, the response is returned directly; no null or error check happens here.
		return (BalanceSheetResp) ServletFactory.getInstance()
				.newInstance("HKSMobileBalanceSheet", req).execute();
	}
}
