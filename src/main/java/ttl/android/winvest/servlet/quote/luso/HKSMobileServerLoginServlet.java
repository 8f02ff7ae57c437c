/*
 * Logs in to the quote server with a domain, user id, key and token, and returns the session id.
 * execute posts an empty JSON body. Only when the reply's error code is a success status and not
 * an invalid-session status does it call saveCookieFromResponse.
 */
package ttl.android.winvest.servlet.quote.luso;

import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.request.luso.ServerLoginReqCType;
import ttl.android.winvest.model.response.luso.ServerLoginRespCType;
import ttl.android.winvest.model.ui.market.ServerLoginResp;
import ttl.android.winvest.model.ui.request.ServerLoginReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HKSMobileServerLoginServlet extends ServletConnector<ServerLoginRespCType, ServerLoginReqCType> {

	public HKSMobileServerLoginServlet(ServerLoginReq request) {
		super(request);
		this.useMarketData = true;
		this.useSsl = true;
		this.requireLogin = false;
		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPILogin";
		// None of the four request values is passed through encodeParam; they are appended as
		// returned by the request.
		this.urlPath = "luso/json/login_json.jsp" + "?domain=" + request.getDomain() + "&uid=" + request.getUID() + "&key=" + request.getKey() + "&token=" + request.getToken();
	}

	@Override
	public ServerLoginResp execute() {
		ServerLoginRespCType base = doPostJson(new ServerLoginRespCType(), new ServerLoginReqCType());
		ServerLoginResp response = new ServerLoginResp();

		try {
			// Both checks must pass, so a failed or invalid-session login never calls
			// saveCookieFromResponse.
			if (!WinvestServicesValidatorManager.isInvalidSessionStatus(base.getErrorCode()) && WinvestServicesValidatorManager.isSuccessStatus(base.getErrorCode())) {
				saveCookieFromResponse();
			}
			fillErrorFields(base, response);
			// If anything above throws, the exception is printed and the response is returned with
			// whatever fields were set before the failure.
			response.setSessionID(base.getSessionID());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

}
