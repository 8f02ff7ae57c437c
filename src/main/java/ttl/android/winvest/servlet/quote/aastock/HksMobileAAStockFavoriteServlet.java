/*
 * Fetches quotes for a watch list of stocks from AAStock without login. The constructor joins the
 * requested instrument IDs into one comma-separated string. That string both feeds the URL built
 * from stockFavoriteLink and decides in execute() whether any request is sent at all.
 * buildStocksQuoteResp then maps every returned quote, including its ask and bid queues, into a
 * list in reply order and a map keyed by symbol.
 */
package ttl.android.winvest.servlet.quote.aastock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.request.aastock.AAStockQuoteReqCType;
import ttl.android.winvest.model.response.aastock.AAStockQuoteCType;
import ttl.android.winvest.model.response.aastock.AAStockQuotesRespCType;
import ttl.android.winvest.model.response.aastock.SpreadPriceTableCType;
import ttl.android.winvest.model.response.aastock.SpreadTableItemCType;
import ttl.android.winvest.model.ui.market.SpreadPriceTableResp;
import ttl.android.winvest.model.ui.market.SpreadTableItemResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StocksQuoteResp;
import ttl.android.winvest.model.ui.request.StockQuotesReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * A stock multi quote.</br> To get the quotes of the favorite stocks from
 * AAStock
 */
