/*
 * Retrieves the client's order history for a market, instrument and time range. The constructor
 * builds an XML request from the UI request and the inherited account, session and trading-account
 * values. execute posts it, and toResponse copies the error fields and then turns each history row
 * into an OrderInfoResp.
 */
package ttl.android.winvest.servlet.admin;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.oldWS.details.OrderHistoryCType;
import ttl.android.winvest.model.request.OrderHistoryReqCType;
import ttl.android.winvest.model.response.OrderHistoryRespCType;
import ttl.android.winvest.model.ui.admin.TransactionHistoryResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.request.TransactionHistoryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileOrderHistoryServlet extends ServletConnector<OrderHistoryRespCType, OrderHistoryReqCType> {

	private OrderHistoryReqCType request;


	public HksMobileOrderHistoryServlet(TransactionHistoryReq req) {
		super(req);
		
		this.servletName = "orderHistoryEnquiry";
		this.xmlRootTag = "OrderHistoryResp_CType";
		this.urlPath = servletName;
		

		this.request = new OrderHistoryReqCType();
		this.request.setClientID(accountId);
		// A null or empty market code or instrument ID is sent as an empty string, so these two
		// fields never carry null.
		this.request.setMarketID(!Utils.isNullOrEmpty(req.getMarketCode())?req.getMarketCode():"");
		this.request.setInstrumentID(!Utils.isNullOrEmpty(req.getInstrumentID())?req.getInstrumentID():"");
		// The from and to times pass through unchanged, with no check or formatting here.
		this.request.setFromTime(req.getFormDate());
		this.request.setToTime(req.getToDate());
		
		this.request.setTradingAccSeq(tradingAccSeq);
		
		this.request.setSessionID(winvestSessionId);
		
	}

	@Override
	public TransactionHistoryResp execute() {

		OrderHistoryRespCType response = doPostXml(new OrderHistoryRespCType(), request);
		return toResponse(response);

	}

	private static TransactionHistoryResp toResponse(OrderHistoryRespCType response) {

		TransactionHistoryResp r = new TransactionHistoryResp();
		fillErrorFields(response, r);

		try {
			// The list is read once, so the checks and the loop use the same list.
			List<OrderHistoryCType> orderHistoryList = response.getItems();

			if(orderHistoryList != null && !orderHistoryList.isEmpty()){
				List<OrderInfoResp> orderHistoryRespList = new ArrayList<OrderInfoResp>();
				for(OrderHistoryCType info : orderHistoryList){
					OrderInfoResp resp = new OrderInfoResp();
					resp.setMarketID(info.getMarketID());
					resp.setCurrencyID(info.getCurrencyID());
					resp.setInstrumentID(info.getInstrumentID());
					// The reply's Chinese instrument name maps to the Chinese short name, and its
					// plain name maps to the short name.
					resp.setInstrumentChineseShortName(info.getInstrumentCName());
					resp.setInstrumentShortName(info.getInstrumentName());
					resp.setBS(info.getBS());
					resp.setPrice(info.getPrice());
					resp.setAvgPrice(info.getAvgPrice());
					resp.setFilledQty(info.getFilledQty());
					// The reply's status goes into the internal status field.
					resp.setStatusInternal(info.getStatus());
					resp.setOrderType(info.getOrderType());
					resp.setChannelID(info.getChannelID());
					resp.setOrderID(info.getOrderID());
					resp.setHistoryDate(info.getHistoryDate());
					resp.setModifiedTime(info.getModifiedTime());

					orderHistoryRespList.add(resp);
				}

				// The list is attached only after every row converts, so an exception in the loop
				// leaves the result with no order history list.
				r.setOrderHistoryList(orderHistoryRespList);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}


		return r;

	}
}
