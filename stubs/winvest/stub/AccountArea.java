package winvest.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the trading server stand-in (see TradingServer): the account requests, answered from the
 * books that OrdersArea keeps for each trading account. mobileAccountBalanceEnquiry (cash, buying
 * power, market value), bankBalanceEnquiry (the settlement bank account), portfolioEnquiryByInstrument
 * (positions with cost from the fills and market value at the current price),
 * hksMobileTransactionHistory (fills and cash movements in a date range), orderHistoryEnquiry (the
 * orders entered in a date range) and changePassword (checks the old password and the rules: 6 to
 * 16 letters and digits, with both, not the old one).
 */
public final class AccountArea {

	/** The settlement bank account's balance that each trading account starts with. */
	private static final BigDecimal BANK_BALANCE = new BigDecimal("150000.00");

	private AccountArea() {
	}

	public static void register() {
		TradingServer.register("mobileAccountBalanceEnquiry", AccountArea::accountBalance);
		TradingServer.register("bankBalanceEnquiry", AccountArea::bankBalance);
		TradingServer.register("portfolioEnquiryByInstrument", AccountArea::portfolio);
		TradingServer.register("hksMobileTransactionHistory", AccountArea::transactionHistory);
		TradingServer.register("orderHistoryEnquiry", AccountArea::orderHistory);
		TradingServer.register("changePassword", AccountArea::changePassword);
	}

	/** Market value of the account's holdings at the current prices. */
	static BigDecimal marketValue(OrdersArea.Book b) {
		BigDecimal total = BigDecimal.ZERO;
		for (Map.Entry<String, Long> p : b.positions.entrySet()) {
			BigDecimal price = OrdersArea.price(p.getKey());
			if (price != null) {
				total = total.add(price.multiply(BigDecimal.valueOf(p.getValue())));
			}
		}
		return total;
	}

	static void accountBalance(TradingCall call) throws Exception {
		String root = "MobileAccountBalanceEnquiryResp_CType";
		OrdersArea.Book b = OrdersArea.book(call, root);
		if (b == null) {
			return;
		}
		String cash, power, hold, value;
		synchronized (OrdersArea.class) {
			BigDecimal bp = OrdersArea.buyingPower(b);
			cash = money(b.cash());
			power = money(bp);
			hold = money(b.cash().subtract(bp));
			value = money(marketValue(b));
		}
		call.reply(Xml.success(root).el("clientId", b.client.clientId).el("accountStatus", "A").el("currencyId", OrdersArea.CURRENCY)
				.el("ledgerBalace", cash).el("settledBalance", cash).el("hostAvailableBalance", cash)
				.el("buyingPower", power).el("tPlusXBuyingPower", power).el("withdrawableAmount", power)
				.el("holdAmount", hold).el("osBuyAmt", hold).el("marketValue", value).el("marketValueN", value)
				.el("creditLimit", "0.00").el("dueBalance", "0.00").el("pendingBalance", "0.00").el("todaySettlement", "0.00")
				.el("marginCall", "0.00").el("marginCallN", "0.00").el("marginableValue", "0.00").el("marginableValueN", "0.00")
				.el("loanOutStanding", "0.00").el("loanOutStandingF", "0.00")
				.el("enableMargin", "N")
				.el("defaultSettlementAccountNumber", settlementAccount(b))
				.open("accountBalanceLoopList").el("currencyID", OrdersArea.CURRENCY).el("ledgerBalance", cash)
				.el("hostAvailable", cash).el("dueBalance", "0.00").el("toDaySettlement", "0.00").el("buyingPower", power).close());
	}

	static void bankBalance(TradingCall call) throws Exception {
		String root = "BankBalanceEnquiryResp_CType";
		OrdersArea.Book b = OrdersArea.book(call, root);
		if (b == null) {
			return;
		}
		String balance = money(BANK_BALANCE);
		call.reply(Xml.success(root).el("clientID", b.client.clientId).open("bankBalanceList").el("clientID", b.client.clientId)
				.el("settlementAccount", settlementAccount(b)).el("currencyID", OrdersArea.CURRENCY)
				.el("availBalance", balance).el("currentBalance", balance).el("hostHoldAmount", "0.00")
				.el("systemHoldAmount", "0.00").el("usable", balance).close());
	}

