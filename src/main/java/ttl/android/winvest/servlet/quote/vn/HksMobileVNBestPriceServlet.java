/*
 * Requests the three best ask and bid levels for one VN instrument and copies them into a
 * VNStockBestPriceResp. The constructor creates a single empty request object and builds the path
 * "bestprice/<market>/<instrument>". execute passes both to doGet4Xml and hands the reply to
 * buildBestPriceResp.
 */
package ttl.android.winvest.servlet.quote.vn;

import ttl.android.winvest.model.request.vnmarket.VNBestPriceReqCType;
import ttl.android.winvest.model.response.vnmarket.VNBestPriceRespCType;
import ttl.android.winvest.model.ui.market.VNStockBestPriceResp;
import ttl.android.winvest.model.ui.request.StockBestPriceReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileVNBestPriceServlet extends ServletConnector<VNBestPriceRespCType, 
													VNBestPriceReqCType>
{
	private VNBestPriceReqCType request;
	
	public HksMobileVNBestPriceServlet(StockBestPriceReq stockBestPriceReq)
	{
		super(stockBestPriceReq);
		requireLogin = false;
		isOtherMarket = true;
		useSsl = true;
		xmlRootTag = "HksMobileVNBestPrice";
		servletName = "bestprice";
		// Created once here and reused by every execute call on this instance.
		request = new VNBestPriceReqCType();
		urlPath = servletName + "/" + stockBestPriceReq.getMarketCode() + 
				  "/" + stockBestPriceReq.getInstrumentID();
	}

	@Override
	public VNStockBestPriceResp execute()
	{
		return buildBestPriceResp(super.doGet4Xml(new VNBestPriceRespCType(), 
				request));
	}
	
	private static VNStockBestPriceResp buildBestPriceResp(
			VNBestPriceRespCType respCType)
	{
		VNStockBestPriceResp bestPriceResp = new VNStockBestPriceResp();
		// Set before the try block, so errors reported by the service are kept even if copying
		// fails.
		fillErrorFields(respCType, bestPriceResp);
		try
		{
			// Levels 1 to 3 are copied as price and quantity pairs, asks first and then bids, with
			// no reordering or checks.
			bestPriceResp.setBestAsk1Price(respCType.getBestAsk1Price()); 
			bestPriceResp.setBestAsk1Qty(respCType.getBestAsk1Qty()); 
			bestPriceResp.setBestAsk2Price(respCType.getBestAsk2Price()); 
			bestPriceResp.setBestAsk2Qty(respCType.getBestAsk2Qty()); 
			bestPriceResp.setBestAsk3Price(respCType.getBestAsk3Price()); 
			bestPriceResp.setBestAsk3Qty(respCType.getBestAsk3Qty());
			bestPriceResp.setBestBid1Price(respCType.getBestBid1Price()); 
			bestPriceResp.setBestBid1Qty(respCType.getBestBid1Qty()); 
			bestPriceResp.setBestBid2Price(respCType.getBestBid2Price()); 
			bestPriceResp.setBestBid2Qty(respCType.getBestBid2Qty());
			bestPriceResp.setBestBid3Price(respCType.getBestBid3Price()); 
			bestPriceResp.setBestBid3Qty(respCType.getBestBid3Qty());
			bestPriceResp.setMarketID(respCType.getMarketID()); 
			bestPriceResp.setStockCode(respCType.getStockCode()); 
			bestPriceResp.setStockID(respCType.getStockID());
		}
		catch(Exception e)
		{
			// A failure is printed, and the partly filled response is still returned.
			e.printStackTrace();
		}
		
		return bestPriceResp;
	}
}
