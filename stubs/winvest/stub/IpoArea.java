package winvest.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the trading server stand-in (see TradingServer): the IPO requests of the old web
 * service (GET action=..., root ItradeWS, upper-case elements). It keeps the offers (entitlement,
 * stock, price range, board lot, status O open / C closed) and each client's applications in
 * TradingState.Client.ipoApplications. hksMobileIPODetailsEnquiry lists the lot table (each
 * quantity with the amount payable at the top price plus brokerage 1%, SFC levy 0.0027% and
 * exchange fee 0.005%); hksMobileApplyForIPO checks that the offer is open and not yet applied
 * for, that the quantity is in the lot table and that the account's cash covers the amount and
 * the handling fee, then holds that sum (takes it from the cash; status H, held); the status enquiry
 * lists the client's applications. The app sends no cancel request (its refusal screen gives the
 * hotline and fax): cancel() is the broker's side of it (status X, the held sum returned). The
 * prospectus and the offer's web page are served as documents.
 */
public final class IpoArea {

	/** One offer. */
	public static final class Offer {
		public final String entitlementId;
		public final String instrumentId;
		public final String name;
		public final String chineseName;
		public final BigDecimal minPrice;
		public final BigDecimal maxPrice;
		public final long boardLot;
		public volatile String status;
		public final String endDate;
		public final String listingDate;

		Offer(String entitlementId, String instrumentId, String name, String chineseName, String minPrice, String maxPrice,
				long boardLot, String status, String endDate, String listingDate) {
			this.entitlementId = entitlementId;
			this.instrumentId = instrumentId;
			this.name = name;
			this.chineseName = chineseName;
			this.minPrice = new BigDecimal(minPrice);
			this.maxPrice = new BigDecimal(maxPrice);
			this.boardLot = boardLot;
			this.status = status;
			this.endDate = endDate;
			this.listingDate = listingDate;
		}
	}

	public static final BigDecimal HANDLING_FEE = new BigDecimal("50.00");
	private static final BigDecimal CHARGES = new BigDecimal("1.010077");
	private static final long[] LOTS = { 1, 2, 3, 4, 5, 10, 20 };
	private static final Map<String, Offer> offers = new LinkedHashMap<String, Offer>();
	private static final AtomicLong subscriptionIds = new AtomicLong(5000);

	static {
		add(new Offer("E2601", "09988", "NEW HARBOUR TECH", "新港科技", "10.00", "12.00", 500, "O", "2099-12-31", "31/12/2099"));
		add(new Offer("E2602", "09989", "JADE GREEN ENERGY", "翠綠能源", "3.20", "3.80", 1000, "O", "2099-12-31", "31/12/2099"));
		add(new Offer("E2603", "09990", "PEARL RIVER FOODS", "珠江食品", "5.00", "5.50", 2000, "C", "2020-01-10", "20/01/2020"));
	}

	private IpoArea() {
	}

	private static void add(Offer o) {
		offers.put(o.entitlementId, o);
	}

	public static Offer offer(String entitlementId) {
		return entitlementId == null ? null : offers.get(entitlementId.trim());
	}

	public static void register() {
		TradingServer.register("hksMobileIPOOpenlistEnquiry", IpoArea::openList);
		TradingServer.register("hksMobileIPODetailsEnquiry", IpoArea::details);
		TradingServer.register("hksMobileIPOApplicationStatusEnquiry", IpoArea::status);
		TradingServer.register("hksMobileApplyForIPO", IpoArea::apply);
		for (final Offer o : offers.values()) {
			TradingServer.register("prospectus_" + o.entitlementId + ".pdf",
					call -> call.reply(200, "application/pdf", Documents.pdf(o.name + " prospectus")));
			TradingServer.register("ipo_" + o.entitlementId + ".html", call -> call.reply(200, "text/html; charset=UTF-8",
					"<html><body><h1>" + o.name + "</h1><p>Offer price HKD " + o.minPrice + " - " + o.maxPrice + ", board lot "
							+ o.boardLot + " shares.</p></body></html>"));
		}
	}

	/** The amount payable for qty shares at the top of the price range, with the charges. */
	static BigDecimal amount(Offer o, long qty) {
		return o.maxPrice.multiply(BigDecimal.valueOf(qty)).multiply(CHARGES).setScale(2, RoundingMode.HALF_UP);
	}

