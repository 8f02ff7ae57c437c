package ttl.android.winvest.task;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import ttl.android.winvest.model.order.PriceWarningCondition;
import ttl.android.winvest.service.order.OrderService;

public class PriceWarningManager {

	OrderService orderService = new OrderService();
	final CopyOnWriteArrayList<PriceWarningCondition> watchList = new CopyOnWriteArrayList<PriceWarningCondition>();

	/**
	 * A bounded queue of capacity 10, shared with the polling task.
	 */
	final LinkedBlockingQueue<PriceWarningCondition> conditionQueue = new LinkedBlockingQueue<PriceWarningCondition>(
			10);

	final PriceWarningPollingTask pollingTask;

	static PriceWarningManager instance;
    static final Object lock = new Object();

	/**
	 * Polling interval 6000 ms = 6 s.
	 */
	private PriceWarningManager() {
		// instantiate polling Task
		pollingTask = new PriceWarningPollingTask(6000, conditionQueue,
				PriceWarningManager.this);
	}

	/**
	 * @return the {@link PriceWarningManager} Instance
	 */
	public static PriceWarningManager getInstance() {
		if (instance == null) {
			synchronized(PriceWarningManager.class) {
				if (instance == null) {
					instance = new PriceWarningManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Start the polling thread if it is not running yet
	 */
	public void beginPolling() {
		// A Thread can be started only once. After it finishes, isAlive is false again and start()
		// throws IllegalThreadStateException.
		if (!pollingTask.isAlive()) {
			pollingTask.start();
		}
	}

	/**
	 * Pause the polling thread if it is running
	 */
	public void pausePolling() {
		if (pollingTask.isAlive()) {
			// Before beginPolling, pausing and resuming do nothing.
			pollingTask.PausePolling();
		}
	}

	/**
	 * Resume the polling thread if it is running
	 */
	public void resumePolling() {
		if (pollingTask.isAlive()) {
			pollingTask.ResumePolling();
		}
	}

	public void polling() {

	}

	public void addWatch(PriceWarningCondition condition) {
		// Duplicates are kept. remove drops only the first equal occurrence.
		this.watchList.add(condition);
	}

	public void removeWatch(PriceWarningCondition condition) {
		this.watchList.remove(condition);
	}

}
