/*
 * Asks the XML web service whether the current session is logged in, using an action that sends no
 * parameters beyond its name. execute copies the error fields and the isLogin flag into the UI
 * response. It saves the response cookie when that response reports a successful status that is
 * not an invalid-session status.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.oldWS.OldWSLoginStatusEnquiryResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.admin.LoginStatusEnquiryResp;
import ttl.android.winvest.model.ui.request.LoginStatusEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldLoginStatusEnquiryServlet extends ServletConnector<OldWSLoginStatusEnquiryResp, OldWSReqCType>
{

    public OldLoginStatusEnquiryServlet(LoginStatusEnquiryReq request)
    {
        super(request);
        // requireLogin is cleared here, as it also is by the login and logout servlets.
        requireLogin = false;
        xmlRootTag = "ItradeWS";

        servletName = "hksMobileIsLogin";
        this.urlPath = "action=" + servletName;
    }

    @Override
    public LoginStatusEnquiryResp execute()
    {
        final OldWSLoginStatusEnquiryResp wsLoginStatusEnquiryResp = 
            doGet4Xml(new OldWSLoginStatusEnquiryResp(), new OldWSReqCType());
        final LoginStatusEnquiryResp loginStatusEnquiryResp = new LoginStatusEnquiryResp();
        fillErrorFields(wsLoginStatusEnquiryResp, loginStatusEnquiryResp);
        // This check guards only the isLogin copy; the error fields were copied from the reply
        // before it.
        if (wsLoginStatusEnquiryResp != null)
        {
            loginStatusEnquiryResp.setIsLogin(wsLoginStatusEnquiryResp.getIsLogin());
        }
        // Unlike the login servlet, these checks read the status from the UI response after
        // fillErrorFields has populated it.
        if (!WinvestServicesValidatorManager.isInvalidSessionStatus(loginStatusEnquiryResp)
         && WinvestServicesValidatorManager.isSuccessStatus(loginStatusEnquiryResp))
        {
            saveCookieFromResponse();
        }
        return loginStatusEnquiryResp;
    }
}
