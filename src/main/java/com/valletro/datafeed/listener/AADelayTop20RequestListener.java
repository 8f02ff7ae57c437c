package com.valletro.datafeed.listener;

import com.valletro.datafeed.AADelayTop20Request;

/**
 * Told on the UI thread when a AADelayTop20Request has a result; the request's isSuccess() and
 * getAAError() tell whether it worked.
 */
public interface AADelayTop20RequestListener {

	void quoteRequestDidResponse(AADelayTop20Request request);
}
