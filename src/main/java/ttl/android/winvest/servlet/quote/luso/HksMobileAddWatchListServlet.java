/*
 * Adds a stock code to the watch list on the quote server through a JSON POST and reports success.
 * The URL carries the code plus the inherited client id, feed user and session id, all fixed at
 * construction.
 */
package ttl.android.winvest.servlet.quote.luso;

import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.request.luso.AddWatchListReqCType;
import ttl.android.winvest.model.response.luso.AddWatchListRespCType;
import ttl.android.winvest.model.ui.market.WatchListResp;
import ttl.android.winvest.model.ui.request.WatchListReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileAddWatchListServlet extends ServletConnector<AddWatchListRespCType, AddWatchListReqCType> {

	public HksMobileAddWatchListServlet(WatchListReq request) {
		super(request);
		this.requireLogin = false;
		this.useMarketData = true;
		this.useSsl = true;
		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPIAddWatchList";
		// The stock code is appended without encodeParam, so it goes into the query as the request
		// returns it.
		this.urlPath = "luso/json/watchlistAdd_json.jsp" +
				"?code=" + request.getStockCode() + 
				"&domain=" + marketDataClientId + 
				"&uid=" + dataFeedUser + 
				"&session=" + marketDataSessionId;
	}

	@Override
	public WatchListResp execute() {
		AddWatchListRespCType baseResponse = doPostJson(new AddWatchListRespCType(), new AddWatchListReqCType());
		WatchListResp response = new WatchListResp();
		fillErrorFields(baseResponse, response);
		// isSuccess is true only when the error code equals the Success status value, ignoring
		// case. A null error code gives false.
		response.setIsSuccess(ResponseStatus.Success.getResponseStatusValue().equalsIgnoreCase(baseResponse.getErrorCode()));
		return response;
	}

}
