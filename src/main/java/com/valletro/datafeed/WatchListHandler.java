/*
 * Receives the load-completion message for a watch-list request and tells its listener; the poll
 * runnable is rescheduled after refreshInterval only at access level 3, otherwise the request is
 * stopped first.
 */
package com.valletro.datafeed;

import android.os.Handler;
import android.os.Message;

class WatchListHandler extends Handler {
	final AAWatchListRequest request;

	WatchListHandler(AAWatchListRequest request) {
		this.request = request;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		// Message 1 is posted by WatchListLoadTask.handleResult.
		case 1:
			int accessLevel = ValleTroDatafeedManager.getInstance(
					request.contextRef.get()).getAccessLevel();
			// only access level 3 keeps polling
			if (accessLevel != 3) {
				request.stop();
				request.listener.quoteRequestDidResponse(request);
				return;
			}

			request.listener.quoteRequestDidResponse(request);
			request.pollHandler.postDelayed(request.pollRunnable,
					request.refreshInterval);
			break;
		}
	}
}
