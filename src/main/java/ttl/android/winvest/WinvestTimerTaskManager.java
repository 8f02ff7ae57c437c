package ttl.android.winvest;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs one timer task at a time: startPolling runs the task every given number of seconds, first
 * after that delay, until stopPolling; starting again replaces the task that runs.
 */
public class WinvestTimerTaskManager {

	private static WinvestTimerTaskManager instance = null;

	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private ScheduledFuture<?> pollingFuture;

	public static synchronized WinvestTimerTaskManager getInstance() {
		if (instance == null) {
			instance = new WinvestTimerTaskManager();
		}
		return instance;
	}

	public synchronized void startPolling(Runnable task, int intervalSeconds) {
		stopPolling();
		pollingFuture = executor.scheduleWithFixedDelay(task, intervalSeconds, intervalSeconds, TimeUnit.SECONDS);
	}

	public synchronized void stopPolling() {
		if (pollingFuture != null) {
			pollingFuture.cancel(false);
			pollingFuture = null;
		}
	}
}
