/*
 * Places a new order through the enterOrder XML service. The constructor copies the order details
 * from the UI request: side, market, instrument, price, quantity, order and stop types, stop
 * price, good-till date, all-or-nothing and odd-lot flags, and the resubmit flag. It adds the
 * inherited client, channel, session and trading account values. execute posts the result and maps
 * the reply into an EnterOrderResp.
 */
package ttl.android.winvest.servlet.order;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.EnterOrderReqCType;
import ttl.android.winvest.model.response.EnterOrderRespCType;
import ttl.android.winvest.model.response.details.ReasonsCType;
import ttl.android.winvest.model.ui.ReasonInfoResp;
import ttl.android.winvest.model.ui.order.EnterOrderResp;
import ttl.android.winvest.model.ui.request.OrderInputReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileEnterOrderServlet extends
		ServletConnector<EnterOrderRespCType, EnterOrderReqCType> {

	/**
	 * Built once in the constructor and posted by execute.
	 */
	private EnterOrderReqCType enterRequest = null;

	public HksMobileEnterOrderServlet(OrderInputReq request) {
		super(request);

		xmlRootTag = "enterOrder";
		servletName = "enterOrder";
		urlPath = servletName;

		enterRequest = new EnterOrderReqCType();
		enterRequest.setBS(request.getBuySell());
		enterRequest.setMarketID(request.getMarketCode());
		enterRequest.setInstrumentID(request.getStockCode());
		enterRequest.setPrice(request.getPrice());
		enterRequest.setQty(request.getQuantity());
		enterRequest.setOrderType(request.getOrderTypeValue());
		enterRequest.setStopOrderType(request.getStopTypeValue());
		enterRequest.setStopPrice(request.getStopPrice());
		enterRequest.setGoodTillDate(request.getGtd());
		enterRequest.setChannelID(channelId);
		enterRequest.setAON(request.getAllorNothing());
		enterRequest.setIsOddLot(request.getIsOddlot());
		enterRequest.setLanguage(request.getLanguage().getValue());
		enterRequest.setClientID(accountId);
		enterRequest.setSessionID(winvestSessionId);
		
		enterRequest.setTradingAccSeq(tradingAccSeq);
		
		enterRequest.setResubmit(request.getReSubmit());

		// The operator id is added only when operatorIdEnabled is set.
		if (operatorIdEnabled) {
			enterRequest.setOperatorID(operatorId);
		}
		
	}

	@Override
	public EnterOrderResp execute() {
		EnterOrderRespCType eoRespType = super.doPostXml(
				new EnterOrderRespCType(), enterRequest);
		return toEnterOrderResp(eoRespType);
	}

	/**
	 * Copies the good-till date, input time, success flag, order and group ids and hold amount,
	 * then each reason's action, text and message id. Error fields are copied first. An exception
	 * part way through is printed, and the response is returned with whatever was set.
	 */
	private static EnterOrderResp toEnterOrderResp(
			EnterOrderRespCType eoRespType) {
		EnterOrderResp eoResp = new EnterOrderResp();
		fillErrorFields(eoRespType, eoResp);

		try {
			eoResp.setGoodTillDate(eoRespType.getGoodTillDate());
			eoResp.setInputTime(eoRespType.getInputTime());
			eoResp.setIsSuccess(eoRespType.getIsSuccess());
			eoResp.setOrderGroupID(eoRespType.getOrderGroupID());
			eoResp.setOrderID(eoRespType.getOrderID());
			eoResp.setHoldAmount(eoRespType.getHoldAmount());

			// An absent reasons list becomes an empty list.
			List<ReasonInfoResp> reasons = new ArrayList<ReasonInfoResp>();
			if (eoRespType.getReasonsList() != null) {
				for (ReasonsCType rc : eoRespType.getReasonsList()) {
					ReasonInfoResp ri = new ReasonInfoResp();
					ri.setReasonAction(rc.getAction());
					ri.setReasonMessageContent(rc.getReason());
					ri.setMessageID(rc.getMessageID());
					reasons.add(ri);
				}
			}
			eoResp.setReasons(reasons);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return eoResp;
	}

}
