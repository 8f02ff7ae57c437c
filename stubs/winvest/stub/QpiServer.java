package winvest.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the QPI quote server that com.IXVALIO.QPIGeminisAPI polls (127.0.0.1, port from the
 * system property qpi.port, default 18084). It serves the redirect file that names the real-time
 * server, and the real-time server's commands the client sends: LOGIN, logout, STOCKGC (one quote),
 * MIX1_3 (indices), SHK_SECTOR (sector list), SNAPQW2 (watch list or sector rows) and the rankings
 * TOP_<group>_<G|L|T|V> (gainers, losers, turnover, volume of a group of the table, at most MAX rows).
 * Answers are fields separated by \u0002, built from sessions and an in-memory table of stocks and indices.
 */
public class QpiServer {

	private static final String SEP = "\u0002";

	/** stock code -> name, tc name, sc name, sector, previous close, last, volume, ranking groups */
	private final Map<String, String[]> stocks = new LinkedHashMap<String, String[]>();
	/** index name -> previous close, last */
	private final Map<String, String[]> indices = new LinkedHashMap<String, String[]>();
	/** sector code -> name, tc name, sc name */
	private final Map<String, String[]> sectors = new LinkedHashMap<String, String[]>();
	/** session id -> user id */
	private final Map<String, String> sessions = new HashMap<String, String>();
	private HttpServer server;

	public QpiServer() {
		stocks.put("5", new String[] {"HSBC HOLDINGS", "HSBC TC", "HSBC SC", "101", "60.20", "61.05", "18234000", "HKS BC"});
		stocks.put("700", new String[] {"TENCENT", "TENCENT TC", "TENCENT SC", "102", "380.00", "376.40", "9120000", "HKS BC"});
		stocks.put("941", new String[] {"CHINA MOBILE", "CHINA MOBILE TC", "CHINA MOBILE SC", "102", "72.10", "72.85", "6405000", "HKS BC RC"});
		stocks.put("939", new String[] {"CCB", "CCB TC", "CCB SC", "101", "5.62", "5.58", "201300000", "HKS BC HS"});
		stocks.put("12345", new String[] {"TENCENT CALL WRT", "TENCENT CALL TC", "TENCENT CALL SC", "", "0.215", "0.196", "4100000", "CW"});
		stocks.put("23456", new String[] {"HSI PUT WRT", "HSI PUT TC", "HSI PUT SC", "", "0.104", "0.121", "9800000", "PW"});
		stocks.put("54321", new String[] {"HSI BULL CBBC", "HSI BULL TC", "HSI BULL SC", "", "0.350", "0.390", "12500000", "BULL"});
		stocks.put("65432", new String[] {"HSI BEAR CBBC", "HSI BEAR TC", "HSI BEAR SC", "", "0.280", "0.244", "15700000", "BEAR"});
		String[] names = {"HSI", "PROP", "FIN", "UTL", "C&I", "HSCEI", "HSCCI", "GEM", "ML100"};
		for (int i = 0; i < names.length; i++) {
			indices.put(names[i], new String[] {String.valueOf(10000 + i * 1000), String.valueOf(10000 + i * 1000 + (i % 2 == 0 ? 85 : -40))});
		}
		sectors.put("101", new String[] {"Banks", "Banks TC", "Banks SC"});
		sectors.put("102", new String[] {"Telecom and Internet", "Telecom TC", "Telecom SC"});
	}

