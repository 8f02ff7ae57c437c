/*
 * Fetches the bank balance rows for the account's trading sequence and maps each one into an
 * AccountBalanceLoopResp inside an AccountBalanceEnquiryResp. The constructor builds a
 * three-parameter query of action, lang and tradingAccSeq. execute runs the inherited doGet4Xml
 * with fresh response and request holders, and toAccountBalanceEnquiryResp converts the parsed
 * reply.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.oldWS.OldWSBankBalanceEnquiryResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.BankBalanceEnquiryLoop;
import ttl.android.winvest.model.ui.admin.AccountBalanceEnquiryResp;
import ttl.android.winvest.model.ui.admin.AccountBalanceLoopResp;
import ttl.android.winvest.model.ui.request.AccountBalanceEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileBankBalanceEnquiryServlet extends ServletConnector<OldWSBankBalanceEnquiryResp, OldWSReqCType> {

	public OldHksMobileBankBalanceEnquiryServlet(AccountBalanceEnquiryReq accBalEnqReq) {
		super(accBalEnqReq);

		this.servletName = "hksMobileBankBalanceEnquiry";
		this.xmlRootTag = "ItradeWS";

		StringBuilder urlPathSB = new StringBuilder();
		urlPathSB.append("action=").append(servletName);
		// getLanguage() must be non-null. tradingAccSeq is read after super(accBalEnqReq) has run.
		urlPathSB.append("&lang=").append(accBalEnqReq.getLanguage().getValue());
		urlPathSB.append("&tradingAccSeq=").append(tradingAccSeq);

		this.urlPath = urlPathSB.toString();
	}

	@Override
	public AccountBalanceEnquiryResp execute() {
		return toAccountBalanceEnquiryResp(super.doGet4Xml(new OldWSBankBalanceEnquiryResp(), new OldWSReqCType()));
	}

	private static AccountBalanceEnquiryResp toAccountBalanceEnquiryResp(OldWSBankBalanceEnquiryResp wsResp) {
		AccountBalanceEnquiryResp uiResp = new AccountBalanceEnquiryResp();
		// fillErrorFields runs outside the try, so the error fields are set before any row is
		// read.
		OldHksMobileBankBalanceEnquiryServlet.fillErrorFields(wsResp, uiResp);
		try {
			List<AccountBalanceLoopResp> accountBalanceLoopList = new ArrayList<AccountBalanceLoopResp>();
			// When the row list is null or empty, setAccountBalanceLoopList is never called and
			// uiResp keeps its default list.
			if (null != wsResp.getBalanceEnquiryLoopDetails() && !wsResp.getBalanceEnquiryLoopDetails().isEmpty()) {
				for (BankBalanceEnquiryLoop wsLoopBean : wsResp.getBalanceEnquiryLoopDetails()) {
					AccountBalanceLoopResp uiLoopBean = new AccountBalanceLoopResp();
					uiLoopBean.setSettlementAccount(wsLoopBean.getSettlementAccount());
					uiLoopBean.setCurrencyID(wsLoopBean.getCurrencyID());
					// The server's current balance is stored as the ledger balance.
					uiLoopBean.setLedgerBalance(wsLoopBean.getCurrentBalance());
					uiLoopBean.setBuyingPower(wsLoopBean.getBuyingPower());

					accountBalanceLoopList.add(uiLoopBean);
				}
				// The list is attached only after the loop finishes. An exception on, say, the
				// third of five rows therefore leaves no list on uiResp at all, rather than the
				// two rows already converted.
				uiResp.setAccountBalanceLoopList(accountBalanceLoopList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return uiResp;
	}
}
