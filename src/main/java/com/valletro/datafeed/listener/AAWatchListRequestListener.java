package com.valletro.datafeed.listener;

import com.valletro.datafeed.AAWatchListRequest;

/**
 * Told on the UI thread when a AAWatchListRequest has a result; the request's isSuccess() and
 * getAAError() tell whether it worked.
 */
public interface AAWatchListRequestListener {

	void quoteRequestDidResponse(AAWatchListRequest request);
}
