/*
 * Sends a promo-message enquiry to "queryPromoMessages" for a language and a set of message IDs.
 * The constructor joins the caller's message IDs into one quoted, comma-separated string. execute
 * posts the request and copies the common error fields into the UI response.
 */
package ttl.android.winvest.servlet.message;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.request.QueryPromoMessagesReqCType;
import ttl.android.winvest.model.response.QueryPromoMessagesRespCType;
import ttl.android.winvest.model.ui.message.QueryPromoMessagesResp;
import ttl.android.winvest.model.ui.request.EMessagePromoReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * E MESSAGE PROMO ENQUIRY Servlet
 *
 */
public class HksMobileEMessagePromoEnquiryServlet extends
		ServletConnector<QueryPromoMessagesRespCType, QueryPromoMessagesReqCType> {
	
	private QueryPromoMessagesReqCType promoEnquiryRequest = null;
	
	public HksMobileEMessagePromoEnquiryServlet(EMessagePromoReq request) {
        super(request);
        super.servletName = "queryPromoMessages";
        super.urlPath = super.servletName;
        super.xmlRootTag = "QueryPromoMessagesResp_CType";
        
        promoEnquiryRequest = new QueryPromoMessagesReqCType();
        
        promoEnquiryRequest.setLanguage(request.getLanguage().getValue());
        
        // Builds a comma-separated list of quoted message IDs
        StringBuilder buffer = new StringBuilder();
        // Each ID is wrapped in single quotes. For example, IDs 12 and 34 first build '12','34',
        // and then the trailing comma is removed to give '12','34'.
        char c = '\'';
        
        // When the ID list is null or empty, the buffer stays empty and an empty string is sent as
        // the message IDs.
        if(!Utils.isNullOrEmpty(request.getMsgIDs())){
        	for(String msgID : request.getMsgIDs()){
        		buffer.append(c+msgID+c);
        		buffer.append(",");
        	}
        	
        	// Every loop pass ends with a comma, so the final character is removed to drop the
        	// comma after the last ID.
        	if(buffer.length() > 0){
        		buffer.deleteCharAt(buffer.length()-1);
        	}
        }
        
        promoEnquiryRequest.setMessageIDs(buffer.toString());
    }
	
	@Override
	public QueryPromoMessagesResp execute() {
		QueryPromoMessagesRespCType response = super.doPostXml(
                new QueryPromoMessagesRespCType(), promoEnquiryRequest);

       // Only the common error fields are copied from the reply into the UI response.
       QueryPromoMessagesResp queryPromoMessageResponse = new QueryPromoMessagesResp();
       fillErrorFields(response, queryPromoMessageResponse);
       return queryPromoMessageResponse;
	}
}
