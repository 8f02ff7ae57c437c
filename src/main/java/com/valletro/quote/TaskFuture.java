package com.valletro.quote;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs an AsyncJob's worker and hands the outcome to the job's handler: message 1 with the
 * result, or message 3 when the job was cancelled.
 */
class TaskFuture extends FutureTask {
	private final AsyncJob job;

	TaskFuture(AsyncJob job, Callable callable) {
		super(callable);
		this.job = job;
	}

	@Override
	protected void done() {
		Object result = null;
		try {
			result = get();
		} catch (CancellationException e) {
			AsyncJob.handler.obtainMessage(3, new TaskMessage(job, (Object[]) null)).sendToTarget();
			return;
		} catch (InterruptedException e) {
			// no result
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
		}
		AsyncJob.handler.obtainMessage(1, new TaskMessage(job, result)).sendToTarget();
	}
}
