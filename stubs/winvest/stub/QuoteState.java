package winvest.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the quote server stand-in (see QuoteServer): the instrument table every quote answer is
 * computed from. Each row (stocks, warrants and CBBCs) has a product type (1 stock, 2 warrant,
 * 4 CBBC, as the app sends marketid), a previous close and a last price, from which the day's open,
 * high, low, volume, turnover, spread (the trading stand-in's table) and the five bid and ask levels
 * follow; a warrant also holds its underlying stock, strike, conversion ratio, delta and implied
 * volatility, from which and the live prices its premium and effective gearing follow; tick() moves
 * the last prices (the streaming server calls it while it pushes). Indices and industries (with their
 * constituents) come from the same table; stocks() and the constituents are the stocks only.
 * ChartArea and NewsArea read it through their Instruments interfaces.
 */
public final class QuoteState implements ChartArea.Instruments, NewsArea.Instruments {

	/** One stock of the table. */
	public static final class Stock {
		public final String code;
		public final String productType;
		public final String market;
		public final String name;
		public final String chiName;
		public final String chnName;
		public final String industry;
		public final int lotSize;
		public final double prevClose;
		public final double eps;
		public final double dividend;
		double last;
		long volume;
		/**
		 * A warrant's underlying stock, strike, conversion ratio (warrants per share), delta (per
		 * share, negative for a put) and implied volatility (%); null and zeros for other rows.
		 */
		Stock underlying;
		double strike;
		double ratio;
		double delta;
		double impVol;

		Stock(String code, String productType, String market, String name, String chiName, String chnName, String industry,
				int lotSize, double prevClose, double last, long volume, double eps, double dividend) {
			this.code = code;
			this.productType = productType;
			this.market = market;
			this.name = name;
			this.chiName = chiName;
			this.chnName = chnName;
			this.industry = industry;
			this.lotSize = lotSize;
			this.prevClose = prevClose;
			this.last = last;
			this.volume = volume;
			this.eps = eps;
			this.dividend = dividend;
		}

		/** The name in a quote language: eng, chi (traditional) or chn (simplified). */
		public String name(String lang) {
			if ("chi".equalsIgnoreCase(lang)) {
				return chiName;
			}
			if ("chn".equalsIgnoreCase(lang)) {
				return chnName;
			}
			return name;
		}

		public synchronized double last() {
			return last;
		}

		public synchronized long volume() {
			return volume;
		}

		public double change() {
			return last() - prevClose;
		}

		public double pctChange() {
			return prevClose == 0 ? 0 : change() / prevClose * 100;
		}

		public double open() {
			return round(prevClose + change() / 3);
		}

		public double high() {
			return round(Math.max(Math.max(prevClose, last()), open()) + spread() * 2);
		}

		public double low() {
			return round(Math.min(Math.min(prevClose, last()), open()) - spread() * 2);
		}

		public long turnover() {
			return Math.round(volume() * (open() + last()) / 2);
		}

		/** The price step of the price's band in the trading stand-in's spread table. */
		public double spread() {
			return OrdersArea.spread(BigDecimal.valueOf(last())).doubleValue();
		}

		/**
		 * A warrant's premium (%): a call's (strike + price x ratio - underlying's price), a put's
		 * (underlying's price - strike + price x ratio), over the underlying's price.
		 */
		public double premium() {
			double u = underlying.last();
			return (delta < 0 ? u - strike + last() * ratio : strike + last() * ratio - u) / u * 100;
		}

		/** A warrant's effective gearing: its gearing (underlying's price over its price per share) times delta. */
		public double effGearing() {
			return underlying.last() / (last() * ratio) * delta;
		}

		public double bid(int level) {
			return round(last() - spread() * (level + 1));
		}

		public double ask(int level) {
			return round(last() + spread() * (level + 1));
		}

		/** Shares queued at a bid or ask level: whole lots, fewer further from the price. */
		public long queue(int level) {
			return (long) lotSize * (20 - level * 3 + (code.hashCode() & 7));
		}

		/** Orders queued at a bid or ask level. */
		public int orders(int level) {
			return 1 + (int) (queue(level) / lotSize / 4);
		}

		public double weekHigh52() {
			return round(prevClose * 1.35);
		}

		public double weekLow52() {
			return round(prevClose * 0.72);
		}
	}

	/** One index: symbol, the datafeed's stock id, names, previous close and last. */
	public static final class Index {
		public final String symbol;
		public final String stockId;
		public final String name;
		public final String chiName;
		public final double prevClose;
		double last;

		Index(String symbol, String stockId, String name, String chiName, double prevClose, double last) {
			this.symbol = symbol;
			this.stockId = stockId;
			this.name = name;
			this.chiName = chiName;
			this.prevClose = prevClose;
			this.last = last;
		}

		public synchronized double last() {
			return last;
		}

		public String name(String lang) {
			return "eng".equalsIgnoreCase(lang) || lang == null ? name : chiName;
		}
	}

	private static QuoteState instance;

	private final Map<String, Stock> stocks = new LinkedHashMap<String, Stock>();
	private final Map<String, Index> indices = new LinkedHashMap<String, Index>();
	/** industry code to its English and Chinese names */
	private final Map<String, String[]> industries = new LinkedHashMap<String, String[]>();
	private int ticks = 0;

	public static synchronized QuoteState get() {
		if (instance == null) {
			instance = new QuoteState();
		}
		return instance;
	}

	QuoteState() {
		industries.put("1001", new String[] {"Banks", "銀行", "银行"});
		industries.put("1002", new String[] {"Technology", "科技", "科技"});
		industries.put("1003", new String[] {"Properties", "地產", "地产"});
		stock("00001", "Harbour Holdings", "海港控股", "海港控股", "1003", 500, 38.55, 38.95, 5230000, 4.12, 2.20);
		stock("00005", "Pearl Bank", "明珠銀行", "明珠银行", "1001", 400, 62.40, 61.85, 18400000, 5.60, 3.10);
		stock("00011", "Harbourside Bank", "港畔銀行", "港畔银行", "1001", 100, 109.30, 110.20, 2310000, 8.35, 6.80);
		stock("00016", "Peak Land", "山頂置業", "山顶置业", "1003", 500, 71.20, 70.15, 4120000, 6.02, 3.75);
		stock("00700", "Lantau Tech", "大嶼科技", "大屿科技", "1002", 100, 372.40, 380.60, 15230000, 14.80, 2.40);
		stock("00981", "Kowloon Chips", "九龍芯片", "九龙芯片", "1002", 500, 17.26, 17.02, 40100000, 0.42, 0.00);
		stock("02388", "Victoria Bank", "維港銀行", "维港银行", "1001", 500, 24.85, 25.30, 9870000, 2.51, 1.48);
		warrant("13482", "HB-LANTAU@EC2609A", "大嶼海港六九購A", "大屿海港六九购A", 10000, 0.385, 0.410, 186400000,
				"00700", 400.00, 100, 0.502, 32.10);
		warrant("21765", "VT-PEARL@EP2612B", "明珠維港六沽B", "明珠维港六沽B", 5000, 0.520, 0.495, 88350000,
				"00005", 58.00, 10, -0.356, 25.60);
		warrant("27318", "HB-KLNCHIP@EC2608C", "九龍海港六八購C", "九龙海港六八购C", 10000, 0.310, 0.325, 98700000,
				"00981", 18.00, 10, 0.567, 57.00);
		derivative("54816", "4", "HB#LANTARC2610A", "大嶼海港六牛A", "大屿海港六牛A", 10000, 0.930, 1.020, 56200000);
		derivative("61273", "4", "VT#HCI RP2609K", "海指維港六熊K", "海指维港六熊K", 10000, 0.415, 0.400, 321500000);
		derivative("67094", "4", "HB#PEARLRC2611B", "明珠海港六牛B", "明珠海港六牛B", 10000, 0.660, 0.670, 12800000);
		indices.put("HSI", new Index("HSI", "110000", "Harbour Composite Index", "海港綜合指數", 19850.22, 19962.45));
		indices.put("HSCEI", new Index("HSCEI", "110010", "Harbour Enterprises Index", "海港企業指數", 7012.35, 6990.10));
		indices.put("HSCCI", new Index("HSCCI", "110030", "Harbour Red Chips Index", "海港紅籌指數", 3688.02, 3702.66));
	}

	private void stock(String code, String name, String chiName, String chnName, String industry, int lot,
			double prevClose, double last, long volume, double eps, double dividend) {
		stocks.put(code, new Stock(code, "1", "HK", name, chiName, chnName, industry, lot, prevClose, last, volume, eps, dividend));
	}

	/** A warrant (product type 2) or a CBBC (4): no industry, earnings or dividend. */
	private void derivative(String code, String productType, String name, String chiName, String chnName, int lot,
			double prevClose, double last, long volume) {
		stocks.put(code, new Stock(code, productType, "HK", name, chiName, chnName, "", lot, prevClose, last, volume, 0, 0));
	}

	/** A warrant (product type 2) on a stock of the table: its strike, conversion ratio, delta and implied volatility. */
	private void warrant(String code, String name, String chiName, String chnName, int lot, double prevClose, double last,
			long volume, String underlying, double strike, double ratio, double delta, double impVol) {
		derivative(code, "2", name, chiName, chnName, lot, prevClose, last, volume);
		Stock w = stocks.get(code);
		w.underlying = stocks.get(underlying);
		w.strike = strike;
		w.ratio = ratio;
		w.delta = delta;
		w.impVol = impVol;
	}

	static double round(double v) {
		return Math.round(v * 1000) / 1000.0;
	}

	/** A stock code as the table keys it: digits as five ("5", "0005" and "000005" give "00005"). */
	public static String key(String code) {
		if (code == null) {
			return "";
		}
		String c = code.trim();
		if (c.matches("\\d{1,6}")) {
			c = String.format(Locale.US, "%05d", Integer.parseInt(c));
		}
		return c;
	}

	/** The stock for a code, or null when the table has none. */
	public synchronized Stock stock(String code) {
		return stocks.get(key(code));
	}

	/** The stocks of the table (product type 1). */
	public synchronized List<Stock> stocks() {
		return rows("1");
	}

	/** The rows of one product type. */
	private List<Stock> rows(String productType) {
		List<Stock> list = new ArrayList<Stock>();
		for (Stock s : stocks.values()) {
			if (s.productType.equals(productType)) {
				list.add(s);
			}
		}
		return list;
	}

	/** The index for its symbol or the datafeed's stock id, or null. */
	public synchronized Index index(String symbolOrId) {
		for (Index i : indices.values()) {
			if (i.symbol.equalsIgnoreCase(symbolOrId) || i.stockId.equals(symbolOrId)) {
				return i;
			}
		}
		return null;
	}

	public synchronized List<Index> indices() {
		return new ArrayList<Index>(indices.values());
	}

	/** industry code to names (English, traditional, simplified Chinese) */
	public synchronized Map<String, String[]> industries() {
		return new LinkedHashMap<String, String[]>(industries);
	}

	public synchronized List<Stock> constituents(String industry) {
		List<Stock> list = new ArrayList<Stock>();
		for (Stock s : stocks.values()) {
			if (s.industry.equals(industry)) {
				list.add(s);
			}
		}
		return list;
	}

	/** Rows (warrants and CBBCs too) whose code or name (any language) holds the keyword, ignoring case. */
	public synchronized List<Stock> search(String keyword) {
		List<Stock> list = new ArrayList<Stock>();
		String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.US);
		if (k.length() == 0) {
			return list;
		}
		for (Stock s : stocks.values()) {
			if (s.code.contains(k) || key(k).equals(s.code) || s.name.toLowerCase(Locale.US).contains(k)
					|| s.chiName.contains(k) || s.chnName.contains(k)) {
				list.add(s);
			}
		}
		return list;
	}

	/**
	 * The top rows of one product type (1 stock, 2 warrant, 4 CBBC) in a ranking category: G gainers
	 * and A percentage gainers (rows that rose), L losers and B percentage losers (rows that fell),
	 * V volume, T turnover, Q2 nearest their 52-week high, K2 nearest the low.
	 */
	public synchronized List<Stock> top(String category, String productType, int max) {
		List<Stock> list = rows(productType);
		Comparator<Stock> order;
		String c = category == null ? "" : category.toUpperCase(Locale.US);
		if (c.equals("L")) {
			list.removeIf(s -> s.change() >= 0);
			order = Comparator.comparingDouble(Stock::change);
		} else if (c.equals("A")) {
			list.removeIf(s -> s.change() <= 0);
			order = Comparator.comparingDouble(Stock::pctChange).reversed();
		} else if (c.equals("B")) {
			list.removeIf(s -> s.change() >= 0);
			order = Comparator.comparingDouble(Stock::pctChange);
		} else if (c.equals("V")) {
			order = Comparator.comparingLong(Stock::volume).reversed();
		} else if (c.equals("T")) {
			order = Comparator.comparingLong(Stock::turnover).reversed();
		} else if (c.equals("Q2")) {
			order = Comparator.comparingDouble((Stock s) -> s.last() / s.weekHigh52()).reversed();
		} else if (c.equals("K2")) {
			order = Comparator.comparingDouble((Stock s) -> s.last() / s.weekLow52());
		} else {
			list.removeIf(s -> s.change() <= 0);
			order = Comparator.comparingDouble(Stock::change).reversed();
		}
		Collections.sort(list, order);
		return list.subList(0, Math.min(Math.max(max, 0), list.size()));
	}

	/**
	 * Moves every price one step: each stock by one price step up or down (a fixed pattern per
	 * stock), and its volume by some lots; each index by a few points.
	 */
	public synchronized void tick() {
		ticks++;
		for (Stock s : stocks.values()) {
			synchronized (s) {
				int dir = Math.floorMod(s.code.hashCode() + ticks, 3) - 1;
				s.last = round(Math.max(s.spread(), s.last + dir * s.spread()));
				s.volume += (long) s.lotSize * (1 + (ticks % 5));
			}
		}
		for (Index i : indices.values()) {
			synchronized (i) {
				i.last = round(i.last + (Math.floorMod(i.symbol.hashCode() + ticks, 3) - 1) * 3.5);
			}
		}
	}

	// ChartArea.Instruments and NewsArea.Instruments

	@Override
	public double[] prices(String code) {
		Stock s = stock(code);
		return s == null ? null : new double[] {s.prevClose, s.last(), s.volume()};
	}

	@Override
	public List<String> codes() {
		List<String> codes = new ArrayList<String>();
		for (Stock s : stocks()) {
			codes.add(s.code);
		}
		return codes;
	}

	@Override
	public String name(String code) {
		Stock s = stock(code);
		return s == null ? null : s.name;
	}
}
