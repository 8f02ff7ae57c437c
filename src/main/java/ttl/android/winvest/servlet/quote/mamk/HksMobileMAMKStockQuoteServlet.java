/*
 * Fetches one stock's quote from the MAMK price service and turns the reply into a StockQuoteResp.
 * The constructor fixes the connection settings and builds the relative path from the request's
 * market code and instrument ID. execute runs the call through the inherited doGet4Xml and hands
 * the result to buildQuoteResp. That method copies the error fields first, then the quote fields,
 * then the optional ask and bid queues.
 */
package ttl.android.winvest.servlet.quote.mamk;

import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.request.aastock.AAStockQuoteReqCType;
import ttl.android.winvest.model.response.aastock.SpreadPriceTableCType;
import ttl.android.winvest.model.response.aastock.SpreadTableItemCType;
import ttl.android.winvest.model.response.mamk.MAMKStockQuoteRespCType;
import ttl.android.winvest.model.response.mamk.MAMKStockQuoteRootXML;
import ttl.android.winvest.model.ui.market.SpreadPriceTableResp;
import ttl.android.winvest.model.ui.market.SpreadTableItemResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileMAMKStockQuoteServlet extends ServletConnector<MAMKStockQuoteRespCType, AAStockQuoteReqCType>
{
	public HksMobileMAMKStockQuoteServlet(StockQuoteReq stockQuoteReq)
	{
		super(stockQuoteReq);
		isOtherMarket = true;
		useSsl = true;
		xmlRootTag = "MAMKStockQUOTE";
		servletName = "getPrice";
		// servletName must be assigned first because the path begins with it. For example, market
		// code M and instrument 5 give "getPrice?market=M&symbol=5". Both values are concatenated
		// as given, with no URL encoding.
		urlPath = servletName + "?market=" + stockQuoteReq.getMarketCode()
		             + "&symbol=" + stockQuoteReq.getInstrumentID();
	}	
	
	@Override
	public StockQuoteResp execute()
	{
		// A new, empty request object is passed on every call, so the caller's request reaches the
		// service only through urlPath.
		return buildQuoteResp(super.doGet4Xml(new MAMKStockQuoteRespCType(), 
				new AAStockQuoteReqCType()));
	}

	private static StockQuoteResp buildQuoteResp(
			MAMKStockQuoteRespCType respCType)
	{
		StockQuoteResp stockQuoteResp = new StockQuoteResp();
		// The error fields are copied before the try block, so they are kept even when later
		// mapping throws.
		fillErrorFields(respCType, stockQuoteResp);
		 
		try
		{
			stockQuoteResp.setReal(respCType.getQuoteReal());
			if(respCType.getQuote() != null)
			{
				MAMKStockQuoteRootXML rootXML = 
						respCType.getQuote();
				StockQuoteInfoResp quoteInfoResp = 
						new StockQuoteInfoResp();
				quoteInfoResp.setAskPrice(rootXML.getAskPrice());
				quoteInfoResp.setAskSpread(rootXML.getAskSpread());
				quoteInfoResp.setBidPrice(rootXML.getBidPrice());
				quoteInfoResp.setBidSpread(rootXML.getBidSpread());
				quoteInfoResp.setCurrency(rootXML.getCurrency());
				quoteInfoResp.setDesp(rootXML.getDesp());
				quoteInfoResp.setHighestPrice(rootXML.getHighestPrice());
				quoteInfoResp.setLastPrice(rootXML.getLastPrice());
				quoteInfoResp.setLotSize(rootXML.getLotSize());
				quoteInfoResp.setLowestPrice(rootXML.getLowestPrice());
				// The market ID is always the HKEX code, whatever market code the request carried.
				quoteInfoResp.setMarketID(MarketID.HKEX.getCode());
				quoteInfoResp.setOpenPrice(rootXML.getOpenPrice());
				quoteInfoResp.setPERatio(rootXML.getPERatio());
				quoteInfoResp.setPrevClosePrice(rootXML.getPrevClosePrice());
				quoteInfoResp.setSymbol(rootXML.getSymbol());	
				quoteInfoResp.setTurnover(rootXML.getTurnover());
				quoteInfoResp.setVolume(rootXML.getVolume());

				SpreadPriceTableCType priceTableCType = 
							rootXML.getSpreadPriceTable();
				// The spread table is optional; when it is absent, the quote is still returned,
				// just without a spread table.
				if (priceTableCType != null)
				{
					SpreadPriceTableResp spreadPriceTableResp = 
						new SpreadPriceTableResp();

					CopyOnWriteArrayList<SpreadTableItemResp> askQueue =
							new CopyOnWriteArrayList<SpreadTableItemResp>();
					
					CopyOnWriteArrayList<SpreadTableItemResp> bidQueue =
						new CopyOnWriteArrayList<SpreadTableItemResp>();

					// Each queue entry is copied, in order, into a new SpreadTableItemResp built
					// from volume, broker queue and price. The ask and bid lists therefore keep
					// the server's order.
					for (SpreadTableItemCType spreadTableItem : 
						priceTableCType.getAskQueue())
					{
						askQueue.add(new SpreadTableItemResp(
							spreadTableItem.getVolume(),
							spreadTableItem.getBrokerQueued(),
							spreadTableItem.getPrice()));
					}
					
					for (SpreadTableItemCType spreadTableItem : 
						priceTableCType.getBidQueue())
					{
						bidQueue.add(new SpreadTableItemResp(
								spreadTableItem.getVolume(),
								spreadTableItem.getBrokerQueued(),
								spreadTableItem.getPrice()));
					}
					
					spreadPriceTableResp.setAskQueue(askQueue);
					spreadPriceTableResp.setBidQueue(bidQueue);
					quoteInfoResp.setSpreadPriceTable(spreadPriceTableResp);
				}
							
				// The quote is attached only after every field and queue has been copied, so an
				// exception anywhere above leaves the response without a quote.
				stockQuoteResp.setQuote(quoteInfoResp);
			}
			
		}
		catch(Exception e)
		{
			// The exception is only printed; the caller still receives the response with its error
			// fields and real flag.
			e.printStackTrace();
		}
		return stockQuoteResp;
	}
}
