package winvest.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the broker's trading server (the new web service the app's servlets call at the
 * config's Service_Location). A com.sun.net.httpserver server on 127.0.0.1, port from the system
 * property stub.trading.port (default 18080). The action is the last path segment (clientLogin,
 * isClientLogin, ...) or the query's action= value (old web service); each area registers its
 * actions with register() from its own file (LoginHandlers: login, session, app parameters).
 * State lives in TradingState.
 * The same actions answer over https on 127.0.0.1, port from stub.trading.https.port (default
 * 18085), with the key pair the build makes (PKCS12 key store at stub.trading.keystore, default
 * target/tls/stand-in.p12, password stub.trading.storepass): the promotion reply's banner images
 * are fetched there. Without the key store only http answers (a note says so).
 */
public final class TradingServer {

	/** Answers one action from TradingState and the request. */
	public interface Handler {
		void handle(TradingCall call) throws Exception;
	}

	private static final Map<String, Handler> handlers = new ConcurrentHashMap<String, Handler>();
	private static HttpServer server;

	private TradingServer() {
	}

	public static void register(String action, Handler handler) {
		handlers.put(action, handler);
	}

	public static int port() {
		return Integer.getInteger("stub.trading.port", 18080);
	}

	public static int httpsPort() {
		return Integer.getInteger("stub.trading.https.port", 18085);
	}

	public static synchronized void start() throws IOException {
		if (StubServers.owns("trading", server)) {
			return;
		}
		StubServers.release("trading");
		StubServers.release("trading.https");
		HttpHandler dispatcher = new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				dispatch(exchange);
			}
		};
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
		s.createContext("/", dispatcher);
		s.setExecutor(Executors.newCachedThreadPool());
		s.start();
		server = s;
		StubServers.claim("trading", s);
		startHttps(dispatcher);
	}

	/** The https listener with the build's key pair; a note instead when the key store is missing. */
	private static void startHttps(HttpHandler dispatcher) throws IOException {
		File keyStore = new File(System.getProperty("stub.trading.keystore", "target/tls/stand-in.p12"));
		if (!keyStore.isFile()) {
			System.out.println("trading stand-in: no key store at " + keyStore + " (the build makes it), so no https on port "
					+ httpsPort() + " and the banner images stay placeholders");
			return;
		}
		char[] password = System.getProperty("stub.trading.storepass", "changeit").toCharArray();
		try {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(keyStore)) {
				keys.load(in, password);
			}
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keys, password);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(keyManagers.getKeyManagers(), null, null);
			HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort()), 0);
			s.setHttpsConfigurator(new HttpsConfigurator(tls));
			s.createContext("/", dispatcher);
			s.setExecutor(Executors.newCachedThreadPool());
			s.start();
			StubServers.claim("trading.https", s);
		} catch (GeneralSecurityException e) {
			throw new IOException("key store " + keyStore, e);
		}
	}

	static String actionOf(HttpExchange exchange) {
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("action=")) {
					return pair.substring("action=".length());
				}
			}
		}
		String path = exchange.getRequestURI().getRawPath();
		int amp = path.indexOf('&');
		if (amp >= 0) {
			path = path.substring(0, amp);
		}
		String last = path.substring(path.lastIndexOf('/') + 1);
		// an old-web-service path without '?': base + action=name&...
		return last.startsWith("action=") ? last.substring("action=".length()) : last;
	}

	private static void dispatch(HttpExchange exchange) throws IOException {
		String action = actionOf(exchange);
		try {
			Handler handler = handlers.get(action);
			TradingCall call = new TradingCall(exchange, action);
			if (handler == null) {
				call.reply(404, "text/plain", "no such action: " + action);
				return;
			}
			handler.handle(call);
			if (!call.replied()) {
				call.reply(500, "text/plain", "no reply from " + action);
			}
		} catch (Exception e) {
			byte[] text = ("error in " + action + ": " + e).getBytes("UTF-8");
			try {
				exchange.sendResponseHeaders(500, text.length);
				exchange.getResponseBody().write(text);
			} catch (IOException ignored) {
				// headers were already sent
			}
		} finally {
			exchange.close();
		}
	}
}
