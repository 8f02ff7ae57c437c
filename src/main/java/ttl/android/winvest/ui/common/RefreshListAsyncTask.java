/*
 * Background task that, once it finishes, stops a refresh list view's refresh and load-more
 * indicators and stamps the refresh time. This happens after the base class has handed over the
 * result.
 */
package ttl.android.winvest.ui.common;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import ttl.android.view.ttlRefreshListView;

public abstract class RefreshListAsyncTask<Input, Result> extends
		AbstractAsyncTask<Input, Result> {

	public RefreshListAsyncTask() {
		super();
	}
	
	public RefreshListAsyncTask(ttlRefreshListView view){
		this();
		viewRef = new WeakReference<ttlRefreshListView>(view);
	}

	/**
	 * Held weakly so a running task does not keep the view alive, and null when the task is built
	 * without a view.
	 */
	protected WeakReference<ttlRefreshListView> viewRef = null;

	@Override
	public void onPostExecute(Result result) {
		super.onPostExecute(result);
		if (viewRef != null) {
			ttlRefreshListView view = viewRef.get();
			if (view != null) {
				view.stopRefresh();
				view.stopLoadMore();
				view.setRefreshTime(Calendar.getInstance().getTime()
						.toLocaleString());
			}
		}
	}
}