	/** An old-web-service reply head (upper-case return code, error code and message). */
	static Xml reply(String root, String returnCode, String errorCode, String message) {
		return new Xml(root).el("RETURNCODE", returnCode).el("ERRORCODE", errorCode).el("ERRORMESSAGE", message);
	}

	/** The live session's client, or null after replying the old service's invalid-session code. */
	private static TradingState.Client client(TradingCall call, String root) throws Exception {
		TradingState.Session s = call.session();
		if (s == null) {
			call.reply(reply(root, "0200", "HKSEF0114", "Your session has expired. Please login again."));
			return null;
		}
		return TradingState.client(s.clientId);
	}

	private static List<Map<String, String>> applications(TradingState.Client c) {
		synchronized (c.ipoApplications) {
			return new ArrayList<Map<String, String>>(c.ipoApplications);
		}
	}

	private static void openList(TradingCall call) throws Exception {
		TradingState.Client c = client(call, "ItradeWS");
		if (c == null) {
			return;
		}
		Xml xml = reply("ItradeWS", TradingCall.SUCCESS, null, null).open("EIPOOPENINGLIST");
		for (Offer o : offers.values()) {
			xml.open("LOOP_ELEMENT").el("ENTITLEMENTID", o.entitlementId).el("INSTRUMENTID", o.instrumentId)
					.el("LISTINGDATE", o.listingDate).el("STATUS", o.status).el("MINOFFERPRICE", o.minPrice)
					.el("MAXOFFERPRICE", o.maxPrice).el("MARKETID", OrdersArea.MARKET).el("CURRENCYID", OrdersArea.CURRENCY)
					.el("INSTRUMENTSHORTNAME", o.name).el("INSTRUMENTCHINESENAME", o.chineseName).close();
		}
		xml.close().open("APPLIEDENTITLEMENTID");
		for (Map<String, String> a : applications(c)) {
			xml.el("string", a.get("entitlementID"));
		}
		call.reply(xml.close());
	}

	private static void details(TradingCall call) throws Exception {
		String root = "hksMobileIPODetailsEnquiry";
		if (client(call, root) == null) {
			return;
		}
		Offer o = offer(call.param("entitlementID"));
		if (o == null) {
			call.reply(reply(root, TradingCall.ERROR, "HKSIPO001", "IPO " + call.param("entitlementID") + " does not exist."));
			return;
		}
		String base = "http://127.0.0.1:" + TradingServer.port() + "/";
		Xml xml = reply(root, TradingCall.SUCCESS, null, null).el("INSTRUMENTID", o.instrumentId).el("ENTITLEMENTID", o.entitlementId)
				.el("NUMBEROFOFFERSHARES", o.boardLot * 100000).el("NUMBEROFPUBLICOFFERSHARES", o.boardLot * 10000)
				.el("MINOFFERPRICE", o.minPrice).el("MAXOFFERPRICE", o.maxPrice).el("ENDDATE", o.endDate).el("ENDTIME", "12:00")
				.el("EIPOENDDATE", o.endDate).el("EIPOENDTIME", "11:30").el("STATUS", o.status)
				.el("PROSPECTUS", base + "prospectus_" + o.entitlementId + ".pdf")
				.el("CHINESEPROSPECTUS", base + "prospectus_" + o.entitlementId + ".pdf")
				.el("WEBSITE", base + "ipo_" + o.entitlementId + ".html").el("LISTINGDATE", o.listingDate)
				.el("MARKETID", OrdersArea.MARKET).el("CURRENCYID", OrdersArea.CURRENCY).el("INSTRUMENTSHORTNAME", o.name)
				.el("INSTRUMENTCHINESESHORTNAME", o.chineseName).el("HANDLINGFEE", HANDLING_FEE).open("LOTSPREADDETAIL");
		for (long lots : LOTS) {
			long qty = lots * o.boardLot;
			xml.open("LOOP_ELEMENT").el("APPLIEDQTY", qty).el("OVERRIDEAMOUNT", amount(o, qty)).close();
		}
		call.reply(xml.close());
	}

