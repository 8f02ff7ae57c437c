package winvest.stub;

/**
 * Starts the stand-in servers on 127.0.0.1 that the app's config points at (the start command and
 * the tests call start(); a second call does nothing). Each area adds its start or register line.
 */
public final class StubServers {

	private static boolean registered = false;

	private StubServers() {
	}

	public static synchronized void start() {
		try {
			if (!registered) {
				LoginHandlers.register();
				OrdersArea.register();
				AccountArea.register();
				MessagesArea.register();
				AlertsArea.register();
				IpoArea.register();
				FundamentalArea.register();
				EventsArea.register();
				ThemeArea.register();
				DeviceArea.register();
				registered = true;
			}
			TradingServer.start();
			QuoteServer.start();
			DatafeedServer.start();
		} catch (Exception e) {
			throw new IllegalStateException("stand-in servers did not start", e);
		}
	}

	/**
	 * Robolectric runs test classes of different configurations in separate class loaders of one
	 * JVM, each with its own copy of these classes. A server is owned by the loader that claimed its
	 * key last; a server's start() binds again (after release) when it is not the owner.
	 */
	public static boolean owns(String key, Object server) {
		return server != null && System.getProperties().get("winvest.stub." + key) == server;
	}

	/** Stops the server (an HttpServer or a ServerSocket, JDK types every loader shares) claimed under key. */
	public static void release(String key) {
		Object other = System.getProperties().remove("winvest.stub." + key);
		try {
			if (other instanceof com.sun.net.httpserver.HttpServer) {
				((com.sun.net.httpserver.HttpServer) other).stop(0);
			} else if (other instanceof java.net.ServerSocket) {
				((java.net.ServerSocket) other).close();
			}
		} catch (java.io.IOException e) {
			// already closed
		}
	}

	public static void claim(String key, Object server) {
		System.getProperties().put("winvest.stub." + key, server);
	}

	/** Runs the stand-ins alone until the process is stopped: java -cp target/classes winvest.stub.StubServers */
	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("stand-in servers running; trading server on 127.0.0.1:" + TradingServer.port());
		Thread.currentThread().join();
	}
}
