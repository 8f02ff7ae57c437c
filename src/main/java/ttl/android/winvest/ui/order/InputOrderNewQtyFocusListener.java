/*
 * When the quantity editor gains focus, it switches an open keypad to the quantity wheel, keeps
 * the system keyboard hidden, moves the wheel to the typed quantity and clears focus from the code
 * and price fields.
 */
package ttl.android.winvest.ui.order;

import android.view.View;
import android.view.WindowManager;

import ttl.android.utility.Utils;

final class InputOrderNewQtyFocusListener implements View.OnFocusChangeListener {
	final InputOrderNewActivity	activity;
	
	public void onFocusChange(View view, boolean hasFocus) {
		if (this.activity.keyBoard != null) {
			this.activity.keyBoard.setQtyMode(hasFocus);
		}
		if (hasFocus) {
			if (this.activity.keyBoard != null) {
				this.activity.keyBoard.setKeyBoardWheelViewAdapter(this.activity.qtyAdapter);
			}
			this.activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			int qty = Utils.parseInt(this.activity.qtyControl.getText());
			// A quantity of 0 cannot be matched to a wheel entry, so the wheel goes to its first
			// lot.
			if (qty == 0) {
				if (this.activity.keyBoard != null) {
					this.activity.keyBoard.setKeyBoardWheelItemByPosion(0);
				}
			} else {
				if (this.activity.keyBoard != null) {
					this.activity.keyBoard.setKeyBoardWheelItemByItem(qty);
				}
			}
			this.activity.stockCodeEditor.clearFocus();
			this.activity.priceControl.clearFocus();
		}
	}
	
	InputOrderNewQtyFocusListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
