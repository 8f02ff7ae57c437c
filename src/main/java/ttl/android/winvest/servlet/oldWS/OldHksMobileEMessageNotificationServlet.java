/*
 * Requests message notifications for the account's trading sequence and returns a notification ID
 * together with order IDs and message IDs in an EMessageEnquiryResp. The constructor builds the
 * query, execute fetches through doGet4Xml, and toEMessageEnquiryResp copies the three values
 * after the error fields.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSEMessageNotificationResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.message.EMessageEnquiryResp;
import ttl.android.winvest.model.ui.request.EMessageNotificationReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileEMessageNotificationServlet extends ServletConnector<OldWSEMessageNotificationResp, OldWSReqCType> {

	public OldHksMobileEMessageNotificationServlet(EMessageNotificationReq messageNotificationReq) {
		super(messageNotificationReq);

		this.servletName = "hksMobileEMessageNotification";
		this.xmlRootTag = "ItradeWS";

		StringBuilder urlPathSB = new StringBuilder();
		urlPathSB.append("action=").append(servletName);
		// The request's notification ID is sent under the parameter name fromNotificationID.
		urlPathSB.append("&fromNotificationID=").append(messageNotificationReq.getNotificationID());
		urlPathSB.append("&lang=").append(messageNotificationReq.getLanguage().getValue());
		urlPathSB.append("&tradingAccSeq=").append(tradingAccSeq);

		this.urlPath = urlPathSB.toString();
	}

	@Override
	public EMessageEnquiryResp execute() {
		return toEMessageEnquiryResp(super.doGet4Xml(new OldWSEMessageNotificationResp(), new OldWSReqCType()));
	}

	private static EMessageEnquiryResp toEMessageEnquiryResp(OldWSEMessageNotificationResp wsResp) {
		EMessageEnquiryResp uiResp = new EMessageEnquiryResp();
		// This runs outside the try, so the error fields are present even if the copies below
		// fail.
		OldHksMobileEMessageNotificationServlet.fillErrorFields(wsResp, uiResp);
		try {
			uiResp.setNotificationID(wsResp.getNotificationID());
			// ORDERIDs and msgIDs are passed through exactly as returned, with no conversion.
			uiResp.setOrderIDs(wsResp.getORDERIDs());
			uiResp.setMsgIDs(wsResp.getMsgIDs());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return uiResp;
	}
}
