/*
 * Fetches CMS messages for a language and trade date from the "queryCMSMessage" endpoint and turns
 * the XML reply into the app's promo-message response. The constructor builds the request object
 * once from the caller's request. execute posts that object through the inherited doPostXml and
 * passes the parsed reply to a static converter. The converter copies the common error fields
 * first, then maps each message entry.
 */
package ttl.android.winvest.servlet.message;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.CMSEnquiryReqCType;
import ttl.android.winvest.model.response.CMSEnquiryRespCType;
import ttl.android.winvest.model.response.details.CMSMessageLoopCType;
import ttl.android.winvest.model.ui.message.PromoMessagesLoopResp;
import ttl.android.winvest.model.ui.message.QueryPromoMessagesResp;
import ttl.android.winvest.model.ui.request.EMessagePromoReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * CMS message enquiry servlet
 *
 */
public class HksMobileCMSMessageEnquiryServlet extends
		ServletConnector<CMSEnquiryRespCType, CMSEnquiryReqCType> {
	
	/**
	 * Built once in the constructor and reused unchanged by every call to execute.
	 */
	private CMSEnquiryReqCType cmsEnquiryRequest;

    public HksMobileCMSMessageEnquiryServlet(EMessagePromoReq request) {
        super(request);
        // Connector settings are assigned after super(request) has run and before execute can
        // post; this enquiry is flagged as not requiring login.
        super.requireLogin = false;
        super.servletName = "queryCMSMessage";
        super.xmlRootTag = "CMSEnquiryResp_CType";
        // The URL path is copied from the servlet name at this point, so changing one later does
        // not change the other.
        super.urlPath = super.servletName;
        
        cmsEnquiryRequest = new CMSEnquiryReqCType();
        // Language and trade date are read from the request during construction, so getLanguage()
        // must return a non-null value here.
        cmsEnquiryRequest.setLanguage(request.getLanguage().getValue());
        cmsEnquiryRequest.setTradeDate(request.getTradeDate());
    }

    @Override
    public QueryPromoMessagesResp execute() {
    	CMSEnquiryRespCType response = super.doPostXml(
                new CMSEnquiryRespCType(), cmsEnquiryRequest);
        
        QueryPromoMessagesResp promoMessagesResp = convertToPromoMessagesResp(response);
        
        return promoMessagesResp;
    }
    
    private static QueryPromoMessagesResp convertToPromoMessagesResp(CMSEnquiryRespCType response) {

        QueryPromoMessagesResp promoMessagesResp = new QueryPromoMessagesResp();

        // Copy common fields
        fillErrorFields(response, promoMessagesResp);

        try {
              
        	// A null or empty message list leaves the EMessages setter uncalled, so the response
        	// keeps its own default instead of receiving an empty list.
        	if(null != response.getMessages() && !response.getMessages().isEmpty()){
        		List<PromoMessagesLoopResp> emessagePromoElements = new ArrayList<PromoMessagesLoopResp>();
        		for(CMSMessageLoopCType cmsMessage: response.getMessages()){
        			PromoMessagesLoopResp loopResp = new PromoMessagesLoopResp();
        			loopResp.setMessageID(cmsMessage.getMessageID());
        			loopResp.setSubject(cmsMessage.getTitle());
        			loopResp.setBody(cmsMessage.getTitle());
        			loopResp.setUrl(cmsMessage.getUrl());
        			emessagePromoElements.add(loopResp);
        		}
        		promoMessagesResp.setEMessages(emessagePromoElements);
        	}

        } catch (Exception e) {
            // A failure during mapping is printed and the partly filled response, which already
            // holds its error fields, is still returned.
            e.printStackTrace();
        }

        return promoMessagesResp;
    }
}
