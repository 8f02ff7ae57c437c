/*
 * A long-lived thread that fetches HK index quotes for its index list, passes them to the
 * notifiable as a TOPIC_INDEX_UPDATE message, then sleeps for the polling interval. It starts
 * paused: run blocks in the lock's wait until resumePolling clears the flag and interrupts the
 * thread. killPolling sets the killed flag and interrupts, and the loop exits at its next check.
 * Fetches happen only while the user is logged in and not paused. setLanguage, setIndexList and
 * addNotifiable change what later polls use.
 */
package ttl.android.winvest.task;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.Logr;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.MarketIndexResp;
import ttl.android.winvest.notification.IMessage;
import ttl.android.winvest.notification.INotifiable;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.service.market.MarketService;

/**
 * Polling for HSI IndexMarquee
 */
public class PollingForIndexMarqueeThread extends Thread {

	// General
	private Thread thread;
	private MarketService marketService = new MarketService();

	// Preferences
	private Language language = Language.en_US;
	private CopyOnWriteArrayList<String> indexList = new CopyOnWriteArrayList<String>();
	/**
	 * Milliseconds slept after every cycle, whether or not a fetch happened; the constructor
	 * overrides this default.
	 */
	private int pollingInterval = 30000;

	// Data Member
	private volatile boolean paused = true;
	private Object lock = new Object();
	private volatile boolean killed = false;
	private INotifiable<List<MarketIndexLoopResp>> notifiable = null;

	/**
	 * Constructor
	 */
	public PollingForIndexMarqueeThread(int pollingInterval) {
		// Start the thread with start(), not run(), so that the polling loop and its sleeps happen
		// off the caller's thread.
		this.pollingInterval = pollingInterval;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Recorded so resumePolling and killPolling can interrupt this thread; before run starts
		// it is null, and they only set flags, which run still reads at its first check.
		thread = Thread.currentThread();

		while (true) {
			try {
				synchronized (lock) {
					if (killed) {
						Logr.d("PollingForIndexMarquee.run()",
								new Date().toString() + " mvKill");
						break;
					}
					// Checked once rather than in a loop; the interrupt from resumePolling or
					// killPolling ends the wait with InterruptedException, and control returns to
					// the loop top, where killed and paused are read again.
					if (paused) {
						Logr.d("PollingForIndexMarquee.run()",
								new Date().toString() + " lock wait");
						lock.wait();
					}
				}

				// isLogin Then post web service
				if (WinvestLoginManager.getInstance().isLogin() && !paused) {

					// Call Services
					final MarketIndexResp lvMarketIndexResp = marketService
							.getHKIndex(indexList, language);

					// Is Success
					if (WinvestServicesValidatorManager
							.isSuccessStatus(lvMarketIndexResp)) {
						// Create IMessage
						IMessage lvMessage = new IMessage() {
							@Override
							public final Object getMessageObject() {
								return lvMarketIndexResp.getIndexes();
							}

							@Override
							public final MessageType getMessageType() {
								return MessageType.TOPIC_INDEX_UPDATE;
							}
						};

						// return to AppView
						if (notifiable != null) {
							notifiable.setMessage(lvMessage);
							Logr.d("PollingForIndexMarquee.class", new Date()
									.toString()
									+ " mvNotifiable.setMessage(lvMessage);");
						}
					}
				}

				// Sleeps outside the lock so setters and pause or resume calls are not blocked; an
				// interrupt from resumePolling cuts a 30000 ms sleep short and the next fetch
				// follows at once.
				Thread.sleep(pollingInterval);

			} catch (InterruptedException e) {
				// Handled by continuing the loop: an interrupt only wakes the thread, and the loop
				// top then decides whether to exit, wait or fetch.
				Logr.d("PollingForIndexMarquee.run()", new Date().toString()
						+ "InterruptedException");
			}
		}

		Logr.d("PollingForIndexMarquee.run()", new Date().toString()
				+ " run exit");
	}

	/**
	 * @param language
	 *            the Language to set
	 */
	public void setLanguage(Language language) {
		synchronized (lock) {
			this.language = language;
		}
	}

	/**
	 * @param stockCodeList
	 *            the Stock Code List to set
	 */
	public void setIndexList(List<String> stockCodeList) {
		synchronized (lock) {
			this.indexList.clear();
			this.indexList.addAll(stockCodeList);
		}
	}

	/**
	 * @param pollingTimeInterval
	 *            the polling time interval to set
	 */
	public void setIndexPollingTimeInterval(int pollingTimeInterval) {
		// Not taken under the lock; a sleep already in progress keeps its old length, and the new
		// value applies from the next one.
		this.pollingInterval = pollingTimeInterval;
	}

	/**
	 * Pause Polling
	 */
	public void pausePolling() {
		synchronized (lock) {
			// Does not interrupt: a sleeping thread finishes its interval, then waits at the loop
			// top, and a fetch already past its paused check still completes.
			paused = true;
			Logr.d("PollingForIndexMarquee.pausePolling()",
					new Date().toString() + "mvPause = "
							+ Boolean.toString(paused));
		}
	}

	/**
	 * Resume Polling
	 */
	public void resumePolling() {
		synchronized (lock) {
			paused = false;

			if (thread != null) {
				Logr.d("PollingForIndexMarquee.resumePolling()",
						new Date().toString() + "mvPause = "
								+ Boolean.toString(paused));

				// Ends a wait or a sleep, so polling restarts without waiting out a full interval.
				thread.interrupt();
			}
		}
	}

	/**
	 * Kill Polling
	 */
	public void killPolling() {
		synchronized (lock) {
			killed = true;

			if (thread != null) {
				Logr.d("PollingForIndexMarquee.killPolling()",
						new Date().toString() + "mvKill = "
								+ Boolean.toString(killed));

				// Ends any wait or sleep so the loop reaches its killed check promptly instead of
				// after the interval.
				thread.interrupt();
			}
		}
	}

	/**
	 * Add Notifiable
	 */
	public void addNotifiable(INotifiable<List<MarketIndexLoopResp>> notifiable) {
		synchronized (lock) {
			// Only one notifiable is held: a later call replaces the earlier one, and passing null
			// stops delivery.
			this.notifiable = notifiable;
		}
	}
}
