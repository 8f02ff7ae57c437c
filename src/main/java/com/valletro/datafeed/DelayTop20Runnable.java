/*
 * Starts one top-20 fetch, building the URL from the request's ranking type and market plus the
 * manager's language id.
 */
package com.valletro.datafeed;

import android.content.Context;

import com.valletro.quote.QuoteUrls;

class DelayTop20Runnable
		implements Runnable {

	final AADelayTop20Request request;

	DelayTop20Runnable(AADelayTop20Request request) {
		this.request = request;
	}

	public void run() {
		int languageId
				= ValleTroDatafeedManager.getInstance((Context)request.contextRef.get())
				.getLanguageID();
		// Cancels any fetch still running, so an older task cannot overwrite top20 after a newer
		// one.
		if (request.task != null) {
			request.task.cancel(true);
		}
		request.task = new DelayTop20Task(request);
		request.task.execute(new String[]{QuoteUrls.buildTop20Url(request.rankingType, request.market,
				languageId)});
	}
}
