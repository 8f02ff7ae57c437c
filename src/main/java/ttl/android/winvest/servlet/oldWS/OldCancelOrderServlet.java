/*
 * Cancels an order through the older query-string web service. The constructor packs the order ID,
 * language, optional operator ID, channel and trading account sequence into the GET path. execute
 * fetches the "ItradeWS" XML and maps the result into a CancelOrderResp.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSCancelOrderResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.order.CancelOrderResp;
import ttl.android.winvest.model.ui.request.OrderCancelReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldCancelOrderServlet extends
		ServletConnector<OldWSCancelOrderResp,OldWSReqCType> {

	public OldCancelOrderServlet(OrderCancelReq request) {
		super(request);
		
		String operatorIdParams = "";

		// The operator parameter carries its own trailing ampersand, so the path stays well formed
		// whether or not it is included.
		if(operatorIdEnabled){
			operatorIdParams = "operatorId="+operatorId+"&";
		}
		
		super.xmlRootTag = "ItradeWS";
		super.servletName = "hksMobileCancelOrder";
		// Example: order ID 100, language value en and operator disabled give
		// action=hksMobileCancelOrder&orderId=100&lang=en&channelID= followed by the channel and
		// trading account sequence.
		super.urlPath = "action="+servletName+"&orderId="+request.getOrderId()+
				"&lang="+request.getLanguage().getValue()+"&"+operatorIdParams+"channelID="+channelId+"&tradingAccSeq="+tradingAccSeq;
	}

	@Override
	public CancelOrderResp execute() {
		// The request object passed here has no fields set; every input travels in urlPath.
		OldWSCancelOrderResp response = super.doGet4Xml(
				new OldWSCancelOrderResp(), new OldWSReqCType());

		return convertToCancelOrderResp(response);
	}

	private static CancelOrderResp convertToCancelOrderResp(
			OldWSCancelOrderResp response) {
		CancelOrderResp cancelResp = new CancelOrderResp();

		// Copy common fields
		fillErrorFields(response, cancelResp);
		try {
		   // The success flag, group ID, order ID and hold amount are copied in order; if one
		   // throws, the later ones are skipped.
		   cancelResp.setIsSuccess(response.getIsSccuess());
		   cancelResp.setOrderGroupID(response.getOrderGroupID());
		   cancelResp.setOrderID(response.getOrderID());
		   cancelResp.setHoldAmount(response.getHoldAmount());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cancelResp;
	}

}
