/*
 * Gets buying power for the account by calling the same hksMobileBankBalanceEnquiry action as the
 * bank balance enquiry and reading only its first row. execute passes the parsed reply to
 * toBuyingPowerEnquiryResp, which sets the error fields first and then the currency and the
 * T-plus-X buying power from that row.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.oldWS.OldWSBankBalanceEnquiryResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.BankBalanceEnquiryLoop;
import ttl.android.winvest.model.ui.admin.BuyingPowerEnquiryResp;
import ttl.android.winvest.model.ui.request.BuyingPowerEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileBankBuyingPowerEnquiryServlet extends
		ServletConnector<OldWSBankBalanceEnquiryResp, OldWSReqCType> {

	public OldHksMobileBankBuyingPowerEnquiryServlet(BuyingPowerEnquiryReq buyingPowerEnqReq) {
		super(buyingPowerEnqReq);

		// The action name here is the bank balance action, not a buying-power action.
		servletName = "hksMobileBankBalanceEnquiry";
		xmlRootTag = "ItradeWS";

		StringBuilder urlPathSB = new StringBuilder();
		urlPathSB.append("action=").append(servletName);
		urlPathSB.append("&lang=").append(buyingPowerEnqReq.getLanguage().getValue());
		urlPathSB.append("&tradingAccSeq=").append(tradingAccSeq);
		urlPath = urlPathSB.toString();
	}

	@Override
	public BuyingPowerEnquiryResp execute() {
		return toBuyingPowerEnquiryResp(super.doGet4Xml(new OldWSBankBalanceEnquiryResp(), new OldWSReqCType()));
	}

	private static BuyingPowerEnquiryResp toBuyingPowerEnquiryResp(OldWSBankBalanceEnquiryResp wsResp) {
		BuyingPowerEnquiryResp uiResp = new BuyingPowerEnquiryResp();
		OldHksMobileBankBuyingPowerEnquiryServlet.fillErrorFields(wsResp, uiResp);
		try {
			// The empty check guards get(0). With two rows, for example, only index 0 is used and
			// the second row is ignored.
			if (!Utils.isNullOrEmpty(wsResp.getBalanceEnquiryLoopDetails())) {
				BankBalanceEnquiryLoop bankBalanceEnquiryLoop = wsResp.getBalanceEnquiryLoopDetails().get(0);
				uiResp.setCurrencyId(bankBalanceEnquiryLoop.getCurrencyID());
				// The row's buying power goes through Utils.parseBigDecimal before it is stored.
				// setBuyingPower is never called in this mapping, so only the T-plus-X value is
				// filled.
				uiResp.setTPlusXBuyingPower(Utils.parseBigDecimal(bankBalanceEnquiryLoop.getBuyingPower()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return uiResp;
	}
}
