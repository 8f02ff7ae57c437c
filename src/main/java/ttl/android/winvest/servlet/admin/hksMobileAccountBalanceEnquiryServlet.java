/*
 * Fetches an account balance. The constructor fills the request from the inherited account ID,
 * session ID and trading account sequence, plus the caller's language. execute posts it, and
 * createBalanceResp copies each scalar balance field of the reply one to one, then rebuilds the
 * reply's list of balance entries as AccountBalanceLoopResp objects.
 */
package ttl.android.winvest.servlet.admin;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.AccountBalanceEnquiryReqCType;
import ttl.android.winvest.model.response.AccountBalanceEnquiryRespCType;
import ttl.android.winvest.model.response.details.AccountBalanceLoopCType;
import ttl.android.winvest.model.ui.admin.AccountBalanceEnquiryResp;
import ttl.android.winvest.model.ui.admin.AccountBalanceLoopResp;
import ttl.android.winvest.model.ui.request.AccountBalanceEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Class represents hksMobile Account Balance Enquiry Servlet. This class provides method to get account balance information.
 */
public class hksMobileAccountBalanceEnquiryServlet  extends ServletConnector<AccountBalanceEnquiryRespCType, AccountBalanceEnquiryReqCType>{
	
	private AccountBalanceEnquiryReqCType balanceRequest;
	 
	/**
	 * requireLogin is not set here, so the value left by the superclass stays in force, unlike the
	 * login-related servlets, which clear it.
	 */
	public hksMobileAccountBalanceEnquiryServlet(AccountBalanceEnquiryReq balanceReq) {
		super(balanceReq);
		servletName = "mobileAccountBalanceEnquiry";
		// The root tag is the same text as the servlet name, not a _CType name as in the other
		// servlets.
		xmlRootTag = "mobileAccountBalanceEnquiry";
		urlPath = servletName; 
		balanceRequest = new AccountBalanceEnquiryReqCType();
		balanceRequest.setClientID(accountId);
		balanceRequest.setLanguage(balanceReq.getLanguage().getValue());
		balanceRequest.setSessionID(winvestSessionId);
		// Sent unconditionally, even when empty, unlike the non-empty check in LoginServlet.
		balanceRequest.setTradingAccSeq(tradingAccSeq);
	}
	
	@Override
	public AccountBalanceEnquiryResp execute() {
		AccountBalanceEnquiryRespCType balanceResponseObject = super.doPostXml(new AccountBalanceEnquiryRespCType(), balanceRequest);
		return createBalanceResp(balanceResponseObject);
	}
	
