/*
 * Sends a GET over SSL to a trace link taken from company properties, with the login UID in the
 * query string. The reply is parsed but never read. execute returns a fresh, empty TraceLogResp,
 * so callers get no error fields from this call.
 */
package ttl.android.winvest.servlet.admin;

import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.request.TraceLogReqCType;
import ttl.android.winvest.model.response.TraceLogRespCType;
import ttl.android.winvest.model.ui.admin.TraceLogResp;
import ttl.android.winvest.model.ui.request.TraceLogReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileTraceLogServlet extends ServletConnector<TraceLogRespCType,TraceLogReqCType>{
    public HksMobileTraceLogServlet(TraceLogReq request) {
        super(request);
        this.requireLogin = false;
        this.useSsl = true;
        // The host comes from the "TraceAntiDDOSLink" company property instead of the request.
        serviceLocation = Winvest.getInstance().getCompanyProperty("TraceAntiDDOSLink");
        servletName = "hksMobileTraceLog";
        xmlRootTag = "hksMobileTraceLog";
        // A UID of "abc" gives "request.html?PUID=abc&PSID=MOB"; the UID is appended as given.
        urlPath = new StringBuilder("request.html?PUID=").append(request.getLoginUID()).append("&PSID=MOB").toString();
    }

    @Override
    public TraceLogResp execute() {
        // The parsed result is discarded, and the return value does not depend on whether the call
        // succeeded.
        super.doGet4Xml(new TraceLogRespCType(), new TraceLogReqCType());
        return new TraceLogResp();
    }
}
