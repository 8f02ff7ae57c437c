/*
 * Handles a pull-to-refresh on MarketNewActivity's index list. It stamps the current date and time
 * as the last-updated label, then starts the load task that matches the activity's
 * currentIndexType. "WORLD", "SELECTOR" and "AH" are compared case-insensitively, and each starts
 * its own task.
 */
package ttl.android.winvest.ui.market;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ttl.android.view.AmazingListView;

final class MarketNewAmazingRefreshListener implements
		PullToRefreshBase.OnRefreshListener<AmazingListView> {

	final MarketNewActivity activity;

	MarketNewAmazingRefreshListener(MarketNewActivity act) {
		activity = act;
	}

	/**
	 * currentIndexType must be non-null, because equalsIgnoreCase is called on it. Any other value
	 * starts no task. The tasks started here are not kept by this listener.
	 */
	@Override
	public final void onRefresh(
			PullToRefreshBase<AmazingListView> refreshView) {
		String label = DateUtils.formatDateTime(activity, System
				.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// Do work to refresh the list here.
		if (activity.currentIndexType.equalsIgnoreCase("WORLD")) {
			activity.new IndicesLoadTask().execute((Object[]) null);
		} else if (activity.currentIndexType.equalsIgnoreCase("SELECTOR")) {
			activity.new SectorLoadTask().execute((Object[]) null);
		} else if (activity.currentIndexType.equalsIgnoreCase("AH")) {
			activity.new AhIndicesLoadTask().execute((Object[]) null);
		}
	}
}
