package com.valletro.datafeed;

import android.content.Context;
import android.os.Handler;

import com.valletro.datafeed.listener.AADelayTop20RequestListener;
import com.valletro.quote.AppUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

/**
 * Top 20 ranking request (net gainers, percentage losers, volume, etc.) for a
 * market. Call start() with the ranking type and market; getTop20() holds the
 * result when isSuccess() returns true, otherwise getAAError() tells the error.
 * The listener is notified of the outcome.
 */
public class AADelayTop20Request {
	
	public static final String ValleTroTop20ByTurnover = "T";
	public static final String ValleTroTop20ByVolume = "V";
	public static final String ValleTroTop20CBBCMarket = "10";
	public static final String ValleTroTop20NetGainers = "G";
	public static final String ValleTroTop20NetLosers = "L";
	public static final String ValleTroTop20PctGainers = "A";
	public static final String ValleTroTop20PctLosers = "B";
	
	// Supported Markets
	public static final String ValleTroTop20StockMarket = "1";
	
	public static final String ValleTroTop20WarrantMarket = "3";
	
	AAError error = null;
	final DelayTop20Handler messageHandler = new DelayTop20Handler(this);
	
	AADelayTop20RequestListener listener;
	
	String market;
	
	String rankingType;
	
	boolean success = false;
	/**
	 * getTop20 returns this list itself, not a copy. Vector synchronizes each single call, but not
	 * a whole iteration.
	 */
	List top20 = new Vector();
	
	DelayTop20Task task;
	
	private Handler handler = new Handler();
	private Runnable pollRunnable = new DelayTop20Runnable(this);
	
	WeakReference contextRef;
	
	public AADelayTop20Request(Context context){
		contextRef = new WeakReference(context);
	}
	
	/**
	 * Cancel all pending requests for top20
	 */
	private void cancelPending(){
		handler.removeCallbacks(pollRunnable);
		if(task != null)
			task.cancel(true);
	}
	
	/**
	 * Destroy the Top20 Request Obj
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
	 * AADelayTop20 Request Listener
	 */
	public AADelayTop20RequestListener getAADelayTop20RequestListener(){
		return listener;
	}
	
	/**
	 * @return AAError
	 */
	public AAError getAAError(){
		return error;
	}
	
	/**
	 * @return List of Top20 Stocks
	 */
	public List getTop20(){
		return top20;
	}
	
	/**
	 * @return Whether getting list of top20 stocks was successful or not
	 */
	public boolean isSuccess(){
		return success;
	}
	
	/**
	 * Set AADelayTop20 Request Listener
	 */
	public void setAADelayTop20RequestListener(AADelayTop20RequestListener listener){
		this.listener = listener;
	}
	
	/**
	 * @param rankType ranking type, e.g. ValleTroTop20PctGainers
	 * @param market market, e.g. ValleTroTop20CBBCMarket
	 */
	public void start(String rankType, String market){
		
		// contextRef.get() may be null after destroy() or collection. If the access check fails,
		// level 0 maps to error 5002, level 1 to 5001 and any other level to 9999, with message 1
		// sent only if a listener is set.
		int accessLevel = ValleTroDatafeedManager.getInstance((Context) contextRef.get()).getAccessLevel();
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
		
		// Reached only after the access check passes. Any earlier pending poll is dropped before
		// the new values are stored.
		cancelPending();
		
		this.rankingType = rankType;
		this.market = market;
		
		handler.post(pollRunnable);
	}
}
