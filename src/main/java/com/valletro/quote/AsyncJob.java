package com.valletro.quote;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class enables to perform background operations on another (non-UI) thread.
 * 
 */
public abstract class AsyncJob<Params, Progress, Result> {

    private static final BlockingQueue workQueue = new LinkedBlockingQueue(10);
    private static final ThreadFactory threadFactory = new TaskThreadFactory();
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5,
            10, TimeUnit.SECONDS, workQueue, threadFactory);
    final static TaskHandler handler = new TaskHandler();
    private volatile TaskStatus status = TaskStatus.PENDING;
    private final TaskCallable worker;
    private final FutureTask future;

    /**
     * Create a new asynchronous task 
     */
    public AsyncJob() {
        super();
        worker = new TaskWorker(this);
        future = new TaskFuture(this, worker);
    }

    void finish(Result result) {
        if (isCancelled()) {
            onPostExecute(null);
        } else {
            onPostExecute(result);
        }
        status = TaskStatus.FINISHED;
    }

    /**
     * Executes this AsyncJob with the specified parameters.
     *
     * @param params The parameters of the task.
     *
     * @return This instance.
     * @throws IllegalStateException If the task is already running or has already
     *         been executed.
     */
    public final AsyncJob<Params, Progress, Result> execute(Params... params) {
        switch (status) {
            case RUNNING:
                throw new IllegalStateException(
                        "Cannot execute task: the task is already " + "running.");
            case FINISHED:
                throw new IllegalStateException("Cannot execute task: the task has already "
                                + "been executed (a task can be executed only once)");
            default:
            	status = TaskStatus.RUNNING;
        }
        onPreExecute();
        worker.args = params;
        try {
            executor.execute(future);
        } catch (RejectedExecutionException e) {
            // the task is cancelled when the pool and its queue are full
            future.cancel(false);
        }
        
        return this;
    }

    /**
     * Attempts to cancel execution of this task.  This attempt will
     * fail if the task has already completed, already been cancelled,
     * or could not be cancelled for some other reason. If successful,
     * and this task has not started when <tt>cancel</tt> is called,
     * this task should never run. If the task has already started,
     * then the <tt>mayInterruptIfRunning</tt> parameter determines
     * whether the thread executing this task should be interrupted in
     * an attempt to stop the task.
     * 
     *
     * @param mayInterruptIfRunning <tt>true</tt> if the thread executing this
     * task should be interrupted; otherwise, in-progress tasks are allowed
     * to complete.
     * @return <tt>false</tt> if the task could not be cancelled,
     * typically because it has already completed normally;
     * <tt>true</tt> otherwise
     *
     * @see #isCancelled()
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * Returns <tt>true</tt> if this task was cancelled before it completed
     * normally.
     *
     * @return <tt>true</tt> if task was cancelled before it completed
     *
     * @see #cancel
     */
    public final boolean isCancelled() {
        return future.isCancelled();
    }

    /**
     * Runs on the calling thread before {@link #doInBackground} is scheduled.
     */
    protected void onPreExecute() {
    }

    /**
     * Override this method to perform a computation on a background thread. The
     * specified parameters are the parameters passed to {@link #execute}
     * by the caller of this task.
     */
    protected abstract Result doInBackground(Params... params);

    /**
     * Called with the result of the task, or with null if the task was cancelled.
     */
    protected void onPostExecute(Result result) {
    }

    /**
     * Runs on the handler's thread when a cancel message is handled.
     *
     * @see #cancel(boolean)
     * @see #isCancelled()
     */
    protected void onCancelled() {
    }

    /**
     * Runs on the handler's thread when progress values are posted.
     */
    protected void onProgressUpdate(Progress... values) {
    }
}
