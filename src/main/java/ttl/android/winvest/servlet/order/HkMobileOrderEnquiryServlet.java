/*
 * Queries order information through the queryOrderInfo XML service and maps the reply into an
 * order journal. The constructor turns the requested order ids into a quoted, comma-separated
 * list. It builds the request object from the account, market, language, trading account sequence
 * and session. execute posts that request and turns each returned order into an OrderInfoResp.
 */
package ttl.android.winvest.servlet.order;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.request.QueryOrderInfoReqCType;
import ttl.android.winvest.model.response.QueryOrderInfoRespCType;
import ttl.android.winvest.model.response.details.OrderInfoCType;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.order.OrderJournalResp;
import ttl.android.winvest.model.ui.request.OrderEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HkMobileOrderEnquiryServlet extends
		ServletConnector<QueryOrderInfoRespCType, QueryOrderInfoReqCType> {

	/**
	 * Built once in the constructor and posted unchanged by execute.
	 */
	private QueryOrderInfoReqCType queryRequest = null;

	public HkMobileOrderEnquiryServlet(OrderEnquiryReq request) {
		super(request);

		StringBuilder sb = new StringBuilder();

		List<String> oIds = request.getOrderIds();
		if (oIds != null) {
			// Each id is wrapped in single quotes and followed by a comma, so ids A1 and B2 give
			// 'A1','B2' once the trailing comma is dropped below.
			for (String oid : oIds) {
				sb.append("'" + oid + "'");
				sb.append(",");
			}

			// With at least one id the builder ends in a comma, which is removed. With a null or
			// empty id list the builder stays empty and no id filter is sent.
			if (sb.length() > 1) {
				sb.deleteCharAt(sb.length() - 1);
			}
		}

		servletName = "queryOrderInfo";
		// The service name doubles as the URL path and as the XML root tag.
		urlPath = servletName;
		xmlRootTag = servletName;
		
		queryRequest = new QueryOrderInfoReqCType();
		// accountId, tradingAccSeq and winvestSessionId are inherited fields read after
		// super(request) has run.
		queryRequest.setClientID(accountId);
		queryRequest.setMarketID(request.getMarketCode());
		queryRequest.setLanguage(request.getLanguage().getValue());
		queryRequest.setTradingAccSeq(tradingAccSeq);
		queryRequest.setSessionID(winvestSessionId);

		// Only restrict the query to order ids when some were given
		if(!Utils.isNullOrEmpty(sb))
			queryRequest.setOrderIDList(sb.toString());

	}

	@Override
	public OrderJournalResp execute() {
		QueryOrderInfoRespCType osRespType = super.doPostXml(
				new QueryOrderInfoRespCType(), queryRequest);
		return toOrderJournalResp(osRespType);
	}

	private static OrderJournalResp toOrderJournalResp(
			QueryOrderInfoRespCType osRespType) {
		OrderJournalResp ojResp = new OrderJournalResp();
		fillErrorFields(osRespType, ojResp);

		try {
			List<OrderInfoResp> oiResps = new ArrayList<OrderInfoResp>();

			if (osRespType.getOrderInfoList() != null) {

				for (OrderInfoCType oiCType : osRespType.getOrderInfoList()) {
					OrderInfoResp oiResp = new OrderInfoResp();
					oiResp.setAvgPrice(oiCType.getAvgPrice());
					oiResp.setBS(oiCType.getBs());
					oiResp.setCancelledQty(oiCType.getCancelQty());
					oiResp.setCurrencyID(oiCType.getCurrencyID());
					oiResp.setGoodTillDate(oiCType.getGoodTillDate());
					oiResp.setHistoryDate(oiCType.getHistoryDate());
					oiResp.setInputTime(oiCType.getInputTime());
					oiResp.setInstrumentChineseShortName(oiCType
							.getInstrumentChineseShortName());
					oiResp.setInstrumentID(oiCType.getInstrumentID());
					oiResp.setInstrumentShortName(oiCType
							.getInstrumentShortName());
					oiResp.setLasttradeTime(oiCType.getLastTradeTime());
					oiResp.setMarketID(oiCType.getMarketID());
					oiResp.setModifiedTime(oiCType.getModifiedTime());
					oiResp.setOrderGroupID(oiCType.getOrderGroupID());
					oiResp.setOrderID(oiCType.getOrderID());
					oiResp.setOrderType(oiCType.getOrderType());
					oiResp.setFilledQty(oiCType.getFilledQty());
					oiResp.setOSQty(oiCType.getOsQty());
					oiResp.setPendPrice(oiCType.getPendPrice());
					oiResp.setPendQty(oiCType.getPendQty());
					oiResp.setPrice(oiCType.getPrice());
					oiResp.setQty(oiCType.getQty());
					oiResp.setShortName(oiCType.getShortName());
					oiResp.setStatusInternal(oiCType.getStatus());
					oiResp.setTradeDate(oiCType.getTradeTime());
					oiResp.setChannelID(oiCType.getChannelID());
					oiResp.setNetAmt(oiCType.getNetAmt());
					
					// Every row gets the flag Y, whatever the per-order modifiable and cancelable
					// values copied next.
					oiResp.setModifyCancelFlag("Y");
					
					oiResp.setIsModifiable(oiCType.getIsModifiable());
					oiResp.setIsCancelable(oiCType.getIsCancelable());
					oiResps.add(oiResp);
				}
			}

			// The counter always equals the row count. If any mapping step throws, neither is set
			// and only the error fields reach the caller.
			ojResp.setLoopCounter(oiResps.size());
			ojResp.setLoopRows(oiResps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ojResp;
	}

}
