/*
 * Fetches the account balance for the current trading account through the older query-string web
 * service and converts it into an AccountBalanceEnquiryResp. The constructor puts only the
 * language and trading account sequence into the GET path. execute fetches the "ItradeWS" XML and
 * hands it to a static converter. The converter copies the error fields first, then every scalar
 * balance field one by one. It finishes by building a per-entry loop list from the portfolio
 * account details.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.winvest.model.oldWS.OldWSAccountBalanceEnquiryResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.AccountBalanceEnquiryLoop;
import ttl.android.winvest.model.ui.admin.AccountBalanceEnquiryResp;
import ttl.android.winvest.model.ui.admin.AccountBalanceLoopResp;
import ttl.android.winvest.model.ui.request.AccountBalanceEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileAccountBalanceEnquiryServlet extends
		ServletConnector<OldWSAccountBalanceEnquiryResp,OldWSReqCType> {

	public OldHksMobileAccountBalanceEnquiryServlet(
			AccountBalanceEnquiryReq request) {
		super(request);
		super.servletName = "hksMobileAccountBalanceEnquiry";
		super.xmlRootTag = "ItradeWS";
		// Only language and account sequence are sent; the account itself is identified by the
		// inherited tradingAccSeq.
		super.urlPath = "action="
				+ servletName + "&lang=" + request.getLanguage().getValue() +
				"&tradingAccSeq="+tradingAccSeq;
	}

	@Override
	public AccountBalanceEnquiryResp execute() {
		// The request object passed here has no fields set; every input travels in urlPath.
		OldWSAccountBalanceEnquiryResp response = super
				.doGet4Xml(new OldWSAccountBalanceEnquiryResp(),new OldWSReqCType());
		return convertToAccountBalanceEnquiryResp(response);
	}

	private static AccountBalanceEnquiryResp convertToAccountBalanceEnquiryResp(
			OldWSAccountBalanceEnquiryResp response) {
		AccountBalanceEnquiryResp accountBalanceEnquiryResp = new AccountBalanceEnquiryResp();
		// Copy common fields
		fillErrorFields(response, accountBalanceEnquiryResp);
		try {

			// Each scalar is copied straight from its reply getter with no conversion or default.
			// A type change on either model surfaces here at compile time.
			accountBalanceEnquiryResp.setAccountStatus(response
					.getAccountStatus());
			accountBalanceEnquiryResp.setBuyingPower(response.getBuyingPower());
			accountBalanceEnquiryResp.setClientId(response.getClientId());
			accountBalanceEnquiryResp
					.setCreditLimit(response.getCreditLimit());
			// The four today buy and sell figures, confirmed and unconfirmed, are copied as
			// separate fields; nothing here sums or nets them.
			accountBalanceEnquiryResp.setCTodayBuy(response.getCTodayBuy());
			accountBalanceEnquiryResp.setCTodayConfirmBuy(response
					.getCTodayConfirmBuy());
			accountBalanceEnquiryResp.setCTodayConfirmSell(response
					.getCTodayConfirmSell());
			accountBalanceEnquiryResp.setCTodaySell(response.getCTodaySell());
			accountBalanceEnquiryResp
					.setCurrencyId(response.getCurrencyId());
			accountBalanceEnquiryResp
					.setDefaultSettlementAccountNumber(response
							.getDefaultSettlementAccountNumber());
			accountBalanceEnquiryResp.setDpwd(response.getDpwd());
			accountBalanceEnquiryResp.setDThreshold(response.getDThreshold());
			accountBalanceEnquiryResp
					.setDueBalance(response.getDueBalance());
			accountBalanceEnquiryResp.setEnableMargin(response
					.getEnableMargin());
			accountBalanceEnquiryResp.setExtraCredit(response.getExtraCredit());
			accountBalanceEnquiryResp.setHoldAmount(response.getHoldAmount());
			accountBalanceEnquiryResp.setHostAvailableBalance(response
					.getHostAvailableBalance());
			accountBalanceEnquiryResp.setHostEarmarkAmt(response
					.getHostEarmarkAmt());
			accountBalanceEnquiryResp.setInterest(response.getInterest());
			// Getter and setter names match pairwise as written, including LedgerBalace, so
			// renaming either side means editing this line.
			accountBalanceEnquiryResp.setLedgerBalace(response
					.getLedgerBalace());
			accountBalanceEnquiryResp.setLoanOutStanding(response
					.getLoanOutStanding());
			// The F-suffixed value is copied from its own getter, independent of the plain
			// LoanOutStanding value.
			accountBalanceEnquiryResp.setLoanOutStandingF(response
					.getLoanOutStandingF());
			accountBalanceEnquiryResp.setMarginableValue(response
					.getMarginableValue());
			accountBalanceEnquiryResp.setMarginCall(response.getMarginCall());
			// The N-suffixed margin and market values come from their own reply getters; none is
			// derived from its unsuffixed partner.
			accountBalanceEnquiryResp.setMarginableValueN(response
					.getMarginableValueN());
			accountBalanceEnquiryResp.setMarginCallN(response.getMarginCallN());
			accountBalanceEnquiryResp.setMarginPercentage(response
					.getMarginPercentage());
			accountBalanceEnquiryResp.setMarginPosition(response
					.getMarginPosition());
			accountBalanceEnquiryResp.setMarginValue(response.getMarginValue());
			accountBalanceEnquiryResp
					.setMarketValue(response.getMarketValue());
			accountBalanceEnquiryResp.setMarketValueN(response
					.getMarketValueN());
			// The reply getter is getOSBuyAmt and the UI setter is setOsBuyAmt; the casing
			// differs, so match them by hand when renaming.
			accountBalanceEnquiryResp.setOsBuyAmt(response
					.getOSBuyAmt());
			accountBalanceEnquiryResp.setPendingBalance(response
					.getPendingBalance());
			accountBalanceEnquiryResp.setRemaining(response
					.getRemaining());
			accountBalanceEnquiryResp.setSettledBalance(response
					.getSettledBalance());
			accountBalanceEnquiryResp.setShortStockValue(response
					.getShortStockValue());
			accountBalanceEnquiryResp.setSysEarmarkAmt(response
					.getSysEarmarkAmt());
			accountBalanceEnquiryResp.setTDayMarginValue(response
					.getTDayMarginValue());
			accountBalanceEnquiryResp.setTodaySettlement(response
					.getTodaySettlement());
			accountBalanceEnquiryResp.setTotalTradingLimit(response
					.getTotalTradingLimit());
			// The T-plus buying power and margin value are copied as separate fields; nothing here
			// derives one from the other.
			accountBalanceEnquiryResp.setTPlusXBuyingPower(response
					.getTPlusXBuyingPower());
			accountBalanceEnquiryResp.setTPlusXMarginValue(response
					.getTPlusXMarginValue());
			accountBalanceEnquiryResp.setUnderDueTPlusOne(response
					.getUnderDueTPlusOne());
			accountBalanceEnquiryResp.setUnderDueTPlusX(response
					.getUnderDueTPlusX());

			accountBalanceEnquiryResp
					.setWithdrawableAmount(response.getWithdrawableAmount());
			// Created before the null check, so the response receives an empty list when the reply
			// has no loop details.
			List<AccountBalanceLoopResp> accountBalanceLoopList = new ArrayList<AccountBalanceLoopResp>();
			if (null != response.getPortfolioAccountLoopDetails()) {
				// Each reply entry becomes one UI entry, in reply order, and duplicates are kept.
				for (AccountBalanceEnquiryLoop accountBalanceEnquiryLoop : response
						.getPortfolioAccountLoopDetails()) {
					AccountBalanceLoopResp accountBalanceLoopResp = new AccountBalanceLoopResp();
					// The reply loop uses upper-case getter names except getBuyingPower, and each
					// maps to a camel-case setter.
					accountBalanceLoopResp
							.setCurrencyID(accountBalanceEnquiryLoop
									.getCURRENCYID());
					accountBalanceLoopResp
							.setDueBalance(accountBalanceEnquiryLoop
									.getDUEBALANCE());
					accountBalanceLoopResp
							.setLedgerBalance(accountBalanceEnquiryLoop
									.getLEDGERBALANCE());
					accountBalanceLoopResp
							.setToDaySettlement(accountBalanceEnquiryLoop
									.getTODAYSETTLEMENT());
					accountBalanceLoopResp
							.setBuyingPower(accountBalanceEnquiryLoop
									.getBuyingPower());

					accountBalanceLoopList.add(accountBalanceLoopResp);
				}
			} 
			// The list is set only after every entry has been built, so a failure inside the loop
			// leaves the response without it.
			accountBalanceEnquiryResp
					.setAccountBalanceLoopList(accountBalanceLoopList);
		} catch (Exception e) {
			e.printStackTrace();
			// Besides the printed stack trace, the exception message is logged through Logr, and
			// the partly filled response is still returned.
			Logr.e("************OldHksMobileAccountBalanceEnquiryServlet****"
					+ e.getMessage());
		}
		return accountBalanceEnquiryResp;
	}
}
