package winvest.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the AAStock-style quote server (the config's QuoteDomain, StockQuoteLink and
 * StockFavoriteLink): a com.sun.net.httpserver server on 127.0.0.1, port from the system property
 * stub.quote.port (default 18081). Every answer is computed from QuoteState:
 * - xml/datafeed/getindex.ashx?symbol=A,B: an Index for each known index symbol or id;
 * - xml/datafeed/getquote.ashx?symbol=: the Quote of one stock (the quote link); with multi=1 a
 *   Quote for each code of a comma list (the favourite link); an unknown code gives a Quote with
 *   ErrorCode 101 and the error text;
 * - xml/datafeed/gettoprank.ashx?marketid=&category=&max=: the ranking of the rows of the product type
 *   marketid (QuoteState.top);
 * - xml/datafeed/getstocksearch2.ashx?keyword=: the rows whose code or name holds the keyword;
 * - xml/datafeed/getindustryConstituent.ashx?IndustrySymbol=&showlist=: showlist=1 the industry
 *   list, else the constituents of IndustrySymbol;
 * - xml/datafeed/GetAH.ashx: A+H pairs (the A share priced from the H share);
 * - xml/datafeed/getquotemeter.ashx, xml/datafeed/logout.ashx;
 * - the chart and news paths of ChartArea and NewsArea.
 * Names follow the language value: eng, chi or chn.
 */
public final class QuoteServer {

	private static HttpServer server;
	private static ChartArea charts;
	private static NewsArea news;

	private QuoteServer() {
	}

	public static int port() {
		return Integer.getInteger("stub.quote.port", 18081);
	}

	public static synchronized void start() throws IOException {
		if (StubServers.owns("quote", server)) {
			return;
		}
		QuoteState state = QuoteState.get();
		charts = new ChartArea(state);
		news = new NewsArea(state);
		server = serve("quote", port(), QuoteServer::answer);
		System.setProperty("valletro.charts.url", "http://127.0.0.1:" + port());
	}

	interface Answer {
		void answer(HttpExchange exchange) throws Exception;
	}

