/*
 * Asks for a number of trading days and maps each market's block into a detail object holding its
 * market ID and its current, last and listed trade dates. The request is built once in the
 * constructor and carries only the day count and language.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.TradeDateReqCType;
import ttl.android.winvest.model.response.TradeDateRespCType;
import ttl.android.winvest.model.response.details.TradeDateInfoCType;
import ttl.android.winvest.model.ui.market.TradeDateDetailResp;
import ttl.android.winvest.model.ui.market.TradeDateResp;
import ttl.android.winvest.model.ui.request.TradeDatesReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileTradeDatesServlet extends ServletConnector<TradeDateRespCType, TradeDateReqCType>
{
	private TradeDateReqCType request = null;

	public HksMobileTradeDatesServlet(TradeDatesReq req)
	{
		super(req);
		servletName = "getnTradeDate";
		urlPath = servletName;
		requireLogin = false;
		xmlRootTag = "GetnTradeDateResp_CType";

		request = new TradeDateReqCType();
		// The day count goes into the request as TradeDatesReq supplies it, with no range check
		// here.
		request.setDayNo(req.getNumberofDays());
		request.setLanguage(req.getLanguage().getValue());
	}

	@Override
	public TradeDateResp execute()
	{
		TradeDateRespCType response = super.doPostXml(new TradeDateRespCType(), request);

		TradeDateResp resp = new TradeDateResp();

		// Row mapping below runs without a try block, so an exception while copying rows reaches
		// the caller of execute.
		fillErrorFields(response, resp);

		TradeDateDetailResp tradeDateLoopResp = null;
		List<TradeDateDetailResp> tradeDateLoopRespList = new ArrayList<TradeDateDetailResp>();

		if (response.getTradeDateInfoList() != null)
		{
			for (TradeDateInfoCType tradeDateLoop : response.getTradeDateInfoList())
			{
				tradeDateLoopResp = new TradeDateDetailResp();

				tradeDateLoopResp.setMarket(tradeDateLoop.getMarketID());
				tradeDateLoopResp.setCurrentTradeDate(tradeDateLoop.getCurrentTradeDate());
				tradeDateLoopResp.setLastTradeDate(tradeDateLoop.getLastTradeDate());
				tradeDateLoopResp.setTradeDates(tradeDateLoop.getTradeDateList());

				tradeDateLoopRespList.add(tradeDateLoopResp);
			}
			// marketTradeDates is assigned only when the reply has a list. An empty list from the
			// reply still produces an empty list that is set on resp.
			resp.setMarketTradeDates(tradeDateLoopRespList);
		}
		return resp;
	}
}
