package ttl.android.winvest.custom_control;

import android.view.View;

import ttl.android.winvest.ui.adapter.ttlBaseFlingAdapter;

/**
 * The adapter is passed along so the listener can map newValue to the item it indexes.
 */
public interface OnWheelHorizontalChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 * @param wheel wheel view whose state has changed
	 * @param newValue the new value of current item
	 * @param adapter the adapter of the wheel
	 */
	void onWheelHorizontalChanged(View wheel, int newValue,
			ttlBaseFlingAdapter adapter);
}
