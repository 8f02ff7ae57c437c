/*
 * Submits an IPO application for the account's trading sequence and turns the XML reply into an
 * ApplyForIPOResp for the UI. The constructor fixes the action name, root tag and query string.
 * execute then fetches and parses the reply through the inherited doGet4Xml and hands it to
 * toApplyForIPOResp, which copies the error fields first and the application details after.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSApplyForIPOResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.model.ui.request.ApplyIpoReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileApplyForIPOServlet extends ServletConnector<OldWSApplyForIPOResp, OldWSReqCType> {

	public OldHksMobileApplyForIPOServlet(ApplyIpoReq ipoReq) {
		super(ipoReq);

		this.servletName = "hksMobileApplyForIPO";
		this.xmlRootTag = "ItradeWS";

		// The query order is action, entitlementID, qty, pTel, email, lang, tradingAccSeq. A null
		// request value would be appended as the text "null", and getLanguage() must not be null
		// or the constructor throws. tradingAccSeq is the inherited field as it stands after
		// super(ipoReq) has run.
		StringBuilder urlPathSB = new StringBuilder();
		urlPathSB.append("action=").append(servletName);
		urlPathSB.append("&entitlementID=").append(ipoReq.getEntitlementID());
		urlPathSB.append("&qty=").append(ipoReq.getQty());
		urlPathSB.append("&pTel=").append(ipoReq.getTel());
		urlPathSB.append("&email=").append(ipoReq.getEmail());
		urlPathSB.append("&lang=").append(ipoReq.getLanguage().getValue());
		urlPathSB.append("&tradingAccSeq=").append(tradingAccSeq);

		this.urlPath = urlPathSB.toString();
	}

	@Override
	public ApplyForIPOResp execute() {
		return toApplyForIPOResp(doGet4Xml(new OldWSApplyForIPOResp(), new OldWSReqCType()));
	}

	private static ApplyForIPOResp toApplyForIPOResp(OldWSApplyForIPOResp wsResp) {
		ApplyForIPOResp uiResp = new ApplyForIPOResp();
		// This runs before the try block, so the error fields are set even when a later copy
		// throws.
		OldHksMobileApplyForIPOServlet.fillErrorFields(wsResp, uiResp);
		try {
			uiResp.setSubScriptionID(wsResp.getSubscriptionID());
			uiResp.setEntitlementId(wsResp.getEntitlementID());
			uiResp.setConsideration(wsResp.getConsideration());
			uiResp.setAppliedAmount(wsResp.getAppliedAmount());
			uiResp.setQty(wsResp.getQty());
			uiResp.setHandlingFee(wsResp.getHandlingFee());
			uiResp.setInstrumentID(wsResp.getInstrumentID());
			// Names change between the two models: instrumentName becomes the short name and
			// instrumentCName becomes the Chinese short name.
			uiResp.setInstrumentShortName(wsResp.getInstrumentName());
			uiResp.setInstrumentChineseShortName(wsResp.getInstrumentCName());
			uiResp.setInputTime(wsResp.getInputTime());
			uiResp.setMarketID(wsResp.getMarketID());
			uiResp.setCurrencyID(wsResp.getCurrencyID());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return uiResp;
	}
}
