/*
 * Fetches the contents of one notification from "queryEMessageNotification" and maps them into an
 * EMessageEnquiryResp. The constructor puts the notification ID and the connector's current
 * session ID into a request object. execute posts that object and hands the reply to a static
 * converter. The converter copies the error fields and the notification ID, then flattens the
 * order ID list and the message ID list into strings. It maps each price alert into a loop entry.
 */
package ttl.android.winvest.servlet.message;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.EMessageNotificationReqCType;
import ttl.android.winvest.model.response.EMessageNotificationRespCType;
import ttl.android.winvest.model.response.details.MsgIDLoopCType;
import ttl.android.winvest.model.response.details.OrderIDLoopCType;
import ttl.android.winvest.model.response.details.PriceAlertNotifyCType;
import ttl.android.winvest.model.ui.message.EMessageEnquiryLoopResp;
import ttl.android.winvest.model.ui.message.EMessageEnquiryResp;
import ttl.android.winvest.model.ui.request.EMessageNotificationReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * E MESSAGE NOTIFICATION Servlet
 *
 */
public class HksMobileEMessageNotificationServlet extends
		ServletConnector<EMessageNotificationRespCType, EMessageNotificationReqCType> {
	
	private EMessageNotificationReqCType eMessageNotificationRequest;

    public HksMobileEMessageNotificationServlet(EMessageNotificationReq request) {
        super(request);
        super.servletName = "queryEMessageNotification";
        super.urlPath = super.servletName;
        super.xmlRootTag = "EMessagesNotificationResp_CType";
        
        eMessageNotificationRequest = new EMessageNotificationReqCType();
        
        eMessageNotificationRequest.setNotificationID(request.getNotificationID());
        // The session ID comes from the inherited winvestSessionId field as it stands when this
        // constructor runs, not from the request object.
        eMessageNotificationRequest.setSessionID(winvestSessionId);
    }
    
    @Override
    public EMessageEnquiryResp execute() {
    	EMessageNotificationRespCType response = super.doPostXml(
                new EMessageNotificationRespCType(), eMessageNotificationRequest);
        
    	EMessageEnquiryResp eMessageEnquiryResponse = convertToEMessageEnquiryResp(response);
        
    	return eMessageEnquiryResponse;
    }
    
    private static EMessageEnquiryResp convertToEMessageEnquiryResp(EMessageNotificationRespCType response) {

    	EMessageEnquiryResp eMessageEnquiryResponse = new EMessageEnquiryResp();

        // Copy common fields
        fillErrorFields(response, eMessageEnquiryResponse);

        try {
        	// The notification ID is copied even when the reply has no lists, so callers can match
        	// a reply to its notification.
        	eMessageEnquiryResponse.setNotificationID(response.getNotificationID());
        	
       		// Each of the three lists is set only when the reply holds at least one entry;
       		// otherwise its setter is never called.
       		if(null != response.getOrderIDs() && !response.getOrderIDs().isEmpty()){
       			List<String> orderIDElements = new ArrayList<String>();
       			// Only the ID string of each loop element is kept, in reply order; duplicates are
       			// kept as they come.
       			for(OrderIDLoopCType orderID: response.getOrderIDs()){
       				orderIDElements.add(orderID.getOrderID());
       			}
       			eMessageEnquiryResponse.setOrderIDs(orderIDElements);
       		}
       		
       		if(null != response.getMsgIDs() && !response.getMsgIDs().isEmpty()){
       			List<String> msgIDElements = new ArrayList<String>();
       			for(MsgIDLoopCType msgID: response.getMsgIDs()){
       				msgIDElements.add(msgID.getMessageID());
       			}
       			eMessageEnquiryResponse.setMsgIDs(msgIDElements);
       		}
       		
       		if(null != response.getPriceAlertNotifys() && !response.getPriceAlertNotifys().isEmpty()){
       			List<EMessageEnquiryLoopResp> eMessageElements = new ArrayList<EMessageEnquiryLoopResp>();
       			// Each price alert becomes one loop entry holding its alert ID and its message
       			// text.
       			for(PriceAlertNotifyCType priceAlertNotify: response.getPriceAlertNotifys()){
       				EMessageEnquiryLoopResp loopResp = new EMessageEnquiryLoopResp();
       				loopResp.setAlertID(priceAlertNotify.getAlertID());
       				loopResp.setMessage(priceAlertNotify.getMessage());
       				eMessageElements.add(loopResp);
       			}
       			eMessageEnquiryResponse.setPriceAlertElements(eMessageElements);
       		}
        } catch (Exception e) {
            // An exception stops mapping at that point. Lists set before it remain, later ones are
            // skipped, and the response is still returned.
            e.printStackTrace();
        }
        return eMessageEnquiryResponse;
    }
}
