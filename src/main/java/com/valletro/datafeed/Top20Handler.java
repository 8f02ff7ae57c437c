/*
 * Drives the top-20 poll loop. On message 1 it notifies the listener and, while the access level
 * is 3, reposts the poll runnable after refreshInterval milliseconds. When the access level has
 * changed, it stops polling and sends one final notice without reposting.
 */
package com.valletro.datafeed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

class Top20Handler
		extends Handler {

	final AATop20Request request;

	Top20Handler(AATop20Request request) {
		this.request = request;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:

				if (ValleTroDatafeedManager.getInstance((Context)request.contextRef.get()).getAccessLevel()
						!= 3) {
					request.stop();
					request.listener.quoteRequestDidResponse(request);
					return;
				}

				request.listener.quoteRequestDidResponse(request);
				// Reposting only after delivery keeps one poll in flight; with the manager's
				// default of 1000, the next poll runs one second after this callback.
				request.pollHandler.postDelayed(request.pollRunnable,
						request.refreshInterval);
				break;
		}
	}
}
