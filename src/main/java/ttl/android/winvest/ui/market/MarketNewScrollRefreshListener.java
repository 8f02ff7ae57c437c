package ttl.android.winvest.ui.market;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ttl.android.view.ttlScrollView;

/**
 * Pull-to-refresh handler for MarketNewActivity's scroll view.
 */
final class MarketNewScrollRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ttlScrollView> {

	final MarketNewActivity activity;

	MarketNewScrollRefreshListener(MarketNewActivity act) {
		activity = act;
	}

	@Override
	public final void onRefresh(
			PullToRefreshBase<ttlScrollView> refreshView) {
		// Stamps the current date and time as the last-updated label, then starts a StockQuoteLoadTask
		// for the stock on screen.
		String label = DateUtils.formatDateTime(activity, System
				.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Do work to refresh the list here.
		activity.new StockQuoteLoadTask(
				(byte) 0).execute(new Void[0]);
	}
}
