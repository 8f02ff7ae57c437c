/*
 * Performs one poll of market index quotes per run, when the user is logged in or the market data
 * info says login is not required. It reads the current market ID and language from the preference
 * manager and asks the market service for the indexes in its watch list. On a success status it
 * wraps the returned indexes in an IMessage typed TOPIC_INDEX_UPDATE for the notifiable. The watch
 * list can be replaced between runs through setIndexList.
 */
package ttl.android.winvest.task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.Logr;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.MarketIndexResp;
import ttl.android.winvest.notification.IMessage;
import ttl.android.winvest.notification.INotifiable;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.service.market.MarketService;

/**
 * Polling for IndexMarquee
 */
public class PollingForIndexMarqueeTask implements Runnable {

	// General
	private MarketService marketService = new MarketService();

	// Preferences
	private Language language = Language.en_US;
	/**
	 * Copy-on-write, so a poll can hand the list to the service while setIndexList changes it from
	 * another thread; the constructor replaces this initial instance.
	 */
	private CopyOnWriteArrayList<String> indexList = new CopyOnWriteArrayList<String>();

	// Data Member
	private Object lock = new Object();
	private INotifiable<List<MarketIndexLoopResp>> notifiable = null;

	/**
	 * Constructor
	 */
	public PollingForIndexMarqueeTask(
			INotifiable<List<MarketIndexLoopResp>> notifiable,
			List<String> watchList) {
		this.notifiable = notifiable;

		this.indexList = new CopyOnWriteArrayList<String>();
		// addAllAbsent drops repeated codes, e.g. [A, B, A] becomes [A, B]; setIndexList uses
		// addAll, so repeats passed there are kept.
		this.indexList.addAllAbsent(watchList);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		try {
			// isLogin OR login not required
			if (WinvestLoginManager.getInstance().isLogin()
					|| Winvest.getInstance().getMarketDataInfo()
							.getLoginRequire() == false) {
				System.gc();

				// Read on every run, so a market change in preferences takes effect on the next
				// poll.
				MarketID marketID = WinvestPreferenceManager.getInstance()
						.getMarketID();

				// Update Preferences
				this.language = WinvestPreferenceManager.getInstance()
						.getLanguage();

				// Call Services
				final MarketIndexResp lvMarketIndexResp = marketService
						.getIndexByMarket(indexList, this.language, marketID);

				// Is Success
				if (WinvestServicesValidatorManager
						.isSuccessStatus(lvMarketIndexResp)) {
					// Create IMessage
					IMessage lvMessage = new IMessage() {
						@Override
						public final Object getMessageObject() {
							// Captured from this poll's final response, so the notifiable gets
							// that poll's indexes whenever it reads them.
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
						Logr.d(getClass().toString(),
								" mvNotifiable.setMessage(lvMessage);");
					}
				}

				System.gc();
			}
		} catch (Exception e) {
			// Logging instead of rethrowing keeps the exception inside run; under a
			// ScheduledExecutorService, an escaping exception would cancel later runs.
			Logr.e(Thread.currentThread().getName(), e.toString());
		}

		return;
	}

	/**
	 * @param language
	 *            the Language to set
	 */
	public void setLanguage(Language language) {
		// A language set here lasts only until the next run that passes the login check, which
		// overwrites it with the preference value.
		synchronized (lock) {
			this.language = language;
		}
	}

	/**
	 * @param stockCodeList
	 *            the Stock Code List to set
	 */
	public void setIndexList(List<String> stockCodeList) {
		// Replaces the whole watch list; run does not take this lock, so the lock only orders this
		// call against the other setter.
		synchronized (lock) {
			this.indexList.clear();
			this.indexList.addAll(stockCodeList);
		}
	}
}
