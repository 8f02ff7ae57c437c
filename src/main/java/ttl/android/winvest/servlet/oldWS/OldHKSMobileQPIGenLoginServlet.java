/*
 * Logs in to the market-data QPI service using a domain and UID, without needing an existing
 * login. execute fetches the "ItradeWS" reply. On a successful reply whose return code is not an
 * invalid-session code, it stores the returned session ID as a JSESSIONID cookie in the shared
 * MarketDataLoginManager singleton. It then copies the error fields and session ID into a
 * ServerLoginResp.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.MarketDataLoginManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.oldWS.OldWSQPIGenLoginResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.market.ServerLoginResp;
import ttl.android.winvest.model.ui.request.ServerLoginReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Login servlet
 * 
 */
public class OldHKSMobileQPIGenLoginServlet extends
		ServletConnector<OldWSQPIGenLoginResp, OldWSReqCType> {

	public OldHKSMobileQPIGenLoginServlet(ServerLoginReq request) {
		super(request);
		// Login is the call that creates a session, so it is marked as not requiring one.
		requireLogin = false;
		super.xmlRootTag = "ItradeWS";
		super.servletName = "hksMobileQPILogin";
		super.urlPath = "action="
				+ servletName
				+ "&domain="
				+ request.getDomain()
				+ "&uid=" + request.getUID();
	}

	@Override
	public ServerLoginResp execute() {
		OldWSQPIGenLoginResp loginResponse = super.doGet4Xml(
				new OldWSQPIGenLoginResp(), new OldWSReqCType());
		ServerLoginResp loginResp = new ServerLoginResp();
		try {

			// The cookie is stored only when both checks on the return code pass: it must not be
			// an invalid-session code and it must be a success code.
			if ((!WinvestServicesValidatorManager
					.isInvalidSessionStatus(loginResponse.getReturnCode()))
					&& (WinvestServicesValidatorManager
							.isSuccessStatus(loginResponse.getReturnCode()))) {

				// The cookie is written into process-wide state held by MarketDataLoginManager,
				// and it replaces whatever value was set there before.
				String cookie = "JSESSIONID=" + loginResponse.getSessionID();
				MarketDataLoginManager.getInstance().setCookie(cookie);
			}

			// Here error fields are filled inside the try, so an exception while storing the
			// cookie also skips them and the session ID.
			fillErrorFields(loginResponse, loginResp);

			// The session ID is copied whether or not the login succeeded.
			loginResp.setSessionID(loginResponse.getSessionID());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return loginResp;
	}

}
