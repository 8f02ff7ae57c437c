package winvest.stub;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Part of the quote server stand-in: chart history and chart images, computed from the quote
 * server's instrument table (previous close, last price and volume of each stock). Each stock's
 * path is a seeded random walk from its previous close to its last price, so the same stock always
 * gives the same chart. It answers:
 * - history/{market}/{code}: the intraday 5-minute history as HistoryDataCollection XML (the
 *   other-market history servlet); an unknown code gives a collection without rows;
 * - servlet/Charts?stockid=&period=&type=&indicator=&chartwidth=&chartheight=: a PNG chart (the
 *   chart image URL the app builds; query names in lower case): period 20 one day of 5-minute
 *   bars, 45/47/46/49 one, three, six months or a year of daily bars; type 1 candles, 5 line, 2 OHLC bars; indicator 1 SMA, 3
 *   EMA (10 and 20), 9 Bollinger bands (20, 2); a volume panel below;
 * - xml/Apps/DrawChart.aspx?symbol=&height=&width=: Root XML whose Chart is that image's URL.
 */
public final class ChartArea {

	/** The quote server's instrument table as this area reads it. */
	public interface Instruments {
		/** previous close, last price, day volume; null for an unknown code */
		double[] prices(String code);
	}

	/** One bar: open, high, low, close, volume; time as HH:mm:ss, date as MM/dd/yyyy. */
	static final class Bar {
		String date;
		String time;
		double open, high, low, close;
		long volume;
	}

	/** One reply: content type and body. */
	public static final class Reply {
		public final String contentType;
		public final byte[] body;

		Reply(String contentType, byte[] body) {
			this.contentType = contentType;
			this.body = body;
		}
	}

	private final Instruments instruments;

	public ChartArea(Instruments instruments) {
		this.instruments = instruments;
	}

	/**
	 * The reply for path (without the leading slash) and query values, or null when the path is
	 * not this area's. base is the server's own URL ending with "/".
	 */
	public Reply answer(String path, Map<String, String> query, String base) throws IOException {
		if (path.startsWith("history/")) {
			String[] parts = path.split("/");
			String market = parts.length > 1 ? parts[1] : "";
			String code = parts.length > 2 ? parts[2] : "";
			return new Reply("text/xml; charset=UTF-8", historyXml(market, code).getBytes("UTF-8"));
		}
		if (path.equals("servlet/Charts")) {
			byte[] png = chartPng(query);
			return png == null ? new Reply("text/plain", new byte[0]) : new Reply("image/png", png);
		}
		if (path.equalsIgnoreCase("xml/Apps/DrawChart.aspx")) {
			String url = base + "servlet/Charts?stockid=" + get(query, "symbol", "") + "&period=20&type=5"
					+ "&chartwidth=" + get(query, "width", "320") + "&chartheight=" + get(query, "height", "200");
			String xml = new Xml("Root").el("returnCode", TradingCall.SUCCESS).el("Chart", url).toString();
			return new Reply("text/xml; charset=UTF-8", xml.getBytes("UTF-8"));
		}
		return null;
	}

	String historyXml(String market, String code) {
		Xml xml = new Xml("HistoryDataCollection").el("returnCode", TradingCall.SUCCESS);
		for (Bar bar : intraday(code)) {
			xml.open("histories").el("marketId", market).el("stockCode", code).el("tradingDate", bar.date)
					.el("time", bar.time).el("matchedPrice", price(bar.close)).el("vol", String.valueOf(bar.volume))
					.el("totalVol", String.valueOf(bar.volume)).close();
		}
		return xml.toString();
	}

	/** Today's 5-minute bars from 09:30 to 16:00 without the lunch hour; none for an unknown code. */
	List<Bar> intraday(String code) {
		List<Bar> bars = new ArrayList<Bar>();
		code = plain(code);
		double[] p = instruments.prices(code);
		if (p == null) {
			return bars;
		}
		Calendar c = Calendar.getInstance();
		String date = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(c.getTime());
		List<String> times = new ArrayList<String>();
		for (int m = 9 * 60 + 30; m <= 16 * 60; m += 5) {
			if (m > 12 * 60 && m < 13 * 60) {
				continue;
			}
			times.add(String.format(Locale.US, "%02d:%02d:00", m / 60, m % 60));
		}
		walk(code, p, times.size(), bars);
		for (int i = 0; i < bars.size(); i++) {
			bars.get(i).date = date;
			bars.get(i).time = times.get(i);
		}
		return bars;
	}

