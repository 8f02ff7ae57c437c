/*
 * Retrieves the client's price alerts from the XML web service and converts each alert element
 * into a PriceAlertInfoResp. The constructor takes the same PriceAlertAmendReq as the delete
 * servlet but reads only its language, so the query holds just the action and lang. execute sends
 * the GET, and toPriceAlertEnquiryResp copies the error fields and then the alert list.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.oldWS.OldWSPriceAlertEnquiryResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.PriceAlertElement;
import ttl.android.winvest.model.ui.order.PriceAlertEnquiryResp;
import ttl.android.winvest.model.ui.order.PriceAlertInfoResp;
import ttl.android.winvest.model.ui.request.PriceAlertAmendReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldPriceAlertEnquiryServlet extends ServletConnector<OldWSPriceAlertEnquiryResp, OldWSReqCType>
{

    public OldPriceAlertEnquiryServlet(PriceAlertAmendReq request) 
    {
        super(request);
        this.servletName = "hksMobilePriceAlertEnquiry";
        this.xmlRootTag = "ItradeWS";
        this.urlPath = "action=" + this.servletName + "&" + 
        		"lang="       + request.getLanguage().getValue();

    }

    @Override
    public PriceAlertEnquiryResp execute()
    {
        final OldWSPriceAlertEnquiryResp priceAlertEnquiryResp = 
            super.doGet4Xml(new OldWSPriceAlertEnquiryResp(), new OldWSReqCType());
        return toPriceAlertEnquiryResp(priceAlertEnquiryResp);
    }

    private static PriceAlertEnquiryResp toPriceAlertEnquiryResp(OldWSPriceAlertEnquiryResp wsResp)
    {
        final PriceAlertEnquiryResp priceAlertEnquiryResp = new PriceAlertEnquiryResp();
        // Error fields are copied outside the try block, before any alert element is read.
        fillErrorFields(wsResp, priceAlertEnquiryResp);
        try
        {
            // A null element list leaves the alert list unset, while an empty one produces an
            // empty list; the transaction history mapping, by contrast, also skips empty lists.
            if (wsResp.getPriceAlertElements() != null)
            {
                List<PriceAlertInfoResp> alertInfoResps = new ArrayList<PriceAlertInfoResp>();
                for (PriceAlertElement alertElement : wsResp.getPriceAlertElements())
                {
                    final PriceAlertInfoResp alertInfoResp = new PriceAlertInfoResp();
                    alertInfoResp.setAlertID(alertElement.getAlertID());
                    alertInfoResp.setAlertPrice(alertElement.getAlertPrice());
                    alertInfoResp.setCreattionTime(alertElement.getCreattionTime());
                    alertInfoResp.setInstrumentID(alertElement.getInstrumentID());
                    alertInfoResp.setInstrumentSCName(alertElement.getInstrumentSCName());
                    alertInfoResp.setInstrumentSName(alertElement.getInstrumentSName());
                    alertInfoResp.setMessage(alertElement.getMessage());
                    alertInfoResp.setNotificationTime(alertElement.getNotificationTime());
                    alertInfoResp.setNotified(alertElement.getNotified());
                    alertInfoResp.setSign(alertElement.getSign());
                    alertInfoResps.add(alertInfoResp);
                }
                // The list is assigned only after every element has been converted, so an
                // exception mid-loop leaves no alerts on the response.
                priceAlertEnquiryResp.setPriceAlertElements(alertInfoResps);
            }
        }
        catch (final Exception error)
        {
        	// The exception is printed but not logged through Logr, and the response is returned
        	// with its error fields already filled.
        	error.printStackTrace();
        }
        return priceAlertEnquiryResp;
    }
}
