/*
 * Requests the details of one IPO entitlement for the current trading account and language, sent
 * with GET. execute copies the reply's error fields into a new result and returns it.
 */
package ttl.android.winvest.servlet.market;

import ttl.android.winvest.model.request.IPODetailsEnquiryReqCType;
import ttl.android.winvest.model.response.IPODetailsEnquiryRespCType;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.model.ui.request.IpoInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileIPODetailsEnquiryServlet
		extends
		ServletConnector<IPODetailsEnquiryRespCType, IPODetailsEnquiryReqCType> {

	private IPODetailsEnquiryReqCType ipoDetailsRequest = new IPODetailsEnquiryReqCType();

	public HksMobileIPODetailsEnquiryServlet(IpoInfoReq req) {
		super(req);
		servletName = "hksMobileIPODetailsEnquiry";
		xmlRootTag = "hksMobileIPODetailsEnquiry";
		urlPath = servletName;

		// init request object
		ipoDetailsRequest.setEntitlementID(req.getEntitlementID());
		ipoDetailsRequest.setLanguage(req.getLanguage().getValue());
		ipoDetailsRequest.setTradingAccSeq(tradingAccSeq);
	}

	@Override
	public IPODetailsEnquiryResp execute() {
		IPODetailsEnquiryRespCType response = super.doGet4Xml(
				new IPODetailsEnquiryRespCType(), ipoDetailsRequest);
		IPODetailsEnquiryResp apiResponse = new IPODetailsEnquiryResp();
		fillErrorFields(response, apiResponse);
		return apiResponse;
	}
}
