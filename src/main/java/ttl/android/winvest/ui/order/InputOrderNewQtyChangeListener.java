/*
 * Scrolls an open keypad's wheel to the new quantity each time the quantity control changes.
 */
package ttl.android.winvest.ui.order;

import ttl.android.winvest.custom_control.ttlQtySpanControl;

final class InputOrderNewQtyChangeListener implements ttlQtySpanControl.OnChangedListener {
	final InputOrderNewActivity	activity;
	
	public void onChanged(ttlQtySpanControl spanControl, int oldValue, int newValue) {
		if (this.activity.keyBoard != null) {
			this.activity.keyBoard.setKeyBoardWheelItemByItem(newValue);
		}
	}
	
	InputOrderNewQtyChangeListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