	/**
	 * An HTTP server on 127.0.0.1:port, claimed under key (after the one claimed before is
	 * released); an answer that fails gives a 500 with the error.
	 */
	static HttpServer serve(String key, int port, Answer answer) throws IOException {
		StubServers.release(key);
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.createContext("/", exchange -> {
			try {
				answer.answer(exchange);
			} catch (Exception e) {
				try {
					send(exchange, 500, "text/plain", ("error: " + e).getBytes("UTF-8"));
				} catch (IOException ignored) {
					// headers were already sent
				}
			} finally {
				exchange.close();
			}
		});
		s.setExecutor(Executors.newCachedThreadPool());
		s.start();
		StubServers.claim(key, s);
		return s;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq).toLowerCase(Locale.US), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return q;
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		String file = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.US);
		String xml = null;
		QuoteState state = QuoteState.get();
		String lang = q.get("language");
		if (file.equals("getindex.ashx")) {
			xml = indexXml(state, q.get("symbol"), lang);
		} else if (file.equals("getquote.ashx")) {
			xml = quoteXml(state, q.get("symbol"), lang, "1".equals(q.get("multi")));
		} else if (file.equals("gettoprank.ashx")) {
			xml = topRankXml(state, q.get("category"), q.get("marketid"), parseInt(q.get("max"), 20), lang);
		} else if (file.equals("getstocksearch2.ashx")) {
			xml = searchXml(state, q.get("keyword"));
		} else if (file.equals("getindustryconstituent.ashx")) {
			xml = industryXml(state, q.get("industrysymbol"), "1".equals(q.get("showlist")), lang);
		} else if (file.equals("getah.ashx")) {
			xml = ahXml(state, lang);
		} else if (file.equals("getquotemeter.ashx")) {
			xml = head().open("QuoteMeter").el("LoginID", q.get("userid")).el("Basic", "500").el("Bonus1", "0")
					.el("Bonus2", "0").el("Used", "0").el("Remaining", "500").el("Free", "500").close().toString();
		} else if (file.equals("logout.ashx")) {
			xml = head().toString();
		}
		if (xml != null) {
			send(exchange, 200, "text/xml; charset=UTF-8", xml.getBytes("UTF-8"));
			return;
		}
		ChartArea.Reply reply = charts.answer(path, q, "http://127.0.0.1:" + port() + "/");
		if (reply == null) {
			reply = news.answer(path, q);
		}
		if (reply == null) {
			send(exchange, 404, "text/plain", ("no such path: " + path).getBytes("UTF-8"));
		} else {
			send(exchange, 200, reply.contentType, reply.body);
		}
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static int parseInt(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return dflt;
		}
	}

	static String price(double v) {
		return String.format(Locale.US, "%.3f", v);
	}

	static String signed(double v, String format) {
		return (v > 0 ? "+" : "") + String.format(Locale.US, format, v);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	private static Xml head() {
		return new Xml("Root").el("returnCode", TradingCall.SUCCESS)
				.el("TimeStamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())).el("Real", "0");
	}

	/** A quote reply's head: no return code, each Quote's ErrorCode tells (0000 or an error). */
	private static Xml quoteHead() {
		return new Xml("Root").el("TimeStamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
				.el("Real", "0");
	}

	static String indexXml(QuoteState state, String symbols, String lang) {
		Xml xml = head();
		for (String symbol : (symbols == null ? "" : symbols).split(",")) {
			QuoteState.Index i = state.index(symbol.trim());
			if (i == null) {
				continue;
			}
			double change = i.last() - i.prevClose;
			xml.open("Index").el("Symbol", i.symbol).el("StockID", i.stockId).el("Desp", i.name(lang))
					.el("LastFig", String.format(Locale.US, "%.2f", i.last())).el("Change", signed(change, "%.2f"))
					.el("PctChange", signed(change / i.prevClose * 100, "%.2f") + "%").el("LastUpd", now()).close();
		}
		return xml.toString();
	}

	static String quoteXml(QuoteState state, String symbols, String lang, boolean multi) {
		// the favourites reply has a return code; a single quote's ErrorCode is its status
		Xml xml = multi ? head() : quoteHead();
		String[] codes = (symbols == null ? "" : symbols).split(",");
		for (int n = 0; n < (multi ? codes.length : 1); n++) {
			String code = codes[n].trim();
			QuoteState.Stock s = state.stock(code);
			xml.open("Quote");
			if (s == null) {
				xml.el("ErrorCode", "101").el("ErrorMessage", "Stock code " + code + " does not exist").el("Symbol", code);
			} else {
				xml.el("ErrorCode", "0000").el("Symbol", s.code).el("QuoteType", s.underlying != null ? "W" : "S")
						.el("Desp", s.name(lang))
						.el("IndustryDesp", state.industries().getOrDefault(s.industry, new String[] {""})[0]).el("NomType", "N")
						.el("BidSpread", price(s.spread())).el("AskSpread", price(s.spread()))
						.el("Last", price(s.last())).el("Bid", price(s.bid(0))).el("Ask", price(s.ask(0)))
						.el("Open", price(s.open())).el("PrevClose", price(s.prevClose)).el("High", price(s.high()))
						.el("Low", price(s.low())).el("Volume", s.volume()).el("Turnover", s.turnover())
						.el("EPS", price(s.eps)).el("Yield", String.format(Locale.US, "%.2f", s.dividend / s.last() * 100))
						.el("PERatio", String.format(Locale.US, "%.2f", s.last() / s.eps)).el("Dividend", price(s.dividend))
						.el("MarketCap", String.format(Locale.US, "%.0f", s.last() * 2.5e9)).el("LotSize", s.lotSize)
						.el("WeekHigh52W", price(s.weekHigh52())).el("WeekLow52W", price(s.weekLow52()))
						.el("Suspension", "N").el("MarketID", 1).el("Currency", "HKD").el("LastUpdate", now())
						.el("BidSize", s.queue(0)).el("AskSize", s.queue(0))
						.el("LastTransactionTime", new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()))
						.el("LastTransactionQuantity", s.lotSize).el("LastTransactionPrice", price(s.last()))
						.el("isCAS", "N").el("isVCM", "N");
				if (s.underlying != null) {
					xml.el("Delta", price(s.delta)).el("Strike", price(s.strike)).el("ImpVol", price(s.impVol))
							.el("UnderlyingPrice", price(s.underlying.last())).el("EffGearing", price(s.effGearing()))
							.el("Premium", price(s.premium()));
				}
			}
			xml.close();
		}
		return xml.toString();
	}

	static String topRankXml(QuoteState state, String category, String productType, int max, String lang) {
		Xml xml = head();
		for (QuoteState.Stock s : state.top(category, productType, max)) {
			xml.open("Quote").el("ID", s.code).el("Desp", s.name(lang)).el("Price", price(s.last()))
					.el("Change", signed(s.change(), "%.3f")).el("PctChange", signed(s.pctChange(), "%.2f") + "%")
					.el("Volume", s.volume()).el("Turnover", s.turnover()).el("LastUpd", now())
					.el("YearValue", price("K2".equalsIgnoreCase(category) ? s.weekLow52() : s.weekHigh52()))
					.el("TodayValue", price(s.last())).close();
		}
		return xml.toString();
	}

	static String searchXml(QuoteState state, String keyword) {
		List<QuoteState.Stock> found = state.search(keyword);
		Xml xml = head().el("Result", found.size());
		for (QuoteState.Stock s : found) {
			xml.open("StockSearch").el("Symbol", s.code).el("Desp", s.name).el("LotSize", s.lotSize)
					.el("StockType", s.productType.equals("2") ? "W" : s.productType.equals("4") ? "D" : "S")
					.el("ChiDesp", s.chiName).el("ChnDesp", s.chnName).close();
		}
		return xml.toString();
	}

	static String industryXml(QuoteState state, String industry, boolean showList, String lang) {
		Xml xml = head();
		int langIndex = "chi".equalsIgnoreCase(lang) ? 1 : "chn".equalsIgnoreCase(lang) ? 2 : 0;
		if (showList) {
			xml.open("industry_list");
			for (Map.Entry<String, String[]> e : state.industries().entrySet()) {
				xml.open("Industry").el("IndustryCode", e.getKey()).el("IndustryDesp", e.getValue()[langIndex]).close();
			}
			xml.close();
		} else {
			for (QuoteState.Stock s : state.constituents(industry == null ? "" : industry)) {
				xml.open("IndustryConstituent").el("Symbol", s.code).el("Desp", s.name(lang)).el("Price", price(s.last()))
						.el("Change", signed(s.change(), "%.3f")).el("Changesign", s.change() >= 0 ? "+" : "-")
						.el("Pctchange", signed(s.pctChange(), "%.2f") + "%")
						.el("Peratio", String.format(Locale.US, "%.2f", s.last() / s.eps)).el("Lastupdate", now()).close();
			}
		}
		return xml.toString();
	}

	/** The A share of each bank and technology stock, at a fixed premium over its H share. */
	static String ahXml(QuoteState state, String lang) {
		Xml xml = head();
		int n = 0;
		for (QuoteState.Stock s : state.stocks()) {
			if (s.industry.equals("1003")) {
				continue;
			}
			double premium = 8 + n * 3.5;
			double cnLast = s.last() * (1 + premium / 100) * 0.92;
			xml.open("AH").el("Desp", s.name(lang)).el("HkSymbol", s.code).el("HkLast", price(s.last()))
					.el("HkChange", signed(s.pctChange(), "%.2f") + "%").el("CnSymbol", String.valueOf(601000 + n * 7))
					.el("CnLast", price(cnLast)).el("CnChange", signed(s.pctChange() / 2, "%.2f") + "%")
					.el("Premium", String.format(Locale.US, "%.2f", premium)).el("ALastGenerationTime", now())
					.el("HLastGenerationTime", now()).close();
			n++;
		}
		return xml.toString();
	}
}
