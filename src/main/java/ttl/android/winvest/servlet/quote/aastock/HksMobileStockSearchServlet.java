/*
 * Runs a keyword stock search against the market-data feed and turns the XML reply into UI
 * objects. The constructor builds the whole GET query from the request keyword plus the inherited
 * feed id and token. execute then sends it with an empty request object. It copies the error
 * fields, timestamp, search result and each instrument into a StockSearchResp.
 */
package ttl.android.winvest.servlet.quote.aastock;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.request.aastock.AAStockSearchReqCType;
import ttl.android.winvest.model.response.aastock.AAStockSearchCType;
import ttl.android.winvest.model.response.aastock.AAStockSearchRespCType;
import ttl.android.winvest.model.ui.market.StockSearchInfoResp;
import ttl.android.winvest.model.ui.market.StockSearchResp;
import ttl.android.winvest.model.ui.request.StockSearchReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileStockSearchServlet extends ServletConnector<AAStockSearchRespCType, AAStockSearchReqCType> {
	private AAStockSearchReqCType searchRequest = new AAStockSearchReqCType();

	public HksMobileStockSearchServlet(StockSearchReq request) {
		super(request);
		this.useMarketData = true;
		this.requireLogin = false;
		this.useSsl = true;
		this.xmlRootTag = "AASTOCKSEARCH";
		this.servletName = "hksMobileStockSearch";
		if (request.getMarketCode() != null && request.getMarketCode() != "") {
			request.getMarketCode();
		}

		// Only the keyword is passed through encodeParam. The feed id and token are appended as
		// they are, and every value is captured at construction.
		this.urlPath = "xml/datafeed/getstocksearch2.ashx" + 
				"?broker=" + marketDataFeedId + 
				"&encoding=utf8" + 
				"&keyword=" + encodeParam(request.getInstrumentKeyword()) + 
				"&validationtype=1" +
				"&token=" + aaStockToken
				;
	}

	@Override
	public StockSearchResp execute() {
		AAStockSearchRespCType baseResponse = doGet4Xml(new AAStockSearchRespCType(), searchRequest);
		StockSearchResp response = new StockSearchResp();
		// Error fields are copied before the data, so they are present whether or not the
		// instrument list exists.
		fillErrorFields(baseResponse, response);
		response.setTimeStamp(baseResponse.getTimeStamp());
		response.setSearchResult(baseResponse.getSearchResult());
		// When the reply has no instrument list, stockList is left unset rather than set to an
		// empty list.
		if (baseResponse.getInstruments() != null) {

			List<StockSearchInfoResp> stockList = new ArrayList<StockSearchInfoResp>();
			for (AAStockSearchCType search : baseResponse.getInstruments()) {
				StockSearchInfoResp searchInfo = new StockSearchInfoResp();
				searchInfo.setChineseCName(search.getChineseCName());
				searchInfo.setChineseTName(search.getChineseTName());
				searchInfo.setDefaultName(search.getDefaultName());
				searchInfo.setLotSize(search.getLotSize());
				// Every result is tagged with the HKEX market code, and no field of the reply is
				// consulted for the market.
				searchInfo.setMarketID(MarketID.HKEX.getCode());
				searchInfo.setStockType(search.getStockType());
				searchInfo.setSymbol(search.getSymbol());
				stockList.add(searchInfo);
			}
			response.setStockList(stockList);
		}
		return response;
	}
}
