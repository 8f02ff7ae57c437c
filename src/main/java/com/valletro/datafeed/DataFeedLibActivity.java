/*
 * Builds the quote screen in code: onCreate creates one AAQuoteRequest with this activity as its
 * listener, then lays out the symbol field, the quote button and the result text. Answers arrive
 * in quoteRequestDidResponse, which shows either the quote data or the error message. onDestroy
 * releases the request.
 */
package com.valletro.datafeed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletro.datafeed.listener.AAQuoteRequestListener;

import ttl.android.winvest.pub.R;

/**
 * The datafeed's own quote screen: a symbol field, a button that starts the real-time quote of
 * that symbol (SymbolSearchClickListener) and the quote received.
 */
public class DataFeedLibActivity extends Activity implements AAQuoteRequestListener {
	private AAQuoteRequest request;
	private TextView result;

	/**
	 * Static accessor through which the button's click listener reaches the request; it is null
	 * until onCreate has run.
	 */
	static AAQuoteRequest getRequest(DataFeedLibActivity activity) {
		return activity.request;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		request = new AAQuoteRequest(this, "1");
		request.setAAQuoteRequestListener(this);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		EditText symbol = new EditText(this);
		// SymbolSearchClickListener looks the field up by this id
		symbol.setId(R.color.abc_background_cache_hint_selector_material_light);
		layout.addView(symbol);
		Button button = new Button(this);
		button.setText("Quote");
		button.setOnClickListener(new SymbolSearchClickListener(this));
		layout.addView(button);
		result = new TextView(this);
		layout.addView(result);
		setContentView(layout);
	}

	@Override
	protected void onDestroy() {
		// The request is released before the activity's own teardown.
		request.destroy();
		super.onDestroy();
	}

	@Override
	public void quoteRequestDidResponse(AAQuoteRequest request) {
		// On success the quote data is shown with String.valueOf, so a null quote appears as
		// "null"; on failure the AAError text is shown.
		result.setText(request.isSuccess() ? String.valueOf(request.quoteData())
				: request.getAAError().getMessage());
	}

	/**
	 * Index snapshots are not shown on this screen, so this callback does nothing.
	 */
	@Override
	public void indicesRequestDidResponse(AAQuoteRequest request) {
	}
}
