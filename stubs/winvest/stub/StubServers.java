package winvest.stub;

/**
 * Starts the stand-in servers on 127.0.0.1 that the app's config points at (the start command and
 * the tests call start(); a second call does nothing). Each area adds its start or register line.
 */
public final class StubServers {

	private static boolean started = false;

	private StubServers() {
	}

	public static synchronized void start() {
		if (started) {
			return;
		}
		try {
			LoginHandlers.register();
			OrdersArea.register();
			AccountArea.register();
			MessagesArea.register();
			AlertsArea.register();
			IpoArea.register();
			FundamentalArea.register();
			EventsArea.register();
			TradingServer.start();
			QuoteServer.start();
			DatafeedServer.start();
		} catch (Exception e) {
			throw new IllegalStateException("stand-in servers did not start", e);
		}
		started = true;
	}

	/** Runs the stand-ins alone until the process is stopped: java -cp target/classes winvest.stub.StubServers */
	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("stand-in servers running; trading server on 127.0.0.1:" + TradingServer.port());
		Thread.currentThread().join();
	}
}