	/**
	 * Static, so it depends only on the reply object and shares no state with the instance.
	 */
	private static AccountBalanceEnquiryResp createBalanceResp(AccountBalanceEnquiryRespCType balance) {
		AccountBalanceEnquiryResp uiAccountBalanceEnquiry = new AccountBalanceEnquiryResp();
		// Filled first and outside the try, so the error details reach the caller even if a getter
		// below throws.
		fillErrorFields(balance, uiAccountBalanceEnquiry);
		try {			
			// Each scalar is copied from the getter of the same name; the order matters only on
			// failure, because an exception stops the copy and later fields keep their defaults.
			uiAccountBalanceEnquiry.setAccountStatus(balance.getAccountStatus());
			uiAccountBalanceEnquiry.setBuyingPower(balance.getBuyingPower());
			uiAccountBalanceEnquiry.setClientId(balance.getClientId());
			uiAccountBalanceEnquiry.setCreditLimit(balance.getCreditLimit());
			uiAccountBalanceEnquiry.setCTodayBuy(balance.getCTodayBuy());
			uiAccountBalanceEnquiry.setCTodayConfirmBuy(balance.getCTodayConfirmBuy());
			uiAccountBalanceEnquiry.setCTodayConfirmSell(balance.getCTodayConfirmSell());
			uiAccountBalanceEnquiry.setCTodaySell(balance.getCTodaySell());
			uiAccountBalanceEnquiry.setCurrencyId(balance.getCurrencyId());
			uiAccountBalanceEnquiry.setDefaultSettlementAccountNumber(balance.getDefaultSettlementAccountNumber());
			uiAccountBalanceEnquiry.setDpwd(balance.getDpwd());
			uiAccountBalanceEnquiry.setDThreshold(balance.getDThreshold());
			uiAccountBalanceEnquiry.setDueBalance(balance.getDueBalance());
			uiAccountBalanceEnquiry.setEnableMargin(balance.getEnableMargin());
			uiAccountBalanceEnquiry.setExtraCredit(balance.getExtraCredit());
			uiAccountBalanceEnquiry.setHoldAmount(balance.getHoldAmount());
			uiAccountBalanceEnquiry.setHostAvailableBalance(balance.getHostAvailableBalance());
			uiAccountBalanceEnquiry.setHostEarmarkAmt(balance.getHostEarmarkAmt());
			uiAccountBalanceEnquiry.setInterest(balance.getInterest());
			// Both sides use this spelling, while the loop entries below use setLedgerBalance;
			// they are distinct methods on different types.
			uiAccountBalanceEnquiry.setLedgerBalace(balance.getLedgerBalace());
			uiAccountBalanceEnquiry.setLoanOutStanding(balance.getLoanOutStanding());
			uiAccountBalanceEnquiry.setLoanOutStandingF(balance.getLoanOutStandingF());
			uiAccountBalanceEnquiry.setMarginableValue(balance.getMarginableValue());
			uiAccountBalanceEnquiry.setMarginCall(balance.getMarginCall());
			uiAccountBalanceEnquiry.setMarginableValueN(balance.getMarginableValueN());
			uiAccountBalanceEnquiry.setMarginCallN(balance.getMarginCallN());
			uiAccountBalanceEnquiry.setMarginPercentage(balance.getMarginPercentage());
			uiAccountBalanceEnquiry.setMarginPosition(balance.getMarginPosition());
			uiAccountBalanceEnquiry.setMarginValue(balance.getMarginValue());
			uiAccountBalanceEnquiry.setMarketValue(balance.getMarketValue());
			uiAccountBalanceEnquiry.setMarketValueN(balance.getMarketValueN());
			uiAccountBalanceEnquiry.setOsBuyAmt(balance.getOsBuyAmt());
			uiAccountBalanceEnquiry.setPendingBalance(balance.getPendingBalance());
			uiAccountBalanceEnquiry.setRemaining(balance.getRemaining());
			uiAccountBalanceEnquiry.setSettledBalance(balance.getSettledBalance());
			uiAccountBalanceEnquiry.setShortStockValue(balance.getShortStockValue());
			uiAccountBalanceEnquiry.setSysEarmarkAmt(balance.getSysEarmarkAmt());
			uiAccountBalanceEnquiry.setTDayMarginValue(balance.getTDayMarginValue());
			uiAccountBalanceEnquiry.setTodaySettlement(balance.getTodaySettlement());
			uiAccountBalanceEnquiry.setTotalTradingLimit(balance.getTotalTradingLimit());
			uiAccountBalanceEnquiry.setTPlusXBuyingPower(balance.getTPlusXBuyingPower());
			uiAccountBalanceEnquiry.setTPlusXMarginValue(balance.getTPlusXMarginValue());
			uiAccountBalanceEnquiry.setUnderDueTPlusOne(balance.getUnderDueTPlusOne());
			uiAccountBalanceEnquiry.setUnderDueTPlusX(balance.getUnderDueTPlusX());
			uiAccountBalanceEnquiry.setWithdrawableAmount(balance.getWithdrawableAmount());
			// Copied last among the scalars, so any getter failure above leaves it unset.
			uiAccountBalanceEnquiry.setWarningMessage(balance.getWarningMessage());
			
			// Created even when the reply has no list, so a mapping that completes always hands
			// over a list, possibly an empty one.
			List<AccountBalanceLoopResp> accountbalanceloopList = new ArrayList<AccountBalanceLoopResp>();
			if (balance.getAccountBalanceLoopList()!=null){
				// Each entry is copied into a new AccountBalanceLoopResp in the reply's order,
				// keyed by its own currency ID; a reply with two entries gives a result list of
				// two items in the same order.
				for(AccountBalanceLoopCType ctype: balance.getAccountBalanceLoopList()) {
					AccountBalanceLoopResp info = new AccountBalanceLoopResp();
					info.setCurrencyID(ctype.getCurrencyID());
					info.setDueBalance(ctype.getDueBalance());
					info.setHostAvailable(ctype.getHostAvailable());
					info.setLedgerBalance(ctype.getLedgerBalance());
					info.setToDaySettlement(ctype.getToDaySettlement());
					info.setBuyingPower(ctype.getBuyingPower());
					info.setBuyingPowerWRG(ctype.getBuyingPowerWRG());
					accountbalanceloopList.add(info);
				}
			}
			// Set after the loop, so a failure inside it leaves the result without any list.
			uiAccountBalanceEnquiry.setAccountBalanceLoopList(accountbalanceloopList);
		}
		catch (Exception ex) {
			// Exceptions are printed and swallowed, and the caller receives the partly filled
			// object.
			ex.printStackTrace();
		}
		return uiAccountBalanceEnquiry;
	}

}
