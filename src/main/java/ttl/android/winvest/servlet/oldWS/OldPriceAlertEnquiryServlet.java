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
        fillErrorFields(wsResp, priceAlertEnquiryResp);
        try
        {
            if (wsResp.getPriceAlertElements() != null)
            {
                List<PriceAlertInfoResp> alertInfoInfoResps = new ArrayList<PriceAlertInfoResp>();
                for (PriceAlertElement td08AlertInfo : wsResp.getPriceAlertElements())
                {
                    final PriceAlertInfoResp alertInfoResp = new PriceAlertInfoResp();
                    alertInfoResp.setAlertID(td08AlertInfo.getAlertID());
                    alertInfoResp.setAlertPrice(td08AlertInfo.getAlertPrice());
                    alertInfoResp.setCreattionTime(td08AlertInfo.getCreattionTime());
                    alertInfoResp.setInstrumentID(td08AlertInfo.getInstrumentID());
                    alertInfoResp.setInstrumentSCName(td08AlertInfo.getInstrumentSCName());
                    alertInfoResp.setInstrumentSName(td08AlertInfo.getInstrumentSName());
                    alertInfoResp.setMessage(td08AlertInfo.getMessage());
                    alertInfoResp.setNotificationTime(td08AlertInfo.getNotificationTime());
                    alertInfoResp.setNotified(td08AlertInfo.getNotified());
                    alertInfoResp.setSign(td08AlertInfo.getSign());
                    alertInfoInfoResps.add(alertInfoResp);
                }
                priceAlertEnquiryResp.setPriceAlertElements(alertInfoInfoResps);
            }
        }
        catch (final Exception error)
        {
        	error.printStackTrace();
        }
        return priceAlertEnquiryResp;
    }
}
