/*
 * Searches instruments by keyword without login and converts the matches into stock search items.
 * The constructor stores the keyword in the request. execute posts the request as XML, copies the
 * error fields, timestamp and search result, then maps each returned instrument in the reply's
 * order.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.request.SearchInstrumentReqCType;
import ttl.android.winvest.model.response.SearchInstrumentRespCType;
import ttl.android.winvest.model.response.details.InstrumentCType;
import ttl.android.winvest.model.ui.market.StockSearchInfoResp;
import ttl.android.winvest.model.ui.market.StockSearchResp;
import ttl.android.winvest.model.ui.request.StockSearchReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * The SEARCH servlet to retrieve the instrument search result for a keyword.
 */
public class HksMobileLocalStockSearchServlet extends
		ServletConnector<SearchInstrumentRespCType, SearchInstrumentReqCType> {

	private SearchInstrumentReqCType searchRequest;

	public HksMobileLocalStockSearchServlet(StockSearchReq req) {
		super(req);
		requireLogin = false;

		// init request object
		searchRequest = new SearchInstrumentReqCType();
		servletName = "searchInstrument";
		xmlRootTag = "SearchInstrumentResp_CType";
		urlPath = servletName;

		// The keyword is the only request field set.
		searchRequest.setKeyWord(req.getInstrumentKeyword());
	}

	@Override
	public StockSearchResp execute() {
		SearchInstrumentRespCType response = super
				.doPostXml(new SearchInstrumentRespCType(), searchRequest);
		StockSearchResp apiResponse = new StockSearchResp();
		fillErrorFields(response, apiResponse);
		// The timestamp and search result are copied whether or not any instruments came back.
		apiResponse.setTimeStamp(response.getTimeStamp());
		apiResponse.setSearchResult(response.getResult());
		// An empty list still produces an empty stock list; only a null list leaves the stock list
		// unset.
		if (response.getInstrumentList() != null) {
			List<StockSearchInfoResp> stockList = new ArrayList<StockSearchInfoResp>();
			for (InstrumentCType stock : response.getInstrumentList()) {
				StockSearchInfoResp stockResponse = new StockSearchInfoResp();
				stockResponse.setChineseTName(stock.getChineseShortName());
				stockResponse.setDefaultName(stock.getShortName());
				stockResponse.setLotSize(stock.getLotSize());
				// Every result is tagged with the HKEX market code rather than a market read from
				// the reply.
				stockResponse.setMarketID(MarketID.HKEX.getCode());
				// The stock type comes from each instrument here, where the separate market list
				// fixes it to "S".
				stockResponse.setStockType(stock.getStockType());
				stockResponse.setSymbol(stock.getInstrumentID());
				stockList.add(stockResponse);
			}
			apiResponse.setStockList(stockList);
		}
		return apiResponse;
	}
}
