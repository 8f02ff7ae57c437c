package com.valletro.datafeed.listener;

import com.valletro.datafeed.AAQuoteRequest;

/**
 * Told on the UI thread when a AAQuoteRequest has a result; the request's isSuccess() and
 * getAAError() tell whether it worked.
 */
public interface AAQuoteRequestListener {

	void quoteRequestDidResponse(AAQuoteRequest request);

	/** The index snapshot of the request has changed (or failed: see isSuccess()). */
	void indicesRequestDidResponse(AAQuoteRequest request);
}
