/*
 * Owns one scheduled thread pool, sized from Winvest's background-thread limit, that runs both
 * periodic index polling and one-off tasks passed to runTask. startIndexPolling schedules a
 * PollingForIndexMarqueeTask that reports to this manager. Each result arrives in setMessage,
 * which records the update time, refreshes the cached index list and forwards it to index
 * subscribers. As a preference listener, it restarts polling when the language, polling method or
 * interval changes, but only while polling is on. The polling flag and lastIndexUpdate are read
 * and written under lock.
 */
package ttl.android.winvest;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ttl.android.winvest.cache.ISpreadTableCache;
import ttl.android.winvest.model.enums.IndexMarket;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.notification.DataFetchMethod;
import ttl.android.winvest.notification.IMessage;
import ttl.android.winvest.notification.INotifiable;
import ttl.android.winvest.notification.IPreferenceNotifiable;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.task.PollingForIndexMarqueeTask;

/**
* Manager for background task. For example, polling marquee. 
*/
public class WinvestBackgroundTaskManager implements INotifiable<List<MarketIndexLoopResp>>, IPreferenceNotifiable {
	private static volatile WinvestBackgroundTaskManager instance = null;
	
	/**
	 * Shared by index polling and runTask, so long one-off tasks take threads from the same fixed
	 * pool.
	 */
	ScheduledExecutorService executor = null;
	private ScheduledFuture<?> indexPollingFuture;
	
	/**
	 * Holds the latest index results; the same list object goes to subscribers, so they see it
	 * change when the next poll arrives.
	 */
	private CopyOnWriteArrayList<MarketIndexLoopResp> indexList = null;
	private CopyOnWriteArrayList<INotifiable<List<MarketIndexLoopResp>>> indexSubscribers = null;
	
	private Date lastIndexUpdate;
	private DataFetchMethod indexFetchMethod = DataFetchMethod.StopFetch;
	
	private Object lock = new Object();
	private Boolean polling = false;
	
	
	private WinvestBackgroundTaskManager(){
		executor = new ScheduledThreadPoolExecutor(Winvest.getInstance().getMaximumBackgroundThreadAllowed());
		indexList = new CopyOnWriteArrayList<MarketIndexLoopResp>();
		indexSubscribers = new CopyOnWriteArrayList<INotifiable<List<MarketIndexLoopResp>>>();
		// register preference subscriber
		WinvestPreferenceManager.getInstance().addPreferenceNotifiable(this);
	}
	
	public static WinvestBackgroundTaskManager getInstance(){
		if (instance == null){
			synchronized (WinvestBackgroundTaskManager.class){
				if (instance == null){
					instance = new WinvestBackgroundTaskManager();
				}
			}
		}
        return instance;		
	}
	
	/**
	 * For the class who want to get index update. Must remember to remove subscriber when no need.
	 */
	public boolean addIndexSubscriber(INotifiable<List<MarketIndexLoopResp>> subscriber){
		if (indexSubscribers == null){
			indexSubscribers = new CopyOnWriteArrayList<INotifiable<List<MarketIndexLoopResp>>>();
		}
		return indexSubscribers.addIfAbsent(subscriber);
	}		
		
	/**
	 * For the class who want to get index update. Must remember to remove subscriber when no need.
	 */
	public boolean removeIndexSubscriber(INotifiable<List<MarketIndexLoopResp>> subscriber){
		if (indexSubscribers != null){
			return indexSubscribers.remove(subscriber);
		}
		return false;
	}	
	
	/**
	 * Clears the flag first, so preferenceUpdated will not restart polling afterwards.
	 */
	public void stopPolling() {
		synchronized(lock){
			polling = false;
			stopIndexPolling();
		}
	}

