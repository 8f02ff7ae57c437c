/*
 * Sends the client's disclaimer agreement to the XML web service and returns a UI response that
 * carries only the reply's error fields. The constructor builds the query from the agreed value,
 * the language and the inherited tradingAccSeq; execute performs the GET and copies the status
 * with fillErrorFields.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.OldWSUpdateDisclaimerResp;
import ttl.android.winvest.model.ui.admin.UpdateDisclaimerResp;
import ttl.android.winvest.model.ui.request.UpdateDisclaimerReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileUpdateDisclaimerServlet extends ServletConnector<OldWSUpdateDisclaimerResp, OldWSReqCType>
{

    public OldHksMobileUpdateDisclaimerServlet(UpdateDisclaimerReq request)
    {
        super(request);

        servletName = "hksMobileUpdateDisclaimer";
        xmlRootTag = "ItradeWS";
        // The agreed value is appended as getAgreed returns it, so its text form is what the
        // service receives.
        this.urlPath = "action=" + servletName + "&" + 
		                "agreed="    + request.getAgreed() + "&" + 
						"lang="      + request.getLanguage().getValue() + "&" +
						"tradingAccSeq=" + tradingAccSeq;
    }

    @Override
    public UpdateDisclaimerResp execute()
    {
        final OldWSUpdateDisclaimerResp oldWSUpdateDisclaimerResp = 
            doGet4Xml(new OldWSUpdateDisclaimerResp(), new OldWSReqCType());

        // Nothing beyond the error fields is read from the reply, so callers judge the outcome
        // from those fields alone.
        final UpdateDisclaimerResp disclaimerResp = new UpdateDisclaimerResp();
        fillErrorFields(oldWSUpdateDisclaimerResp, disclaimerResp);
        return disclaimerResp;

    }

}
