/*
 * Deletes a price alert through the priceAlertDelete XML service. The constructor builds the
 * request from the alert id, client, language and session. execute posts it and copies the error
 * fields and the success flag into a PriceAlertDeleteResp.
 */
package ttl.android.winvest.servlet.order;

import ttl.android.winvest.model.request.PriceAlertDeleteReqCType;
import ttl.android.winvest.model.response.PriceAlertDeleteRespCType;
import ttl.android.winvest.model.ui.order.PriceAlertDeleteResp;
import ttl.android.winvest.model.ui.request.PriceAlertAmendReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobilePriceAlertDeleteServlet extends
		ServletConnector<PriceAlertDeleteRespCType, PriceAlertDeleteReqCType> {

	private PriceAlertDeleteReqCType deleteRequest;
	
	public HksMobilePriceAlertDeleteServlet(PriceAlertAmendReq request) {
		super(request);
		
		servletName = "priceAlertDelete";
		urlPath = servletName;
		// The root tag names the response type rather than the service name used for the path.
		xmlRootTag = "PriceAlertDeleteResp_CType";
		
		deleteRequest = new PriceAlertDeleteReqCType();
		deleteRequest.setAlertID(request.getAlertID());
		deleteRequest.setClientID(accountId);
		deleteRequest.setLanguage(request.getLanguage().getValue());
		deleteRequest.setSessionID(winvestSessionId);	
	}

	@Override
	public PriceAlertDeleteResp execute() {
		PriceAlertDeleteRespCType paRespType = super.doPostXml(new PriceAlertDeleteRespCType(), deleteRequest);
		
		PriceAlertDeleteResp paResp = new PriceAlertDeleteResp();
		fillErrorFields(paRespType, paResp);
		
		// When no response object came back, the success flag is left at its default.
		if (paRespType != null) {
			paResp.setIsSuccess(paRespType.getIsSuccess());
		}
		
		return paResp;
	}

}
