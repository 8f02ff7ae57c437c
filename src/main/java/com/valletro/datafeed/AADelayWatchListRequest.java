package com.valletro.datafeed;

import android.content.Context;
import android.os.Handler;

import com.valletro.datafeed.listener.AADelayWatchListRequestListener;
import com.valletro.quote.AppUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

/**
 * Watch list request for a list of symbols. The use of watch list is similar
 * to top 20. getWatchList() holds the result when isSuccess() returns true,
 * otherwise getAAError() tells the error. The listener is notified of the
 * outcome.
 */
public class AADelayWatchListRequest {
	
	AAError error = null;
	// Watch List Handler
	final DelayWatchListHandler messageHandler = new DelayWatchListHandler(this);
	
	AADelayWatchListRequestListener listener;
	
	boolean paused = false;
	int requestCount;
	
	boolean success = false;
	
	List symbols = null;
	List watchList = new Vector();
	
	DelayWatchListTask task;
	
	private Handler handler = new Handler();
	private Runnable pollRunnable = new DelayWatchListRunnable(this);
	
	WeakReference contextRef;
	
	/**
	 * Constructor of the AADelayWatchList Request Obj
	 */
	public AADelayWatchListRequest(Context context){
		contextRef = new WeakReference(context);
	}
	
	/**
	 * Cancel all pending requests for watch list
	 */
	private void cancelPending(){
		handler.removeCallbacks(pollRunnable);
		if(task != null)
			task.cancel(true);
	}
	
	/**
	 * Destroy the Watch List Request Object
	 */
	public void destroy(){
		// After this the handler is null; a later start() that passes the access check would throw
		// NullPointerException.
		cancelPending();
		handler = null;
		pollRunnable = null;
		task = null;
		contextRef.clear();
	}
	
	/**
	 * AADelayWatchList Request Listener
	 */
	public AADelayWatchListRequestListener getAADelayWatchListRequestListener(){
		return listener;
	}
	
	/**
	 * @return AAError
	 */
	public AAError getAAError(){
		return error;
	}
	
	/**
	 * @return List of Watch List
	 */
	public List getWatchList(){
		// Returns the list itself, not a copy.
		return watchList;
	}
	
	/**
	 * @return Whether getting list of watch list stocks was successful or not
	 */
	public boolean isSuccess(){
		return success;
	}
	
	/**
	 * Set AADelayWatchList Request Listener
	 */
	public void setAADelayWatchListRequestListener(AADelayWatchListRequestListener listener){
		this.listener = listener;
	}
	
	/**
	 * Launch a WatchListRequest
	 * 
	 * @param listSymbols symbols of the watch list
	 */
	public void start(List listSymbols){
		
		int accessLevel = ValleTroDatafeedManager.getInstance((Context) contextRef.get()).getAccessLevel();
		// Same mapping as top 20: level 0 gives error 5002, level 1 gives 5001, any other level
		// gives 9999.
		if(!AppUtil.isCompanyCode(contextRef, accessLevel)) {
			this.success = false;
			switch(accessLevel) {
			case 0:
				this.error = new AAError(5002);
				break;
			case 1:
				this.error = new AAError(5001);
				break;
			default:
				this.error = new AAError(9999);
			}
			
			if(listener != null)
				messageHandler.obtainMessage(1).sendToTarget();
			return;
		}
	
		// The caller's list is stored by reference, not copied.
		cancelPending();
		
		// Update Watch List
		symbols = listSymbols;
		
		handler.post(pollRunnable);
	}
}
