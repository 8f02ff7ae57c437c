package winvest.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the trading server stand-in (see TradingServer): the order requests. enterOrder checks
 * the price against the spread table, the quantity against the lot size, buying power (buys) and
 * the holding (sells), and rejects with the server's reason; queryOrderInfo lists the client's
 * orders; modifyOrder and cancelOrder change a queued order; getSpreadTable, stockPriceInfo,
 * queryInstrumentInfo and buyingPowerEnquiry answer from the same data, getnTradeDate gives the
 * weekdays as trade dates. Fill rule: a market order, or a limit order whose price reaches the
 * stock's current price (the quote stand-in's, QuoteState; buy at or above, sell at or below),
 * fills at that price when entered, modified or next looked at; a fill moves the trading
 * account's cash and position and is kept in its ledger (fills and cash movements), which the
 * account requests (AccountArea) read.
 */
public final class OrdersArea {

	/** One stock of the quote stand-in's table (QuoteState), as the orders see it. */
	public static final class Instrument {
		public final String id;
		public final String name;
		public final String chineseName;
		public final long lotSize;
		public final BigDecimal prevClose;
		private final QuoteState.Stock stock;

		Instrument(QuoteState.Stock stock) {
			this.stock = stock;
			this.id = stock.code;
			this.name = stock.name;
			this.chineseName = stock.chiName;
			this.lotSize = stock.lotSize;
			this.prevClose = BigDecimal.valueOf(stock.prevClose).setScale(3, RoundingMode.HALF_UP);
		}

		/** The current price. */
		public BigDecimal nominal() {
			return BigDecimal.valueOf(stock.last()).setScale(3, RoundingMode.HALF_UP);
		}
	}

	/**
	 * One trading account of a client: cash, positions, orders, and its ledger of fills and cash
	 * movements with the cost of each holding. The default account keeps its cash, positions and
	 * orders in the client's own fields (TradingState.Client); another account starts with cash only.
	 */
	public static final class Book {
		public final TradingState.Client client;
		public final String tradingAccSeq;
		private final boolean primary;
		private BigDecimal cash;
		public final Map<String, Long> positions;
		public final List<Map<String, String>> orders;
		/** type (BUY, SELL, DEPOSIT), date, instrumentID, qty, price, amount, orderID, balance */
		public final List<Map<String, String>> entries = new ArrayList<Map<String, String>>();
		/** instrument id -> total cost of the quantity held */
		public final Map<String, BigDecimal> cost = new LinkedHashMap<String, BigDecimal>();

		Book(TradingState.Client client, String tradingAccSeq, boolean primary) {
			this.client = client;
			this.tradingAccSeq = tradingAccSeq;
			this.primary = primary;
			this.cash = primary ? client.cash : SECOND_ACCOUNT_CASH;
			this.positions = primary ? client.positions : new ConcurrentHashMap<String, Long>();
			this.orders = primary ? client.orders : Collections.synchronizedList(new ArrayList<Map<String, String>>());
		}

		public BigDecimal cash() {
			return primary ? client.cash : cash;
		}

		void setCash(BigDecimal value) {
			cash = value;
			if (primary) {
				client.cash = value;
			}
		}
	}

	public static final String MARKET = "HKEX";
	public static final String CURRENCY = "HKD";
	public static final String SPREAD_TABLE_CODE = "1";

	/** The spread table: from (inclusive), to (exclusive), spread. */
	private static final String[][] SPREADS = {
			{ "0.01", "0.25", "0.001" }, { "0.25", "0.50", "0.005" }, { "0.50", "10.00", "0.01" },
			{ "10.00", "20.00", "0.02" }, { "20.00", "100.00", "0.05" }, { "100.00", "200.00", "0.10" },
			{ "200.00", "500.00", "0.20" }, { "500.00", "1000.00", "0.50" }, { "1000.00", "2000.00", "1.00" },
			{ "2000.00", "5000.00", "2.00" }, { "5000.00", "9995.00", "5.00" } };

	private static final BigDecimal SECOND_ACCOUNT_CASH = new BigDecimal("200000.00");
	private static final Map<TradingState.Client, Map<String, Book>> books = new WeakHashMap<TradingState.Client, Map<String, Book>>();
	private static int nextOrderId = 1000;

