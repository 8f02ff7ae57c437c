package ttl.android.winvest.task;

import java.util.concurrent.LinkedBlockingQueue;

import ttl.android.winvest.model.order.PriceWarningCondition;

public class PriceWarningPollingTask extends Thread {

	/**
	 * The task starts unpaused, so it sleeps in interval steps until PausePolling is called.
	 */
	private boolean paused;
	private Object lock = new Object();
	private int interval;

	private final LinkedBlockingQueue<PriceWarningCondition> conditionQueue;
	private final PriceWarningManager manager;

	/**
	 * Constructor
	 * 
	 * @param interval
	 *            The polling interval in milliseconds
	 */
	public PriceWarningPollingTask(
			int interval,
			LinkedBlockingQueue<PriceWarningCondition> conditionQueue,
			PriceWarningManager manager) {

		this.interval = interval;
		this.conditionQueue = conditionQueue;
		this.manager = manager;
	}

	@Override
	public void run() {
		// This loops until the thread is interrupted, which ends the current wait or sleep and
		// the thread.
		while (true) {
			try {
				synchronized (lock) {
					if (paused) {
						lock.wait();
					} else {
						// sleep keeps the lock held, so PausePolling and ResumePolling wait up to
						// one interval.
						Thread.sleep(interval);
					}
				}

			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public void PausePolling() {
		synchronized (lock) {
			this.paused = true;
		}
	}

	public void ResumePolling() {
		synchronized (lock) {
			this.paused = false;
			// This wakes the thread blocked in lock.wait.
			lock.notify();
		}
	}
}
