/*
 * Runs a keyword search for stock codes against the market-data feed and maps the matches into a
 * StockSearchResp. The constructor converts the request language into the feed's lang parameter
 * and builds the URL, which asks for the first page of ten results. execute posts through
 * doPostJson and converts the reply in the static convertSearch.
 */
package ttl.android.winvest.servlet.quote.luso;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.request.luso.StockSearchReqCType;
import ttl.android.winvest.model.response.luso.StockSearchRespCType;
import ttl.android.winvest.model.response.luso.details.StockSearchCommonClass;
import ttl.android.winvest.model.ui.market.StockSearchInfoResp;
import ttl.android.winvest.model.ui.market.StockSearchResp;
import ttl.android.winvest.model.ui.request.StockSearchReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileStockSearchServlet extends ServletConnector<StockSearchRespCType, StockSearchReqCType> {

	private StockSearchReqCType requestBody;

	public HksMobileStockSearchServlet(StockSearchReq request) {
		super(request);

		this.requireLogin = false;
		this.useMarketData = true;
		this.useSsl = true;

		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPIStockSearch";
		
		// en_US is sent as "en", and every other language is sent as its getValue() string; a null
		// language throws here, during construction.
		String lang = request.getLanguage().equals(Language.en_US) ? "en" : request.getLanguage().getValue();
		
		this.urlPath = "luso/json/stockCodeSearch_json.jsp?domain=" + marketDataClientId
				+ "&uid=" + dataFeedUser + "&searchWord="
				+ encodeParam(request.getInstrumentKeyword())
				+ "&searchCriteria=1&pageNumber=1&pageSize=10" + "&lang=" + lang + "&session="
				+ marketDataSessionId;

	}

	@Override
	public StockSearchResp execute() {
		return convertSearch(super.doPostJson(new StockSearchRespCType(), requestBody));
	}

	/**
	 * The method is static, so it can reach only the static fillErrorFields and no instance state.
	 * Every entry is given stock type "S" and market HKEX, whatever the reply contains.
	 */
	private static StockSearchResp convertSearch(StockSearchRespCType resp){
		StockSearchResp rslt = new StockSearchResp();
	    fillErrorFields(resp, rslt);

	    try {
	    	if (null != resp.getStocks() && !resp.getStocks().isEmpty()) {

	    	    List<StockSearchInfoResp> stockList = new ArrayList<StockSearchInfoResp>();

	    	    for (StockSearchCommonClass sscc : resp.getStocks()) {

			    StockSearchInfoResp sir = new StockSearchInfoResp();

			    sir.setDefaultName(sscc.getDefaultName());
			    sir.setSymbol(Utils.formatStockCode(sscc.getCode(), 5));
			    sir.setStockType("S");
			    sir.setMarketID(MarketID.HKEX.getCode());
			   
			    stockList.add(sir);

			}

			// With a null or empty stock list, the result's stock list is left unset.
			rslt.setStockList(stockList);
		}

	    } catch (Exception e) {
	    	e.printStackTrace();
		}
	    
	    return rslt;
	}

}
