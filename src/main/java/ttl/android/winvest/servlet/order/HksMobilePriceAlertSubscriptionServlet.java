/*
 * Registers one price alert for the client. The constructor translates the UI request into the
 * server's subscription request and fixes the endpoint. execute() posts that request as XML and
 * reduces the reply to its error fields and success flag.
 */
package ttl.android.winvest.servlet.order;

import ttl.android.winvest.model.order.PriceWarningConditionOperater;
import ttl.android.winvest.model.request.PriceAlertSubscriptionReqCType;
import ttl.android.winvest.model.response.PriceAlertSubscriptionRespCType;
import ttl.android.winvest.model.ui.order.PriceAlertSubscriptionResp;
import ttl.android.winvest.model.ui.request.PriceAlertSubscriptionReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * subscript a price alert
 * 
 */
public class HksMobilePriceAlertSubscriptionServlet extends
		ServletConnector<PriceAlertSubscriptionRespCType, PriceAlertSubscriptionReqCType> {

	/**
	 * Filled once in the constructor; execute() only sends it.
	 */
	private PriceAlertSubscriptionReqCType subscriptionRequest = null;
	
	/**
	 * subscript new price alert servlet.
	 * 
	 * @param request
	 *            the UI request itself
	 */

	public HksMobilePriceAlertSubscriptionServlet(
			PriceAlertSubscriptionReq request) {
		super(request);

		servletName = "priceAlertSubscription";
		urlPath = servletName;
		xmlRootTag = "PriceAlertSubscriptionResp_CType";
		
		subscriptionRequest = new PriceAlertSubscriptionReqCType();
		String alertSign;
		// The operator enum becomes the text sign the server expects. SmallerThan gives "<=", and
		// any other value, null included, gives ">=". So an alert for a price at or below 50 is
		// sent as sign "<=" with price 50.
		if(PriceWarningConditionOperater.SmallerThan == request.getAlertSign() )
			alertSign = "<=";
		else
			alertSign = ">=";
			
		subscriptionRequest.setLanguage(request.getLanguage().getValue());
		subscriptionRequest.setInstrumentID(request.getInstrumentId());
		subscriptionRequest.setAlertSign(alertSign);
		subscriptionRequest.setAlertPrice(request.getAlertPrice());
		subscriptionRequest.setMarketID(request.getMarketCode());
		// Client and session come from the inherited fields, not from the UI request.
		subscriptionRequest.setClientID(accountId);
		subscriptionRequest.setSessionID(winvestSessionId);
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ttl.android.winvest.servlet.ServletConnector#execute()
	 */
	@Override
	public PriceAlertSubscriptionResp execute() {
		PriceAlertSubscriptionRespCType respCType = super
				.doPostXml(new PriceAlertSubscriptionRespCType(), subscriptionRequest);
		
		return buildPriceAlertSubscriptionResp(respCType);
	}

	/**
	 * Builds the price alert subscription response.
	 * 
	 * @param respCType
	 *            return response ctype
	 * @return the price alert subscription response
	 */
	private static PriceAlertSubscriptionResp buildPriceAlertSubscriptionResp(
			PriceAlertSubscriptionRespCType respCType) {
		// creates a new response bean
		PriceAlertSubscriptionResp resp = new PriceAlertSubscriptionResp();

		fillErrorFields(respCType, resp);
		
		// Only the success flag is read from the reply body, so no alert ID is handed back to the
		// caller.
		resp.setIsSuccess(respCType.getIsSuccess());

		return resp;
	}

}
