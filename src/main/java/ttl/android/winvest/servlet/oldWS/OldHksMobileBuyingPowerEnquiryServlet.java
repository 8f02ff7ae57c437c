/*
 * Queries buying power for the account's trading sequence through the hksMobileBuyingPowerEnquiry
 * action and copies three values into a BuyingPowerEnquiryResp. The constructor builds the query,
 * execute runs doGet4Xml, and toBuyingPowerEnquiryResp maps the parsed reply.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OLdWSBuyingPowerEnquiryResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.admin.BuyingPowerEnquiryResp;
import ttl.android.winvest.model.ui.request.BuyingPowerEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileBuyingPowerEnquiryServlet extends ServletConnector<OLdWSBuyingPowerEnquiryResp, OldWSReqCType> {

	public OldHksMobileBuyingPowerEnquiryServlet(BuyingPowerEnquiryReq buyingPowerEnqReq) {
		super(buyingPowerEnqReq);

		this.servletName = "hksMobileBuyingPowerEnquiry";
		this.xmlRootTag = "ItradeWS";

		StringBuilder urlPathSB = new StringBuilder();
		urlPathSB.append("action=").append(servletName);
		urlPathSB.append("&lang=").append(buyingPowerEnqReq.getLanguage().getValue());
		// tradingAccSeq is the inherited field read after super(buyingPowerEnqReq) has run.
		// getLanguage() must be non-null.
		urlPathSB.append("&tradingAccSeq=").append(tradingAccSeq);

		this.urlPath = urlPathSB.toString();
	}

	@Override
	public BuyingPowerEnquiryResp execute() {
		return toBuyingPowerEnquiryResp(super.doGet4Xml(new OLdWSBuyingPowerEnquiryResp(), new OldWSReqCType()));
	}

	private static BuyingPowerEnquiryResp toBuyingPowerEnquiryResp(OLdWSBuyingPowerEnquiryResp wsResp) {
		BuyingPowerEnquiryResp uiResp = new BuyingPowerEnquiryResp();
		// Error fields are copied before the try, so they survive an exception in the value copies
		// below.
		OldHksMobileBuyingPowerEnquiryServlet.fillErrorFields(wsResp, uiResp);
		try {
			uiResp.setBuyingPower(wsResp.getBuyingPower());
			uiResp.setCurrencyId(wsResp.getCurrencyId());
			// This reply supplies the T-plus-X buying power directly, with no parsing step as in
			// the bank variant.
			uiResp.setTPlusXBuyingPower(wsResp.getTPlusXBuyingPower());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return uiResp;
	}
}
