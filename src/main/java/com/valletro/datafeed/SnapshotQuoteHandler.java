/*
 * Calls the snapshot request's listener when SnapshotQuoteTask sends message 1; the task sends
 * this message only while a listener is set.
 */
package com.valletro.datafeed;

import android.os.Handler;
import android.os.Message;

class SnapshotQuoteHandler
		extends Handler {
	final AASnapshotQuoteRequest request;
	
	SnapshotQuoteHandler(AASnapshotQuoteRequest request) {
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