public class HksMobileAAStockFavoriteServlet extends
		ServletConnector<AAStockQuotesRespCType, AAStockQuoteReqCType> {

	/**
	 * Sent with no fields set; all parameters go in the URL.
	 */
	private AAStockQuoteReqCType favoriteRequest;
	/** A Stock instrument id to string */
	private StringBuilder instrumentIdsBuilder = new StringBuilder();

	/**
	 * Instantiates a new hKS mobile a stock multi quote.
	 */
	public HksMobileAAStockFavoriteServlet(StockQuotesReq request) {
		super(request);
		requireLogin = false;
		useMarketData = true;
		useSsl = true;
		favoriteRequest = new AAStockQuoteReqCType();
		// A null ID list leaves the builder empty, which later makes execute() skip the request.
		List<String> favoriteList = request.getInstrumentIDs();
		if (favoriteList != null) {
			for (final String instrumentId : favoriteList) {
				instrumentIdsBuilder.append(instrumentId);
				instrumentIdsBuilder.append(",");
			}
			// Each ID is followed by a comma, so the last comma is cut: ["0005", "0700"] gives
			// "0005,0700," and then "0005,0700".
			if (instrumentIdsBuilder.length() > 1) {
				instrumentIdsBuilder.deleteCharAt(instrumentIdsBuilder
						.length() - 1);
			}

		}
		xmlRootTag = "AASTOCKQUOTEFAVORITE";
		servletName = "hksMobileFavoriteStockEnquiry";
		String ids = instrumentIdsBuilder.toString();

		Language lang = request.getLanguage();
		// The six values go to Utils.resolveMsg with stockFavoriteLink in a fixed order (feed ID,
		// quote language, joined IDs, token, stockReal, clientLevel), so their order must match
		// what that link expects.
		urlPath = Utils.resolveMsg(stockFavoriteLink, new String[] {
				marketDataFeedId, lang.getQuoteLang(), ids, aaStockToken,
				stockReal, clientLevel });
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ttl.android.winvest.servlet.ServletConnector#execute()
	 */

	@Override
	public StocksQuoteResp execute() {
		// A request is sent only when the ID string has content. Otherwise an empty response
		// object is mapped, giving empty quote collections (an empty watch list is no error).
		AAStockQuotesRespCType quotesResponse = new AAStockQuotesRespCType();
		// Pre-setting Success makes the locally built response report Success when no request goes
		// out.
		quotesResponse.setReturnCode(ResponseStatus.Success.getResponseStatusValue());
		// The check reads the builder filled in the constructor, so an empty or null ID list never
		// reaches the network.
		if (!Utils.isNullOrEmpty(instrumentIdsBuilder)) {
			quotesResponse = super.doGet4Xml(new AAStockQuotesRespCType(), favoriteRequest);
		}

		return buildStocksQuoteResp(quotesResponse);
	}

	/**
	 * Builds my portfolio stocks quote response.
	 * 
	 * @param quotesResponse
	 *            the stock quotes response ctype
	 * @return the stocks quote response
	 */
	private static StocksQuoteResp buildStocksQuoteResp(
			AAStockQuotesRespCType quotesResponse) {
		StocksQuoteResp resp = new StocksQuoteResp();
		fillErrorFields(quotesResponse, resp);
		try {
			// Real flag and timestamp are set first, so they survive an exception later in the
			// mapping.
			resp.setReal(quotesResponse.getReal());
			resp.setTimeStamp(quotesResponse.getTimeStamp());

			List<StockQuoteInfoResp> quoteList = new ArrayList<StockQuoteInfoResp>();
			HashMap<String, StockQuoteInfoResp> quoteMap = new HashMap<String, StockQuoteInfoResp>();
			// Quote information
			if (quotesResponse.getQuotes() != null) {
				for (AAStockQuoteCType aaStockQuoteCType : quotesResponse
						.getQuotes()) {
					// each quote's error code and message are copied to the
					// response
					resp.setErrorCode(aaStockQuoteCType.getErrorCode());
					// Because this runs once per quote, the last quote's error code and message
					// overwrite the ones fillErrorFields set from the whole reply.
					resp.setErrorMessage(aaStockQuoteCType.getErrorMessage());

					StockQuoteInfoResp quoteInfoResp = new StockQuoteInfoResp();
					// Each quote repeats the reply-level real flag.
					quoteInfoResp.setReal(quotesResponse.getReal());
					quoteInfoResp.setAskPrice(aaStockQuoteCType.getAskPrice());
					quoteInfoResp
							.setAskSpread(aaStockQuoteCType.getAskSpread());
					quoteInfoResp.setBidPrice(aaStockQuoteCType.getBidPrice());
					quoteInfoResp
							.setBidSpread(aaStockQuoteCType.getBidSpread());
					quoteInfoResp
							.setCurrency(aaStockQuoteCType.getCurrency());
					quoteInfoResp.setDesp(aaStockQuoteCType.getDesp());
					quoteInfoResp.setDividend(aaStockQuoteCType.getDividend());
					quoteInfoResp.setEPS(aaStockQuoteCType.getEPS());
					quoteInfoResp.setHighestPrice(aaStockQuoteCType
							.getHighestPrice());
					quoteInfoResp.setLastPrice(aaStockQuoteCType
							.getLastPrice());
					quoteInfoResp
							.setLastUpdate(aaStockQuoteCType.getLastUpdate());
					quoteInfoResp.setLotSize(aaStockQuoteCType.getLotSize());
					quoteInfoResp
							.setLowestPrice(aaStockQuoteCType.getLowestPrice());
					quoteInfoResp.setMarketCap(aaStockQuoteCType
							.getMarketCap());
					// The market ID is always the HKEX code, whatever the quote's symbol.
					quoteInfoResp
							.setMarketID(MarketID.HKEX.getCode());
					quoteInfoResp.setOpenPrice(aaStockQuoteCType
							.getOpenPrice());
					quoteInfoResp.setPERatio(aaStockQuoteCType.getPERatio());
					quoteInfoResp.setPrevClosePrice(aaStockQuoteCType
							.getPrevClosePrice());
					quoteInfoResp.setSymbol(aaStockQuoteCType.getSymbol());
					quoteInfoResp.setTurnover(aaStockQuoteCType.getTurnover());
					quoteInfoResp.setVolume(aaStockQuoteCType.getVolume());
					quoteInfoResp.setWeekHigh52W(aaStockQuoteCType
							.getWeekHigh52W());
					quoteInfoResp.setWeekLow52W(aaStockQuoteCType
							.getWeekLow52W());
					quoteInfoResp.setYield(aaStockQuoteCType.getYield());

					// Spread Table
					SpreadPriceTableCType spreadTable = aaStockQuoteCType
							.getSpreadPriceTable();
					// A quote without a spread table keeps it unset. When one is present, the ask
					// and bid entries are copied in feed order as volume, broker queue and price.
					if (spreadTable != null) {
						SpreadPriceTableResp spreadTableResp = new SpreadPriceTableResp();
						CopyOnWriteArrayList<SpreadTableItemResp> askQueue = new CopyOnWriteArrayList<SpreadTableItemResp>();
						CopyOnWriteArrayList<SpreadTableItemResp> bidQueue = new CopyOnWriteArrayList<SpreadTableItemResp>();

						for (SpreadTableItemCType aaStockItemCType : spreadTable
								.getAskQueue()) {
							askQueue.add(new SpreadTableItemResp(
									aaStockItemCType.getVolume(),
									aaStockItemCType.getBrokerQueued(),
									aaStockItemCType.getPrice()));
						}

						for (SpreadTableItemCType aaStockItemCType : spreadTable
								.getBidQueue()) {
							bidQueue.add(new SpreadTableItemResp(
									aaStockItemCType.getVolume(),
									aaStockItemCType.getBrokerQueued(),
									aaStockItemCType.getPrice()));
						}

						spreadTableResp.setAskQueue(askQueue);
						spreadTableResp.setBidQueue(bidQueue);
						quoteInfoResp.setSpreadPriceTable(spreadTableResp);
					}

					// A repeated symbol keeps only its last quote in the map, while the list holds
					// both.
					quoteMap.put(aaStockQuoteCType.getSymbol(), quoteInfoResp);
					quoteList.add(quoteInfoResp);
				}
			}
			// Map and list are attached after the loop, so an exception in any quote leaves both
			// unset. The exception is printed and the partly filled response is still returned.
			resp.setQuoteMap(quoteMap);
			resp.setQuote(quoteList);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return resp;
	}
}
