/*
 * Handles touches on the stock code editor. For HKEX and MAMK it opens the app's keypad dialog in
 * quote mode instead of the system keyboard, with a wheel of the codes recorded for that market.
 * Other markets get the normal editor touch handling.
 */
package ttl.android.winvest.ui.order;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlKeyPadDialog;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.ui.adapter.EnterOrderWheelStockAdapter;

final class InputOrderNewCodeTouchListener implements View.OnTouchListener {
	final InputOrderNewActivity	activity;
	
	public boolean onTouch(View v, MotionEvent event) {
		MarketID marketID = this.activity.currentMarket.getMarketID();
		int inputType = this.activity.stockCodeEditor.getInputType();
		if (MarketID.HKEX.equals(marketID) || MarketID.MAMK.equals(marketID)) {
			// With input type TYPE_NULL while the editor handles the touch, the system keyboard
			// does not open. The original type is restored right after.
			this.activity.stockCodeEditor.setInputType(InputType.TYPE_NULL); // disable the keyboard of android
		}
		this.activity.stockCodeEditor.onTouchEvent(event);
		this.activity.stockCodeEditor.setInputType(inputType); // reset the status
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (MarketID.HKEX.equals(marketID) || MarketID.MAMK.equals(marketID)) {
					// Each press creates a new dialog and replaces the activity's keyBoard, so
					// later wheel updates go to this keypad.
					this.activity.keyPadDialog =
							new ttlKeyPadDialog(this.activity);
					this.activity.keyBoard = this.activity.keyPadDialog.getKeyBoard();
					this.activity.keyPadDialog.show();
					// stock code keypad
					this.activity.keyBoard.setKeyPadMode(ttlEnterOrderKeyBoard.QUOTE_MODE);
					this.activity.keyBoard.setQuoteEvent(this.activity);
					final List<String> codes =
							RuntimeData.getInstance().getQuoteStockCodes(this.activity.currentMarket
									.getMarketID());
					this.activity.stockAdapter =
							new EnterOrderWheelStockAdapter(this.activity, codes);
					this.activity.keyBoard.setKeyBoardWheelViewAdapter(this.activity.stockAdapter);
					// Registers the stock code editor for the keypad events of the stock wheel
					// adapter, and the activity as quote listener.
					this.activity.keyBoard.addKeyBoardListener(
							EnterOrderWheelStockAdapter.class.getName(), this.activity.stockCodeEditor);
					this.activity.qtyControl.clearFocus();
					this.activity.priceControl.clearFocus();
					this.activity.stockCodeEditor.requestFocus();
					final String code = Utils.trim(this.activity.stockCodeEditor.getText());
					this.activity.keyBoard.setKeyBoardWheelItemByItem(code);
					this.activity.stockCodeEditor.selectAll();
					this.activity.keyBoard.changeLanguage();
				}
				// Runs for every market, so a new code replaces the whole old one.
				this.activity.stockCodeEditor.selectAll();
				break;
		}
		// Always consumes the touch, because onTouchEvent has already been called directly above.
		return true;
	}
	
	InputOrderNewCodeTouchListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
