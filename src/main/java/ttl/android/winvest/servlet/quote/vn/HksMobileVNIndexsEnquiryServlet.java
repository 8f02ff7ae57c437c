/*
 * Fetches several VN market indexes in one call and maps each one to a MarketIndexLoopResp. The
 * constructor joins the requested symbols with commas into the path "indexes/<symbols>". execute
 * sends the request through doGet4Xml. buildIndexesResp then copies the error fields and adds one
 * list entry per returned index, in reply order.
 */
package ttl.android.winvest.servlet.quote.vn;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.vnmarket.VNIndexReqCType;
import ttl.android.winvest.model.response.vnmarket.VNIndexCType;
import ttl.android.winvest.model.response.vnmarket.VNIndexesRespCType;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.MarketIndexResp;
import ttl.android.winvest.model.ui.request.IndexEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileVNIndexsEnquiryServlet extends ServletConnector<VNIndexesRespCType, 
												VNIndexReqCType>
{
	private VNIndexReqCType request;
	
	public HksMobileVNIndexsEnquiryServlet(IndexEnquiryReq indexEnquiryReq)
	{
		super(indexEnquiryReq);
		requireLogin = false;
		isOtherMarket = true;
		useSsl = true;
		
		// comma-separated list of the requested index symbols
		StringBuilder strBuilder = new StringBuilder();
		
		// A null symbol list leaves the builder empty, which gives the path "indexes/".
		if(indexEnquiryReq.getSymbols() != null)
		{
			for (String symbol : indexEnquiryReq.getSymbols())
			{
				strBuilder.append(symbol);
				strBuilder.append(",");
			}
			
			// Drops the trailing comma: symbols A and B first build "A,B," and become "A,B".
			if(strBuilder.length() > 1)
			{
				strBuilder.deleteCharAt(strBuilder.length() - 1);
			}
		}
		
		xmlRootTag = "HksMobileVNIndexsEnquiry";
		servletName = "indexes";
		urlPath = servletName + "/" + strBuilder;
	}

	@Override
	public MarketIndexResp execute()
	{
		return buildIndexesResp(super.doGet4Xml(new VNIndexesRespCType(), 
				request));
	}

	private static MarketIndexResp buildIndexesResp(VNIndexesRespCType respCType)
	{
		MarketIndexResp indexResp = new MarketIndexResp();
		fillErrorFields(respCType, indexResp);
		
		try
		{
			List<MarketIndexLoopResp> listIndexLoop = 
					new ArrayList<MarketIndexLoopResp>();
			
			// When the reply has no market values, the list stays empty but is still set.
			if(respCType.getMarketValues() != null)
			{
				for (VNIndexCType vnIndexCType : respCType.getMarketValues())
				{
					MarketIndexLoopResp indexInfoResp = new MarketIndexLoopResp();
					// Each entry uses the market ID as its description, symbol and stock ID.
					indexInfoResp.setDesp(vnIndexCType.getMarketID());
					indexInfoResp.setSymbol(vnIndexCType.getMarketID());
					indexInfoResp.setLastFig(vnIndexCType.getMarketIndex());
					indexInfoResp.setLastUpdate(vnIndexCType.getMarketTime()); 
					indexInfoResp.setPriceChange(vnIndexCType.getIndexChange());
					indexInfoResp.setPricePercentChange(vnIndexCType.getIndexPercent());
					indexInfoResp.setStockID(vnIndexCType.getMarketID());
					
					listIndexLoop.add(indexInfoResp);
				}
			}
			
			indexResp.setIndexes(listIndexLoop);
		}
		catch(Exception e)
		{
			// If mapping fails partway, setIndexes is skipped and the response keeps only its
			// error fields.
			e.printStackTrace();
		}
		
		return indexResp;
	}
}