	private OrdersArea() {
	}

	public static void register() {
		TradingServer.register("enterOrder", OrdersArea::enterOrder);
		TradingServer.register("modifyOrder", OrdersArea::modifyOrder);
		TradingServer.register("cancelOrder", OrdersArea::cancelOrder);
		TradingServer.register("queryOrderInfo", OrdersArea::queryOrderInfo);
		TradingServer.register("getSpreadTable", OrdersArea::spreadTable);
		TradingServer.register("stockPriceInfo", OrdersArea::stockPriceInfo);
		TradingServer.register("buyingPowerEnquiry", OrdersArea::buyingPower);
		TradingServer.register("queryInstrumentInfo", OrdersArea::instrumentInfo);
		TradingServer.register("getnTradeDate", OrdersArea::tradeDates);
	}

	// ------------------------------------------------------------------ data the account area reads

	/** The stock with this code ("5", "0005" and "00005" are the same), or null. */
	public static Instrument instrument(String id) {
		QuoteState.Stock stock = QuoteState.get().stock(id);
		return stock == null ? null : new Instrument(stock);
	}

	/** The current price of the stock, or null when the stand-in does not trade it. */
	public static BigDecimal price(String id) {
		Instrument i = instrument(id);
		return i == null ? null : i.nominal();
	}

	/** Sets a stock's current price; queued orders it reaches fill at the client's next request. */
	public static void setPrice(String id, String price) {
		QuoteState.Stock stock = QuoteState.get().stock(id);
		synchronized (stock) {
			stock.last = Double.parseDouble(price);
		}
	}

	/**
	 * The book of the client's trading account (the default account when the sequence names none
	 * of the client's); the first call records the starting cash and holdings.
	 */
	public static synchronized Book book(TradingState.Client c, String tradingAccSeq) {
		TradingState.Account account = c.defaultAccount();
		for (TradingState.Account a : c.accounts) {
			if (a.tradingAccSeq.equals(tradingAccSeq == null ? "" : tradingAccSeq.trim())) {
				account = a;
			}
		}
		String seq = account == null ? "1" : account.tradingAccSeq;
		Map<String, Book> byAccount = books.get(c);
		if (byAccount == null) {
			byAccount = new LinkedHashMap<String, Book>();
			books.put(c, byAccount);
		}
		Book b = byAccount.get(seq);
		if (b == null) {
			b = new Book(c, seq, account == null || account == c.defaultAccount());
			byAccount.put(seq, b);
			Map<String, String> deposit = entry("DEPOSIT", daysAgo(10), null, 0, null, b.cash(), null);
			deposit.put("balance", b.cash().toPlainString());
			b.entries.add(deposit);
			for (Map.Entry<String, Long> p : b.positions.entrySet()) {
				Instrument i = instrument(p.getKey());
				BigDecimal unit = i != null ? i.prevClose : BigDecimal.ZERO;
				b.cost.put(p.getKey(), unit.multiply(BigDecimal.valueOf(p.getValue())));
			}
		}
		return b;
	}

	/**
	 * The book of the account a request names (its tradingAccSeq), or null when the session is
	 * not logged in (the call has then been answered).
	 */
	static Book book(TradingCall call, String root) throws Exception {
		TradingState.Client client = call.requireClient(root);
		return client == null ? null : book(client, call.param("tradingAccSeq"));
	}

	/** Cash less what the client's queued buy orders hold. */
	public static synchronized BigDecimal buyingPower(Book c) {
		fillReached(c);
		BigDecimal held = BigDecimal.ZERO;
		for (Map<String, String> o : snapshot(c)) {
			if (isQueued(o) && "B".equals(o.get("BS"))) {
				held = held.add(new BigDecimal(o.get("price")).multiply(new BigDecimal(o.get("OSQty"))));
			}
		}
		return c.cash().subtract(held);
	}

	/** The quantity held less what the client's queued sell orders offer. */
	static synchronized long sellable(Book c, String instrumentId) {
		Long held = c.positions.get(instrumentId);
		long qty = held == null ? 0 : held;
		for (Map<String, String> o : snapshot(c)) {
			if (isQueued(o) && "S".equals(o.get("BS")) && instrumentId.equals(o.get("instrumentID"))) {
				qty -= Long.parseLong(o.get("OSQty"));
			}
		}
		return qty;
	}

