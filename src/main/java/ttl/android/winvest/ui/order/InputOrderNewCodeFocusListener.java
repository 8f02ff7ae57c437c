/*
 * Reacts to focus changes of the stock code editor. Gaining focus loads the market's recorded
 * codes into an open keypad's wheel and clears price and quantity focus. Losing focus requests a
 * quote.
 */
package ttl.android.winvest.ui.order;

import android.view.View;

import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.ui.adapter.EnterOrderWheelStockAdapter;

final class InputOrderNewCodeFocusListener implements View.OnFocusChangeListener {
	final InputOrderNewActivity	activity;
	
	public void onFocusChange(View view, boolean hasFocus) {
		if (this.activity.keyBoard != null) {
			this.activity.keyBoard.displayQuote(hasFocus);
		}
		if (hasFocus) {
			if (this.activity.keyBoard != null) {
				final List<String> codes =
						RuntimeData.getInstance().getQuoteStockCodes(this.activity.currentMarket
								.getMarketID());
				this.activity.stockAdapter =
						new EnterOrderWheelStockAdapter(this.activity, codes);
				this.activity.keyBoard.setKeyBoardWheelViewAdapter(this.activity.stockAdapter);
				final String code = Utils.trim(this.activity.stockCodeEditor.getText());
				this.activity.keyBoard.setKeyBoardWheelItemByItem(code);
				this.activity.priceControl.clearFocus();
				this.activity.qtyControl.clearFocus();
			}
		} else {
			// onQuote itself ignores an empty code or a lookup already pending, so repeated focus
			// loss does not start duplicate lookups.
			this.activity.onQuote();
		}
	}
	
	InputOrderNewCodeFocusListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
