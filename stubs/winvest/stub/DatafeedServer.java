package winvest.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the com.valletro datafeed (the library's hosts are pointed here by the system
 * properties valletro.datafeed.url, valletro.push.host and valletro.push.port, which start() sets):
 * - HTTP on 127.0.0.1, port stub.datafeed.port (default 18083): logon.ashx (a username must be
 *   given; answers Valid, MID, SID, PG, AL 3, LoginChkInt, TS), getSessionID.ashx (the
 *   member's session id again, or Valid 0), getMobileQuote?type=24|27&stockidList= (the watch
 *   list: '#'-separated head, '+'-separated records symbol (six digits);[name;]prevClose;last;volume;turnover;
 *   ask;bid, update time; type 27 leaves the names out), type=23 (the top 20 of a category).
 * - the streaming push on TCP 127.0.0.1, port stub.push.port (default 18082): a client line
 *   E#&lt;mode&gt;#symbol subscribes (answered by a full Q#W line), D#E#symbol unsubscribes, A#I#2
 *   asks for the indices (A#I#F lines); every two seconds while a client is connected the prices
 *   move (QuoteState.tick) and each subscription gets Q#Q (price) and Q#P (queue) lines.
 * All values come from QuoteState.
 */
public final class DatafeedServer {

	private static HttpServer server;
	private static ServerSocket pushSocket;
	private static Thread ticker;
	private static final List<PushConnection> connections = new CopyOnWriteArrayList<PushConnection>();
	/** member id to session id of the logged-on users */
	private static final Map<String, String> sessions = new ConcurrentHashMap<String, String>();

	private DatafeedServer() {
	}

	public static int port() {
		return Integer.getInteger("stub.datafeed.port", 18083);
	}

	public static int pushPort() {
		return Integer.getInteger("stub.push.port", 18082);
	}

	public static synchronized void start() throws IOException {
		if (StubServers.owns("datafeed", server)) {
			return;
		}
		StubServers.release("push");
		server = QuoteServer.serve("datafeed", port(), DatafeedServer::answer);
		ServerSocket push = null;
		for (int tries = 0; push == null; tries++) {
			try {
				push = new ServerSocket(pushPort(), 50, InetAddress.getByName("127.0.0.1"));
			} catch (java.net.BindException e) {
				// the socket just released (another class loader's) frees the port once its accept
				// thread has woken
				if (tries == 50) {
					throw e;
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException stop) {
					throw e;
				}
			}
		}
		pushSocket = push;
		StubServers.claim("push", pushSocket);
		Thread accept = new Thread(DatafeedServer::acceptLoop, "stub-push-accept");
		accept.setDaemon(true);
		accept.start();
		// one ticker a class loader, also when start() binds again: ticks of several tickers in one
		// period would move a price and move it back
		if (ticker == null) {
			ticker = new Thread(DatafeedServer::tickLoop, "stub-push-tick");
			ticker.setDaemon(true);
			ticker.start();
		}
		System.setProperty("valletro.datafeed.url", "http://127.0.0.1:" + port());
		System.setProperty("valletro.push.host", "127.0.0.1");
		System.setProperty("valletro.push.port", String.valueOf(pushPort()));
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		String file = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.US);
		Map<String, String> q = QuoteServer.query(exchange.getRequestURI().getRawQuery());
		String body;
		if (file.equals("logon.ashx")) {
			body = logon(q.get("username"), q.get("app"));
		} else if (file.equals("getsessionid.ashx")) {
			String sid = sessions.get(String.valueOf(q.get("memberid")));
			body = sid == null ? "<Logon><Valid>0</Valid></Logon>"
					: "<Logon><Valid>1</Valid><SID>" + sid + "</SID><TS>" + timeStamp() + "</TS></Logon>";
		} else if (file.equals("getmobilequote")) {
			String type = String.valueOf(q.get("type"));
			if (type.equals("23")) {
				body = top20(q.get("category"));
			} else {
				body = watchList(q.get("stockidlist"), !type.equals("27"));
			}
		} else {
			QuoteServer.send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
			return;
		}
		QuoteServer.send(exchange, 200, "text/plain; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private static String timeStamp() {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}

	static String logon(String username, String app) {
		if (username == null || username.length() == 0) {
			return "<Logon><Valid>0</Valid><AL>0</AL></Logon>";
		}
		String mid = (app == null ? "" : app) + "-" + username;
		String sid = UUID.randomUUID().toString().replace("-", "");
		sessions.put(mid, sid);
		return "<Logon><Valid>1</Valid><MID>" + mid + "</MID><SID>" + sid + "</SID><PG>" + (app == null ? "" : app) + "</PG><AL>3</AL>"
				+ "<LoginChkInt>30</LoginChkInt><TS>" + timeStamp() + "</TS></Logon>";
	}

	private static String f(double v) {
		return String.format(Locale.US, "%.3f", v);
	}

	/** The watch list: 0#records#update time; unknown codes give a "-1" record. */
	static String watchList(String list, boolean withNames) {
		QuoteState state = QuoteState.get();
		StringBuilder records = new StringBuilder();
		for (String code : (list == null ? "" : list).split(",")) {
			if (code.trim().length() == 0) {
				continue;
			}
			if (records.length() > 0) {
				records.append('+');
			}
			QuoteState.Stock s = state.stock(code);
			if (s == null) {
				records.append("-1;").append(withNames ? "-;" : "").append("0;0;0;0;0;0");
				continue;
			}
			records.append(String.format("%6s", code.trim()).replace(' ', '0')).append(';'); // the feed's six digits
			if (withNames) {
				records.append(s.name).append(';');
			}
			records.append(f(s.prevClose)).append(';').append(f(s.last())).append(';').append(s.volume()).append(';')
					.append(s.turnover()).append(';').append(f(s.ask(0))).append(';').append(f(s.bid(0)));
		}
		return "0#" + records + "#" + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
	}

	/** The top 20 stocks of a ranking category: 0#0#records separated by '='. */
	static String top20(String category) {
		StringBuilder records = new StringBuilder();
		for (QuoteState.Stock s : QuoteState.get().top(category, "1", 20)) {
			if (records.length() > 0) {
				records.append('=');
			}
			records.append(s.code).append(';').append(s.name).append(';').append(f(s.last())).append(';')
					.append(f(s.change())).append(';').append(String.format(Locale.US, "%.2f", s.pctChange())).append(';')
					.append(s.volume()).append(';').append(s.turnover());
		}
		return "0#0#" + records + "#" + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
	}

	// --- streaming push

	private static void acceptLoop() {
		while (true) {
			try {
				Socket socket = pushSocket.accept();
				PushConnection c = new PushConnection(socket);
				connections.add(c);
				Thread t = new Thread(c, "stub-push-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private static void tickLoop() {
		while (true) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				return;
			}
			if (connections.isEmpty()) {
				continue;
			}
			QuoteState.get().tick();
			for (PushConnection c : connections) {
				c.pushUpdates();
			}
		}
	}

	/**
	 * The static record of a stock as the library's AAQuoteData reads it (';'-separated); a warrant's
	 * has its strike, market id 21 (a warrant to AAQuoteData) and its underlying's price.
	 */
	static String staticRecord(QuoteState.Stock s) {
		StringBuilder b = new StringBuilder();
		boolean warrant = s.underlying != null;
		b.append(s.name).append(';').append(f(s.prevClose)).append(";0;").append(f(s.weekHigh52())).append(';')
				.append(f(s.weekLow52())).append(';').append(s.lotSize).append(";HKD;").append(f(s.dividend)).append(';')
				.append(f(s.eps)).append(";2500M;").append(warrant ? f(s.strike) : "-").append(";-;-;-;")
				.append(warrant ? "21" : "1").append(";-;").append(warrant ? f(s.underlying.last()) : "-").append(";-");
		for (int i = 0; i < 14; i++) {
			b.append(";-");
		}
		return b.append(";N;N").toString();
	}

	/** high;low;open;last;volume;turnover;IEP;IEV after a leading field. */
	static String priceRecord(QuoteState.Stock s) {
		return "0;" + f(s.high()) + ";" + f(s.low()) + ";" + f(s.open()) + ";" + f(s.last()) + ";" + s.volume() + ";"
				+ s.turnover() + ";-;-";
	}

	/**
	 * The ask record and the bid record: the best price, then for each of five levels (a price step
	 * apart) the number of orders and the shares queued.
	 */
	static String queueRecord(QuoteState.Stock s) {
		StringBuilder ask = new StringBuilder(f(s.ask(0)));
		StringBuilder bid = new StringBuilder(f(s.bid(0)));
		for (int i = 0; i < 5; i++) {
			ask.append(';').append(s.orders(i)).append(';').append(s.queue(i));
			bid.append(';').append(s.orders(i)).append(';').append(s.queue(i));
		}
		return ask + "|" + bid;
	}

	static String transactions(QuoteState.Stock s) {
		String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
		return time + ";" + s.lotSize + ";" + f(s.last()) + ";A|" + time + ";" + (s.lotSize * 2) + ";" + f(s.bid(0)) + ";B";
	}

	/** The two indices the library keeps, as A#I#F records symbol;type;name;last;turnover;prevClose;-. */
	static String indicesLine() {
		StringBuilder b = new StringBuilder("A#I#F");
		for (QuoteState.Index i : QuoteState.get().indices()) {
			if (!i.stockId.equals("110000") && !i.stockId.equals("110010")) {
				continue;
			}
			b.append('#').append(i.stockId).append(";I;").append(i.name).append(';')
					.append(String.format(Locale.US, "%.2f", i.last())).append(";0;")
					.append(String.format(Locale.US, "%.2f", i.prevClose)).append(";-");
		}
		return b.toString();
	}

	private static final class PushConnection implements Runnable {
		private final Socket socket;
		private final Set<String> symbols = ConcurrentHashMap.newKeySet();
		private volatile boolean indices;
		private Writer out;

		PushConnection(Socket socket) {
			this.socket = socket;
		}

		@Override
		public void run() {
			try {
				out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.ISO_8859_1);
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
				String line;
				while ((line = in.readLine()) != null) {
					String[] parts = line.trim().split("#");
					if (parts.length >= 3 && parts[0].equals("E")) {
						symbols.add(parts[2]);
						QuoteState.Stock s = QuoteState.get().stock(parts[2]);
						if (s != null) {
							send("Q#W#" + parts[2] + "#" + staticRecord(s) + "#" + s.name + "#" + priceRecord(s) + "#"
									+ queueRecord(s) + "#" + transactions(s));
						} else {
							// an unknown symbol: a record with a blank name (the library reports it as error 8000)
							send("Q#W#" + parts[2] + "# ;0;0;0;0;0;HKD;0;0;0M;-;-;-;-;1;-;-;- # #0;0;0;0;0;0;0;-;-#0|0#-");
						}
					} else if (parts.length >= 3 && parts[0].equals("D")) {
						symbols.remove(parts[2]);
					} else if (parts.length >= 2 && parts[0].equals("A") && parts[1].equals("I")) {
						indices = true;
						send(indicesLine());
					}
				}
			} catch (IOException e) {
				// the client went away
			} finally {
				connections.remove(this);
				try {
					socket.close();
				} catch (IOException ignored) {
					// closing anyway
				}
			}
		}

		synchronized void send(String line) throws IOException {
			out.write(line + "\r\n");
			out.flush();
		}

		void pushUpdates() {
			try {
				List<String> lines = new ArrayList<String>();
				for (String symbol : symbols) {
					QuoteState.Stock s = QuoteState.get().stock(symbol);
					if (s != null) {
						lines.add("Q#Q#" + symbol + "#" + priceRecord(s));
						lines.add("Q#P#" + symbol + "#" + queueRecord(s));
					}
				}
				if (indices) {
					lines.add(indicesLine());
				}
				for (String line : lines) {
					send(line);
				}
			} catch (IOException e) {
				connections.remove(this);
			}
		}
	}
}
