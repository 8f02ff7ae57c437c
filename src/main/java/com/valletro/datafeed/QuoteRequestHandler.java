/*
 * Relays quote results (message 1) and indices results (message 2) to the quote request's
 * listener. In both cases it first stops that polling when the access level is no longer 3.
 */
package com.valletro.datafeed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

class QuoteRequestHandler
		extends Handler {

	final AAQuoteRequest request;

	QuoteRequestHandler(AAQuoteRequest request) {
		this.request = request;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:

				if (ValleTroDatafeedManager.getInstance((Context)request.contextRef.get()).getAccessLevel()
						!= 3) {
					// Stopping before the callback means the listener sees the final result
					// without another cycle being scheduled.
					request.stop();
				}
				request.listener.quoteRequestDidResponse(request);
				break;

			case 2:

				if (ValleTroDatafeedManager.getInstance((Context)request.contextRef.get()).getAccessLevel() != 3) {
					// Only the indices polling is stopped here; any quote subscription keeps
					// running.
					request.stopIndices();
				}
				request.listener.indicesRequestDidResponse(request);
				break;
		}
	}
}
