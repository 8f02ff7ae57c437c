/*
 * Starts one multi-quote fetch for the request's symbols in the manager's language, cancelling any
 * fetch still in flight.
 */
package com.valletro.datafeed;

import android.content.Context;

import com.valletro.quote.QuoteUrls;

class DelayWatchListRunnable
		implements Runnable {

	final AADelayWatchListRequest request;

	DelayWatchListRunnable(AADelayWatchListRequest request) {
		this.request = request;
	}

	public void run() {

		int languageId = ValleTroDatafeedManager.getInstance((Context)request.contextRef.get()).getLanguageID();
		// Cancelling first keeps just one task writing to watchList at a time.
		if (request.task != null) {
			request.task.cancel(true);
		}
		request.task = new DelayWatchListTask(request);
		request.task.execute(new String[]{QuoteUrls.buildMultiQuoteUrl(request.symbols, languageId)});
	}
}
