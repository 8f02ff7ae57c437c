/*
 * Dispatches a TaskMessage to its job by code: 1 finishes with the first argument, 2 posts
 * progress, 3 reports cancellation; other codes are ignored.
 */
package com.valletro.quote;

import android.os.Handler;
import android.os.Message;

class TaskHandler extends Handler {
	public void handleMessage(Message msg) {
		TaskMessage result = (TaskMessage) msg.obj;

		switch (msg.what) {
		case 1:// result
			result.job.finish(result.args[0]);
			break;
		case 2:// progress
			result.job.onProgressUpdate(result.args);
			break;
		case 3:// cancel
			result.job.onCancelled();
			break;
		}
	}
}