	/** Fills each queued order of the client whose price the market has reached. */
	public static synchronized void fillReached(Book c) {
		for (Map<String, String> o : snapshot(c)) {
			if (isQueued(o)) {
				tryFill(c, o);
			}
		}
	}

	// ------------------------------------------------------------------ handlers

	static void enterOrder(TradingCall call) throws Exception {
		String root = "enterOrderResp";
		Book c = book(call, root);
		if (c == null) {
			return;
		}
		synchronized (OrdersArea.class) {
			String side = call.param("bs").trim().toUpperCase();
			Instrument inst = instrument(call.param("instrumentID"));
			String orderType = call.param("orderType").trim().isEmpty() ? "L" : call.param("orderType").trim().toUpperCase();
			boolean market = "M".equals(orderType) || "A".equals(orderType);
			long qty = parseLong(call.param("qty"));
			BigDecimal price = market ? (inst != null ? inst.nominal() : null) : parsePrice(call.param("price"));
			String reason = check(c, side, inst, price, qty, null);
			if (reason != null) {
				call.reply(rejected(root, reason));
				return;
			}
			Map<String, String> o = new LinkedHashMap<String, String>();
			String now = now();
			o.put("orderID", String.valueOf(nextOrderId++));
			o.put("orderGroupID", "G" + o.get("orderID"));
			o.put("BS", side);
			o.put("marketID", MARKET);
			o.put("instrumentID", inst.id);
			o.put("shortName", inst.name);
			o.put("instrumentShortName", inst.name);
			o.put("instrumentChineseShortName", inst.chineseName);
			o.put("currencyID", CURRENCY);
			o.put("orderType", orderType);
			o.put("price", price.toPlainString());
			o.put("qty", String.valueOf(qty));
			o.put("filledQty", "0");
			o.put("OSQty", String.valueOf(qty));
			o.put("cancelQty", "0");
			o.put("status", "PSB");
			o.put("inputTime", now);
			o.put("modifiedTime", now);
			o.put("goodTillDate", call.param("goodTillDate").isEmpty() ? null : call.param("goodTillDate"));
			o.put("channelID", call.param("channelID"));
			o.put("isModifiable", "Y");
			o.put("isCancelable", "Y");
			c.orders.add(o);
			tryFill(c, o);
			call.reply(Xml.success(root).el("isSuccess", "Y").el("orderID", o.get("orderID"))
					.el("orderGroupID", o.get("orderGroupID")).el("inputTime", now)
					.el("goodTillDate", o.get("goodTillDate"))
					.el("holdAmount", "B".equals(side) ? price.multiply(BigDecimal.valueOf(qty)).toPlainString() : "0")
					.el("statusInternal", o.get("status")));
		}
	}

	static void modifyOrder(TradingCall call) throws Exception {
		String root = "modifyOrderResp";
		Book c = book(call, root);
		if (c == null) {
			return;
		}
		synchronized (OrdersArea.class) {
			Map<String, String> o = queuedOrder(c, call, root, "modified");
			if (o == null) {
				return;
			}
			long filled = Long.parseLong(o.get("filledQty"));
			long newQty = call.param("newQuantity").isEmpty() ? Long.parseLong(o.get("qty")) : parseLong(call.param("newQuantity"));
			BigDecimal newPrice = call.param("newPrice").isEmpty() ? new BigDecimal(o.get("price")) : parsePrice(call.param("newPrice"));
			if (newQty <= filled) {
				call.reply(rejected(root, "The new quantity must be more than the filled quantity " + filled + "."));
				return;
			}
			String reason = check(c, o.get("BS"), instrument(o.get("instrumentID")), newPrice, newQty - filled, o);
			if (reason != null) {
				call.reply(rejected(root, reason));
				return;
			}
			o.put("price", newPrice.toPlainString());
			o.put("qty", String.valueOf(newQty));
			o.put("OSQty", String.valueOf(newQty - filled));
			o.put("modifiedTime", now());
			tryFill(c, o);
			call.reply(Xml.success(root).el("isSuccess", "Y").el("orderID", o.get("orderID"))
					.el("orderGroupID", o.get("orderGroupID")).el("modifyTime", o.get("modifiedTime")));
		}
	}

