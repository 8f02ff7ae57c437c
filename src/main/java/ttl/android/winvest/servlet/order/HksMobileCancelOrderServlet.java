/*
 * Cancels an order through the cancelOrder XML service. The constructor fills a
 * CancelOrderReqCType with the client, order, order group, language, channel, trading account
 * sequence and session, plus the operator when enabled. execute posts it and maps the reply's
 * success flag, ids, hold amount and reasons into a CancelOrderResp.
 */
package ttl.android.winvest.servlet.order;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.CancelOrderReqCType;
import ttl.android.winvest.model.response.CancelOrderRespCType;
import ttl.android.winvest.model.response.details.ReasonsCType;
import ttl.android.winvest.model.ui.ReasonInfoResp;
import ttl.android.winvest.model.ui.order.CancelOrderResp;
import ttl.android.winvest.model.ui.request.OrderCancelReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileCancelOrderServlet extends
		ServletConnector<CancelOrderRespCType, CancelOrderReqCType> {

	/**
	 * Filled in the constructor and posted unchanged by execute.
	 */
	private CancelOrderReqCType cancelRequest = null;

	public HksMobileCancelOrderServlet(OrderCancelReq request) {
		super(request);
		
		xmlRootTag = "cancelOrder";
		servletName = "cancelOrder";
		urlPath = servletName;
		
		cancelRequest = new CancelOrderReqCType();
		cancelRequest.setClientID(accountId);
		cancelRequest.setOrderID(request.getOrderId());
		cancelRequest.setOrderGroupID(request.getOrderGroupID());
		cancelRequest.setLanguage(request.getLanguage().getValue());
		cancelRequest.setChannelID(channelId);
		cancelRequest.setTradingAccSeq(tradingAccSeq);
		cancelRequest.setSessionID(winvestSessionId);
		
		// The operator id is sent only when the inherited operatorIdEnabled flag is set; otherwise
		// that field stays unset in the request.
		if (operatorIdEnabled) {
			cancelRequest.setOperatorID(operatorId);
		}

	}

	@Override
	public CancelOrderResp execute() {
		CancelOrderRespCType coRespType = super.doPostXml(
				new CancelOrderRespCType(), cancelRequest);
		return toCancelOrderResp(coRespType);
	}

	private static CancelOrderResp toCancelOrderResp(
			CancelOrderRespCType coRespType) {
		CancelOrderResp coResp = new CancelOrderResp();
		fillErrorFields(coRespType, coResp);

		// Error fields are copied before this block. An exception inside it is printed, and the
		// partly filled response is still returned.
		try {
			coResp.setIsSuccess(coRespType.getIsSccuess());
			coResp.setOrderGroupID(coRespType.getOrderGroupID());
			coResp.setOrderID(coRespType.getOrderID());
			coResp.setHoldAmount(coRespType.getHoldAmount());

			// Each reason's action, text and message id is copied. A reply with no reasons list
			// yields an empty list, not null.
			List<ReasonInfoResp> reasons = new ArrayList<ReasonInfoResp>();
			if (coRespType.getReasonsList() != null) {
				for (ReasonsCType rc : coRespType.getReasonsList()) {
					ReasonInfoResp ri = new ReasonInfoResp();
					ri.setReasonAction(rc.getAction());
					ri.setReasonMessageContent(rc.getReason());
					ri.setMessageID(rc.getMessageID());
					reasons.add(ri);
				}
			}
			coResp.setReasons(reasons);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return coResp;
	}

}
