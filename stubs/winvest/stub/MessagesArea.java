package winvest.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the trading server stand-in (see TradingServer): the broker's e-messages and push
 * registration. Each client holds messages (id, notification sequence, title, body, url, date,
 * removed flag) in TradingState.Client.messages; a client gets three on first use (a text
 * notice, a PDF statement the server serves, a web page the server serves), and post() adds one
 * as the broker would. queryEMessageNotification lists the ids of messages newer than the
 * notification id the app sent and returns the newest id; queryCMSMessage and queryPromoMessages
 * list the messages (all, or those named); eMessageDelete removes one; notificationRegistration
 * keeps the device's push registration per client.
 */
public final class MessagesArea {

	/** Documents the messages link to, served by the trading server under their file name. */
	public static final String STATEMENT_PDF = "statement.pdf";
	public static final String OFFER_PAGE = "offer.html";

	private static final Map<TradingState.Client, Boolean> seeded = new WeakHashMap<TradingState.Client, Boolean>();
	/** client id -> registration fields (regNumber, regType, regLang, contactTypeID) */
	private static final Map<String, Map<String, String>> registrations = new ConcurrentHashMap<String, Map<String, String>>();

	private MessagesArea() {
	}

	public static void register() {
		TradingServer.register("queryEMessageNotification", MessagesArea::notification);
		TradingServer.register("queryCMSMessage", MessagesArea::cmsMessages);
		TradingServer.register("queryPromoMessages", MessagesArea::promoMessages);
		TradingServer.register("eMessageDelete", MessagesArea::delete);
		TradingServer.register("notificationRegistration", MessagesArea::registration);
		TradingServer.register(STATEMENT_PDF, call -> call.reply(200, "application/pdf", Documents.pdf("Monthly statement")));
		TradingServer.register(OFFER_PAGE, call -> call.reply(200, "text/html; charset=UTF-8",
				"<html><body><h1>New offer</h1><p>Brokerage fee waived this month.</p></body></html>"));
	}

	/** The base URL the app's documents are fetched from (this server). */
	static String base() {
		return "http://127.0.0.1:" + TradingServer.port() + "/";
	}

	/** Adds a message for the client, as the broker does; returns its id. */
	public static String post(String clientId, String title, String body, String url) {
		TradingState.Client c = TradingState.client(clientId);
		List<Map<String, String>> list = messages(c);
		Map<String, String> m = new TreeMap<String, String>();
		synchronized (list) {
			long seq = list.size() + 1;
			m.put("id", "M" + seq);
			m.put("seq", String.valueOf(seq));
			m.put("title", title);
			m.put("body", body);
			m.put("url", url);
			m.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			m.put("removed", "N");
			list.add(m);
		}
		return m.get("id");
	}

	/** The client's push registration (regNumber, regType...), or null. */
	public static Map<String, String> registration(String clientId) {
		return registrations.get(clientId);
	}

	private static List<Map<String, String>> messages(TradingState.Client c) {
		synchronized (seeded) {
			if (seeded.put(c, Boolean.TRUE) == null) {
				post(c.clientId, "Trading hours on the eve of the holiday",
						"The market closes at 12:00 on the eve of the holiday.", null);
				post(c.clientId, "Your monthly statement", "Your statement is ready.", base() + STATEMENT_PDF);
				post(c.clientId, "New offer for online trading", "Brokerage fee waived this month.", base() + OFFER_PAGE);
			}
		}
		return c.messages;
	}

	private static List<Map<String, String>> live(TradingState.Client c) {
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		synchronized (c.messages) {
			for (Map<String, String> m : messages(c)) {
				if (!"Y".equals(m.get("removed"))) {
					out.add(m);
				}
			}
		}
		return out;
	}

	private static void notification(TradingCall call) throws Exception {
		String root = "EMessagesNotificationResp_CType";
		TradingState.Client c = call.requireClient(root);
		if (c == null) {
			return;
		}
		long from = parseLong(call.param("fromNotificationID"));
		long newest = from;
		Xml xml = Xml.success(root);
		for (Map<String, String> m : live(c)) {
			long seq = Long.parseLong(m.get("seq"));
			if (seq > from) {
				xml.open("msgIDList").el("messageID", m.get("id")).close();
				newest = Math.max(newest, seq);
			}
		}
		call.reply(xml.el("notificationID", newest));
	}

	private static void cmsMessages(TradingCall call) throws Exception {
		Xml xml = Xml.success("CMSEnquiryResp_CType");
		TradingState.Session s = call.session();
		if (s != null) {
			for (Map<String, String> m : live(TradingState.client(s.clientId))) {
				xml.open("CMSMessageList").el("messageID", m.get("id")).el("messageName", m.get("title"))
						.el("title", m.get("title")).el("url", m.get("url")).el("languageID", call.param("language"))
						.el("printingStartDate", m.get("date")).close();
			}
		}
		call.reply(xml);
	}

	private static void promoMessages(TradingCall call) throws Exception {
		String root = "QueryPromoMessagesResp_CType";
		TradingState.Client c = call.requireClient(root);
		if (c == null) {
			return;
		}
		String wanted = call.param("messageIDs");
		Xml xml = Xml.success(root);
		for (Map<String, String> m : live(c)) {
			if (wanted.contains("'" + m.get("id") + "'")) {
				xml.open("promoMessageList").el("messageID", m.get("id")).el("subject", m.get("title"))
						.el("body", m.get("body")).el("url", m.get("url")).close();
			}
		}
		call.reply(xml);
	}

	private static void delete(TradingCall call) throws Exception {
		String root = "EMessageDeleteResp_CType";
		TradingState.Client c = call.requireClient(root);
		if (c == null) {
			return;
		}
		String id = call.param("messageID");
		String reason = "Message " + id + " does not exist.";
		for (Map<String, String> m : live(c)) {
			if (m.get("id").equals(id)) {
				m.put("removed", "Y");
				reason = null;
			}
		}
		done(call, root, "HKSEM001", reason);
	}

	private static void registration(TradingCall call) throws Exception {
		String clientId = call.param("clientID");
		boolean known = TradingState.client(clientId) != null && !call.param("regNumber").isEmpty();
		if (known) {
			Map<String, String> r = new TreeMap<String, String>();
			for (String k : new String[] { "regNumber", "regType", "regLang", "contactTypeID" }) {
				r.put(k, call.param(k));
			}
			registrations.put(TradingState.client(clientId).clientId, r);
		}
		done(call, "UserNotificationRegistrationResp_CType", "HKSNR001", known ? null : "Unknown client or no registration number.");
	}

	/** Replies a request's outcome with its isSuccess flag: done when reason is null, else the error and its reason. */
	static void done(TradingCall call, String root, String errorCode, String reason) throws Exception {
		call.reply(reason == null ? Xml.success(root).el("isSuccess", "Y")
				: Xml.reply(root, TradingCall.ERROR, errorCode, reason).el("isSuccess", "N"));
	}

	private static long parseLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return 0L;
		}
	}
}
