/*
 * Retrieves the trade history of one VN instrument and turns each record into a
 * StockHistoryInfoResp. The constructor marks the call as not needing login and builds the path
 * "history/<market>/<instrument>". execute performs the call, copies the error fields, then maps
 * the sorted history list. There is no try block here, so any exception during mapping reaches the
 * caller.
 */
package ttl.android.winvest.servlet.quote.vn;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.vnmarket.VNAllHistoryReqCType;
import ttl.android.winvest.model.response.vnmarket.VNAllHistoryRespCType;
import ttl.android.winvest.model.response.vnmarket.VNHistoryCType;
import ttl.android.winvest.model.ui.market.StockAllHistoryResp;
import ttl.android.winvest.model.ui.market.StockHistoryInfoResp;
import ttl.android.winvest.model.ui.request.StockHistoryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileVNAllHistoryServlet extends ServletConnector<VNAllHistoryRespCType, VNAllHistoryReqCType>
{
	private VNAllHistoryReqCType request;
	
	public HksMobileVNAllHistoryServlet(StockHistoryReq stockHistoryReq)
	{
		super(stockHistoryReq);
		requireLogin = false;
		useSsl = true;
		isOtherMarket = true;
		xmlRootTag = "HistoryDataCollection";
		servletName = "history";
		// servletName is set first because the path starts with it.
		urlPath = servletName + "/" + stockHistoryReq.getMarketCode() + 
				  "/" + stockHistoryReq.getInstrumentID();
	}

	@Override
	public StockAllHistoryResp execute()
	{

		VNAllHistoryRespCType respCType = super.doGet4Xml(
				new VNAllHistoryRespCType(), request);
		StockAllHistoryResp resp = new StockAllHistoryResp();
		//set the error fields...
		fillErrorFields(respCType, resp);
		
		// Records are mapped only when getHistorys is non-null; otherwise the response carries the
		// error fields and no history list.
		if(respCType.getHistorys() != null)
		{
			List<StockHistoryInfoResp> historyInfoResps = 
					new ArrayList<StockHistoryInfoResp>();
			// The loop walks getSortHistorys rather than getHistorys, so the output order is
			// whatever that method returns.
			for (VNHistoryCType historyInfo : respCType.getSortHistorys())
			{
				StockHistoryInfoResp historyInfoResp =
						new StockHistoryInfoResp();
				historyInfoResp.setMarketID(historyInfo.getMarketID());
				historyInfoResp.setMatchedPrice(historyInfo.getMatchedPrice());
				historyInfoResp.setSymbol(historyInfo.getSymbol());
				historyInfoResp.setTime(historyInfo.getTime());
				// The total volume and the per-record volume go into separate fields.
				historyInfoResp.setTotalVol(historyInfo.getTotalVolume());
				historyInfoResp.setTradingDate(historyInfo.getTradingDate());
				historyInfoResp.setVolume(historyInfo.getVolume());
				historyInfoResps.add(historyInfoResp);
			}
			
			resp.setHistorys(historyInfoResps);
		}
		return resp;
	}
}
