package ttl.android.winvest.ui.order;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import ttl.android.winvest.model.enums.MarketID;

final class InputOrderNewCodeEditorActionListener implements TextView.OnEditorActionListener {
	final InputOrderNewActivity	activity;
	
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The actionId checks come first, so event is read only when the action is neither Done
		// nor Search, and only when it is not null. Outside HKEX the soft keyboard is hidden and a quote is requested.
		if (((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEARCH)
				|| ((event != null) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))
				&& (MarketID.HKEX != this.activity.currentMarket.getMarketID())) {
			final InputMethodManager imm =
					(InputMethodManager) v.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				this.activity.onQuote();
			}
			return true;
		}
		return false;
	}
	
	InputOrderNewCodeEditorActionListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