	public synchronized QpiServer start() throws IOException {
		int port = Integer.parseInt(System.getProperty("qpi.port", "18084"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/pjserver/", this::handle);
		server.start();
		return this;
	}

	public synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String body;
		if (path.endsWith(".html")) {
			// names the real-time server by the host and port the client asked for the file on
			body = "pjserver http://" + ex.getRequestHeaders().getFirst("Host") + "/pjserver/rt\n";
		} else {
			body = answer(params(ex.getRequestURI().getRawQuery()));
		}
		byte[] out = body.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private static Map<String, String> params(String query) {
		Map<String, String> p = new HashMap<String, String>();
		if (query == null) return p;
		for (String kv : query.split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0) p.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return p;
	}

	synchronized String answer(Map<String, String> p) {
		String cmd = p.getOrDefault("CMD", "");
		if (cmd.equals("LOGIN")) {
			String uid = p.get("UID");
			if (uid == null || uid.isEmpty() || p.get("DOM") == null) return "\377" + SEP + "Login Failed";
			String sid = UUID.randomUUID().toString().replace("-", "");
			sessions.put(sid, uid);
			return join(sid, uid, p.get("DOM"), "SEHK,1;HSI,1;SEHKBAQ,1;HKFEOT,0");
		}
		if (cmd.equals("logout")) {
			// the client sends no session with logout: end them all
			sessions.clear();
			return "0";
		}
		if (!sessions.containsKey(p.get("SID"))) return "\377" + SEP + "Session not found";
		if (cmd.equals("STOCKGC")) return quote(p.getOrDefault("CODE", ""));
		if (cmd.equals("MIX1_3")) return indices();
		if (cmd.equals("SHK_SECTOR")) {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String[]> e : sectors.entrySet()) {
				sb.append(sb.length() == 0 ? "" : SEP).append(join(e.getKey(), e.getValue()[0], e.getValue()[1], e.getValue()[2]));
			}
			return sb.toString();
		}
		if (cmd.equals("SNAPQW2")) return snapshot(p.getOrDefault("CODE", ""), "Y".equals(p.get("SECTOR")));
		if (cmd.matches("TOP_(HKS|BC|RC|HS|PW|CW|BULL|BEAR)_[GLTV]")) return ranking(cmd, Integer.parseInt(p.getOrDefault("MAX", "20")));
		return "3" + SEP + "Parameter supplied is incorrect.";
	}

	private static String join(String... f) {
		return String.join(SEP, f);
	}

	private static BigDecimal dec(String s) {
		return new BigDecimal(s);
	}

	private static String change(String prev, String last) {
		return dec(last).subtract(dec(prev)).toPlainString();
	}

	private static String pctChange(String prev, String last) {
		return dec(last).subtract(dec(prev)).multiply(BigDecimal.valueOf(100)).divide(dec(prev), 2, RoundingMode.HALF_UP).toPlainString();
	}

	private static String code(String c) {
		return c.replaceFirst("^0+(?=\\d)", "");
	}

	private static String turnover(String[] s) {
		return dec(s[5]).multiply(dec(s[6])).setScale(0, RoundingMode.HALF_UP).toPlainString();
	}

	/** one quote: the positional record of 280 fields the client reads */
	private String quote(String rawCode) {
		String c = code(rawCode);
		String[] s = stocks.get(c);
		if (s == null) return "5" + SEP + "Invalid stock code";
		BigDecimal last = dec(s[5]);
		BigDecimal tick = new BigDecimal("0.05");
		String[] f = new String[280];
		Arrays.fill(f, "");
		f[14] = c;
		f[15] = s[1];
		f[16] = s[5];
		f[17] = change(s[4], s[5]);
		f[18] = s[6];
		f[19] = turnover(s);
		f[20] = last.add(tick).toPlainString();
		f[21] = last.subtract(tick).toPlainString();
		f[22] = last.max(dec(s[4])).toPlainString();
		f[23] = last.min(dec(s[4])).toPlainString();
		f[24] = s[4];
		f[25] = f[22];
		f[26] = f[23];
		for (int j = 0; j < 10; j++) {
			BigDecimal step = tick.multiply(BigDecimal.valueOf(j + 1));
			f[27 + j] = String.valueOf(j + 1);
			f[37 + j] = String.valueOf((j + 1) * 1000);
			f[47 + j] = String.valueOf(j + 1);
			f[57 + j] = String.valueOf((j + 1) * 1000);
			f[260 + j] = last.subtract(step).toPlainString();
			f[270 + j] = last.add(step).toPlainString();
		}
		f[67] = s[0];
		f[68] = pctChange(s[4], s[5]);
		f[76] = s[2];
		f[77] = "N";
		f[104] = s[4];
		f[108] = new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date());
		f[129] = "100";
		f[131] = s[4];
		f[252] = "EQTY";
		return String.join(SEP, f);
	}

	/** five header fields, then 11 fields for each index */
	private String indices() {
		StringBuilder sb = new StringBuilder(join("MIX1_3", "", "", "", ""));
		for (String[] v : indices.values()) {
			String high = dec(v[1]).max(dec(v[0])).toPlainString();
			String low = dec(v[1]).min(dec(v[0])).toPlainString();
			sb.append(SEP).append(join(v[1], change(v[0], v[1]), v[0], pctChange(v[0], v[1]), "", "", high, low, "", "", ""));
		}
		return sb.toString();
	}

	/** 14 fields a stock: code, last, chg, pchg, bid, ask, names, sector, volume, turnover */
	private String snapshot(String codes, boolean sector) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String[]> e : stocks.entrySet()) {
			String[] s = e.getValue();
			boolean wanted = sector ? s[3].equals(codes)
					: Arrays.asList(codes.split(",")).stream().map(QpiServer::code).anyMatch(e.getKey()::equals);
			if (!wanted) continue;
			BigDecimal last = dec(s[5]);
			sb.append(sb.length() == 0 ? "" : SEP).append(join(e.getKey(), s[5], change(s[4], s[5]), pctChange(s[4], s[5]),
					last.subtract(new BigDecimal("0.05")).toPlainString(), last.add(new BigDecimal("0.05")).toPlainString(),
					s[0], s[1], s[2], s[3], s[6], turnover(s), "", ""));
		}
		return sb.toString();
	}

	/** 13 fields a row: code, last, chg, pchg, volume, turnover, names, then four unused; best first */
	private String ranking(String cmd, int max) {
		String group = cmd.substring(4, cmd.lastIndexOf('_'));
		char metric = cmd.charAt(cmd.length() - 1);
		List<Map.Entry<String, String[]>> rows = new ArrayList<Map.Entry<String, String[]>>();
		for (Map.Entry<String, String[]> e : stocks.entrySet()) {
			if (Arrays.asList(e.getValue()[7].split(" ")).contains(group)) rows.add(e);
		}
		Comparator<Map.Entry<String, String[]>> order;
		if (metric == 'T') order = Comparator.comparing(e -> dec(turnover(e.getValue())));
		else if (metric == 'V') order = Comparator.comparing(e -> dec(e.getValue()[6]));
		else order = Comparator.comparing(e -> dec(pctChange(e.getValue()[4], e.getValue()[5])));
		rows.sort(metric == 'L' ? order : order.reversed());
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String[]> e : rows.subList(0, Math.min(max, rows.size()))) {
			String[] s = e.getValue();
			sb.append(sb.length() == 0 ? "" : SEP).append(join(e.getKey(), s[5], change(s[4], s[5]), pctChange(s[4], s[5]),
					s[6], turnover(s), s[0], s[1], s[2], "", "", "", ""));
		}
		return sb.toString();
	}

	public static void main(String[] args) throws IOException {
		new QpiServer().start();
		System.out.println("QPI stand-in on 127.0.0.1:" + System.getProperty("qpi.port", "18084"));
	}
}
