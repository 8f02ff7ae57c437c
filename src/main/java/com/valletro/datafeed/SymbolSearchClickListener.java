/*
 * Handles clicks on the activity's search control: it reads the entered symbol, trims surrounding
 * spaces, sets it on the activity's request and restarts that request so the new symbol is
 * fetched.
 */
package com.valletro.datafeed;

import android.view.View;
import android.widget.EditText;

import ttl.android.winvest.pub.R;

class SymbolSearchClickListener
		implements android.view.View.OnClickListener {

	final DataFeedLibActivity activity;

	SymbolSearchClickListener(DataFeedLibActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		EditText et = (EditText)activity.findViewById(R.color.abc_background_cache_hint_selector_material_light);

		DataFeedLibActivity.getRequest(activity).setSymbol(et.getText().toString().trim());
		// start is called after setSymbol so that the next fetch uses the new symbol.
		DataFeedLibActivity.getRequest(activity).start();

	}
}
