package com.valletro.datafeed.listener;

import com.valletro.datafeed.AADelayWatchListRequest;

/**
 * Told on the UI thread when a AADelayWatchListRequest has a result; the request's isSuccess() and
 * getAAError() tell whether it worked.
 */
public interface AADelayWatchListRequestListener {

	void quoteRequestDidResponse(AADelayWatchListRequest request);
}
