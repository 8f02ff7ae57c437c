/*
 * Logs a client out by posting a ClientLogoutReqCType built from the LogoutReq, then maps the
 * reply's client ID and success flag into a LogoutResp. No cookie is saved or cleared here.
 */
package ttl.android.winvest.servlet.admin;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.request.ClientLogoutReqCType;
import ttl.android.winvest.model.response.ClientLogoutRespCType;
import ttl.android.winvest.model.ui.admin.LogoutResp;
import ttl.android.winvest.model.ui.request.LogoutReq;
import ttl.android.winvest.servlet.ServletConnector;

public class LogoutServlet extends ServletConnector<ClientLogoutRespCType, ClientLogoutReqCType>{
	
	private ClientLogoutReqCType logoutRequest;
	
	public LogoutServlet(LogoutReq req) {
		super(req);
		requireLogin = false;
		xmlRootTag = "ClientLogoutResp_CType";
		servletName = "clientLogout";
		urlPath = servletName;
		// Overwrites the inherited session ID with the caller's, after super has run.
		winvestSessionId = req.getSessionID();
		logoutRequest = new ClientLogoutReqCType();
		logoutRequest.setClientID(req.getClientID());
		logoutRequest.setChannelID(channelId);
		logoutRequest.setLanguage(req.getLanguage().getValue());
		
		if (!Utils.isNullOrEmpty(req.getTradingAccSeq())) {
			logoutRequest.setTradingAccSeq(req.getTradingAccSeq());
		}

	}
	
	@Override
	public LogoutResp execute() {
		ClientLogoutRespCType logoutResp = super.doPostXml(new ClientLogoutRespCType(), logoutRequest);
		LogoutResp uiObject = new LogoutResp();
		fillErrorFields(logoutResp, uiObject);
		
		// A null reply still yields a LogoutResp holding only what fillErrorFields set.
		if (logoutResp != null) {
			uiObject.setClientId(logoutResp.getClientId());
			uiObject.setIsSuccess(logoutResp.getIsSuccess());
		}
		return uiObject;
	}
	
}
