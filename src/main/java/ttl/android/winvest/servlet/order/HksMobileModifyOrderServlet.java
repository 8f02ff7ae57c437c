/*
 * Amends an existing order through the modifyOrder XML service. The constructor builds a
 * ModifyOrderReqCType with the order id, new quantity and price, language and resubmit flag, plus
 * the inherited client, channel, trading account and session values. execute posts it and maps the
 * reply's success flag, ids, hold amount and reasons into a ModifyOrderResp.
 */
package ttl.android.winvest.servlet.order;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.ModifyOrderReqCType;
import ttl.android.winvest.model.response.ModifyOrderRespCType;
import ttl.android.winvest.model.response.details.ReasonsCType;
import ttl.android.winvest.model.ui.ReasonInfoResp;
import ttl.android.winvest.model.ui.order.ModifyOrderResp;
import ttl.android.winvest.model.ui.request.OrderAmendReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileModifyOrderServlet extends
		ServletConnector<ModifyOrderRespCType, ModifyOrderReqCType> {

	/**
	 * Filled in the constructor and reused unchanged by each execute call.
	 */
	private ModifyOrderReqCType modifyRequest;

	public HksMobileModifyOrderServlet(OrderAmendReq request) {
		super(request);
		servletName = "modifyOrder";
		xmlRootTag = "modifyOrder";
		urlPath = servletName;

		modifyRequest = new ModifyOrderReqCType();
		modifyRequest.setClientID(accountId);
		modifyRequest.setOrderID(request.getOrderId());
		modifyRequest.setNewQuantity(request.getNewQty());
		modifyRequest.setNewPrice(request.getNewPrice());
		modifyRequest.setLanguage(request.getLanguage().getValue());
		modifyRequest.setChannelID(channelId);
		modifyRequest.setTradingAccSeq(tradingAccSeq);
		modifyRequest.setSessionID(winvestSessionId);
		
		modifyRequest.setResubmit(request.getResubmit());

		// The operator id is included only when operatorIdEnabled is set.
		if (operatorIdEnabled) {
			modifyRequest.setOperatorID(operatorId);
		}
	}

	@Override
	public ModifyOrderResp execute() {
		ModifyOrderRespCType moRespCType = super.doPostXml(
				new ModifyOrderRespCType(), modifyRequest);
		return toModifyOrderResp(moRespCType);
	}

	private static ModifyOrderResp toModifyOrderResp(
			ModifyOrderRespCType moRespCType) {
		ModifyOrderResp moResp = new ModifyOrderResp();
		fillErrorFields(moRespCType, moResp);

		// Error fields are already copied at this point. An exception here is printed, and the
		// response comes back with only the fields set before it.
		try {
			moResp.setIsSuccess(moRespCType.getIsSuccess());
			moResp.setOrderGroupID(moRespCType.getOrderGroupID());
			moResp.setOrderID(moRespCType.getOrderID());
			moResp.setHoldAmount(moRespCType.getHoldAmount());

			// Each reason's action, text and message id is copied. With no reasons list the
			// response gets an empty list.
			List<ReasonInfoResp> reasons = new ArrayList<ReasonInfoResp> ();
			if (moRespCType.getReasonsList() != null) {
				for (ReasonsCType rc : moRespCType.getReasonsList()) {
					ReasonInfoResp ri = new ReasonInfoResp();
					ri.setReasonAction(rc.getAction());
					ri.setReasonMessageContent(rc.getReason());
					ri.setMessageID(rc.getMessageID());
					reasons.add(ri);
				}
			}
			moResp.setReasons(reasons);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return moResp;
	}

}
