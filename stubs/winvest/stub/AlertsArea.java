package winvest.stub;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the trading server stand-in (see TradingServer): the price alerts, kept in
 * TradingState.Client.alerts (alertID, instrumentID, sign ">=" or "<=", alertPrice, creattionTime,
 * notified, notificationTime, message). priceAlertSubscription checks the stock (one the stand-in
 * trades, OrdersArea) and the price; a second alert for the same stock and sign that has not fired
 * amends that one's price. An alert fires when the stock's current price reaches it, which each
 * enquiry checks first. priceAlertDelete removes one by id.
 */
public final class AlertsArea {

	private static final AtomicLong ids = new AtomicLong(100);

	private AlertsArea() {
	}

	public static void register() {
		TradingServer.register("priceAlertEnquiry", AlertsArea::enquiry);
		TradingServer.register("priceAlertSubscription", AlertsArea::subscription);
		TradingServer.register("priceAlertDelete", AlertsArea::delete);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Fires the client's alerts that the current prices reach. */
	static void check(TradingState.Client c) {
		synchronized (c.alerts) {
			for (Map<String, String> a : c.alerts) {
				BigDecimal price = OrdersArea.price(a.get("instrumentID"));
				if (price == null || "Y".equals(a.get("notified"))) {
					continue;
				}
				int cmp = price.compareTo(new BigDecimal(a.get("alertPrice")));
				if (">=".equals(a.get("sign")) ? cmp >= 0 : cmp <= 0) {
					a.put("notified", "Y");
					a.put("notificationTime", now());
					a.put("message", a.get("instrumentID") + " is now " + price.toPlainString() + " (" + a.get("sign") + " "
							+ a.get("alertPrice") + ")");
				}
			}
		}
	}

	private static void enquiry(TradingCall call) throws Exception {
		String root = "PriceAlertEnquiryResp_CType";
		TradingState.Client c = call.requireClient(root);
		if (c == null) {
			return;
		}
		check(c);
		Xml xml = Xml.success(root);
		List<Map<String, String>> alerts;
		synchronized (c.alerts) {
			alerts = new ArrayList<Map<String, String>>(c.alerts);
		}
		for (Map<String, String> a : alerts) {
			OrdersArea.Instrument inst = OrdersArea.instrument(a.get("instrumentID"));
			xml.open("priceAlertElementList").el("alertID", a.get("alertID")).el("alertPrice", a.get("alertPrice"))
					.el("creattionTime", a.get("creattionTime")).el("instrumentID", a.get("instrumentID"))
					.el("instrumentSCName", inst.chineseName).el("instrumentSName", inst.name).el("message", a.get("message"))
					.el("notificationTime", a.get("notificationTime")).el("notified", a.get("notified"))
					.el("sign", a.get("sign")).close();
		}
		call.reply(xml);
	}

	private static void subscription(TradingCall call) throws Exception {
		String root = "PriceAlertSubscriptionResp_CType";
		TradingState.Client c = call.requireClient(root);
		if (c == null) {
			return;
		}
		OrdersArea.Instrument inst = OrdersArea.instrument(call.param("instrumentID"));
		String sign = call.param("alertSign");
		BigDecimal price;
		try {
			price = new BigDecimal(call.param("alertPrice").trim());
		} catch (NumberFormatException e) {
			price = null;
		}
		String reason = inst == null ? "Stock " + call.param("instrumentID") + " does not exist."
				: price == null || price.signum() <= 0 ? "Please input a valid alert price."
				: !">=".equals(sign) && !"<=".equals(sign) ? "Unknown alert condition " + sign + "." : null;
		if (reason != null) {
			MessagesArea.done(call, root, "HKSPA001", reason);
			return;
		}
		synchronized (c.alerts) {
			Map<String, String> alert = null;
			for (Map<String, String> a : c.alerts) {
				if (a.get("instrumentID").equals(inst.id) && a.get("sign").equals(sign) && !"Y".equals(a.get("notified"))) {
					alert = a;
				}
			}
			if (alert == null) {
				alert = new TreeMap<String, String>();
				alert.put("alertID", String.valueOf(ids.incrementAndGet()));
				alert.put("instrumentID", inst.id);
				alert.put("sign", sign);
				alert.put("notified", "N");
				c.alerts.add(alert);
			}
			alert.put("alertPrice", price.toPlainString());
			alert.put("creattionTime", now());
		}
		MessagesArea.done(call, root, null, null);
	}

	private static void delete(TradingCall call) throws Exception {
		String root = "PriceAlertDeleteResp_CType";
		TradingState.Client c = call.requireClient(root);
		if (c == null) {
			return;
		}
		String id = call.param("alertID");
		boolean removed = c.alerts.removeIf(a -> a.get("alertID").equals(id));
		MessagesArea.done(call, root, "HKSPA002", removed ? null : "Price alert " + id + " does not exist.");
	}
}
