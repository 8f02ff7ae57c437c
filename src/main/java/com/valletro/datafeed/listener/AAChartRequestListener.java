package com.valletro.datafeed.listener;

import com.valletro.datafeed.AAChartRequest;

/**
 * Told on the UI thread when a AAChartRequest has a result; the request's isSuccess() and
 * getAAError() tell whether it worked.
 */
public interface AAChartRequestListener {

	void quoteRequestDidResponse(AAChartRequest request);
}
