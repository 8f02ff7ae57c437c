/*
 * Keeps an open keypad's stock wheel positioned on whatever code is now in the stock code editor
 * after each edit.
 */
package ttl.android.winvest.ui.order;

import android.text.Editable;
import android.text.TextWatcher;

import ttl.android.utility.Utils;

final class InputOrderNewCodeTextWatcher implements TextWatcher {
	final InputOrderNewActivity	activity;
	
	public void afterTextChanged(Editable editable) {
		final String code = Utils.trim(this.activity.stockCodeEditor.getText());
		if (this.activity.keyBoard != null) {
			this.activity.keyBoard.setKeyBoardWheelItemByItem(code);
		}
	}
	
	public void beforeTextChanged(CharSequence s, int iStart, int iSelectedCount, int iReplaceCount) {
	}
	
	public void onTextChanged(CharSequence s, int iStart, int iBefore, int iReplaceCount) {
	}
	
	InputOrderNewCodeTextWatcher(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
