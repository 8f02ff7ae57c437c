/*
 * Fetches quotes for a watch list from the market-data feed and maps them into a StocksQuoteResp
 * that holds the same quotes both as an ordered list and as a map keyed by formatted symbol. The
 * constructor fixes a URL that carries only the inherited client, user and session values, with
 * quota use turned off. execute posts an empty WatchListInfoReqCType through doPostJson and
 * converts the reply in convertWatchList, naming each stock in the language captured at
 * construction.
 */
package ttl.android.winvest.servlet.quote.luso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.request.luso.WatchListInfoReqCType;
import ttl.android.winvest.model.response.luso.WatchListInfoRespCType;
import ttl.android.winvest.model.response.luso.details.WatchListCommonClass;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StocksQuoteResp;
import ttl.android.winvest.model.ui.request.StockQuotesReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileWatchListServlet extends ServletConnector<WatchListInfoRespCType, WatchListInfoReqCType> {

	private Language language;

	public HksMobileWatchListServlet(StockQuotesReq request) {
		super(request);

		this.language = request.getLanguage();

		this.requireLogin = false;
		this.useMarketData = true;
		this.useSsl = true;

		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPIWatchList";
		this.urlPath = "luso/json/watchlist_json.jsp?quotecount=true&usequota=false&domain="
				+ marketDataClientId + "&uid=" + dataFeedUser + "&session="
				+ marketDataSessionId;

	}


	
	@Override
	public StocksQuoteResp execute() {
		return convertWatchList(super.doPostJson(new WatchListInfoRespCType(), new WatchListInfoReqCType()));
	}
	
	private StocksQuoteResp convertWatchList(WatchListInfoRespCType resp) {
		StocksQuoteResp rslt = new StocksQuoteResp();
		
		this.fillErrorFields(resp, rslt);
		
		try {
			rslt.setReal(resp.getReal());
			
			List<StockQuoteInfoResp> quote = new ArrayList<StockQuoteInfoResp>();
			HashMap<String, StockQuoteInfoResp> quoteMap = new HashMap<String, StockQuoteInfoResp>();
			
			if (null != resp.getWatchLists() && !resp.getWatchLists().isEmpty()) {
				for (WatchListCommonClass wlcc : resp.getWatchLists()) {
					StockQuoteInfoResp stockQuoteInfo = new StockQuoteInfoResp();
					
					// The quote time and real flag come from the response header and are repeated
					// on every row.
					stockQuoteInfo.setReal(resp.getReal());
					stockQuoteInfo.setQuoteTime(resp.getDateDT());
					
					stockQuoteInfo.setPosition(wlcc.getPosition());
					stockQuoteInfo.setSymbol(Utils.formatStockCode(wlcc.getCode(), 5));
					stockQuoteInfo.setDesp(wlcc.getStockName(language));
					stockQuoteInfo.setMarketID(MarketID.HKEX.getCode());
					
					stockQuoteInfo.setChange(wlcc.getChange());
					stockQuoteInfo.setChangePct(wlcc.getChangePct());
					// The feed's nominal price is stored as the last price.
					stockQuoteInfo.setLastPrice(wlcc.getNominal());
					stockQuoteInfo.setVolume(wlcc.getVolume());
					stockQuoteInfo.setTurnover(wlcc.getTurnOver());
					
					// The map key is the formatted symbol, so when two rows share a code, the list
					// keeps both entries but the map keeps only the later one.
					quoteMap.put(stockQuoteInfo.getSymbol(), stockQuoteInfo);
					quote.add(stockQuoteInfo);
				}
				
				// The map and the list are set together, and only when rows exist; a null or empty
				// watch list leaves both unset.
				rslt.setQuoteMap(quoteMap);
				rslt.setQuote(quote);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return rslt;
	}

}
