package winvest.stub;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the quote server stand-in: the news feed under the StockNewsLink base. It keeps a small
 * news list, two stories for each stock of the quote server's instrument table (a price story and
 * a volume story, written from the stock's previous close, last price and volume) and two market
 * stories, newest first. It answers the JSON the app reads:
 * - DataFeed/getnewsheadline.ashx?symbol=&recordsperpage=: {"error":{"errCode":"0000"},
 *   "newslist":[{newsid,title,source,datetime}]}, the stories of that stock, or all stories when
 *   the symbol is empty;
 * - DataFeed/getnewscontent.ashx?id=: {newsid,title,source,datetime,content,responsecode,
 *   responsemsg}; an unknown id gives empty fields and responsecode 0100.
 */
public final class NewsArea {

	/** The quote server's instrument table as this area reads it. */
	public interface Instruments {
		/** the stock codes in the table */
		List<String> codes();

		/** the stock's name */
		String name(String code);

		/** previous close, last price, day volume */
		double[] prices(String code);
	}

	/** newsid, stock code ("" for market news), datetime, title, content */
	private final List<String[]> news = new ArrayList<String[]>();

	public NewsArea(Instruments instruments) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		long now = System.currentTimeMillis();
		int n = 0;
		add("", f.format(new Date(now - 10 * 60000L)), "Hong Kong stocks open mixed",
				"<p>The market opened mixed this morning as investors waited for the latest economic figures.</p>");
		for (String code : instruments.codes()) {
			String name = instruments.name(code);
			double[] p = instruments.prices(code);
			double change = p[1] - p[0];
			double pct = p[0] == 0 ? 0 : change / p[0] * 100;
			String move = change >= 0 ? "rises" : "falls";
			n++;
			add(code, f.format(new Date(now - n * 37 * 60000L)),
					String.format(Locale.US, "%s (%s) %s %.2f%% to %.2f", name, code, move, Math.abs(pct), p[1]),
					String.format(Locale.US, "<p>%s (%s) traded at %.2f, against a previous close of %.2f, a change of %+.2f (%+.2f%%).</p>",
							name, code, p[1], p[0], change, pct));
			add(code, f.format(new Date(now - (n * 37 + 24 * 60) * 60000L)),
					String.format(Locale.US, "%s (%s) turnover reaches %,d shares", name, code, (long) p[2]),
					String.format(Locale.US, "<p>Shares of %s changed hands %,d times in the session; the stock last stood at %.2f.</p>",
							name, (long) p[2], p[1]));
		}
		add("", f.format(new Date(now - 26 * 3600000L)), "Market closes higher on bank shares",
				"<p>The index closed higher yesterday, led by banks and telecom shares.</p>");
	}

	private void add(String code, String datetime, String title, String content) {
		news.add(new String[] {String.valueOf(1000 + news.size()), code, datetime, title, content});
	}

	/**
	 * The reply (JSON) for path (without the leading slash) and query values, or null when the
	 * path is not this area's.
	 */
	public ChartArea.Reply answer(String path, Map<String, String> query) throws IOException {
		String json;
		if (path.endsWith("DataFeed/getnewsheadline.ashx")) {
			json = headlines(query.get("symbol"), query.get("recordsperpage"));
		} else if (path.endsWith("DataFeed/getnewscontent.ashx")) {
			json = content(query.get("id"));
		} else {
			return null;
		}
		return new ChartArea.Reply("application/json; charset=UTF-8", json.getBytes("UTF-8"));
	}

	String headlines(String symbol, String max) {
		String code = symbol == null ? "" : symbol.trim();
		int limit = max == null || max.isEmpty() ? 20 : Integer.parseInt(max);
		List<String[]> found = new ArrayList<String[]>();
		for (String[] item : news) {
			if (code.isEmpty() || sameCode(code, item[1])) {
				found.add(item);
			}
		}
		// newest first
		found.sort((a, b) -> b[2].compareTo(a[2]));
		StringBuilder sb = new StringBuilder("{\"error\":{\"errCode\":\"0000\",\"errReason\":\"\"},\"newslist\":[");
		for (int i = 0; i < found.size() && i < limit; i++) {
			String[] item = found.get(i);
			sb.append(i > 0 ? "," : "").append("{\"newsid\":").append(q(item[0])).append(",\"title\":").append(q(item[3]))
					.append(",\"source\":\"AAFN\",\"datetime\":").append(q(item[2])).append('}');
		}
		return sb.append("]}").toString();
	}

	String content(String id) {
		for (String[] item : news) {
			if (item[0].equals(id)) {
				return "{\"newsid\":" + q(item[0]) + ",\"title\":" + q(item[3]) + ",\"source\":\"AAFN\",\"datetime\":" + q(item[2])
						+ ",\"content\":" + q(item[4]) + ",\"responsecode\":\"0000\",\"responsemsg\":\"\"}";
			}
		}
		return "{\"newsid\":" + q(id == null ? "" : id)
				+ ",\"title\":\"\",\"source\":\"\",\"datetime\":\"\",\"content\":\"\",\"responsecode\":\"0100\",\"responsemsg\":\"news not found\"}";
	}

	/** Codes match with or without leading zeros ("00005" and "5"). */
	static boolean sameCode(String a, String b) {
		return ChartArea.plain(a).equalsIgnoreCase(ChartArea.plain(b));
	}

	private static String q(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.append('"').toString();
	}
}
