/*
 * Fetches the index of one VN market through the path "index/<market>" and returns it as a
 * MarketIndexResp holding at most one entry. execute calls doGet4Xml with a reused empty request
 * and copies the error fields. It then wraps the single VNIndexCType from the reply in a list.
 */
package ttl.android.winvest.servlet.quote.vn;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.vnmarket.VNIndexReqCType;
import ttl.android.winvest.model.response.vnmarket.VNIndexCType;
import ttl.android.winvest.model.response.vnmarket.VNIndexRespCType;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.MarketIndexResp;
import ttl.android.winvest.model.ui.request.IndexEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Gets the index of one market.
 */
public class HksMobileVNIndexEnquiryServlet extends ServletConnector<VNIndexRespCType, 
												VNIndexReqCType>
{
	private VNIndexReqCType request;
	
	public HksMobileVNIndexEnquiryServlet(IndexEnquiryReq indexEnquiryReq)
	{
		super(indexEnquiryReq);
		requireLogin = false;
		isOtherMarket = true;
		useSsl = true;
		request = new VNIndexReqCType();

		xmlRootTag = "HksMobileVNIndexEnquiry";
		servletName = "index";
		// Only the market code goes into the path; no instrument is sent.
		urlPath = servletName + "/" + indexEnquiryReq.getMarketCode();
	}

	@Override
	public MarketIndexResp execute()
	{
		VNIndexRespCType respCType =  super.doGet4Xml(new VNIndexRespCType(), 
				request);
		MarketIndexResp indexResp = new MarketIndexResp();
		fillErrorFields(respCType, indexResp);
		
		//store the index fields to the UI model objects
		List<MarketIndexLoopResp> listIndexLoop = 
				new ArrayList<MarketIndexLoopResp>();
		VNIndexCType vnIndexCType =  respCType.getVNIndex();
		// When the reply holds no index, the list stays empty but is still set on the response.
		if(vnIndexCType != null)
		{
			MarketIndexLoopResp indexInfoResp = new MarketIndexLoopResp();
			// The market ID fills the description, the symbol and the stock ID.
			indexInfoResp.setDesp(vnIndexCType.getMarketID());
			indexInfoResp.setSymbol(vnIndexCType.getMarketID());
			indexInfoResp.setLastFig(vnIndexCType.getMarketIndex());
			indexInfoResp.setLastUpdate(vnIndexCType.getMarketTime()); 
			indexInfoResp.setPriceChange(vnIndexCType.getIndexChange());
			indexInfoResp.setPricePercentChange(vnIndexCType.getIndexPercent());
			indexInfoResp.setStockID(vnIndexCType.getMarketID());
			
			listIndexLoop.add(indexInfoResp);
		}
		
		indexResp.setIndexes(listIndexLoop);
		
		return indexResp;
	}
}
