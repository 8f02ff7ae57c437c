/*
 * Requests a one-off snapshot quote for a symbol. start() checks the access level, stores the
 * symbol and realtime flag, then posts pollRunnable on the handler. The getters read back the
 * fields the request fills: quoteText, quoteMeter, quoteRealTime, success and error. On a failed
 * check, start() sets success and error itself and sends message 1 to messageHandler when a
 * listener is set.
 */
package com.valletro.datafeed;

import android.content.Context;
import android.os.Handler;

import com.valletro.datafeed.listener.AASnapshotQuoteRequestListener;
import com.valletro.quote.AppUtil;

import java.lang.ref.WeakReference;

public class AASnapshotQuoteRequest {
	
	// Snapshot Quote Request Handler
	final SnapshotQuoteHandler messageHandler = new SnapshotQuoteHandler(this);
	
	AASnapshotQuoteRequestListener listener;
	
	String quoteText;
	int quoteMeter;
	
	SnapshotQuoteTask quoteFeed;
	
	boolean realTime = true;
	boolean quoteRealTime = false;
	
	private Handler handler = new Handler();
	private Runnable pollRunnable = new SnapshotQuoteRunnable(this);
	
	boolean success = false;
	AAError error = null;
	
	WeakReference contextRef;
	
	String symbol;
	
	public AASnapshotQuoteRequest(Context context){
		contextRef = new WeakReference(context);
	}
	
	/**
	 * Removes a queued pollRunnable and cancels any running task, so only the latest start() is
	 * left in flight.
	 */
	private void cancelPending(){
		handler.removeCallbacks(pollRunnable);
		if(quoteFeed != null)
			quoteFeed.cancel(true);
	}
	
	/**
	 * Once this runs, handler and pollRunnable are null, so start() must not be called on this
	 * object again.
	 */
	public void destroy(){
		cancelPending();
		handler = null;
		pollRunnable = null;
		quoteFeed = null;
		contextRef.clear();
	}
	
	/**
	 * @return AAError
	 */
	public AAError getAAError(){
		return error;
	}
	
	/**
	 * AASnapshotQuote Request Listener
	 */
	public AASnapshotQuoteRequestListener getAASnapshotQuoteRequestListener(){
		return listener;
	}
	
	
	/**
	 * @return Quote meter
	 */
	public int getQuoteMeter(){
		return quoteMeter;
	}
	
	
	/**
	 * @return Whether Realtime Data or not
	 */
	public boolean isQuoteRealTime(){
		return quoteRealTime;
	}
	
	
	/**
	 * @return Whether getting the snapshot quote was successful or not
	 */
	public boolean isSuccess(){
		return success;
	}
	
	
	/**
	 * @return Snapshot Quote Data
	 */
	public String quoteData(){
		return quoteText;
	}
	
	
	/**
	 * Set AASnapshotQuote Request Listener
	 */
	public void setAASnapshotQuoteRequestListener(AASnapshotQuoteRequestListener listener){
		this.listener = listener;
	}
	
	
	public void start(String symbol, boolean realTime){
		int accessLevel = ValleTroDatafeedManager.getInstance((Context) contextRef.get()).getAccessLevel();
		// Any level that fails the company-code check is rejected: level 1 gets error 5001, and
		// every other level gets 5002.
		if(!AppUtil.isCompanyCode(contextRef, accessLevel)) {
			this.success = false;
			switch(accessLevel) {
			case 1:
				this.error = new AAError(5001);
				break;
			default:
				this.error = new AAError(5002);
			}
			
			if(listener != null)
				messageHandler.obtainMessage(1).sendToTarget();
			return;
		}
		
		// Realtime snapshots need access level 1. For example, level 3 asking with realTime true
		// stops here with error 6001.
		if(realTime && accessLevel != 1){
			this.success = false;
			this.error = new AAError(6001);
			
			if(listener != null)
				messageHandler.obtainMessage(1).sendToTarget();
			
			return;
		}
		
		// The earlier request is cancelled before symbol and realTime are overwritten.
		cancelPending();
		
		
		this.symbol = symbol;
		this.realTime = realTime;
		
		// Posting defers the work to the looper of the thread that built this object, so start()
		// returns before any request is made.
		handler.post(pollRunnable);
		
		
	}
	
	
}
