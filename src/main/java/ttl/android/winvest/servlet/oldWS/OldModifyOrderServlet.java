/*
 * Amends an existing order's quantity and price through the XML web service. It maps the result,
 * including any reason messages, into ModifyOrderResp. The constructor builds the query from the
 * order id, the new quantity and price, the language, an optional operator id and the inherited
 * channelId and tradingAccSeq. execute performs the GET and hands the reply to toModifyOrderResp.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.oldWS.OldWSModifyOrderResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.OldWSReason;
import ttl.android.winvest.model.ui.ReasonInfoResp;
import ttl.android.winvest.model.ui.order.ModifyOrderResp;
import ttl.android.winvest.model.ui.request.OrderAmendReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldModifyOrderServlet extends ServletConnector<OldWSModifyOrderResp, OldWSReqCType>
{

    public OldModifyOrderServlet(OrderAmendReq request)
    {
        super(request);
        servletName = "hksMobileModifyOrder";
        xmlRootTag = "ItradeWS";
        // This is empty unless operator ids are enabled; in that case "operatorId=<id>&" sits
        // between lang and channelID.
        final String operatorIdPrefix = operatorIdEnabled ? "operatorId=" + operatorId + "&" : "";

        // The order to amend is identified only by orderId; quantity and price carry the new
        // values from getNewQty and getNewPrice.
        this.urlPath = "action=" + servletName + "&" + 
							"orderId="   + request.getOrderId() + "&" +
							"quantity=" + request.getNewQty() + "&" + 
							"price="  + request.getNewPrice() + "&" +
                            "lang="       + request.getLanguage().getValue() + "&" +
                            operatorIdPrefix + 
							"channelID="  + channelId + "&" +
							"tradingAccSeq=" + tradingAccSeq;
    }

    @Override
    public ModifyOrderResp execute()
    {
        final OldWSModifyOrderResp wsModifyOrderResp = 
            super.doGet4Xml(new OldWSModifyOrderResp(), new OldWSReqCType());
        return toModifyOrderResp(wsModifyOrderResp);
    }

    private static ModifyOrderResp toModifyOrderResp(OldWSModifyOrderResp wsModifyOrderResp)
    {
        final ModifyOrderResp modifyOrderResp = new ModifyOrderResp();
        // Error fields are copied before the success flag, the order group and order ids, and the
        // reasons.
        fillErrorFields(wsModifyOrderResp, modifyOrderResp);
        try
        {
        	modifyOrderResp.setIsSuccess(wsModifyOrderResp.getIsSuccess());
        	modifyOrderResp.setOrderGroupID(wsModifyOrderResp.getOrderGroupID());
        	modifyOrderResp.setOrderID(wsModifyOrderResp.getOrderID());
        	// The reasons list is created up front, so callers get an empty list rather than null
        	// when the reply has no reasons, unless an exception stops the mapping first.
        	List<ReasonInfoResp> reasons = new ArrayList<ReasonInfoResp>();
        	if(wsModifyOrderResp.getReasons()!=null) {
        		for(OldWSReason oldWSReason:wsModifyOrderResp.getReasons()){
        			ReasonInfoResp reasonInfoResp = new ReasonInfoResp();
        			reasonInfoResp.setReasonAction(oldWSReason.getReasonAction());
        			reasonInfoResp.setReasonMessageContent(oldWSReason.getReasonMessageContent());
        			reasons.add(reasonInfoResp);
        		}
        	}
        	modifyOrderResp.setReasons(reasons);
        }
        catch (final Exception error)
        {
        	// After an exception, fields already copied stay set and the reasons list is left
        	// unassigned.
        	error.printStackTrace();
        }
        return modifyOrderResp;
    }

}
