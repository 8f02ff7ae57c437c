package winvest.stub;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the trading server stand-in (see TradingServer): the events and services area.
 * - market event calendar (old web service: GET action=hksMobileMarketEventCalendarEnquiry&StartDate=
 *   &EndDate=&Stocks=a|b, root ItradeWS with LoopRowValue rows): it keeps, for each stock of the
 *   quote stand-in's table, a cash dividend, a bonus share and an exercise day in every month
 *   (the stock's place in the table sets the days), and answers the ones between the two dates
 *   for the asked stocks (all stocks when none are asked);
 * - corporate action enquiry (POST ShareHoldsEnquiry, login needed): the actions on the stocks the
 *   client holds, root ShareholdsResp_CType with shareHolds > ShareHold_CType (each one notified to
 *   the client, status N, with the app's first event command, A);
 * - services map (GET servicesMap.xml): ServicesMap > Function with attributes, per language; the
 *   app's own service screens by PackageName and ClassName, one item by its web page only;
 * - contact us (GET JSONGetSecuritiesHotline?lang=en|zh_hk) and banners (GET JSONGetBanners?lang=
 *   &app_type=) as JSON {"error":{"errCode":"0000"},"result":{...}}; the banner images are small PNGs
 *   (banner_N.png), their addresses at the https port.
 */
public final class EventsArea {

	/** event type, English and Chinese description */
	private static final String[][] EVENTS = {
			{"DIV", "Cash Dividend", "現金股息"},
			{"BONS", "Bonus Shares", "紅股"},
			{"EX_ST", "Start of Exercise Application", "開始行使申請"}};

	/**
	 * services: code, English label, Chinese label, link path, the app's own screen that opens it
	 * (package and class; none: the web page)
	 */
	private static final String[][] SERVICES = {
			{"S01", "Credit Cards", "信用卡", "services/cards.html", "ttl.android.winvest.ui.service.CreditCardsActivity"},
			{"S02", "Loans", "貸款", "services/loans.html", "ttl.android.winvest.ui.service.LoanActivity"},
			{"S03", "Mortgage", "按揭", "services/mortgage.html", "ttl.android.winvest.ui.service.MortgageActivity"},
			{"S04", "New Offers", "最新優惠", "services/offers.html", "ttl.android.winvest.ui.service.NewOffersActivity"},
			{"S05", "Mobile Banking", "流動理財", "services/banking.html", "ttl.android.winvest.ui.service.PublicBankMobileActivity"},
			{"S06", "Wealth Management", "財富管理", "services/wealth.html", ""}};

	/** hotlines: English name, Chinese name, number */
	private static final String[][] HOTLINES = {
			{"Securities Trading Hotline", "證券交易熱線", "(852)5550-2101"},
			{"Securities Service Hotline", "證券服務熱線", "(852)5550-2102"},
			{"Customer Hotline", "客戶熱線", "(852)5550-2103"}};

	/** banners: English and Chinese page titles; banner N links to banner_N.html */
	private static final String[][] BANNERS = {
			{"Trade HK stocks online", "網上買賣港股"},
			{"New IPO subscription", "新股認購"},
			{"Mobile trading guide", "流動交易指南"}};

	private EventsArea() {
	}

	public static void register() {
		TradingServer.register("hksMobileMarketEventCalendarEnquiry", EventsArea::eventCalendar);
		TradingServer.register("ShareHoldsEnquiry", EventsArea::corporateActions);
		TradingServer.register("servicesMap.xml", EventsArea::servicesMap);
		TradingServer.register("JSONGetSecuritiesHotline", EventsArea::hotlines);
		TradingServer.register("JSONGetBanners", EventsArea::banners);
		for (int i = 0; i < BANNERS.length; i++) {
			final int n = i + 1;
			final String title = BANNERS[i][0];
			TradingServer.register("banner_" + n + ".png", call -> call.replyBytes(200, "image/png", Images.solidPng(320, 100, 0xFF1E5AA8 + n * 0x203000)));
			TradingServer.register("banner_" + n + ".html", call -> call.reply(200, "text/html; charset=UTF-8",
					"<html><body><h1>" + title + "</h1></body></html>"));
		}
		for (final String[] s : SERVICES) {
			TradingServer.register(s[3].substring(s[3].indexOf('/') + 1), call -> call.reply(200, "text/html; charset=UTF-8",
					"<html><body><h1>" + s[1] + "</h1></body></html>"));
		}
	}

	private static boolean chinese(String lang) {
		return lang != null && (lang.startsWith("zh") || "chi".equalsIgnoreCase(lang));
	}

	/** The day of month for an event kind of the stock at this place of the table. */
	static int day(int place, int kind) {
		return 3 + (place * 3 + kind * 9) % 25;
	}

	static void eventCalendar(TradingCall call) throws IOException {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		f.setLenient(false);
		Date start;
		Date end;
		try {
			start = f.parse(call.param("StartDate"));
			end = f.parse(call.param("EndDate"));
		} catch (Exception e) {
			call.reply(IpoArea.reply("ItradeWS", TradingCall.ERROR, "HKSEVT001", "Invalid date range"));
			return;
		}
		List<String> asked = new ArrayList<String>();
		for (String s : call.param("Stocks").split("\\|")) {
			if (s.trim().length() > 0) {
				// the app sends the codes with their market ("00005.HKEX")
				int dot = s.indexOf('.');
				asked.add(QuoteState.key(dot > 0 ? s.substring(0, dot) : s));
			}
		}
		boolean zh = chinese(call.param("Language"));
		Xml xml = IpoArea.reply("ItradeWS", TradingCall.SUCCESS, null, null);
		Calendar month = Calendar.getInstance();
		month.setTime(start);
		month.set(Calendar.DAY_OF_MONTH, 1);
		List<QuoteState.Stock> stocks = QuoteState.get().stocks();
		while (!month.getTime().after(end)) {
			for (int place = 0; place < stocks.size(); place++) {
				QuoteState.Stock s = stocks.get(place);
				if (!asked.isEmpty() && !asked.contains(s.code)) {
					continue;
				}
				for (int kind = 0; kind < EVENTS.length; kind++) {
					Calendar d = (Calendar) month.clone();
					d.set(Calendar.DAY_OF_MONTH, Math.min(day(place, kind), d.getActualMaximum(Calendar.DAY_OF_MONTH)));
					if (d.getTime().before(start) || d.getTime().after(end)) {
						continue;
					}
					xml.open("LoopRowValue").el("EVENTDATE", f.format(d.getTime())).el("CATYPE", EVENTS[kind][0])
							.el("DESCRIPTION", zh ? EVENTS[kind][2] : EVENTS[kind][1]).el("INSTRUMENTID", s.code)
							.el("INSTRUMENTNAME", zh ? s.chiName : s.name)
							.el("ENTITLEMENTID", s.code + "-" + EVENTS[kind][0] + "-" + f.format(d.getTime())).close();
				}
			}
			month.add(Calendar.MONTH, 1);
		}
		call.reply(xml);
	}

	static void corporateActions(TradingCall call) throws IOException {
		TradingState.Client c = call.requireClient("ShareholdsResp_CType");
		if (c == null) {
			return;
		}
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		Calendar today = Calendar.getInstance();
		Xml xml = Xml.success("ShareholdsResp_CType").open("shareHolds");
		int n = 0;
		for (String code : c.positions.keySet()) {
			QuoteState.Stock s = QuoteState.get().stock(code);
			if (s == null) {
				continue;
			}
			n++;
			Calendar startDay = (Calendar) today.clone();
			startDay.add(Calendar.DATE, n * 2);
			Calendar endDay = (Calendar) startDay.clone();
			endDay.add(Calendar.DATE, 14);
			xml.open("ShareHold_CType").el("entitlementID", "CA" + s.code + n).el("startDate", f.format(startDay.getTime()))
					.el("eventStatus", "N").el("instrumentID", s.code).el("shortName", s.name).el("cShortName", s.chiName)
					.el("marketID", s.market).el("refID", "R" + s.code).el("productID", "EQ").el("command", "A")
					.el("eventType", n % 2 == 1 ? "SO" : "RI").el("endDate", f.format(endDay.getTime())).close();
		}
		call.reply(xml);
	}

	static void servicesMap(TradingCall call) throws IOException {
		String base = "http://127.0.0.1:" + TradingServer.port() + "/";
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ServicesMap><returnCode>0000</returnCode>");
		String[][] langs = {{"en_US", "1"}, {"zh_TW", "2"}, {"zh_CN", "2"}};
		for (String[] lang : langs) {
			for (String[] s : SERVICES) {
				sb.append("<Function Code=\"").append(s[0]).append("\" LabelID=\"").append(s[0])
						.append("\" LabelName=\"").append(Xml.escape("1".equals(lang[1]) ? s[1] : s[2]))
						.append("\" Lang=\"").append(lang[0]).append("\" Image=\"").append(base).append("banner_1.png")
						.append(s[4].isEmpty() ? "" : "\" PackageName=\"ttl.android.winvest.pub\" ClassName=\"" + s[4])
						.append("\" Url=\"").append(base).append(s[3].substring(s[3].indexOf('/') + 1)).append("\"/>");
			}
		}
		call.reply(200, "application/xml; charset=UTF-8", sb.append("</ServicesMap>").toString());
	}

	static void hotlines(TradingCall call) throws IOException {
		boolean zh = !"en".equals(call.param("lang"));
		StringBuilder sb = new StringBuilder("{\"error\":{\"errCode\":\"0000\"},\"result\":{");
		for (int i = 0; i < HOTLINES.length; i++) {
			sb.append(i > 0 ? "," : "").append('"').append(zh ? HOTLINES[i][1] : HOTLINES[i][0])
					.append("\":{\"contact_no\":\"").append(HOTLINES[i][2]).append("\"}");
		}
		call.reply(200, "application/json; charset=UTF-8", sb.append("}}").toString());
	}

	static void banners(TradingCall call) throws IOException {
		// the app puts "https://" before the image: this server's https port
		String host = "127.0.0.1:" + TradingServer.port() + "/";
		StringBuilder sb = new StringBuilder("{\"error\":{\"errCode\":\"0000\"},\"result\":{");
		for (int i = 0; i < BANNERS.length; i++) {
			int n = i + 1;
			sb.append(i > 0 ? "," : "").append("\"banner").append(n).append("\":{\"image\":\"127.0.0.1:").append(TradingServer.httpsPort())
					.append("/banner_").append(n).append(".png\",\"linked_page\":\"http://").append(host)
					.append("banner_").append(n).append(".html\",\"order\":\"").append(n).append("\"}");
		}
		call.reply(200, "application/json; charset=UTF-8", sb.append("}}").toString());
	}
}
