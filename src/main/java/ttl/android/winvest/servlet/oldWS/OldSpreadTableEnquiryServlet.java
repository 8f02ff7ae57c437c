/*
 * Fetches one spread table from the old XML web service and copies its price bands into UI
 * objects. The constructor puts the action and table code into urlPath. execute issues the GET,
 * copies the error fields, then turns each SpreadPrice row into a SpreadePriceResp with the same
 * from, to, spread and table code.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.OldWSSpreadTableEnquiryResp;
import ttl.android.winvest.model.oldWS.details.SpreadPrice;
import ttl.android.winvest.model.ui.order.SpreadTabletResp;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.model.ui.request.SpreadTableEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * This servlet for old WS
 */
public class OldSpreadTableEnquiryServlet extends
		ServletConnector<OldWSSpreadTableEnquiryResp, OldWSReqCType> {

	public OldSpreadTableEnquiryServlet(SpreadTableEnquiryReq request) {
		super(request);
		
		servletName = "hksMobileSpreadTableEnquiry";
		xmlRootTag="ItradeWS";
		
		StringBuilder sb = new StringBuilder();
		sb.append("action=").append(servletName);
		// The table code is appended as given, with no URL encoding.
		sb.append("&spreadTableCode=").append(request.getSpreadTableCode());
		
		urlPath = sb.toString();
	}

	@Override
	public SpreadTabletResp execute() {
		OldWSSpreadTableEnquiryResp oldResp = super.doGet4Xml(new OldWSSpreadTableEnquiryResp(),new OldWSReqCType());
		
		SpreadTabletResp response = new SpreadTabletResp();
		fillErrorFields(oldResp, response);
		
		// The list is always set on the response, so a reply without spread prices yields an empty
		// list rather than null.
		List<SpreadePriceResp> newSpreadPrices = new ArrayList<SpreadePriceResp>();
		
		if(oldResp.getSpreadPrices() != null){
			for(SpreadPrice p : oldResp.getSpreadPrices()){
				SpreadePriceResp newP = new SpreadePriceResp();
				newP.setFromPrice(p.getFromPrice());
				newP.setSpreadPrice(p.getSpreadPrice());
				newP.setToPrice(p.getToPrice());
				newP.setSpreadTableCode(p.getSpreadTableCode());
				newSpreadPrices.add(newP);
			}
		}
		response.setSpreadPriceList(newSpreadPrices);
		
		return response;
	}

}