	static void cancelOrder(TradingCall call) throws Exception {
		String root = "cancelOrderResp";
		Book c = book(call, root);
		if (c == null) {
			return;
		}
		synchronized (OrdersArea.class) {
			Map<String, String> o = queuedOrder(c, call, root, "cancelled");
			if (o == null) {
				return;
			}
			o.put("cancelQty", o.get("OSQty"));
			o.put("OSQty", "0");
			o.put("status", "CAN");
			o.put("isModifiable", "N");
			o.put("isCancelable", "N");
			o.put("modifiedTime", now());
			call.reply(Xml.success(root).el("isSuccess", "Y").el("OrderId", o.get("orderID"))
					.el("OrderGroupId", o.get("orderGroupID")));
		}
	}

	static void queryOrderInfo(TradingCall call) throws Exception {
		String root = "queryOrderInfoResp";
		Book c = book(call, root);
		if (c == null) {
			return;
		}
		Set<String> wanted = new HashSet<String>();
		for (String s : call.param("orderIDList").split(",")) {
			if (!s.trim().isEmpty()) {
				wanted.add(s.trim());
			}
		}
		String marketId = call.param("marketID").trim();
		Xml xml = Xml.success(root);
		synchronized (OrdersArea.class) {
			fillReached(c);
			for (Map<String, String> o : snapshot(c)) {
				// the list names order ids, or the stock codes of the orders wanted
				if (!wanted.isEmpty() && !wanted.contains(o.get("orderID")) && !wanted.contains(o.get("instrumentID"))) {
					continue;
				}
				if (!marketId.isEmpty() && !marketId.equals(o.get("marketID"))) {
					continue;
				}
				orderRow(xml, "orderInfoList", o).close();
			}
		}
		call.reply(xml);
	}

	static void spreadTable(TradingCall call) throws Exception {
		Xml xml = Xml.success("spreadTableResp");
		String code = call.param("spreadTableCode");
		if (code.isEmpty() || SPREAD_TABLE_CODE.equals(code)) {
			for (String[] band : SPREADS) {
				xml.open("spreadTableList").el("tableCode", SPREAD_TABLE_CODE).el("fromPrice", band[0])
						.el("toPrice", band[1]).el("spread", band[2]).close();
			}
		}
		call.reply(xml);
	}

	static void stockPriceInfo(TradingCall call) throws Exception {
		Instrument i = instrument(call.param("instrumentID"));
		if (i == null) {
			call.reply(rejected("stockPriceInfoResp", "Stock " + call.param("instrumentID") + " is not found."));
			return;
		}
		call.reply(Xml.success("stockPriceInfoResp").open("stockPriceList").el("stockID", i.id)
				.el("shortName", i.name).el("name", i.name).el("cShortName", i.chineseName).el("cName", i.chineseName)
				.el("CurrencyID", CURRENCY).el("lotSize", i.lotSize).el("nominal", i.nominal().toPlainString())
				.el("prevClose", i.prevClose.toPlainString()).el("effTime", now()).close());
	}

	static void instrumentInfo(TradingCall call) throws Exception {
		String root = "QueryInstrumentInfoResp_CType";
		Instrument i = instrument(call.param("instrumentID"));
		if (i == null) {
			call.reply(Xml.reply(root, TradingCall.ERROR, "HKSEF0201", "Stock " + call.param("instrumentID") + " is not found."));
			return;
		}
		call.reply(Xml.success(root).el("instrumentID", i.id).el("marketID", MARKET).el("currencyID", CURRENCY)
				.el("settleCurrencyID", CURRENCY).el("instrumentType", "S").el("spreadTableCode", SPREAD_TABLE_CODE)
				.el("lotsize", i.lotSize).el("shortName", i.name).el("chineseShortName", i.chineseName));
	}

