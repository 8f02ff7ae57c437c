/*
 * Handles the Enter key in the stock code editor for markets other than HKEX by hiding the soft
 * keyboard and requesting a quote.
 */
package ttl.android.winvest.ui.order;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ttl.android.winvest.model.enums.MarketID;

final class InputOrderNewCodeKeyListener implements View.OnKeyListener {
	final InputOrderNewActivity	activity;
	
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)
				&& (MarketID.HKEX != this.activity.currentMarket.getMarketID())) {
			final InputMethodManager imm =
					(InputMethodManager) v.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The quote is requested only while the input method is active. The key is consumed
			// either way.
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				this.activity.onQuote();
			}
			return true;
		}
		return false;
	}
	
	InputOrderNewCodeKeyListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
