/*
 * Polls a ranked market list in a repeating cycle. start checks the manager's access level, copies
 * the refresh interval, clears any pending cycle and posts a Top20Runnable. That runnable launches
 * a Top20Task, and the task's result comes back through Top20Handler, which reposts the runnable.
 * The request object holds all the state these classes share: market, category, the top20 list,
 * success, error and the task in flight. When the access level is not 3, no network call is made
 * and error 6000 is reported through the handler, but only if a listener is set.
 */
package com.valletro.datafeed;

import android.content.Context;
import android.os.Handler;

import com.valletro.datafeed.listener.AATop20RequestListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

public class AATop20Request {
	/**
	 * Held weakly so the request does not keep the Context alive; every manager lookup goes
	 * through contextRef.get().
	 */
	WeakReference contextRef;
	/**
	 * Market codes, stored as given and passed as the market argument of the quote URL.
	 */
	public static final String ValleTroTop20StockMarket = "1";
	public static final String ValleTroTop20WarrantMarket = "3";
	public static final String ValleTroTop20CBBCMarket = "10";
	
	/**
	 * Category codes, stored as given and passed as the category argument of the quote URL.
	 */
	public static final String ValleTroTop20ByVolume = "V";
	public static final String ValleTroTop20ByTurnover = "T";
	public static final String ValleTroTop20PctGainers = "A";
	public static final String ValleTroTop20PctLosers = "B";
	public static final String ValleTroTop20NetGainers = "G";
	public static final String ValleTroTop20NetLosers = "L";
	
	final Top20Handler handler = new Top20Handler(this);
	Top20Task top20Task;
	String market;
	String category;
	/**
	 * Cleared and refilled by Top20Task on each poll, so callers see the latest snapshot or, after
	 * a failed parse, a partial one.
	 */
	List top20 = new Vector();
	/**
	 * Copied from the manager on every successful start and used by Top20Handler as the
	 * postDelayed delay in milliseconds.
	 */
	int refreshInterval = 0;
	boolean success = false;
	AAError error = null;
	AATop20RequestListener listener;
	Handler pollHandler = new Handler();
	Runnable pollRunnable = new Top20Runnable(this);

	public AATop20Request(Context context, String market, String category) {
		contextRef = new WeakReference(context);
		this.market = market;
		this.category = category;
	}

	/**
	 * stop must run before the handler and runnable are nulled, because stop dereferences both;
	 * start or stop after destroy will fail.
	 */
	public void destroy() {
		stop();
		pollHandler = null;
		pollRunnable = null;
		top20Task = null;
		contextRef.clear();
	}

	public AAError getAAError() {
		return error;
	}

	public AATop20RequestListener getAATop20RequestListener() {
		return listener;
	}

	public List getTop20() {
		return top20;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setAATop20RequestListener(AATop20RequestListener listener) {
		this.listener = listener;
	}

	public void setMarketAndCategory(String market, String category) {
		// Rejected changes keep the old market and category, and nothing is restarted.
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

		this.market = market;
		this.category = category;
		start();
	}

	public void start() {
		if (ValleTroDatafeedManager.getInstance((Context)contextRef.get()).getAccessLevel()
				!= 3) {
			stop();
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
		// Clears any queued runnable and in-flight task so that only one poll cycle exists after
		// start.
		stop();
		pollHandler.post(pollRunnable);
	}

	public void stop() {
		pollHandler.removeCallbacks(pollRunnable);
		if (top20Task != null) {
			// Cancels the in-flight task, so a later onPostExecute cannot reschedule the cycle
			// Top20Handler would repost.
			top20Task.cancel(true);
		}
	}

}
