/*
 * Fetches the quote of one VN stock and maps it onto the shared StockQuoteResp and
 * StockQuoteInfoResp models. The constructor builds the path "stock/<market>/<instrument>" and
 * creates a reused empty request. execute calls doGet4Xml and passes the reply to
 * buildStockInfoResp. That method copies the error fields first; when stock info is present, it
 * then copies the price, volume and foreign-ownership fields.
 */
package ttl.android.winvest.servlet.quote.vn;

import ttl.android.winvest.model.request.vnmarket.VNStockInfoReqCType;
import ttl.android.winvest.model.response.vnmarket.VNStockInfoCType;
import ttl.android.winvest.model.response.vnmarket.VNStockInfoRespCType;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Gets the quote of one stock.
 */
public class HksMobileVNStockInfoServlet extends 
				ServletConnector<VNStockInfoRespCType, VNStockInfoReqCType>
{
	private VNStockInfoReqCType request;
	
	public HksMobileVNStockInfoServlet(StockQuoteReq stockQuoteReq)
	{
		super(stockQuoteReq);
		requireLogin = false;
		// Created once and reused by every execute call on this instance.
		request = new VNStockInfoReqCType();
		isOtherMarket = true;
		useSsl = true;
		xmlRootTag = "StockInfoCollection";
		servletName = "stock";
		urlPath = servletName + "/" + stockQuoteReq.getMarketCode() + 
				  "/" + stockQuoteReq.getInstrumentID();
	}

	@Override
	public StockQuoteResp execute()
	{
		return buildStockInfoResp(
				super.doGet4Xml(new VNStockInfoRespCType(), request));
	}

	private static StockQuoteResp buildStockInfoResp
						(VNStockInfoRespCType respCType)
	{
		StockQuoteResp stockQuoteResp = new StockQuoteResp();
		fillErrorFields(respCType, stockQuoteResp);
		try
		{
			// The real flag is always 0 for this source, whereas the MAMK quote reads it from the
			// reply.
			stockQuoteResp.setReal(0); 
			
			if(respCType.getStockInfo() != null)
			{
				VNStockInfoCType vnStockInfoCType = respCType.getStockInfo();
				StockQuoteInfoResp stockQuoteInfoResp = new StockQuoteInfoResp();
				stockQuoteInfoResp.setBuyForeignQty(vnStockInfoCType.getBuyForeignQty()); 
				stockQuoteInfoResp.setCeilingPrice(vnStockInfoCType.getCeilingPrice());
				stockQuoteInfoResp.setCurrentRoom(vnStockInfoCType.getCurrentRoom());
				// The stock name fills the description and the stock code fills the symbol.
				stockQuoteInfoResp.setDesp(vnStockInfoCType.getStockName());
				stockQuoteInfoResp.setSymbol(vnStockInfoCType.getStockCode());
				stockQuoteInfoResp.setFloorPrice(vnStockInfoCType.getFloorPrice());
				stockQuoteInfoResp.setReferencePrice(vnStockInfoCType.getReferencePrice());
				stockQuoteInfoResp.setSellForeignQty(vnStockInfoCType.getSellForeignQty()); 
				// The last price is converted with toString, so a null last price throws here. The
				// catch prints the exception and no quote is attached.
				stockQuoteInfoResp.setLastPrice(vnStockInfoCType.getLastPrice().toString());
				// The reference price fills both the reference-price and previous-close fields.
				stockQuoteInfoResp.setPrevClosePrice(vnStockInfoCType.getReferencePrice()); 
				stockQuoteInfoResp.setHighestPrice(vnStockInfoCType.getHighestPrice());
				stockQuoteInfoResp.setLowestPrice(vnStockInfoCType.getLowestPrice()); 
				stockQuoteInfoResp.setOpenPrice(vnStockInfoCType.getOpenPrice());
				// The total matched quantity and total matched value are used as volume and
				// turnover.
				stockQuoteInfoResp.setVolume(vnStockInfoCType.getTotalMatchQty());
				stockQuoteInfoResp.setTurnover(vnStockInfoCType.getTotalMatchValue());
				stockQuoteInfoResp.setAveragePrice(vnStockInfoCType.getAveragePrice());
				stockQuoteInfoResp.setMarketID(vnStockInfoCType.getMarketID());
				
				stockQuoteResp.setQuote(stockQuoteInfoResp);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return stockQuoteResp;
	}
}