	private static void status(TradingCall call) throws Exception {
		TradingState.Client c = client(call, "ItradeWS");
		if (c == null) {
			return;
		}
		Xml xml = reply("ItradeWS", TradingCall.SUCCESS, null, null).open("LOOP");
		for (Map<String, String> a : applications(c)) {
			Offer o = offer(a.get("entitlementID"));
			xml.open("LOOP_ELEMENT").el("CLIENTID", c.clientId).el("MARKETID", OrdersArea.MARKET).el("INSTRUMENTID", o.instrumentId)
					.el("CURRENCYID", OrdersArea.CURRENCY).el("ENTITLEMENTID", o.entitlementId).el("APPLIEDQTY", a.get("qty"))
					.el("MAXOFFERPRICE", o.maxPrice).el("MINOFFERPRICE", o.minPrice).el("SUBSCRIPTIONID", a.get("subscriptionID"))
					.el("INSTRUMENTSHORTNAME", o.name).el("INSTRUMENTCHINESESHORTNAME", o.chineseName)
					.el("INPUTDATE", a.get("inputTime")).el("STATUS", a.get("status")).close();
		}
		call.reply(xml.close());
	}

	/** Cancels a held application on the broker's side: status X, the held sum goes back to the cash. */
	public static void cancel(String clientId, String entitlementId) {
		TradingState.Client c = TradingState.client(clientId);
		synchronized (c) {
			for (Map<String, String> a : applications(c)) {
				if (entitlementId.equals(a.get("entitlementID")) && "H".equals(a.get("status"))) {
					a.put("status", "X");
					c.cash = c.cash.add(new BigDecimal(a.get("held")));
				}
			}
		}
	}

	private static void apply(TradingCall call) throws Exception {
		TradingState.Client c = client(call, "ItradeWS");
		if (c == null) {
			return;
		}
		Offer o = offer(call.param("entitlementID"));
		long qty;
		try {
			qty = Long.parseLong(call.param("qty").trim());
		} catch (NumberFormatException e) {
			qty = 0;
		}
		boolean inTable = false;
		for (long lots : LOTS) {
			inTable |= o != null && lots * o.boardLot == qty;
		}
		synchronized (c) {
			boolean applied = false;
			for (Map<String, String> a : applications(c)) {
				applied |= o != null && o.entitlementId.equals(a.get("entitlementID"));
			}
			BigDecimal total = o == null ? null : amount(o, qty).add(HANDLING_FEE);
			String reason = o == null ? "IPO " + call.param("entitlementID") + " does not exist."
					: !"O".equals(o.status) ? "The application period of " + o.instrumentId + " has ended."
					: applied ? "You have already applied for " + o.instrumentId + "."
					: !inTable ? "Please apply for one of the quantities in the lot table."
					: c.cash.compareTo(total) < 0 ? "Insufficient cash: HKD " + total.toPlainString() + " is needed." : null;
			if (reason != null) {
				call.reply(reply("ItradeWS", TradingCall.ERROR, "HKSIPO002", reason));
				return;
			}
			c.cash = c.cash.subtract(total);
			Map<String, String> a = new TreeMap<String, String>();
			a.put("subscriptionID", String.valueOf(subscriptionIds.incrementAndGet()));
			a.put("entitlementID", o.entitlementId);
			a.put("qty", String.valueOf(qty));
			a.put("amount", amount(o, qty).toPlainString());
			a.put("held", total.toPlainString());
			a.put("tel", call.param("pTel"));
			a.put("email", call.param("email"));
			a.put("inputTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			a.put("status", "H");
			c.ipoApplications.add(a);
			call.reply(reply("ItradeWS", TradingCall.SUCCESS, null, null).el("SUBSCRIPTIONID", a.get("subscriptionID"))
					.el("ENTITLEMENTID", o.entitlementId).el("CONSIDERATION", a.get("amount")).el("APPLIEDAMOUNT", a.get("amount"))
					.el("QTY", qty).el("HANDLINGFEE", HANDLING_FEE).el("INSTRUMENTID", o.instrumentId)
					.el("INSTRUMENTSHORTNAME", o.name).el("INSTRUMENTCHINESESHORTNAME", o.chineseName)
					.el("INPUTTIME", a.get("inputTime")).el("MARKETID", OrdersArea.MARKET).el("CURRENCYID", OrdersArea.CURRENCY));
		}
	}
}
