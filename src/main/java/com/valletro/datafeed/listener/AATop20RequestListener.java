package com.valletro.datafeed.listener;

import com.valletro.datafeed.AATop20Request;

/**
 * Told on the UI thread when a AATop20Request has a result; the request's isSuccess() and
 * getAAError() tell whether it worked.
 */
public interface AATop20RequestListener {

	void quoteRequestDidResponse(AATop20Request request);
}
