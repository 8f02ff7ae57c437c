/*
 * Sends a delete for one message ID and returns an EMessageDeleteResp that carries only the error
 * fields of the parsed reply. execute does both the fetch and the mapping inline.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSEMessageDeleteResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.message.EMessageDeleteResp;
import ttl.android.winvest.model.ui.request.EMessageDeleteReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileEMessageDeleteServlet extends ServletConnector<OldWSEMessageDeleteResp, OldWSReqCType> {

	public OldHksMobileEMessageDeleteServlet(EMessageDeleteReq messageDeleteReq) {
		super(messageDeleteReq);

		this.servletName = "hksMobileEMessageDelete";
		this.xmlRootTag = "ItradeWS";

		StringBuilder urlPathSB = new StringBuilder();
		urlPathSB.append("action=").append(servletName);
		// Only action, MessageID and lang are sent. No tradingAccSeq appears in this query.
		urlPathSB.append("&MessageID=").append(messageDeleteReq.getMessageID());
		urlPathSB.append("&lang=").append(messageDeleteReq.getLanguage().getValue());

		this.urlPath = urlPathSB.toString();
	}

	@Override
	public EMessageDeleteResp execute() {
		OldWSEMessageDeleteResp wsDeleteResp = super.doGet4Xml(new OldWSEMessageDeleteResp(), new OldWSReqCType());
		EMessageDeleteResp uiDeleteResp = new EMessageDeleteResp();
		// Nothing but the error fields is copied, and there is no try block, so an exception from
		// fillErrorFields reaches the caller of execute.
		OldHksMobileEMessageDeleteServlet.fillErrorFields(wsDeleteResp, uiDeleteResp);
		return uiDeleteResp;
	}
}
