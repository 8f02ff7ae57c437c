/*
 * Sends a portfolio-by-instrument enquiry built from the connector's session fields, posts it as
 * XML, and turns each returned holding into a UI item. The flag from
 * marketDataInfo.getPortfolioMarketValueEnable() picks one of two paths. When it is on,
 * buildResponse fetches quotes in batches through a second servlet, and attachMarketValues then
 * recomputes each holding's value as tradable quantity times last price. When it is off, the
 * server's MarketValueN is summed per currency. Both paths add into currencyMarketValues, which is
 * set on the response; neither map is reset, so a second execute on the same instance adds onto
 * the first totals.
 */
package ttl.android.winvest.servlet.admin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.PortfolioEnquiryReqCType;
import ttl.android.winvest.model.response.PortfolioEnquiryRespCType;
import ttl.android.winvest.model.response.details.ClientStockCType;
import ttl.android.winvest.model.ui.admin.PortfolioEnquiryResp;
import ttl.android.winvest.model.ui.admin.PortfolioInstrumentInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StocksQuoteResp;
import ttl.android.winvest.model.ui.request.PorfolioEnquiryReq;
import ttl.android.winvest.model.ui.request.StockQuotesReq;
import ttl.android.winvest.servlet.IServlet;
import ttl.android.winvest.servlet.ServletConnector;
import ttl.android.winvest.servlet.ServletFactory;

public class HksMobilePorfolioEnquiryServlet extends ServletConnector<PortfolioEnquiryRespCType,PortfolioEnquiryReqCType>{
	/**
	 * Wire request built once in the constructor and reused by execute; buildResponse also reads
	 * its language string back to build the quote requests.
	 */
	private PortfolioEnquiryReqCType request;
	//Session_ID, Lang, TradingAccSeq,ClientID, MarketID, InstrumentID
	private HashMap<String, StockQuoteInfoResp> stockQuotes = new HashMap<String, StockQuoteInfoResp>();
	/**
	 * Running market value total per currency ID, filled by whichever of the two paths the flag
	 * selects.
	 */
	private HashMap<String, BigDecimal> currencyMarketValues = new HashMap<String, BigDecimal>();

	/**
	 * tradingAccSeq, winvestSessionId and accountId are inherited fields read after super(request)
	 * returns; IgnoreZeroTradableQty is always sent as "Y".
	 */
	public HksMobilePorfolioEnquiryServlet(PorfolioEnquiryReq request){
		super(request);
		servletName = "portfolioEnquiryByInstrument";
		xmlRootTag = "portfolioEnquiryByInstrument";
		urlPath = servletName;
		this.request = new PortfolioEnquiryReqCType();
		this.request.setLanguage(request.getLanguage().getValue());
		this.request.setTradingAccSeq(tradingAccSeq);
		this.request.setSessionID(winvestSessionId);
		this.request.setClientID(accountId);
		this.request.setIgnoreZeroTradableQty("Y");

		// Market and instrument filters are set only when non-empty; otherwise the request fields
		// are left at their defaults.
		if(!Utils.isNullOrEmpty(request.getMarketCode()))
			this.request.setMarketID(request.getMarketCode());

		if(!Utils.isNullOrEmpty(request.getInstrumentID()))
			this.request.setInstrumentID(request.getInstrumentID());
	}

	@Override
	public PortfolioEnquiryResp execute() {
		PortfolioEnquiryRespCType response = doPostXml(new PortfolioEnquiryRespCType(),request);
		return buildResponse(response);
	}

