/*
 * Queries the quote meter for the current market-data user and returns the remaining and total
 * counts. The URL is built from the inherited client id, feed user and session id at construction.
 * execute posts the JSON request, and toQuoteMeterResp copies the error fields and the two
 * counters.
 */
package ttl.android.winvest.servlet.quote.luso;

import ttl.android.winvest.model.request.luso.QuoteMeterReqCType;
import ttl.android.winvest.model.response.luso.QuoteMeterRespCType;
import ttl.android.winvest.model.ui.admin.QuoteMeterResp;
import ttl.android.winvest.model.ui.request.QuoteMeterReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileQuoteMeterServlet extends ServletConnector<QuoteMeterRespCType, QuoteMeterReqCType> {

	private QuoteMeterReqCType quoteMeterRequest;

	public HksMobileQuoteMeterServlet(QuoteMeterReq request) {
		super(request);
		this.requireLogin = false;
		this.useMarketData = true;
		this.useSsl = true;
		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPIQuoteMeter";
		// The session id read here is fixed for the life of this instance.
		this.urlPath = "luso/json/qms_json.jsp" + "?domain=" + marketDataClientId + "&uid=" + dataFeedUser + "&session=" + marketDataSessionId;
	}

	@Override
	public QuoteMeterResp execute() {
		return toQuoteMeterResp(doPostJson(new QuoteMeterRespCType(), quoteMeterRequest));
	}

	/**
	 * Error fields are copied first. A failure while reading the counters is printed, and the
	 * response is still returned with those error fields.
	 */
	private static QuoteMeterResp toQuoteMeterResp(QuoteMeterRespCType baseResponse) {
		QuoteMeterResp response = new QuoteMeterResp();
		fillErrorFields(baseResponse, response);
		try {
			response.setRemaining(baseResponse.getRemaining());
			response.setTotal(baseResponse.getTotal());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

}
