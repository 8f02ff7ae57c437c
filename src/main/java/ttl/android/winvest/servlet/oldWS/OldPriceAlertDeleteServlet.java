/*
 * Deletes one price alert through the XML web service and reports the outcome as a
 * PriceAlertDeleteResp. The query carries only the alert id and the language, with no
 * tradingAccSeq parameter. execute copies the error fields and the success flag from the parsed
 * reply.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSPriceAlertDeleteResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.order.PriceAlertDeleteResp;
import ttl.android.winvest.model.ui.request.PriceAlertAmendReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldPriceAlertDeleteServlet extends ServletConnector<OldWSPriceAlertDeleteResp, OldWSReqCType>
{

    public OldPriceAlertDeleteServlet(PriceAlertAmendReq request) 
    {
        super(request);
        this.servletName = "hksMobilePriceAlertDelete";
        this.xmlRootTag = "ItradeWS";
        this.urlPath = "action=" + this.servletName + "&" + 
                       "alertid=" + request.getAlertID() + "&" + 
                       "lang="       + request.getLanguage().getValue();

    }

    @Override
    public PriceAlertDeleteResp execute()
    {
        final OldWSPriceAlertDeleteResp priceAlertDeleteResp = 
            super.doGet4Xml(new OldWSPriceAlertDeleteResp(), new OldWSReqCType());
        final PriceAlertDeleteResp deleteResp = new PriceAlertDeleteResp();
        fillErrorFields(priceAlertDeleteResp, deleteResp);
        // The success flag is copied only when a reply object exists; the error fields are copied
        // before this check either way.
        if (priceAlertDeleteResp != null)
        {
            deleteResp.setIsSuccess(priceAlertDeleteResp.isSuccess());
        }
        return deleteResp;
    }
}
