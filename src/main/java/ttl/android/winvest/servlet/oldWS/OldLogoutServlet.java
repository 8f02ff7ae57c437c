/*
 * Ends the session through the XML web service's logout action and returns the reply's error
 * fields in a LogoutResp. The request carries only the action name, and the cached cookie is
 * cleared once any reply has been parsed.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSLogoutResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.admin.LogoutResp;
import ttl.android.winvest.model.ui.request.LogoutReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldLogoutServlet extends ServletConnector<OldWSLogoutResp, OldWSReqCType>
{
    public OldLogoutServlet(LogoutReq request)
    {
        super(request);
        requireLogin = false;
        servletName = "hksMobileLogout";

        urlPath = "action=" + servletName;
        xmlRootTag = "ItradeWS";

    }

    @Override
    public LogoutResp execute()
    {
        final OldWSLogoutResp wsLogoutResp = 
            super.doGet4Xml(new OldWSLogoutResp(), new OldWSReqCType());   
        // The cookie is cleared whenever a reply object exists, whether or not its status reports
        // success.
        if(wsLogoutResp != null)
            clearCookieFromCache();
        final LogoutResp loginInfoResp = new LogoutResp();
        fillErrorFields(wsLogoutResp, loginInfoResp);
        return loginInfoResp;

    }

}
