/*
 * Looks up stock symbol suggestions for a typed search term from AAStock without login. The
 * constructor switches the quote domain to the auto-complete link, picks the lookup page by market
 * and builds a GET path. execute() fetches JSON, and buildAAStockAutoResp copies each suggestion's
 * id, two labels and value into the UI list.
 */
package ttl.android.winvest.servlet.quote.aastock;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.request.aastock.AAStockAutoReqCType;
import ttl.android.winvest.model.response.aastock.AAStockAutoCType;
import ttl.android.winvest.model.response.aastock.AAStockAutoRespCType;
import ttl.android.winvest.model.ui.market.StockAutoLoopResp;
import ttl.android.winvest.model.ui.market.StockAutoResp;
import ttl.android.winvest.model.ui.request.StockAutoReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * AA Stock search AutoComplete.</br> To search AutoComplete in AAStock
 */
public class HksMobileAAStockAutoServlet extends
		ServletConnector<AAStockAutoRespCType, AAStockAutoReqCType> {

	private AAStockAutoReqCType autoRequest;

	/**
	 * Instantiates a new HKS mobile AAStock auto complete servlet.
	 */
	public HksMobileAAStockAutoServlet(StockAutoReq request) {
		super(request);
		requireLogin = false;
		useMarketData = true;
		useSsl = true;
		// Sent with no fields set; the search term travels only in the URL.
		autoRequest = new AAStockAutoReqCType();

		// Replaces the quote domain with the auto-complete link taken from the market data info.
		quoteDomain = marketDataInfo.getStockAutoLink();// stockAutoLink
		String stockAutoUrl = "";

		MarketID marketID = request.getMarketID();

		// USEX selects the US symbol page and HKEX the Hong Kong one. Any other market, or null,
		// keeps the empty string, which gives a path such as L/resources/datafeed/?term=0700.
		if (MarketID.USEX == marketID) {
			stockAutoUrl = "getusstocksymbol.ashx";
		} else if (MarketID.HKEX == marketID) {
			stockAutoUrl = "getstocksymbol.ashx";
		}

		servletName = "hksMobileAAStockComplete";

		xmlRootTag = "hksMobileAAStockComplete";
		// For HKEX, language code L and symbol 0700, the path is
		// L/resources/datafeed/getstocksymbol.ashx?term=0700.
		urlPath = new StringBuilder()//
				.append(request.getLanguage().getAAStockLangCode())
				.append("/resources/datafeed/").append(stockAutoUrl)
				.append("?term=").append(request.getAAStockSymbol()).toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ttl.android.winvest.servlet.ServletConnector#execute()
	 */
	@Override
	public StockAutoResp execute() {
		AAStockAutoRespCType respCType = super.doGetJson(
				new AAStockAutoRespCType(), autoRequest);
		return buildAAStockAutoResp(respCType);
	}

	/**
	 * Builds the aa stock auto complete response.
	 * 
	 * @param respCType
	 *            the return response ctype
	 * @return the stock auto resp
	 */
	private static StockAutoResp buildAAStockAutoResp(
			AAStockAutoRespCType respCType) {
		StockAutoResp resp = new StockAutoResp();
		fillErrorFields(respCType, resp);

		// A null suggestion list leaves the response list unset.
		if (null != respCType.getAAStockAutos()) {
			List<StockAutoLoopResp> loopRespList = new ArrayList<StockAutoLoopResp>();

			for (AAStockAutoCType autoCType : respCType.getAAStockAutos()) {
				StockAutoLoopResp loopResp = new StockAutoLoopResp();
				loopResp.setId(autoCType.getId());
				loopResp.setLabel1(autoCType.getLabel1());
				loopResp.setLabel2(autoCType.getLabel2());
				loopResp.setValue(autoCType.getValue());
				loopRespList.add(loopResp);
			}
			resp.setStockAutoList(loopRespList);
		}

		return resp;
	}

}
