/*
 * Fetches promotional messages for a given set of message IDs and maps each returned element into
 * a PromoMessagesLoopResp inside a QueryPromoMessagesResp. The constructor packs all the IDs into
 * one msgIDList parameter, execute runs doGet4Xml, and toQueryPromoMessagesResp copies the ID,
 * subject, body and URL of each element.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.oldWS.OldWSEMessagePromoResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.EMessageElement;
import ttl.android.winvest.model.ui.message.PromoMessagesLoopResp;
import ttl.android.winvest.model.ui.message.QueryPromoMessagesResp;
import ttl.android.winvest.model.ui.request.EMessagePromoReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileEMessagePromoEnquiryServlet extends ServletConnector<OldWSEMessagePromoResp, OldWSReqCType> {

	public OldHksMobileEMessagePromoEnquiryServlet(EMessagePromoReq messagePromoReq) {
		super(messagePromoReq);

		servletName = "hksMobileEMessagePromoMsgEnquiry";
		xmlRootTag = "ItradeWS";

		// Comma-separated list of quoted message IDs
		StringBuilder sb = new StringBuilder();
		// For IDs ["A1", "B2"] the loop builds 'A1','B2', and the trailing comma is removed below.
		// A null or empty ID list leaves sb empty, so msgIDList is sent with no value.
		if (!Utils.isNullOrEmpty(messagePromoReq.getMsgIDs())) {
			for (String messageID : messagePromoReq.getMsgIDs()) {
				sb.append("'" + messageID + "'");
				sb.append(",");
			}
			// Once at least one ID has been added, sb always ends with a comma, so this check is
			// always true here and the character removed is that trailing comma.
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
		}

		StringBuilder urlPathSB = new StringBuilder();
		urlPathSB.append("action=").append(servletName);
		// No tradingAccSeq is sent. Only the ID list and the language select the messages.
		urlPathSB.append("&msgIDList=").append(sb);
		urlPathSB.append("&lang=").append(messagePromoReq.getLanguage().getValue());
		urlPath = urlPathSB.toString();
	}

	@Override
	public QueryPromoMessagesResp execute() {
		return toQueryPromoMessagesResp(super.doGet4Xml(new OldWSEMessagePromoResp(), new OldWSReqCType()));
	}

	private static QueryPromoMessagesResp toQueryPromoMessagesResp(OldWSEMessagePromoResp wsResp) {
		QueryPromoMessagesResp uiResp = new QueryPromoMessagesResp();
		OldHksMobileEMessagePromoEnquiryServlet.fillErrorFields(wsResp, uiResp);
		try {
			List<PromoMessagesLoopResp> eMessages = new ArrayList<PromoMessagesLoopResp>();
			List<EMessageElement> wsMessageElements = wsResp.getEMessageElements();
			// eMessages is attached only after every element has been converted. With no elements,
			// or with an exception mid-loop, uiResp keeps its default list.
			if (null != wsMessageElements && wsMessageElements.size() > 0) {
				PromoMessagesLoopResp uiMessageElement = null;
				for (EMessageElement wsMessageElement : wsMessageElements) {
					// A new object is created for each element, so every list entry is distinct
					// even though the variable is declared outside the loop.
					uiMessageElement = new PromoMessagesLoopResp();
					uiMessageElement.setMessageID(wsMessageElement.getMessageID());
					uiMessageElement.setSubject(wsMessageElement.getSubject());
					uiMessageElement.setBody(wsMessageElement.getBody());
					uiMessageElement.setUrl(wsMessageElement.getUrl());

					eMessages.add(uiMessageElement);
				}
				uiResp.setEMessages(eMessages);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return uiResp;
	}
}