	static void portfolio(TradingCall call) throws Exception {
		String root = "PortfolioEnquiryByInstrumentResp_CType";
		OrdersArea.Book b = OrdersArea.book(call, root);
		if (b == null) {
			return;
		}
		OrdersArea.Instrument only = call.param("instrumentID").trim().isEmpty() ? null : OrdersArea.instrument(call.param("instrumentID"));
		Xml xml = Xml.success(root).el("clientID", b.client.clientId);
		synchronized (OrdersArea.class) {
			OrdersArea.fillReached(b);
			for (Map.Entry<String, Long> p : b.positions.entrySet()) {
				OrdersArea.Instrument i = OrdersArea.instrument(p.getKey());
				if (i == null || (only != null && !only.id.equals(i.id)) || p.getValue() <= 0) {
					continue;
				}
				BigDecimal qty = BigDecimal.valueOf(p.getValue());
				BigDecimal cost = b.cost.containsKey(i.id) ? b.cost.get(i.id) : BigDecimal.ZERO;
				BigDecimal unitCost = cost.divide(qty, 3, RoundingMode.HALF_UP);
				xml.open("clientStockList").el("instrumentID", i.id).el("marketID", OrdersArea.MARKET)
						.el("instrumentName", i.name).el("instrumentShortName", i.name).el("instrumentChineseShortName", i.chineseName)
						.el("currencyID", OrdersArea.CURRENCY).el("productID", "S").el("lotSize", i.lotSize)
						.el("ledgerQty", p.getValue()).el("tSettled", p.getValue()).el("tradableQty", OrdersArea.sellable(b, i.id))
						.el("costQty", p.getValue()).el("costPerShare", unitCost.toPlainString()).el("totalAverageCost", unitCost.toPlainString())
						.el("totalCostAmount", money(cost)).el("tCostAmount", money(cost))
						.el("nominalPrice", i.nominal().toPlainString()).el("closingPrice", i.prevClose.toPlainString())
						.el("marketValue", money(i.nominal().multiply(qty))).el("marketValueN", money(i.nominal().multiply(qty)))
						.el("marginPercentage", "0").el("marginValue", "0.00").close();
			}
		}
		call.reply(xml);
	}

	static void transactionHistory(TradingCall call) throws Exception {
		String root = "hksMobileTransactionHistoryResp";
		OrdersArea.Book b = OrdersArea.book(call, root);
		if (b == null) {
			return;
		}
		Date from = day(call.param("fromDate"), false);
		Date to = day(call.param("toDate"), true);
		String type = call.param("txnType").trim();
		String stock = call.param("instrumentID").trim();
		Xml xml = Xml.success(root).open("LoopRows");
		synchronized (OrdersArea.class) {
			OrdersArea.fillReached(b);
			int ref = 1;
			for (Map<String, String> e : b.entries) {
				Date when = parse(e.get("date"), "yyyy-MM-dd HH:mm:ss");
				boolean typeMatches = type.isEmpty() || "ALL".equalsIgnoreCase(type) || type.equalsIgnoreCase(e.get("type"));
				boolean stockMatches = stock.isEmpty() || sameStock(stock, e.get("instrumentID"));
				if (!inRange(when, from, to) || !typeMatches || !stockMatches) {
					ref++;
					continue;
				}
				OrdersArea.Instrument i = e.get("instrumentID") == null ? null : OrdersArea.instrument(e.get("instrumentID"));
				String desc = i == null ? "Cash deposit" : ("BUY".equals(e.get("type")) ? "Buy " : "Sell ") + e.get("qty") + " " + i.name + " @ " + e.get("price");
				StringBuilder vs = new StringBuilder("<Vs");
				attr(vs, "v0", b.client.clientId).append(attr("v1", OrdersArea.CURRENCY)).append(attr("v2", "T" + b.tradingAccSeq + "-" + ref++))
						.append(attr("v3", e.get("type"))).append(attr("v4", e.get("date").substring(0, 10)))
						.append(attr("v5", e.get("date").substring(0, 10))).append(attr("v6", e.get("type")))
						.append(attr("v7", desc)).append(attr("v8", i == null ? null : e.get("qty")))
						.append(attr("v9", e.get("price"))).append(attr("v10", e.get("amount")))
						.append(attr("v11", i == null ? "" : OrdersArea.MARKET)).append(attr("v12", i == null ? "" : i.id))
						.append(attr("v13", i == null ? "Cash deposit" : i.name)).append(attr("v14", i == null ? "現金存入" : i.chineseName)).append("/>");
				xml.raw(vs.toString());
			}
		}
		call.reply(xml.close());
	}

