/*
 * Asks the old XML web service for trade dates and maps the per-market results into UI objects.
 * The constructor builds urlPath from the start date, day count and language. execute does the
 * GET, copies the error fields, and turns each TradeDateLoopDetail into a TradeDateDetailResp
 * carrying the market, current trade date and trade dates.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.OldWSTradeDatesResponse;
import ttl.android.winvest.model.oldWS.details.TradeDateLoopDetail;
import ttl.android.winvest.model.ui.market.TradeDateDetailResp;
import ttl.android.winvest.model.ui.market.TradeDateResp;
import ttl.android.winvest.model.ui.request.TradeDatesReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldTradeDatesServlet extends ServletConnector<OldWSTradeDatesResponse, OldWSReqCType>{

	public OldTradeDatesServlet(TradeDatesReq request) {
		super(request);
		
		servletName= "hksMobileTradeDates";
		xmlRootTag = "ItradeWS";		
		
		StringBuilder sb = new StringBuilder();
		sb.append("action=").append(servletName);
		sb.append("&startDate=").append(request.getStartDate());
		sb.append("&numberOfDays=").append(request.getNumberofDays());
		sb.append("&lang=").append(request.getLanguage().getValue());
		
		urlPath = sb.toString();
	}

	@Override
	public TradeDateResp execute() {
		OldWSTradeDatesResponse oldResp = super.doGet4Xml(new OldWSTradeDatesResponse(), new OldWSReqCType());
		
		TradeDateResp response = new TradeDateResp();
		fillErrorFields(oldResp, response);
		
		List<TradeDateDetailResp> newTradeDates = new ArrayList<TradeDateDetailResp>();
		if(oldResp.getMarketTradeDates() != null){
			for(TradeDateLoopDetail d : oldResp.getMarketTradeDates()){
				TradeDateDetailResp newD = new TradeDateDetailResp();
				
				newD.setMarket(d.getMarket());
				newD.setCurrentTradeDate(d.getCurrentTradeDate());
				newD.setTradeDates(d.getTradeDates());
				
				newTradeDates.add(newD);
			}			
			// Unlike the spread table mapping, the list is set only inside this branch. A reply
			// without market trade dates therefore leaves the response's list as TradeDateResp
			// initialises it.
			response.setMarketTradeDates(newTradeDates);
		}
		
		return response;
	}

}
