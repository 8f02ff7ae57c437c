/*
 * Starts one snapshot fetch for the request's symbol, using the manager's language and the
 * request's realTime setting to build the URL.
 */
package com.valletro.datafeed;

import android.content.Context;

import com.valletro.quote.QuoteUrls;

class SnapshotQuoteRunnable
		implements Runnable {
	
	final AASnapshotQuoteRequest request;
	
	SnapshotQuoteRunnable(AASnapshotQuoteRequest request) {
		this.request = request;
	}
	
	public void run() {
		
		int languageId
				= ValleTroDatafeedManager.getInstance((Context)request.contextRef.get()).getLanguageID();
		// The previous fetch is cancelled so that an older response cannot overwrite quoteText
		// after a newer request.
		if (request.quoteFeed != null) {
			request.quoteFeed.cancel(true);
		}
		request.quoteFeed = new SnapshotQuoteTask(request);
		request.quoteFeed.execute(new String[]{
				QuoteUrls.buildSnapshotQuoteUrl(request.symbol, languageId, request.realTime)});
	}
}
