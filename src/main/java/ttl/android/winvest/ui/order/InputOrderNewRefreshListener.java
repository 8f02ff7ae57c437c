/*
 * Handles pull-to-refresh on the quote scroll view. It stamps the last-updated label with the
 * current date and time and, when an instrument has been resolved, fetches its quote again.
 */
package ttl.android.winvest.ui.order;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ttl.android.utility.Utils;
import ttl.android.view.ttlScrollView;

final class InputOrderNewRefreshListener implements PullToRefreshBase.OnRefreshListener<ttlScrollView> {
	final InputOrderNewActivity	activity;
	
	public void onRefresh(PullToRefreshBase<ttlScrollView> refreshView) {
		final String label = DateUtils.formatDateTime(this.activity,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// get stock quote
		if (!Utils.isNullOrEmpty(this.activity.instrumentCode)) {
			this.activity.stockCodeEditor.selectAll();
			// The byte argument marks the task as a pull refresh, so its result handler ends the
			// refresh animation.
			final InputOrderNewActivity.StockQuoteTask task =
					this.activity.new StockQuoteTask(this.activity.currentMarket
							.getMarketID(), this.activity.instrumentCode, (byte) 0);
			InputOrderNewActivity.executeTask(this.activity, task);
		} else {
			// With no resolved instrument there is nothing to fetch, so the refresh ends at once.
			this.activity.refreshView.onRefreshComplete();
		}
	}
	
	InputOrderNewRefreshListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
