/*
 * Requests the list of IPOs open for application for the current trading account, in the caller's
 * language, fetched with GET. execute copies the reply's error fields into a new result and
 * returns it.
 */
package ttl.android.winvest.servlet.market;

import ttl.android.winvest.model.request.IPOOpenListEnquiryReqCType;
import ttl.android.winvest.model.response.IPOListEnquiryRespCType;
import ttl.android.winvest.model.ui.market.IPOOpenListEnquiryResp;
import ttl.android.winvest.model.ui.request.IpoInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileIPOOpenlistEnquiryServlet
		extends
		ServletConnector<IPOListEnquiryRespCType, IPOOpenListEnquiryReqCType> {

	private IPOOpenListEnquiryReqCType openListRequest = new IPOOpenListEnquiryReqCType();

	public HksMobileIPOOpenlistEnquiryServlet(IpoInfoReq req) {
		super(req);
		servletName = "hksMobileIPOOpenlistEnquiry";
		// Unlike the other IPO enquiries here, the root tag differs from the servlet name.
		xmlRootTag = "IPOListEnquiryResp_CType";
		urlPath = servletName;

		// init request object
		openListRequest.setLanguage(req.getLanguage().getValue());
		// The inherited trading account sequence is read at construction, after super(req) has
		// run.
		openListRequest.setTradingAccSeq(tradingAccSeq);
	}

	@Override
	public IPOOpenListEnquiryResp execute() {
		IPOListEnquiryRespCType response = super
				.doGet4Xml(new IPOListEnquiryRespCType(), openListRequest);
		IPOOpenListEnquiryResp apiResponse = new IPOOpenListEnquiryResp();
		fillErrorFields(response, apiResponse);
		return apiResponse;
	}
}
