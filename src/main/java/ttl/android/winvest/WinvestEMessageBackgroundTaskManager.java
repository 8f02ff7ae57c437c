/*
 * Polls for new e-messages on its own scheduled pool and passes the order IDs found in them to
 * registered order listeners. EMessageNotificationTask is given this manager and reports results
 * through setMessage. setMessage keeps a running list of message IDs without duplicates.
 * startPolling and stopPolling set the running flag that isRun reports.
 */
package ttl.android.winvest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ttl.android.winvest.model.ui.message.EMessageEnquiryResp;
import ttl.android.winvest.notification.IMessage;
import ttl.android.winvest.notification.INotifiable;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.task.EMessageNotificationTask;
import ttl.android.winvest.ui.common.IOrderNotifyListener;

/**
 * Manager for EMessage background task. 
 */
public class WinvestEMessageBackgroundTaskManager implements 
    INotifiable<EMessageEnquiryResp> {	
	private static volatile WinvestEMessageBackgroundTaskManager instance = null;
	
	private ScheduledExecutorService executor = null;
	private ScheduledFuture<?> pollingFuture;
	
	
	private CopyOnWriteArrayList<IOrderNotifyListener> orderListeners = null;
	
	private Object lock = new Object();
	private boolean running = false;
	/**
	 * Collects each message ID seen since creation; nothing here removes entries.
	 */
	private CopyOnWriteArrayList<String> messageIDs = new CopyOnWriteArrayList<String>();;
	
	
	public WinvestEMessageBackgroundTaskManager () {
		executor = new ScheduledThreadPoolExecutor(Winvest.getInstance().getMaximumBackgroundThreadAllowed());
		orderListeners = new CopyOnWriteArrayList<IOrderNotifyListener>();
	}
	
	public static WinvestEMessageBackgroundTaskManager getInstance() {
		if (instance == null){
			synchronized (WinvestEMessageBackgroundTaskManager.class){
				if (instance == null){
					instance = new WinvestEMessageBackgroundTaskManager();
				}
			}
		}
        return instance;		
	}
	
	public boolean isRun() {
		return running;
	}
	
	/**
	 * Stops first so only one poll is scheduled. Polls start immediately, then the config's
	 * EMessage_Sec seconds after each run ends.
	 */
	public void startPolling() {
		this.stopPolling();
		int intervalSec = Winvest.getInstance().getSysProperty("EMessage_Sec");
		this.pollingFuture = 
				executor.scheduleWithFixedDelay(new EMessageNotificationTask(this), 0L, intervalSec, TimeUnit.SECONDS);
		this.running = true;
	}

	
	public void stopPolling() {
		// cancel(false) lets a poll already in progress finish, so setMessage may still be called
		// once after stopping.
		if(pollingFuture != null){
			pollingFuture.cancel(false);
		}
		this.running = false;
	}
	
	
	public void addOrderSubscriber(IOrderNotifyListener orderListener) {
		if (orderListeners != null) {
			// Duplicates are ignored; a null listener can be added, but notification skips nulls.
			orderListeners.addIfAbsent(orderListener);
		}
	}
	
	public void removeOrderSubscriber(IOrderNotifyListener orderListener) {
		if (orderListeners != null) {
			orderListeners.remove(orderListener);
		}
	}

	@Override
	public void setMessage(IMessage<EMessageEnquiryResp> message) {
		synchronized(lock) {
			// Only new-message notifications are handled; other message types are dropped.
			if (message.getMessageType() == MessageType.TOPIC_MAIL_NEW_MESSAGE) {
				EMessageEnquiryResp resp = message.getMessageObject();
				if (resp != null) {
					List<String> orders = resp.getOrderIDs();
					// addAllAbsent skips IDs already stored and repeats within the batch: with [A]
					// stored and [A, B, B] received, the list becomes [A, B].
					this.messageIDs.addAllAbsent(resp.getMsgIDs());
	
					for (IOrderNotifyListener orderListener : orderListeners) {
						// Listeners are called only when the batch has at least one order ID, and
						// they run while the lock is held.
						if (orderListener != null && orders != null && !orders.isEmpty()){
							orderListener.notifyOrders(orders);
						}
					}
				}
			}
		}
	}

	public List<String> getMessageIDs() {
		// Returns the live list, not a copy, so later polls change what the caller holds.
		return messageIDs;
	}
}
