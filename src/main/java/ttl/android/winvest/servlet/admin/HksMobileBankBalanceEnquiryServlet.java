/*
 * Queries bank account balances for the logged-in client. The constructor fills a request from
 * inherited account, session and trading-account values. execute posts it as XML, and toResponse
 * turns each balance row into an AccountBalanceLoopResp. Error fields are copied before the
 * conversion, so they are set even when a row fails.
 */
package ttl.android.winvest.servlet.admin;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.BankBalanceEnquiryReqCType;
import ttl.android.winvest.model.response.BankBalanceEnquiryRespCType;
import ttl.android.winvest.model.response.details.BankBalanceLoopCType;
import ttl.android.winvest.model.ui.admin.AccountBalanceEnquiryResp;
import ttl.android.winvest.model.ui.admin.AccountBalanceLoopResp;
import ttl.android.winvest.model.ui.request.AccountBalanceEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileBankBalanceEnquiryServlet extends ServletConnector<BankBalanceEnquiryRespCType, BankBalanceEnquiryReqCType> {

	private BankBalanceEnquiryReqCType request;

	public HksMobileBankBalanceEnquiryServlet(AccountBalanceEnquiryReq req) {
		super(req);
		this.servletName = "bankBalanceEnquiry";
		this.xmlRootTag = "BankBalanceEnquiryResp_CType";
		this.urlPath = servletName;

		this.request = new BankBalanceEnquiryReqCType();
		// accountId, winvestSessionId and tradingAccSeq come from ServletConnector once super(req)
		// has run.
		this.request.setClientID(accountId);
		this.request.setLanguage(req.getLanguage().getValue());

		this.request.setSessionID(winvestSessionId);
		this.request.setTradingAccSeq(tradingAccSeq);
	}

	@Override
	public AccountBalanceEnquiryResp execute() {
		BankBalanceEnquiryRespCType response = super.doPostXml(new BankBalanceEnquiryRespCType(), request);
		return toResponse(response);
	}
	
	private static AccountBalanceEnquiryResp toResponse(BankBalanceEnquiryRespCType response){

		AccountBalanceEnquiryResp r = new AccountBalanceEnquiryResp();
		fillErrorFields(response, r);

		try {
			List<AccountBalanceLoopResp> acctBalLoopRespList = new ArrayList<AccountBalanceLoopResp>();

			// The list is attached only when the reply has rows. A null or empty reply list leaves
			// the result's list as constructed.
			if(null != response.getList() && !response.getList().isEmpty()){
				for(BankBalanceLoopCType acctBalLoopInfo : response.getList()){

					AccountBalanceLoopResp acctBalLoopResp = new AccountBalanceLoopResp();
					
					acctBalLoopResp.setSettlementAccount(acctBalLoopInfo.getSettlementAccount());
					acctBalLoopResp.setCurrencyID(acctBalLoopInfo.getCurrencyID());
					// The reply's current balance becomes the ledger balance, and its usable
					// amount becomes the buying power.
					acctBalLoopResp.setLedgerBalance(acctBalLoopInfo.getCurrentBalance());
					acctBalLoopResp.setBuyingPower(acctBalLoopInfo.getUsable());
					
					acctBalLoopRespList.add(acctBalLoopResp);
				}
				r.setAccountBalanceLoopList(acctBalLoopRespList);
			}

		} catch (Exception e) {
			// The list is attached only after the loop, so an exception in the loop leaves no
			// partial list on the result.
			e.printStackTrace();
		}


		return r;

	}

}
