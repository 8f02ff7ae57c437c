/*
 * Calls the delayed top-20 request's listener when DelayTop20Task sends message 1; that message is
 * sent only if a listener exists.
 */
package com.valletro.datafeed;

import android.os.Handler;
import android.os.Message;

class DelayTop20Handler
		extends Handler {
	final AADelayTop20Request request;

	DelayTop20Handler(AADelayTop20Request request) {
		this.request = request;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				request.listener.quoteRequestDidResponse(request);
				break;
		}
	}
}
