/*
 * Background task base class whose result reaches the subclass hook doStuffWithResult only while
 * the owner has not flagged the task destroyed through setIsDestroy.
 */
package ttl.android.winvest.ui.common;

import android.os.AsyncTask;

import ttl.android.utility.Progress;

public abstract class AbstractAsyncTask<Param,Result> extends AsyncTask<Param, Progress, Result> {
	private boolean		destroyed				= false;

	@Override
	public abstract Result doInBackground(Param... params);

	@Override
	public void onPostExecute(Result result) {
		super.onPostExecute(result);
		if (!destroyed)
			doStuffWithResult(result);
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void setIsDestroy(boolean destroy) {
		destroyed = destroy;
	}

	public abstract void doStuffWithResult(Result result);
}
