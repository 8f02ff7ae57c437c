/*
 * Starts the request that DataFeedLibActivity.getRequest returns for the bound activity whenever
 * the view is clicked.
 */
package com.valletro.datafeed;

import android.view.View;

class ActivityStartClickListener implements View.OnClickListener {
	final DataFeedLibActivity activity;

	ActivityStartClickListener(DataFeedLibActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DataFeedLibActivity.getRequest(activity).start();
	}
}