	public boolean isRun() {
	   synchronized(lock){
		   return polling;			
	   }	
	}	
	
	
	/**
	 * Start running index polling, before start, must stop current polling.
	 */
	public void startIndexPolling(){
		synchronized(lock){
			// Cancels any current schedule before making a new one, so this manager keeps at most
			// one index schedule. With StopFetch nothing is scheduled, and polling keeps its
			// previous value.
			stopIndexPolling();
			indexFetchMethod = WinvestPreferenceManager.getInstance().getIndexPollingFetchMethod();
	  		if (indexFetchMethod != DataFetchMethod.StopFetch){
		         polling = true;
				 List<String> indexList = null;
				 // HKEX uses the HKI indices; HO, HA and HNX use VNI; USEX uses I18N. Any other
				 // market leaves the list null.
				 switch (WinvestPreferenceManager.getInstance().getMarketID()) {
					 case HKEX:
						indexList = Winvest.getInstance().getIndicesByName(IndexMarket.HKI);
						break;
					 case HO:
					 case HA:
					 case HNX:
						indexList = Winvest.getInstance().getIndicesByName(IndexMarket.VNI);
						break;						
					 case USEX:
						indexList = Winvest.getInstance().getIndicesByName(IndexMarket.I18N);
						break; 
				 }			
				 // The first poll runs at once; each later one starts the configured number of
				 // milliseconds after the previous one ends.
				 indexPollingFuture = 
					     executor.scheduleWithFixedDelay(new PollingForIndexMarqueeTask(this,indexList), 
							 0L, WinvestPreferenceManager.getInstance().getIndexPollingTimeInterval(), TimeUnit.MILLISECONDS);
		    }
		}
	}
	
	/**
	 * Stop index polling.
	 */
	public void stopIndexPolling(){
		if(indexPollingFuture != null){
			// cancel(false) lets a poll that is already running finish, so its result can still
			// reach setMessage after stopping.
			indexPollingFuture.cancel(false);
		}		
	}
	

	@Override
	public void setMessage(IMessage<List<MarketIndexLoopResp>> indexMessage) {
		synchronized(lock){
			// The update time comes from the first index in the batch; an empty or null batch is
			// stamped with the current time.
			if (indexMessage.getMessageObject() != null && !indexMessage.getMessageObject().isEmpty()){
				this.lastIndexUpdate = indexMessage.getMessageObject().get(0).getLastUpdate();
			}else{
				lastIndexUpdate = new Date();
			}
		}
		if(this.indexList != null){
			// Cleared and refilled in place rather than replaced, so subscribers holding the list
			// from an earlier message see the new contents.
			this.indexList.clear();
			this.indexList.addAll(indexMessage.getMessageObject());
		}	
		
		final IMessage<List<MarketIndexLoopResp>> message = 
				new IMessage<List<MarketIndexLoopResp>>(){
			@Override
			public MessageType getMessageType() {
				return MessageType.TOPIC_INDEX_UPDATE;
			}
			@Override
			public List<MarketIndexLoopResp> getMessageObject() {
				return indexList;
			}		
		};	
		
		// Each subscriber gets a message whose object is the shared cached list.
		for (INotifiable<List<MarketIndexLoopResp>> subscriber : indexSubscribers){
			if (subscriber != null){
				subscriber.setMessage(message);
			}
		}
	}
	
	public Date getLastIndexUpdateTime(){
		synchronized(lock){
			return this.lastIndexUpdate;
		}
	}



	public void runGetDefaultSpreadTableTask(ISpreadTableCache spreadTableCache) {
	}

	@Override
	public void preferenceUpdated(MessageType messageType) {
		// Only language, polling-method and interval changes matter; other preference topics are
		// ignored.
		if (messageType == MessageType.TOPIC_PREFERENCE_LANGUAGE
				|| messageType == MessageType.TOPIC_PREFERENCE_INDEX_POLLING 
				|| messageType == MessageType.TOPIC_PREFERENCE_INDEX_POLLING_TIME_INTERVAL){
			synchronized(lock){
				if(polling){
				   stopIndexPolling();
				   this.startIndexPolling();
				}
			}
		}
	}	
	
	//run some background task by other class
	public Future<?> runTask(Runnable task){
		// Each submitted task runs once on the shared pool; the returned Future can cancel it or
		// wait for it.
		return executor.submit(task);
	}	
}
