/*
 * Places an order through the older query-string web service. The constructor writes every order
 * attribute, the channel, the optional operator ID, the language and the trading account sequence
 * into the GET path. execute fetches the "ItradeWS" XML and converts it into an EnterOrderResp.
 * The converter copies the order result fields and rebuilds the reason list.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.oldWS.OldWSEnterOrderResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.OldWSReason;
import ttl.android.winvest.model.ui.ReasonInfoResp;
import ttl.android.winvest.model.ui.order.EnterOrderResp;
import ttl.android.winvest.model.ui.request.OrderInputReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldEnterOrderServlet extends
		ServletConnector<OldWSEnterOrderResp,OldWSReqCType> {

	public OldEnterOrderServlet(OrderInputReq request) {
		super(request);
		String operatorIdParams = "";

		// The operator parameter ends with its own ampersand, so it slots in just before lang
		// without leaving a gap when it is disabled.
		if(operatorIdEnabled){
			operatorIdParams = "operatorId="+operatorId+"&";
		}
		
		super.xmlRootTag = "ItradeWS";
		super.servletName = "hksMobileEnterOrder";
		// Values become text through string concatenation, so a null getter result appears as the
		// text null in the path. The market code is sent under MarketID, and the GTD value is sent
		// under GOODTILLDATE.
		super.urlPath = "action="
				+ servletName + "&BuySell=" + request.getBuySell() + "&MarketID="
				+ request.getMarketCode() + "&StockCode=" + request.getStockCode()
				+ "&Price=" + request.getPrice() + "&Quantity="
				+ request.getQuantity() + "&OrderTypeValue="
				+ request.getOrderTypeValue() + "&StopTypeValue="
				+ request.getStopTypeValue() + "&StopPrice=" + request.getStopPrice()
				+ "&GOODTILLDATE=" + request.getGtd() + "&AON="
				+ request.getAllorNothing() + "&channelID="+channelId+
				"&"+operatorIdParams+"lang=" + request.getLanguage().getValue()+"&tradingAccSeq="+tradingAccSeq; 
	}

	@Override
	public EnterOrderResp execute() {
		OldWSEnterOrderResp response = super.doGet4Xml(
				new OldWSEnterOrderResp(), new OldWSReqCType());

		return convertToEnterOrderResp(response);
	}

	private static EnterOrderResp convertToEnterOrderResp(
			OldWSEnterOrderResp response) {
		EnterOrderResp enterOrderResp = new EnterOrderResp();

		// Copy common fields
		fillErrorFields(response, enterOrderResp);
		try {

			// Scalar result fields are copied first; if one throws, the reason list below is never
			// set.
			enterOrderResp.setGoodTillDate(response.getGoodTillDate());
			enterOrderResp.setInputTime(response.getInputTime());
			enterOrderResp.setIsSuccess(response.getIsSuccess());
			enterOrderResp.setOrderGroupID(response.getOrderGroupID());
			enterOrderResp.setOrderID(response.getOrderID());			

			// The list is created before the null check, so the response receives an empty list
			// rather than none when the reply has no reasons.
			List<ReasonInfoResp> reasonInfoRespList = new ArrayList<ReasonInfoResp>();
			
			if(response.getReasonsList() != null){
				// Each reply reason becomes one entry holding its action and message content, in
				// reply order.
				for (OldWSReason reason : response.getReasonsList()) {
					ReasonInfoResp reasonInfoResp = new ReasonInfoResp();
					reasonInfoResp.setReasonAction(reason.getReasonAction());
					reasonInfoResp.setReasonMessageContent(reason
							.getReasonMessageContent());

					reasonInfoRespList.add(reasonInfoResp);
				}
			}
			
			enterOrderResp.setReasons(reasonInfoRespList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return enterOrderResp;
	}

}
