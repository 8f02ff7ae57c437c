/*
 * Runs an AsyncJob's doInBackground with the arguments set by execute, at background thread
 * priority.
 */
package com.valletro.quote;

class TaskWorker extends TaskCallable {
	final AsyncJob owner;

	TaskWorker(AsyncJob owner) {
		super();
		this.owner = owner;
	}

	public Object call() {
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		return owner.doInBackground(args);
	}
}
