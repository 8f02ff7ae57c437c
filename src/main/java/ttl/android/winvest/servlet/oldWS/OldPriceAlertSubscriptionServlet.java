/*
 * Sends a price alert subscription to the old XML web service and turns its reply into the UI
 * response. The constructor packs the instrument, alert sign, price, market and language into the
 * query string kept in urlPath. execute performs the GET, copies the error fields and then the
 * success flag.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSPriceAlertSubscriptionResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.order.PriceWarningConditionOperater;
import ttl.android.winvest.model.ui.order.PriceAlertSubscriptionResp;
import ttl.android.winvest.model.ui.request.PriceAlertSubscriptionReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldPriceAlertSubscriptionServlet extends ServletConnector<OldWSPriceAlertSubscriptionResp, OldWSReqCType> {

	public OldPriceAlertSubscriptionServlet(PriceAlertSubscriptionReq request) {
		super(request);
		
		servletName = "hksMobilePriceAlertSubscription";
		xmlRootTag = "ItradeWS";
		
		// use URL encoding for operator >= or <=
		String signValue = (PriceWarningConditionOperater.SmallerThan == request.getAlertSign() ? "%3C%3D" : "%3E%3D" );
		
		// Any alert sign other than SmallerThan, null included, is sent as the encoded
		// greater-or-equal form. The price and instrument are appended as given, without encoding.
		StringBuilder sb = new StringBuilder();
		sb.append("action=").append(servletName);
		sb.append("&instrumentid=").append(request.getInstrumentId());
		sb.append("&alertsign=").append(signValue);
		sb.append("&alertprice=").append(request.getAlertPrice());
		sb.append("&marketid=").append(request.getMarketCode());
		sb.append("&lang=").append(request.getLanguage().getValue());
		
		urlPath = sb.toString();
	}

	@Override
	public PriceAlertSubscriptionResp execute() {
		OldWSPriceAlertSubscriptionResp oldResp = super.doGet4Xml(new OldWSPriceAlertSubscriptionResp(),new OldWSReqCType());
		
		PriceAlertSubscriptionResp response = new PriceAlertSubscriptionResp();
		fillErrorFields(oldResp, response);
		
		response.setIsSuccess(oldResp.isSuccess());
		
		return response;
	}

}
