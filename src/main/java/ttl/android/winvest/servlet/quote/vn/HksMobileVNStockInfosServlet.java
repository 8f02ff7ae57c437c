/*
 * Fetches quotes for a list of VN stocks in one market and returns them as a StocksQuoteResp. The
 * constructor joins the instrument IDs with commas into the path "stocks/<market>/<codes>" and
 * creates a reused empty request. execute passes both to doGet4Xml. buildStockInfosResp then
 * copies the error fields and builds one StockQuoteInfoResp per returned stock, in reply order.
 * Each stock uses the same field mapping as the single-stock VN quote.
 */
package ttl.android.winvest.servlet.quote.vn;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.vnmarket.VNStockInfoReqCType;
import ttl.android.winvest.model.response.vnmarket.VNStockInfoCType;
import ttl.android.winvest.model.response.vnmarket.VNStockInfosRespCType;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StocksQuoteResp;
import ttl.android.winvest.model.ui.request.StockQuotesReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileVNStockInfosServlet extends 
					ServletConnector<VNStockInfosRespCType, VNStockInfoReqCType>
{
	private VNStockInfoReqCType request;
	
	public HksMobileVNStockInfosServlet(StockQuotesReq stockQuotesReq) 
	{
		super(stockQuotesReq);
		
		requireLogin = false;
		request = new VNStockInfoReqCType();
		isOtherMarket = true;
		useSsl = true;
		
		List<String> stocks = stockQuotesReq.getInstrumentIDs();
		
		// comma-separated list of the requested stock codes
		StringBuilder strBuilder = new StringBuilder();
		// A null ID list leaves the builder empty, so the path ends in "stocks/<market>/".
		if(stocks != null)
		{
			for (String tickerCode : stocks)
			{
				strBuilder.append(tickerCode);
				strBuilder.append(",");
			}
			// Trims the trailing comma: codes X and Y in market M give "X,Y," and then the path
			// "stocks/M/X,Y".
			if(strBuilder.length() > 1)
			{
				strBuilder.deleteCharAt(strBuilder.length() - 1);
			}
		}
		
		xmlRootTag = "StockInfoCollection";
		servletName = "stocks";
		urlPath = servletName + "/" + stockQuotesReq.getMarketCode() + 
				  "/" + strBuilder.toString();
	}

	@Override
	public StocksQuoteResp execute()
	{
		return buildStockInfosResp(super.doGet4Xml(new VNStockInfosRespCType(), 
				request));
	}
	
	private static StocksQuoteResp buildStockInfosResp(
			VNStockInfosRespCType respCType)
	{
		StocksQuoteResp stocksInfoResp = new StocksQuoteResp();
		fillErrorFields(respCType, stocksInfoResp);
		
		try
		{
			// The real flag is fixed at 0, as in the single-stock VN quote.
			stocksInfoResp.setReal(0);
			
			List<StockQuoteInfoResp> listStockInfo = 
					new ArrayList<StockQuoteInfoResp>();
			if(respCType.getStocks() != null)
			{
				for ( VNStockInfoCType stockInfo : respCType.getStocks())
				{
					StockQuoteInfoResp stockInfoResp = new StockQuoteInfoResp();
					stockInfoResp.setBuyForeignQty(stockInfo.getBuyForeignQty());
					stockInfoResp.setCeilingPrice(stockInfo.getCeilingPrice());
					stockInfoResp.setCurrentRoom(stockInfo.getCurrentRoom());
					stockInfoResp.setDesp(stockInfo.getStockName());
					stockInfoResp.setSymbol(stockInfo.getStockCode());
					// The stock name becomes the description and the stock code becomes the
					// symbol.
					stockInfoResp.setFloorPrice(stockInfo.getFloorPrice());
					stockInfoResp.setReferencePrice(stockInfo.getReferencePrice());
					stockInfoResp.setSellForeignQty(stockInfo.getSellForeignQty()); 
					// A null last price on any stock throws here. The catch then skips setQuote,
					// so the whole list is lost, not just that one stock.
					stockInfoResp.setLastPrice(stockInfo.getLastPrice().toString());
					// The reference price also serves as the previous close.
					stockInfoResp.setPrevClosePrice(stockInfo.getReferencePrice());
					stockInfoResp.setHighestPrice(stockInfo.getHighestPrice()); 
					stockInfoResp.setLowestPrice(stockInfo.getLowestPrice());
					stockInfoResp.setOpenPrice(stockInfo.getOpenPrice());
					// The total matched quantity and total matched value are used as volume and
					// turnover.
					stockInfoResp.setVolume(stockInfo.getTotalMatchQty());
					stockInfoResp.setTurnover(stockInfo.getTotalMatchValue()); 
					stockInfoResp.setAveragePrice(stockInfo.getAveragePrice());
					stockInfoResp.setMarketID(stockInfo.getMarketID());
					
					listStockInfo.add(stockInfoResp);
				}
			}
			
			// The list is set only after every stock has been mapped; an empty reply gives an
			// empty list.
			stocksInfoResp.setQuote(listStockInfo);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return stocksInfoResp;
	}
}