	static void orderHistory(TradingCall call) throws Exception {
		String root = "OrderHistoryResp_CType";
		OrdersArea.Book b = OrdersArea.book(call, root);
		if (b == null) {
			return;
		}
		Date from = day(call.param("fromTime"), false);
		Date to = day(call.param("toTime"), true);
		String stock = call.param("instrumentID").trim();
		Xml xml = Xml.success(root);
		int count = 0;
		synchronized (OrdersArea.class) {
			OrdersArea.fillReached(b);
			for (Map<String, String> o : OrdersArea.snapshot(b)) {
				if (!inRange(parse(o.get("inputTime"), "yyyy-MM-dd HH:mm:ss"), from, to)
						|| (!stock.isEmpty() && !sameStock(stock, o.get("instrumentID")))) {
					continue;
				}
				OrdersArea.orderRow(xml, "orderHistoryList", o).el("historyDate", o.get("modifiedTime")).close();
				count++;
			}
		}
		call.reply(xml.el("loopCounter", count));
	}

	static void changePassword(TradingCall call) throws Exception {
		String root = "ChangePasswordResp_CType";
		TradingState.Client client = call.requireClient(root);
		if (client == null) {
			return;
		}
		String oldPassword = call.param("oldPassword");
		String newPassword = call.param("newPassword");
		String reason = null;
		if (!client.password.equals(oldPassword)) {
			reason = "The old password is incorrect.";
		} else if (newPassword.length() < 6 || newPassword.length() > 16 || !newPassword.matches("[A-Za-z0-9]+")) {
			reason = "The new password must be 6 to 16 letters and digits.";
		} else if (!newPassword.matches(".*[0-9].*") || !newPassword.matches(".*[A-Za-z].*")) {
			reason = "The new password must contain both letters and digits.";
		} else if (newPassword.equals(oldPassword)) {
			reason = "The new password must differ from the old one.";
		}
		if (reason != null) {
			call.reply(Xml.reply(root, TradingCall.ERROR, "HKSEFPW01", reason));
			return;
		}
		client.password = newPassword;
		client.needChangePassword = false;
		client.passwordExpired = false;
		call.reply(Xml.success(root));
	}

	// ------------------------------------------------------------------ helpers

	private static boolean sameStock(String a, String b) {
		return b != null && QuoteState.key(a).equals(QuoteState.key(b));
	}

	private static String settlementAccount(OrdersArea.Book b) {
		return "024-" + b.client.clientId + "-" + b.tradingAccSeq;
	}

	private static String money(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** A request date (yyyy-MM-dd or dd-MM-yyyy, with or without a time); start or end of that day. */
	private static Date day(String s, boolean endOfDay) {
		String text = s.trim();
		if (text.isEmpty()) {
			return null;
		}
		Date d = text.matches("\\d{2}-\\d{2}-\\d{4}.*") ? parse(text.substring(0, 10), "dd-MM-yyyy") : parse(text.length() >= 10 ? text.substring(0, 10) : text, "yyyy-MM-dd");
		return d == null || !endOfDay ? d : new Date(d.getTime() + 86400000L - 1);
	}

	private static Date parse(String s, String pattern) {
		try {
			return s == null ? null : new SimpleDateFormat(pattern, Locale.ENGLISH).parse(s);
		} catch (ParseException e) {
			return null;
		}
	}

	private static boolean inRange(Date when, Date from, Date to) {
		return when != null && (from == null || !when.before(from)) && (to == null || !when.after(to));
	}

	private static StringBuilder attr(StringBuilder sb, String name, String value) {
		return sb.append(attr(name, value));
	}

	private static String attr(String name, String value) {
		return value == null ? "" : " " + name + "=\"" + Xml.escape(value) + "\"";
	}
}
