/*
 * Keeps the order screen's price wheel in step with focus on the price field. Gaining focus
 * rebuilds the wheel through the activity's setupPriceWheel and takes focus from the code and
 * quantity editors, and losing focus formats the entry.
 */
package ttl.android.winvest.ui.order;

import android.view.View;

import java.math.BigDecimal;

import ttl.android.utility.Utils;
import ttl.android.winvest.ui.adapter.EnterOrderWheelPriceAdapter;

final class InputOrderNewPriceFocusListener implements View.OnFocusChangeListener {
	final InputOrderNewActivity	activity;
	
	/**
	 * With an empty price, the wheel is built around the last traded price and the first entry is
	 * selected. Losing focus formats the typed price.
	 */
	public void onFocusChange(View view, boolean hasFocus) {
		// This runs on both gain and loss of focus, so an open keypad leaves quantity mode and
		// registers the price control even as the field loses focus.
		if (this.activity.keyBoard != null) {
			this.activity.keyBoard.setQtyMode(false);
			this.activity.keyBoard.addKeyBoardListener(EnterOrderWheelPriceAdapter.class.getName(),
					this.activity.priceControl);
		}
		if (hasFocus) {
			try {
				if (!Utils.isNullOrEmpty(this.activity.priceControl.getText())) {
					final BigDecimal price = Utils.parseBigDecimal(this.activity.priceControl.getText());
					this.activity.setupPriceWheel(price);
				} else {
					this.activity.setupPriceWheel(this.activity.lastPrice);
					if (this.activity.keyBoard != null) {
						this.activity.keyBoard.setKeyBoardWheelItemByPosion(0);
					}
				}
				this.activity.stockCodeEditor.clearFocus();
				this.activity.qtyControl.clearFocus();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			this.activity.priceControl.formatPrice();
		}
	}
	
	InputOrderNewPriceFocusListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
