/*
 * Handles a pull-to-refresh on MarketNewActivity's favorites list. It stamps the current date and
 * time as the last-updated label, cancels any earlier favoriteLoadTask, and stores and starts a
 * new one. As a result, the activity's field always refers to the most recent favorites load.
 */
package ttl.android.winvest.ui.market;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ttl.android.view.AmazingListView;

final class MarketNewFavoriteRefreshListener implements
		PullToRefreshBase.OnRefreshListener<AmazingListView> {

	final MarketNewActivity activity;

	MarketNewFavoriteRefreshListener(MarketNewActivity act) {
		activity = act;
	}

	@Override
	public final void onRefresh(
			PullToRefreshBase<AmazingListView> refreshView) {
		String label = DateUtils.formatDateTime(activity, System
				.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// cancel(true) allows the running task's thread to be interrupted. The new task is started
		// whether or not the old one had already finished.
		if (activity.favoriteLoadTask != null) {
			activity.favoriteLoadTask.cancel(true);
		}
		activity.favoriteLoadTask = activity.new FavoriteLoadTask();
		activity.favoriteLoadTask.execute(new Void[0]);
	}
}
