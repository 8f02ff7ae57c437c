/*
 * Removes a watch list entry from the quote server through a JSON POST and reports whether it
 * succeeded. Entries are addressed by position, not by stock code, and the position comes from
 * getPostion on the request.
 */
package ttl.android.winvest.servlet.quote.luso;

import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.request.luso.RemoveWatchListReqCType;
import ttl.android.winvest.model.response.luso.RemoveWatchListRespCType;
import ttl.android.winvest.model.ui.market.WatchListResp;
import ttl.android.winvest.model.ui.request.WatchListReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileRemoveWatchListServlet extends ServletConnector<RemoveWatchListRespCType, RemoveWatchListReqCType> {

	public HksMobileRemoveWatchListServlet(WatchListReq request) {
		super(request);
		this.requireLogin = false;
		this.useMarketData = true;
		this.useSsl = true;
		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPIRemoveWatchList";
		// Position, client id, feed user and session id are all fixed when the object is built, so
		// reuse after the list changes still targets the old position.
		this.urlPath = "luso/json/watchlistRemove_json.jsp" + "?domain=" + marketDataClientId + "&uid=" + dataFeedUser + "&position=" + request.getPostion() + "&session=" + marketDataSessionId;
	}

	@Override
	public WatchListResp execute() {
		RemoveWatchListRespCType baseResponse = doPostJson(new RemoveWatchListRespCType(), new RemoveWatchListReqCType());
		WatchListResp response = new WatchListResp();
		fillErrorFields(baseResponse, response);
		// Success means the error code matches the Success status value, ignoring case; any other
		// code, or null, gives false.
		response.setIsSuccess(ResponseStatus.Success.getResponseStatusValue().equalsIgnoreCase(baseResponse.getErrorCode()));
		return response;
	}
}
