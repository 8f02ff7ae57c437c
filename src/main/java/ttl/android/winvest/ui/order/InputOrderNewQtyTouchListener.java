/*
 * Handles a press on the quantity field. It focuses the field's editor without the system
 * keyboard, then opens a new keypad dialog in quantity mode bound to the quantity control, with
 * the wheel on the typed quantity. It writes the activity's keyPadDialog and keyBoard fields,
 * which the other listeners read, so they act on the keypad opened last.
 */
package ttl.android.winvest.ui.order;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import ttl.android.utility.Utils;
import ttl.android.view.ttlEditText;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlKeyPadDialog;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.EnterOrderWheelQtyAdapter;

/**
 * Quantity touch handler; it always consumes the event.
 */
final class InputOrderNewQtyTouchListener implements View.OnTouchListener {
	final InputOrderNewActivity	activity;
	
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				final ttlEditText edit =
						this.activity.qtyControl.getEditer();
				final MarketID marketID = this.activity.currentMarket.getMarketID();
				int inputType = edit.getInputType();
				// The id test compares the quantity editor with the stock code editor's id, and
				// each branch picks the input type held during requestFocus.
				if (edit.getId() == R.id.edtEnterOrderStockCode) {
					if (MarketID.HKEX.equals(marketID) || MarketID.MAMK.equals(marketID)) {
						edit.setInputType(InputType.TYPE_NULL);
					} else {
						this.activity.priceControl.clearFocus();
						this.activity.qtyControl.clearFocus();
						edit.setInputType(InputType.TYPE_CLASS_NUMBER);
					}
				} else {
					// TYPE_NULL during requestFocus keeps the system keyboard closed. The original
					// input type is restored right after.
					edit.setInputType(InputType.TYPE_NULL);
				}
				// Focus is requested before the new keypad exists, so focus listeners that fire
				// now see the previous keyBoard, or null on the first press.
				edit.requestFocus();
				edit.setInputType(inputType);
				// Every press opens a new keypad in quantity mode (1) with the lot wheel.
				// qtyAdapter stays null until a lot size is set.
				this.activity.keyPadDialog =
						new ttlKeyPadDialog(this.activity);
				this.activity.keyBoard = this.activity.keyPadDialog.getKeyBoard();
				this.activity.keyPadDialog.show();
				// quantity keypad
				this.activity.keyBoard.setKeyPadMode(ttlEnterOrderKeyBoard.QTY_MODE);
				this.activity.keyBoard.setKeyBoardWheelViewAdapter(this.activity.qtyAdapter);
				this.activity.keyBoard.addKeyBoardListener(
						EnterOrderWheelQtyAdapter.class.getName(), this.activity.qtyControl);
				this.activity.priceControl.clearFocus();
				this.activity.stockCodeEditor.clearFocus();
				this.activity.qtyControl.requestEditerFocus();
				this.activity.qtyControl.setTextSelection();
				final int qty = Utils.parseInt(this.activity.qtyControl.getText());
				// The wheel is positioned on the parsed quantity even when it is 0, whereas the
				// quantity focus listener selects the first entry for 0.
				this.activity.keyBoard.setKeyBoardWheelItemByItem(qty);
				this.activity.keyBoard.changeLanguage();
			}
				break;
		}
		return true;
	}
	
	InputOrderNewQtyTouchListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
