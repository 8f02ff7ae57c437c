package com.valletro.datafeed.listener;

import com.valletro.datafeed.AASnapshotQuoteRequest;

/**
 * Told on the UI thread when a AASnapshotQuoteRequest has a result; the request's isSuccess() and
 * getAAError() tell whether it worked.
 */
public interface AASnapshotQuoteRequestListener {

	void quoteRequestDidResponse(AASnapshotQuoteRequest request);
}
