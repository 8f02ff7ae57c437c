/*
 * Asks the server whether the stored client and session are still logged in. The constructor fills
 * the request from the inherited account and session IDs. execute posts it, copies the error
 * fields and the login flag into a LoginStatusEnquiryResp, and saves the cookie when the reply is
 * a success that is not an invalid-session code.
 */
package ttl.android.winvest.servlet.admin;

import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.request.LoginStatusReqCType;
import ttl.android.winvest.model.response.LoginStatusRespCType;
import ttl.android.winvest.model.ui.admin.LoginStatusEnquiryResp;
import ttl.android.winvest.model.ui.request.LoginStatusEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Class represents Login Status Enquiry Servlet. This class provides method to check session Id of user.
 */
public class LoginStatusEnquiryServlet extends ServletConnector<LoginStatusRespCType, LoginStatusReqCType>{
	
	private LoginStatusReqCType statusRequest;
	
	public LoginStatusEnquiryServlet(LoginStatusEnquiryReq request) {
		super(request);
		requireLogin = false;
		servletName = "isClientLogin";
		urlPath = servletName;
		xmlRootTag = "IsLoginResp_CType";
		statusRequest = new LoginStatusReqCType();
		statusRequest.setClientID(accountId);
		statusRequest.setSessionID(winvestSessionId);
	}
	
	@Override
	public LoginStatusEnquiryResp execute() {
		LoginStatusRespCType statusResponseObject =  super.doPostXml(new LoginStatusRespCType(), statusRequest);
		LoginStatusEnquiryResp result = new LoginStatusEnquiryResp();
		// Must come before the status check below, which judges result rather than the raw reply.
		fillErrorFields(statusResponseObject, result);
		 try {
			 if (statusResponseObject != null) {
					result.setIsLogin(statusResponseObject.getIsLogin());
			 }
			 
			 if (!WinvestServicesValidatorManager.isInvalidSessionStatus(result) && WinvestServicesValidatorManager.isSuccessStatus(result)) {
					saveCookieFromResponse();
			 }
		 } catch (Exception ex) {
			 ex.printStackTrace();
		 }
		return result; 
	}
	
}