	/** The last n trading days (Monday to Friday) up to today; none for an unknown code. */
	List<Bar> daily(String code, int n) {
		List<Bar> bars = new ArrayList<Bar>();
		code = plain(code);
		double[] p = instruments.prices(code);
		if (p == null) {
			return bars;
		}
		// The daily path ends at today's last price and starts about 20% away from it per year.
		double start = p[0] * (1 + (new Random(code.hashCode()).nextDouble() - 0.5) * 0.4 * n / 250.0);
		walk(code + "/" + n, new double[] {start, p[1], p[2]}, n, bars);
		Calendar c = Calendar.getInstance();
		SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
		for (int i = bars.size() - 1; i >= 0; i--) {
			while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
				c.add(Calendar.DATE, -1);
			}
			bars.get(i).date = f.format(c.getTime());
			bars.get(i).time = "16:00:00";
			c.add(Calendar.DATE, -1);
		}
		return bars;
	}

	/**
	 * n bars whose closes run from p[0] to p[1] as a random walk pinned at both ends, each with an
	 * open at the previous close, high and low around both, and a share of the volume p[2].
	 */
	private static void walk(String seed, double[] p, int n, List<Bar> bars) {
		Random r = new Random(seed.hashCode());
		double[] noise = new double[n];
		double step = Math.max(p[0], 0.01) * 0.004;
		for (int i = 1; i < n; i++) {
			noise[i] = noise[i - 1] + r.nextGaussian() * step;
		}
		double prev = p[0];
		for (int i = 0; i < n; i++) {
			double t = n == 1 ? 1 : (double) i / (n - 1);
			double close = round(p[0] + (p[1] - p[0]) * t + noise[i] - noise[n - 1] * t);
			Bar bar = new Bar();
			bar.open = round(prev);
			bar.close = close;
			bar.high = round(Math.max(bar.open, close) + Math.abs(r.nextGaussian()) * step);
			bar.low = round(Math.min(bar.open, close) - Math.abs(r.nextGaussian()) * step);
			bar.volume = Math.max(100, (long) (p[2] / n * (0.5 + r.nextDouble())) / 100 * 100);
			bars.add(bar);
			prev = close;
		}
	}

	/** The code without a ".HK" suffix and leading zeros, so "0005.HK", "00005" and "5" give one chart. */
	static String plain(String code) {
		String c = code.endsWith(".HK") ? code.substring(0, code.length() - 3) : code;
		int i = 0;
		while (i < c.length() - 1 && c.charAt(i) == '0') {
			i++;
		}
		return c.substring(i);
	}

	private static double round(double v) {
		return Math.max(0.01, Math.round(v * 100) / 100.0);
	}

	private static String price(double v) {
		return String.format(Locale.US, "%.2f", v);
	}

	private static String get(Map<String, String> q, String key, String def) {
		String v = q.get(key);
		return v == null || v.isEmpty() ? def : v;
	}

	/** The PNG for the chart image URL's values, or null for an unknown stock. */
	byte[] chartPng(Map<String, String> q) throws IOException {
		String code = get(q, "stockid", "");
		String period = get(q, "period", "20");
		List<Bar> bars;
		if ("45".equals(period)) {
			bars = daily(code, 22);
		} else if ("47".equals(period)) {
			bars = daily(code, 66);
		} else if ("46".equals(period)) {
			bars = daily(code, 130);
		} else if ("49".equals(period)) {
			bars = daily(code, 250);
		} else {
			bars = intraday(code);
		}
		if (bars.isEmpty()) {
			return null;
		}
		int w = Math.max(100, Integer.parseInt(get(q, "chartwidth", "480")));
		int h = Math.max(80, Integer.parseInt(get(q, "chartheight", "320")));
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(0, 0, 40));
		g.fillRect(0, 0, w, h);
		int left = 50, top = 20, right = w - 10;
		int priceBottom = top + (h - top - 10) * 3 / 4, volTop = priceBottom + 5, volBottom = h - 10;
		double max = 0, min = Double.MAX_VALUE;
		long maxVol = 1;
		for (Bar b : bars) {
			max = Math.max(max, b.high);
			min = Math.min(min, b.low);
			maxVol = Math.max(maxVol, b.volume);
		}
		if (max - min < 0.01) {
			max += 0.01;
			min -= 0.01;
		}
		String indicator = get(q, "indicator", "");
		double[] close = new double[bars.size()];
		for (int i = 0; i < close.length; i++) {
			close[i] = bars.get(i).close;
		}
		List<double[]> lines = new ArrayList<double[]>();
		if ("1".equals(indicator)) {
			lines.add(sma(close, 10));
			lines.add(sma(close, 20));
		} else if ("3".equals(indicator)) {
			lines.add(ema(close, 10));
			lines.add(ema(close, 20));
		} else if ("9".equals(indicator)) {
			double[] mid = sma(close, 20);
			double[] up = new double[close.length], down = new double[close.length];
			for (int i = 0; i < close.length; i++) {
				double sd = Double.isNaN(mid[i]) ? Double.NaN : sd(close, i, 20, mid[i]);
				up[i] = mid[i] + 2 * sd;
				down[i] = mid[i] - 2 * sd;
				if (!Double.isNaN(sd)) {
					max = Math.max(max, up[i]);
					min = Math.min(min, down[i]);
				}
			}
			lines.add(mid);
			lines.add(up);
			lines.add(down);
		}
		// grid and labels
		g.setColor(new Color(255, 255, 255, 70));
		for (int i = 0; i <= 4; i++) {
			int y = top + (priceBottom - top) * i / 4;
			g.drawLine(left, y, right, y);
			g.drawString(price(max - (max - min) * i / 4), 2, y + 4);
		}
		g.drawRect(left, volTop, right - left, volBottom - volTop);
		g.setColor(Color.WHITE);
		g.drawString(code + "  " + bars.get(0).date + " - " + bars.get(bars.size() - 1).date, left, 14);
		double slot = (right - left) / (double) bars.size();
		String type = get(q, "type", "5");
		for (int i = 0; i < bars.size(); i++) {
			Bar b = bars.get(i);
			int x = (int) (left + slot * (i + 0.5));
			int half = Math.max(1, (int) (slot / 3));
			int yo = y(b.open, max, min, top, priceBottom), yc = y(b.close, max, min, top, priceBottom);
			int yh = y(b.high, max, min, top, priceBottom), yl = y(b.low, max, min, top, priceBottom);
			Color c = b.close >= b.open ? Color.GREEN : Color.RED;
			if ("1".equals(type)) {
				g.setColor(c);
				g.drawLine(x, yh, x, yl);
				g.fillRect(x - half, Math.min(yo, yc), 2 * half, Math.max(1, Math.abs(yo - yc)));
			} else if ("2".equals(type)) {
				g.setColor(c);
				g.drawLine(x, yh, x, yl);
				g.drawLine(x - half, yo, x, yo);
				g.drawLine(x, yc, x + half, yc);
			} else if (i > 0) {
				g.setColor(Color.CYAN);
				g.setStroke(new BasicStroke(2f));
				int px = (int) (left + slot * (i - 0.5));
				g.drawLine(px, y(bars.get(i - 1).close, max, min, top, priceBottom), x, yc);
				g.setStroke(new BasicStroke(1f));
			}
			g.setColor(new Color(90, 160, 255));
			int vy = volBottom - (int) ((volBottom - volTop) * (double) b.volume / maxVol);
			g.fillRect(x - half, vy, Math.max(1, 2 * half), volBottom - vy);
		}
		Color[] colors = {Color.YELLOW, Color.ORANGE, Color.MAGENTA};
		for (int k = 0; k < lines.size(); k++) {
			g.setColor(colors[k]);
			double[] line = lines.get(k);
			for (int i = 1; i < line.length; i++) {
				if (!Double.isNaN(line[i - 1])) {
					g.drawLine((int) (left + slot * (i - 0.5)), y(line[i - 1], max, min, top, priceBottom),
							(int) (left + slot * (i + 0.5)), y(line[i], max, min, top, priceBottom));
				}
			}
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static int y(double v, double max, double min, int top, int bottom) {
		return (int) (top + (max - v) / (max - min) * (bottom - top));
	}

	private static double[] sma(double[] v, int n) {
		double[] out = new double[v.length];
		double sum = 0;
		for (int i = 0; i < v.length; i++) {
			sum += v[i];
			if (i >= n) {
				sum -= v[i - n];
			}
			out[i] = i >= n - 1 ? sum / n : Double.NaN;
		}
		return out;
	}

	private static double[] ema(double[] v, int n) {
		double[] out = new double[v.length];
		double k = 2.0 / (n + 1);
		for (int i = 0; i < v.length; i++) {
			out[i] = i == 0 ? v[0] : v[i] * k + out[i - 1] * (1 - k);
		}
		return out;
	}

	private static double sd(double[] v, int i, int n, double mean) {
		double s = 0;
		for (int j = i - n + 1; j <= i; j++) {
			s += (v[j] - mean) * (v[j] - mean);
		}
		return Math.sqrt(s / n);
	}
}
