/*
 * Calls the delayed watch-list request's listener when DelayWatchListTask sends message 1; that
 * message is sent only while a listener is set.
 */
package com.valletro.datafeed;

import android.os.Handler;
import android.os.Message;

class DelayWatchListHandler
		extends Handler {
	final AADelayWatchListRequest request;

	DelayWatchListHandler(AADelayWatchListRequest request) {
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
