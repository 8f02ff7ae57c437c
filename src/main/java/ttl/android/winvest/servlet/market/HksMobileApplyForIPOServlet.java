/*
 * Submits an IPO application built from an ApplyIpoReq and returns a result that holds only the
 * error fields of the reply. The constructor copies entitlement, quantity, contact details and
 * language into an ApplyForIPOReqCType, and execute posts it through the inherited doPostXml and
 * then copies the error fields into a new ApplyForIPOResp.
 */
package ttl.android.winvest.servlet.market;

import ttl.android.winvest.model.request.ApplyForIPOReqCType;
import ttl.android.winvest.model.response.ApplyForIPORespCType;
import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.model.ui.request.ApplyIpoReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileApplyForIPOServlet extends ServletConnector<ApplyForIPORespCType, ApplyForIPOReqCType> {
	
	ApplyForIPOReqCType applyReq;
	
	public HksMobileApplyForIPOServlet(ApplyIpoReq req){
		super(req);
		servletName = "hksMobileApplyForIPO";
		xmlRootTag = "hksMobileApplyForIPO";
		urlPath = servletName;
		applyReq = new ApplyForIPOReqCType();
		applyReq.setEntitlementID(req.getEntitlementID());
		applyReq.setQty(req.getQty());
		applyReq.setTel(req.getTel());
		applyReq.setEmail(req.getEmail());
		applyReq.setLanguage(req.getLanguage().getValue());
		// tradingAccSeq is the inherited field, so it can only be read here after super(req) has
		// run.
		applyReq.setTradingAccSeq(tradingAccSeq);
	}

	@Override
	public ApplyForIPOResp execute() {

		ApplyForIPORespCType response = super.doPostXml(new ApplyForIPORespCType(), applyReq);
		ApplyForIPOResp resp = new ApplyForIPOResp();
		fillErrorFields(response, resp);
		return resp;
	}

}
