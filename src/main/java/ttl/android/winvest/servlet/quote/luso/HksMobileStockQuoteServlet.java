/*
 * Requests a real-time quote for a single stock, including two chart sizes and the broker queues,
 * and maps the reply into a StockQuoteResp holding one StockQuoteInfoResp. The constructor builds
 * the query URL from the instrument ID, the chart dimensions, the inherited client level and the
 * market-data client, user and session. execute posts through the inherited doPostJson and passes
 * the parsed reply to convertQuote, which picks the stock name by the language captured at
 * construction and sets the market ID to HKEX and the quote type to "S".
 */
package ttl.android.winvest.servlet.quote.luso;

import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.request.luso.StockQuoteReqCType;
import ttl.android.winvest.model.response.aastock.SpreadTableItemCType;
import ttl.android.winvest.model.response.luso.StockQuoteRespCType;
import ttl.android.winvest.model.ui.market.SpreadPriceTableResp;
import ttl.android.winvest.model.ui.market.SpreadTableItemResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileStockQuoteServlet extends
		ServletConnector<StockQuoteRespCType, StockQuoteReqCType> {

	private StockQuoteReqCType requestBody;
	private Language language;

	public HksMobileStockQuoteServlet(StockQuoteReq request) {
		super(request);

		this.language = request.getLanguage();

		this.useSsl = true;
		this.requireLogin = false;
		this.useMarketData = true;

		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPIQuote";
		// The URL is fixed at construction. chart1H and chart1W come from getChartH and getChartW,
		// chart2H and chart2W come from getChart2H and getChart2W, and quote counting and quota
		// use are both requested.
		this.urlPath = "luso/json/quote_json.jsp?code="
				+ request.getInstrumentID() + "&type=single&class=realtime"
				+ "&datalevel=" + clientLevel + "&quotecount=true"
				+ "&usequota=true&domain=" + marketDataClientId + "&uid="
				+ dataFeedUser + "&chart1H=" + request.getChartH() + "&chart1W="
				+ request.getChartW() + "&chart2H=" + request.getChart2H()
				+ "&chart2W=" + request.getChart2W() + "&session="
				+ marketDataSessionId;
	}

	@Override
	public StockQuoteResp execute() {
		return convertQuote(super.doPostJson(new StockQuoteRespCType(),
				requestBody));
	}

	private StockQuoteResp convertQuote(StockQuoteRespCType resp) {

		StockQuoteResp rslt = new StockQuoteResp();
		// Error fields are filled before the try block, so they survive a failure in the mapping
		// below.
		this.fillErrorFields(resp, rslt);

		try {
			rslt.setReal(resp.getReal());

			StockQuoteInfoResp quote = new StockQuoteInfoResp();
			quote.setAskPrice(resp.getAskPrice());
			quote.setAskSpread(resp.getAskSpread());
			quote.setBidPrice(resp.getBidPrice());
			quote.setBidSpread(resp.getBidSpread());
			quote.setCurrency(resp.getCurrency());
			quote.setLastUpdate(resp.getLastUpdate());
			quote.setMarketID(MarketID.HKEX.getCode());
			quote.setSymbol(Utils.formatStockCode(resp.getCode(), 5));
			quote.setDesp(resp.getStockName(language));
			quote.setHighestPrice(resp.getHighPrice());
			quote.setLastPrice(resp.getLastPrice());
			quote.setLotSize(resp.getLotSize());
			quote.setLowestPrice(resp.getLowPrice());
			quote.setOpenPrice(resp.getOpenPrice());
			quote.setPrevClosePrice(resp.getPrevClosePrice());
			quote.setTurnover(resp.getTurnOver());
			quote.setVolume(resp.getVolume());
			quote.setWeekHigh52W(resp.getWeekHigh52w());
			quote.setWeekLow52W(resp.getWeekLow52w());
			quote.setChart1(resp.getChart1());
			quote.setChart2(resp.getChart2());
			quote.setQuoteType("S");
			
			SpreadPriceTableResp spreadPriceTable = new SpreadPriceTableResp();
			
			// The ask and bid queues go into separate lists, each in the order the reply gives its
			// levels; every level carries its volume, queued brokers and price.
			CopyOnWriteArrayList<SpreadTableItemResp> askQueue = new CopyOnWriteArrayList<SpreadTableItemResp>();
			CopyOnWriteArrayList<SpreadTableItemResp> bidQueue = new CopyOnWriteArrayList<SpreadTableItemResp>();
			
			// These loops have no null check, so a null ask or bid queue throws into the catch
			// below before setQuote runs, and the result then carries no quote.
			for (SpreadTableItemCType askQueueCType : resp.getAskQueue()) {
				SpreadTableItemResp askQueueResp = new SpreadTableItemResp(
						askQueueCType.getVolume(),
						askQueueCType.getBrokerQueued(),
						askQueueCType.getPrice());

				askQueue.add(askQueueResp);
			}

			for (SpreadTableItemCType bidQueueCType : resp.getBidQueue()) {
				SpreadTableItemResp bidQueueResp = new SpreadTableItemResp(
						bidQueueCType.getVolume(),
						bidQueueCType.getBrokerQueued(),
						bidQueueCType.getPrice());

				bidQueue.add(bidQueueResp);
			}

			spreadPriceTable.setAskQueue(askQueue);
			spreadPriceTable.setBidQueue(bidQueue);
			quote.setSpreadPriceTable(spreadPriceTable);
			
			quote.setPERatio(resp.getPERatio());
			// The yield string is parsed with Utils.parseDouble and multiplied by 100, so a reply
			// of "0.5" becomes 50.0 and is stored as the text "50.0".
			double yield = Utils.parseDouble(resp.getYield()) * 100;
			quote.setYield(String.valueOf(yield));
			quote.setEffGearing(String.valueOf(yield));
			quote.setMarketCap(resp.getMarketCap());
			quote.setTotal(resp.getTotal());
			quote.setRemaining(resp.getRemaining());
			quote.setEPS(resp.getEPS());
			quote.setUnderlying(resp.getEPS());
			quote.setDPS(resp.getDPS());
			quote.setImpVolatility(resp.getDPS());
			
			// The quote is attached only after every field above has been mapped; a failure
			// anywhere earlier leaves rslt with just real and the error fields.
			rslt.setQuote(quote);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return rslt;
	}

}
