/*
 * Builds the stock-list URL from the request's symbols and active flag plus the manager's language
 * ID, member ID and timestamp. It then cancels the request's previous load task if one exists, and
 * starts a new WatchListLoadTask with that URL, keeping it as request.watchListTask.
 */
package com.valletro.datafeed;

import com.valletro.quote.QuoteUrls;

class WatchListRequestTask implements Runnable {
	final AAWatchListRequest request;

	WatchListRequestTask(AAWatchListRequest request) {
		this.request = request;
	}

	@Override
	public void run() {
		int langID = ValleTroDatafeedManager.getInstance(request.contextRef
				.get()).getLanguageID();
		String memberId = ValleTroDatafeedManager.getInstance(
				request.contextRef.get()).getMemberId();
		String timeStamp = ValleTroDatafeedManager.getInstance(
				request.contextRef.get()).getTimeStamp();
		String url = QuoteUrls.buildStockListUrl(request.symbols, langID,
				request.active, memberId, timeStamp);

		if (request.watchListTask != null) {
			request.watchListTask.cancel(true);
		}

		request.watchListTask = new WatchListLoadTask(request);

		request.watchListTask.execute(url);
	}
}