	/** The market's trade dates: weekdays, from today (or the next weekday) on. */
	static void tradeDates(TradingCall call) throws Exception {
		int count = Math.max(1, (int) parseLong(call.param("dayNo")));
		java.util.Calendar day = java.util.Calendar.getInstance();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		java.util.Calendar last = (java.util.Calendar) day.clone();
		do {
			last.add(java.util.Calendar.DATE, -1);
		} while (isWeekend(last));
		while (isWeekend(day)) {
			day.add(java.util.Calendar.DATE, 1);
		}
		Xml xml = Xml.success("GetnTradeDateResp_CType").open("tradeDateInfoList").el("marketID", MARKET)
				.el("currentTradeDate", f.format(day.getTime())).el("lastTradeDate", f.format(last.getTime()));
		for (int n = 0; n < count; day.add(java.util.Calendar.DATE, 1)) {
			if (!isWeekend(day)) {
				xml.open("tradeDateList").el("tradeDate", f.format(day.getTime())).close();
				n++;
			}
		}
		call.reply(xml.close());
	}

	private static boolean isWeekend(java.util.Calendar c) {
		int d = c.get(java.util.Calendar.DAY_OF_WEEK);
		return d == java.util.Calendar.SATURDAY || d == java.util.Calendar.SUNDAY;
	}

	static void buyingPower(TradingCall call) throws Exception {
		String root = "buyingPowerResp";
		Book c = book(call, root);
		if (c == null) {
			return;
		}
		String bp = buyingPower(c).setScale(2, RoundingMode.HALF_UP).toPlainString();
		call.reply(Xml.success(root).el("currencyId", CURRENCY).el("buyingPower", bp).el("tPlusXBuyingPower", bp));
	}

	// ------------------------------------------------------------------ rules

	/** The server's reason to reject the order, or null. For a modify, `old` is the order. */
	static String check(Book c, String side, Instrument inst, BigDecimal price, long qty, Map<String, String> old) {
		if (!"B".equals(side) && !"S".equals(side)) {
			return "Invalid buy/sell indicator.";
		}
		if (inst == null) {
			return "Stock code is not found.";
		}
		if (price == null || price.signum() <= 0) {
			return "Invalid order price.";
		}
		BigDecimal spread = spread(price);
		if (spread == null || price.remainder(spread).signum() != 0) {
			return "Price " + price.toPlainString() + " is not on the spread table"
					+ (spread != null ? " (spread " + spread.toPlainString() + ")." : ".");
		}
		if (qty <= 0 || qty % inst.lotSize != 0) {
			return "Quantity must be a multiple of the lot size " + inst.lotSize + ".";
		}
		if ("B".equals(side)) {
			BigDecimal power = buyingPower(c);
			if (old != null && "B".equals(old.get("BS"))) {
				power = power.add(new BigDecimal(old.get("price")).multiply(new BigDecimal(old.get("OSQty"))));
			}
			BigDecimal amount = price.multiply(BigDecimal.valueOf(qty));
			if (amount.compareTo(power) > 0) {
				return "Insufficient buying power: the order needs HKD " + amount.toPlainString()
						+ ", buying power is HKD " + power.setScale(2, RoundingMode.HALF_UP).toPlainString() + ".";
			}
		} else {
			long available = sellable(c, inst.id);
			if (old != null) {
				available += Long.parseLong(old.get("OSQty"));
			}
			if (qty > available) {
				return "Insufficient holding: " + available + " shares of " + inst.id + " can be sold.";
			}
		}
		return null;
	}

	/** The spread of the band the price falls in, or null off the table. */
	static BigDecimal spread(BigDecimal price) {
		for (String[] band : SPREADS) {
			if (price.compareTo(new BigDecimal(band[0])) >= 0 && price.compareTo(new BigDecimal(band[1])) < 0) {
				return new BigDecimal(band[2]);
			}
		}
		return null;
	}

