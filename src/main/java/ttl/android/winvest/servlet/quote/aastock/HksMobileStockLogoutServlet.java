/*
 * Sends a logout GET to the market-data feed and returns an empty StockLogoutResp. The constructor
 * fixes the endpoint, root tag and flags, and execute makes the single request.
 */
package ttl.android.winvest.servlet.quote.aastock;

import ttl.android.winvest.model.request.aastock.AAStockLogoutReqCType;
import ttl.android.winvest.model.response.aastock.AAStockLogoutRespCType;
import ttl.android.winvest.model.ui.admin.StockLogoutResp;
import ttl.android.winvest.model.ui.request.LogoutReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileStockLogoutServlet extends ServletConnector<AAStockLogoutRespCType, AAStockLogoutReqCType>{

	private AAStockLogoutReqCType	logoutRequest	= new AAStockLogoutReqCType();

	public HksMobileStockLogoutServlet(LogoutReq request) {
		super(request);
		this.useMarketData = true;
		this.requireLogin = false;
		this.useSsl = true;
		this.xmlRootTag = "AASTOCKLOGOUT";
		this.servletName = "hksMobileStockLogout";
		// The inherited marketDataFeedId and winvestClientId are read while this string is built,
		// so their values at construction time are the ones sent.
		this.urlPath = "xml/datafeed/logout.ashx" + "?broker=" + marketDataFeedId + "&userid=" + winvestClientId + "&uname_type=1";
	}

	@Override
	public StockLogoutResp execute() {
		// The parsed reply is not read, so the returned object carries no error fields or data
		// from the server.
		doGet4Xml(new AAStockLogoutRespCType(), logoutRequest);
		return new StockLogoutResp();
	}

}
