/*
 * Holds the state of a repeating watch-list poll over a list of symbols. start checks that the
 * manager's access level is 3, copies the refresh interval, stops the previous cycle and posts
 * WatchListRequestTask. Results land in watchList, success and error, and are reported through
 * WatchListHandler. When access is refused, the method returns early with error 6000 and posts
 * message 1 only if a listener is set. destroy nulls the handler and runnable, so it must be the
 * last call.
 */
package com.valletro.datafeed;

import android.content.Context;
import android.os.Handler;

import com.valletro.datafeed.listener.AAWatchListRequestListener;
import com.valletro.model.AAWatchListData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AAWatchListRequest {
	WeakReference<Context> contextRef;
	final WatchListHandler handler = new WatchListHandler(this);
	WatchListLoadTask watchListTask;
	/**
	 * Replaced only by setSymbols after the access check passes, so a refused call leaves the old
	 * symbols in place.
	 */
	List symbols = null;
	List<AAWatchListData> watchList = new Vector<AAWatchListData>();
	/**
	 * Emptied on every stop, so each start begins with an empty cache.
	 */
	HashMap<String, String> cache = new HashMap<String, String>();
	int refreshInterval = 0;
	boolean success = false;
	/**
	 * Reset to false by stop.
	 */
	boolean active = false;
	AAError error = null;
	AAWatchListRequestListener listener;
	Handler pollHandler = new Handler();
	Runnable pollRunnable = new WatchListRequestTask(this);

	public AAWatchListRequest(Context context, List symbols) {
		contextRef = new WeakReference<Context>(context);
		this.symbols = symbols;
	}

	public void destroy() {
		// stop uses pollHandler and pollRunnable, so it has to run before they are nulled.
		stop();
		pollHandler = null;
		pollRunnable = null;
		watchListTask = null;
		contextRef.clear();
	}

	public AAError getAAError() {
		return error;
	}

	public List getWatchList() {
		return watchList;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setAAWatchListRequestListener(AAWatchListRequestListener listener) {
		this.listener = listener;
	}

	public void setSymbols(List symbols) {
		if (ValleTroDatafeedManager.getInstance((Context)contextRef.get()).getAccessLevel()
				!= 3) {
			success = false;
			error = new AAError(6000);
			if (listener != null) {
				handler.obtainMessage(1)
						.sendToTarget();
			}
			return;
		}

		this.symbols = symbols;
		start();
	}

	public void start() {
		if (ValleTroDatafeedManager.getInstance((Context)contextRef.get()).getAccessLevel()
				!= 3) {
			success = false;
			error = new AAError(6000);
			if (listener != null) {
				handler.obtainMessage(1)
						.sendToTarget();
			}
			return;
		}

		refreshInterval = ValleTroDatafeedManager.getInstance((Context)contextRef.get())
				.getRefreshInterval();
		// Removes any queued run and cancels the running load, so the new cycle does not overlap
		// the old one.
		stop();
		pollHandler.post(pollRunnable);
	}

	public void stop() {
		active = false;
		cache.clear();
		pollHandler.removeCallbacks(pollRunnable);
		if (watchListTask != null) {
			watchListTask.cancel(true);
		}
	}

}
