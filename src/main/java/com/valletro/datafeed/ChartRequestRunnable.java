/*
 * Starts one chart fetch for an AAChartRequest, using the language id from the manager and the
 * request's chart fields to build the URL.
 */
package com.valletro.datafeed;

import android.content.Context;

import com.valletro.quote.QuoteUrls;

class ChartRequestRunnable
		implements Runnable {

	final AAChartRequest request;

	ChartRequestRunnable(AAChartRequest request) {
		this.request = request;
	}

	public void run() {

		int languageId
				= ValleTroDatafeedManager.getInstance((Context)request.contextRef.get())
				.getLanguageID();
		// Cancels the previous fetch, so only the newest task goes on to write chartUrl and
		// chartRealTime.
		if (request.pollTask != null) {
			request.pollTask.cancel(true);
		}

		// Storing the task on the request lets the next run and the request cancel it.
		request.pollTask = new ChartRequestTask(request);
		request.pollTask.execute(new String[]{
				QuoteUrls.buildChartUrl(request.contextRef, request.symbol, request.market,
						request.title, request.frequency, request.duration,
						request.chartStyle, request.adjustment, languageId,
						request.titleStyle, request.colorScheme, request.realTime,
						request.sessionKey)});
	}
}
