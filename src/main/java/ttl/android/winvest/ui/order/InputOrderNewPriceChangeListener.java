/*
 * Rebuilds the price wheel whenever the price control is about to change, so the wheel stays
 * centred on the latest price.
 */
package ttl.android.winvest.ui.order;

import java.math.BigDecimal;

import ttl.android.winvest.custom_control.ttlPriceSpanControl;

final class InputOrderNewPriceChangeListener implements ttlPriceSpanControl.OnPriceChangedListener {
	final InputOrderNewActivity	activity;
	
	public void onAfterChanged(ttlPriceSpanControl spanControl, BigDecimal price) {
	}
	
	public void onBeforeChanged(ttlPriceSpanControl spanControl, BigDecimal price) {
		this.activity.setupPriceWheel(price);
	}
	
	InputOrderNewPriceChangeListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