	/**
	 * Error fields are copied before the try block, so if a later step throws, the exception is
	 * printed and the caller still gets those fields plus whatever was set before the failure.
	 */
	private PortfolioEnquiryResp buildResponse(PortfolioEnquiryRespCType response) {
		PortfolioEnquiryResp resp = new PortfolioEnquiryResp();
		fillErrorFields(response, resp);

		try{
			resp.setClientID(response.getClientID());
			resp.setWarningMessage(response.getWarningMessage());
			List<PortfolioInstrumentInfoResp> portfolioInstrumentItems = new ArrayList<PortfolioInstrumentInfoResp>();
			// A null holding list skips the loop; the response then carries an empty instrument
			// list.
			if(response.getClientStockList()!=null){
				PortfolioInstrumentInfoResp portfolioInstrumentInfoItem;
				List<String> instrumentIds = new ArrayList<String>();
				// Counts the holdings seen while the flag is on; when it equals the list size, the
				// current holding is the last one and the partial batch must be sent.
				int holdingCount = 0;
				for(ClientStockCType stockItem: response.getClientStockList()){
					portfolioInstrumentInfoItem = new PortfolioInstrumentInfoResp();
					portfolioInstrumentInfoItem.setClosingPrice(stockItem.getClosingPrice());
					portfolioInstrumentInfoItem.setCostPerShare(stockItem.getCostPerShare());
					portfolioInstrumentInfoItem.setCostQty(stockItem.getCostQty());
					portfolioInstrumentInfoItem.setCurrencyID(stockItem.getCurrencyID());
					portfolioInstrumentInfoItem.setInstrumentChineseShortName(stockItem.getInstrumentChineseShortName());
					portfolioInstrumentInfoItem.setInstrumentID(stockItem.getInstrumentID());
					portfolioInstrumentInfoItem.setInstrumentName(stockItem.getInstrumentName());
					portfolioInstrumentInfoItem.setInstrumentShortName(stockItem.getInstrumentShortName());
					portfolioInstrumentInfoItem.setLedgerQty(stockItem.getLedgerQty());
					portfolioInstrumentInfoItem.setLotSize(stockItem.getLotSize());
					portfolioInstrumentInfoItem.setMarginPercentage(stockItem.getMarginPercentage());
					portfolioInstrumentInfoItem.setMarginValue(stockItem.getMarginValue());
					portfolioInstrumentInfoItem.setMarketID(stockItem.getMarketID());
					portfolioInstrumentInfoItem.setMarketValue(stockItem.getMarketValue());
					portfolioInstrumentInfoItem.setMarketValueN(stockItem.getMarketValueN());
					portfolioInstrumentInfoItem.setMarketValueF(stockItem.getMarketValueF());
					portfolioInstrumentInfoItem.setMarketValueQtyF(stockItem.getMarketValueQtyF());
					portfolioInstrumentInfoItem.setNominalPrice(stockItem.getNominalPrice());
					portfolioInstrumentInfoItem.setProductID(stockItem.getProductID());
					portfolioInstrumentInfoItem.setTCostAmount(stockItem.getTCostAmount());
					portfolioInstrumentInfoItem.setTDueBuy(stockItem.getTDueBuy());
					portfolioInstrumentInfoItem.setTDueSell(stockItem.getTDueSell());
					portfolioInstrumentInfoItem.setTInactiveBuy(stockItem.getTInactiveBuy());
					portfolioInstrumentInfoItem.setTInactiveSell(stockItem.getTInactiveSell());
					portfolioInstrumentInfoItem.setTManualHold(stockItem.getTManualHold());
					portfolioInstrumentInfoItem.setTotalAverageCost(stockItem.getTotalAverageCost());
					portfolioInstrumentInfoItem.setTotalCostAmount(stockItem.getTotalCostAmount());
					portfolioInstrumentInfoItem.setTradableQty(stockItem.getTradableQty());
					portfolioInstrumentInfoItem.setTSettled(stockItem.getTSettled());
					portfolioInstrumentInfoItem.setTTodayBuy(stockItem.getTTodayBuy());
					portfolioInstrumentInfoItem.setTTodayConfirmBuy(stockItem.getTTodayConfirmBuy());
					portfolioInstrumentInfoItem.setTTodayConfirmSell(stockItem.getTTodayConfirmSell());
					portfolioInstrumentInfoItem.setTTodaySell(stockItem.getTTodaySell());
					portfolioInstrumentInfoItem.setTUnSettleBuy(stockItem.getTUnSettleBuy());

					// With the flag on, instrument IDs are collected in batches. Quotes are
					// requested once the batch holds 20 IDs or the last holding has been added.
					// Returned quotes are merged into stockQuotes by instrument ID, and a later
					// batch overwrites earlier entries with the same ID.
					if(marketDataInfo.getPortfolioMarketValueEnable()){
						holdingCount++;
						// A full batch is emptied only when the next ID arrives, after its quotes
						// were requested. With 45 holdings, quote calls go out after the 20th,
						// 40th and 45th holding, carrying 20, 20 and 5 IDs.
						if(instrumentIds.size() == 20)
							instrumentIds.clear();

						instrumentIds.add(stockItem.getInstrumentID());

						if(holdingCount == response.getClientStockList().size() || instrumentIds.size() == 20){
							StocksQuoteResp stocksQuote;

							StockQuotesReq servletReq = new StockQuotesReq();
							servletReq.setInstrumentIDs(instrumentIds);
							servletReq.setLanguage(Language.getLanguageBy(request.getLanguage()));
							// If the factory returns null or the quote call returns null, that
							// batch adds no quotes, and attachMarketValues later gives those
							// holdings null market values.
							IServlet servlet = ServletFactory.getInstance().newInstance("HKSMobileStockFavorite", servletReq);
							if(servlet != null){
								stocksQuote = (StocksQuoteResp)servlet.execute();
								if(stocksQuote != null)
									stockQuotes.putAll(stocksQuote.getQuoteMap());
							}
						}
					}else{
						// A null MarketValueN counts as zero. For example, three HKD holdings of
						// 100, null and 50 leave HKD at 150.
						BigDecimal marketValueN;
						if(stockItem.getMarketValueN() == null)
							marketValueN=BigDecimal.ZERO;
						else
							marketValueN = stockItem.getMarketValueN();

						if(currencyMarketValues.containsKey(stockItem.getCurrencyID()))
							marketValueN = currencyMarketValues.get(stockItem.getCurrencyID()).add(marketValueN);

						currencyMarketValues.put(stockItem.getCurrencyID(), marketValueN);
					}

					portfolioInstrumentItems.add(portfolioInstrumentInfoItem);
				}
			}
			// Runs only after the loop, because it needs every batch's quotes in stockQuotes.
			resp.setInstrumentInfoList(attachMarketValues(portfolioInstrumentItems));
			resp.setCurrencyMarketValue(currencyMarketValues);
		}catch(Exception ex){
			ex.printStackTrace();
		}

		return resp;
	}

