/*
 * Sends a heartbeat for the current market-data session as a JSON POST and returns only the
 * reply's error fields. The session id is fixed into the URL at construction, and execute builds a
 * new empty request body on each call.
 */
package ttl.android.winvest.servlet.quote.luso;

import ttl.android.winvest.model.request.luso.HeartbeatReqCType;
import ttl.android.winvest.model.response.luso.HeartbeatRespCType;
import ttl.android.winvest.model.ui.market.HeartbeatResp;
import ttl.android.winvest.model.ui.request.HeartbeatReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HKSMobileHeartbeatServlet extends ServletConnector<HeartbeatRespCType, HeartbeatReqCType> {

	public HKSMobileHeartbeatServlet(HeartbeatReq request) {
		super(request);
		this.requireLogin = false;
		this.useMarketData = true;
		this.useSsl = true;
		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPIHeartBeat";
		// The inherited marketDataSessionId is read here, so a session obtained after this object
		// was built is not used by it.
		this.urlPath = "luso/json/heartbeat_json.jsp" + "?session=" + marketDataSessionId;
	}

	@Override
	public HeartbeatResp execute() {
		HeartbeatReqCType hearbeatRequest = new HeartbeatReqCType();
		// The reply's payload is ignored apart from the error fields copied next.
		HeartbeatRespCType baseResponse = doPostJson(new HeartbeatRespCType(), hearbeatRequest);
		HeartbeatResp response = new HeartbeatResp();
		fillErrorFields(baseResponse, response);

		return response;
	}

}