	private static void tryFill(Book c, Map<String, String> o) {
		Instrument inst = instrument(o.get("instrumentID"));
		BigDecimal limit = new BigDecimal(o.get("price"));
		boolean buy = "B".equals(o.get("BS"));
		boolean marketOrder = "M".equals(o.get("orderType")) || "A".equals(o.get("orderType"));
		boolean reached = buy ? limit.compareTo(inst.nominal()) >= 0 : limit.compareTo(inst.nominal()) <= 0;
		if (!marketOrder && !reached) {
			return;
		}
		long qty = Long.parseLong(o.get("OSQty"));
		BigDecimal fillPrice = inst.nominal();
		BigDecimal amount = fillPrice.multiply(BigDecimal.valueOf(qty));
		Long held = c.positions.get(inst.id);
		long before = held == null ? 0 : held;
		BigDecimal cost = c.cost.containsKey(inst.id) ? c.cost.get(inst.id) : BigDecimal.ZERO;
		if (buy) {
			c.setCash(c.cash().subtract(amount));
			c.positions.put(inst.id, before + qty);
			c.cost.put(inst.id, cost.add(amount));
		} else {
			c.setCash(c.cash().add(amount));
			long after = before - qty;
			if (after == 0) {
				c.positions.remove(inst.id);
				c.cost.remove(inst.id);
			} else {
				c.positions.put(inst.id, after);
				c.cost.put(inst.id, cost.multiply(BigDecimal.valueOf(after)).divide(BigDecimal.valueOf(before), 4, RoundingMode.HALF_UP));
			}
		}
		long filled = Long.parseLong(o.get("filledQty")) + qty;
		BigDecimal filledValue = (o.get("avgPrice") == null ? BigDecimal.ZERO
				: new BigDecimal(o.get("avgPrice")).multiply(new BigDecimal(o.get("filledQty")))).add(amount);
		String now = now();
		o.put("filledQty", String.valueOf(filled));
		o.put("OSQty", "0");
		o.put("avgPrice", filledValue.divide(BigDecimal.valueOf(filled), 3, RoundingMode.HALF_UP).toPlainString());
		o.put("status", "FLL");
		o.put("isModifiable", "N");
		o.put("isCancelable", "N");
		o.put("tradeTime", now);
		o.put("lastTradeTime", now);
		o.put("modifiedTime", now);
		Map<String, String> e = entry(buy ? "BUY" : "SELL", now, inst.id, qty, fillPrice, buy ? amount.negate() : amount, o.get("orderID"));
		e.put("balance", c.cash().toPlainString());
		c.entries.add(e);
	}

	// ------------------------------------------------------------------ helpers

	static boolean isQueued(Map<String, String> o) {
		return "PSB".equals(o.get("status"));
	}

	static List<Map<String, String>> snapshot(Book c) {
		synchronized (c.orders) {
			return new ArrayList<Map<String, String>>(c.orders);
		}
	}

	/**
	 * The queued order the request names, once the fills the market has reached are made; else
	 * null, and the call is answered with the reason.
	 */
	private static Map<String, String> queuedOrder(Book c, TradingCall call, String root, String change) throws Exception {
		fillReached(c);
		for (Map<String, String> o : snapshot(c)) {
			if (o.get("orderID").equals(call.param("orderID").trim())) {
				if (isQueued(o)) {
					return o;
				}
				call.reply(rejected(root, "The order can no longer be " + change + " (status " + o.get("status") + ")."));
				return null;
			}
		}
		call.reply(rejected(root, "Order not found."));
		return null;
	}

	/** Opens a row of the list and writes each field of the order into it. */
	static Xml orderRow(Xml xml, String list, Map<String, String> o) {
		xml.open(list);
		for (Map.Entry<String, String> e : o.entrySet()) {
			xml.el(e.getKey(), e.getValue());
		}
		return xml;
	}

	private static Map<String, String> entry(String type, String date, String instrumentId, long qty, BigDecimal price, BigDecimal amount, String orderId) {
		Map<String, String> e = new LinkedHashMap<String, String>();
		e.put("type", type);
		e.put("date", date);
		e.put("instrumentID", instrumentId);
		e.put("qty", String.valueOf(qty));
		e.put("price", price == null ? null : price.toPlainString());
		e.put("amount", amount.toPlainString());
		e.put("orderID", orderId);
		return e;
	}

	static Xml rejected(String root, String reason) {
		return Xml.reply(root, TradingCall.ERROR, "REJ", reason).el("isSuccess", "N")
				.open("reasonsList").el("action", "R").el("reason", reason).close();
	}

	private static long parseLong(String s) {
		try {
			return Long.parseLong(s.trim().replace(",", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static BigDecimal parsePrice(String s) {
		try {
			return new BigDecimal(s.trim().replace(",", ""));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	static String now() {
		return daysAgo(0);
	}

	private static String daysAgo(int days) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - days * 86400000L));
	}
}