	/**
	 * Updates the items in place and returns the same list; with the flag off it returns the list
	 * untouched.
	 */
	private List<PortfolioInstrumentInfoResp> attachMarketValues(List<PortfolioInstrumentInfoResp> portfolioList){
		if(marketDataInfo.getPortfolioMarketValueEnable()){
			BigDecimal marketValueN;
			for(PortfolioInstrumentInfoResp item: portfolioList){
				StockQuoteInfoResp stockQuote = stockQuotes.get(item.getInstrumentID());
				if(stockQuote != null){
					// A null quantity or price counts as zero. A tradable quantity of 2000 at a
					// last price of 3.5 gives 7000, which goes into all four value fields and is
					// added to that currency's total.
					marketValueN = (item.getTradableQty() == null ? BigDecimal.ZERO : item.getTradableQty()).multiply(stockQuote.getLastPrice() == null ? BigDecimal.ZERO : stockQuote.getLastPrice());
					item.setMarketValue(marketValueN);
					item.setMarketValueN(marketValueN);
					item.setMarketValueF(marketValueN);
					item.setMarketValueQtyF(marketValueN);

					if(currencyMarketValues.containsKey(item.getCurrencyID()))
						marketValueN = currencyMarketValues.get(item.getCurrencyID()).add(marketValueN);

					currencyMarketValues.put(item.getCurrencyID(), marketValueN);
				}else{
					// Without a quote, the server values copied earlier are cleared to null and
					// the holding adds nothing to its currency total.
					item.setMarketValue(null);
					item.setMarketValueN(null);
					item.setMarketValueF(null);
					item.setMarketValueQtyF(null);
				}
			}
		}

		return portfolioList;
	}
}
