/*
 * Sends the hksMobileSpreadTableCodeEnquiry action for one market and instrument and parses the
 * XML reply through doGet4Xml. The reply's root tag matches the action name rather than ItradeWS.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.OldWSSpreadTableCodeEnquiryResp;
import ttl.android.winvest.model.ui.order.SpreadTableCodeEnquiryResp;
import ttl.android.winvest.model.ui.request.SpreadTableEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileSpreadTableCodeEnquiryServlet extends ServletConnector<OldWSSpreadTableCodeEnquiryResp, OldWSReqCType> {
	public OldHksMobileSpreadTableCodeEnquiryServlet(SpreadTableEnquiryReq req) {
		super(req);

		servletName = "hksMobileSpreadTableCodeEnquiry";
		// The root tag differs from the ItradeWS tag that most of the other enquiries use, so the
		// parser expects an element named after the action itself.
		xmlRootTag = "hksMobileSpreadTableCodeEnquiry";
		urlPath = "action=" + servletName + "&marketID=" + req.getMarketID() + "&instrumentID=" + req.getInstrumentID();
	}
	
	@Override
	public SpreadTableCodeEnquiryResp execute() {
		OldWSSpreadTableCodeEnquiryResp oldResp = super.doGet4Xml(
			new OldWSSpreadTableCodeEnquiryResp(), new OldWSReqCType());
		SpreadTableCodeEnquiryResp newResp = new SpreadTableCodeEnquiryResp();
		// The response returned is built fresh here, and fillErrorFields is the only call that
		// fills it from the reply.
		fillErrorFields(oldResp, newResp);
		
		return newResp;
	}
}
