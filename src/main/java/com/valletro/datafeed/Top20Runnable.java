/*
 * Starts one top-20 fetch, building the mobile quote URL from the request's market and category
 * and the manager's language id, member id and time stamp.
 */
package com.valletro.datafeed;

import android.content.Context;

import com.valletro.quote.QuoteUrls;

class Top20Runnable
		implements Runnable {
	final AATop20Request request;

	Top20Runnable(AATop20Request request) {
		this.request = request;
	}

	public void run() {

		int languageId
				= ValleTroDatafeedManager.getInstance((Context)request.contextRef.get())
				.getLanguageID();
		String memberId
				= ValleTroDatafeedManager.getInstance((Context)request.contextRef.get())
				.getMemberId();
		String timeStamp
				= ValleTroDatafeedManager.getInstance((Context)request.contextRef.get())
				.getTimeStamp();
		// Cancels any fetch still running, so only the newest task fills top20 and triggers the
		// handler's repost.
		if (request.top20Task != null) {
			request.top20Task.cancel(true);
		}
		request.top20Task = new Top20Task(request);
		request.top20Task.execute(new String[]{
				QuoteUrls.buildMobileQuoteUrl(request.market, request.category, languageId, memberId,
						timeStamp)});
	}
}
