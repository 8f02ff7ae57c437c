/*
 * Sends an IPO application status query for the current trading account, in the caller's language,
 * posted as XML. execute copies the reply's error fields into a new result and returns it.
 */
package ttl.android.winvest.servlet.market;

import ttl.android.winvest.model.request.IPOAppStatusEnquiryReqCType;
import ttl.android.winvest.model.response.IPOAppStatusEnquiryRespCType;
import ttl.android.winvest.model.ui.market.IPOAppStatusEnquiryResp;
import ttl.android.winvest.model.ui.request.IpoInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileIPOApplicationStatusEnquiryServlet
		extends
		ServletConnector<IPOAppStatusEnquiryRespCType, IPOAppStatusEnquiryReqCType> {

	private IPOAppStatusEnquiryReqCType ipoAppStatusRequest = new IPOAppStatusEnquiryReqCType();

	public HksMobileIPOApplicationStatusEnquiryServlet(IpoInfoReq req) {
		super(req);
		servletName = "hksMobileIPOApplicationStatusEnquiry";
		xmlRootTag = "hksMobileIPOApplicationStatusEnquiry";
		urlPath = servletName;

		// init request object
		ipoAppStatusRequest.setLanguage(req.getLanguage().getValue());
		// tradingAccSeq is an inherited field. It is read here after super(req) has run, so the
		// request takes whatever value the parent holds at construction.
		ipoAppStatusRequest.setTradingAccSeq(tradingAccSeq);
	}

	@Override
	public IPOAppStatusEnquiryResp execute() {
		IPOAppStatusEnquiryRespCType response = super.doPostXml(
				new IPOAppStatusEnquiryRespCType(), ipoAppStatusRequest);
		IPOAppStatusEnquiryResp apiResponse = new IPOAppStatusEnquiryResp();
		fillErrorFields(response, apiResponse);
		return apiResponse;
	}

}
