/*
 * Opens the keypad dialog in price mode when the price editor is pressed, focuses the price editor
 * and rebuilds the price wheel around the current price.
 */
package ttl.android.winvest.ui.order;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

import ttl.android.utility.Utils;
import ttl.android.view.ttlEditText;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlKeyPadDialog;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.EnterOrderWheelPriceAdapter;

final class InputOrderNewPriceTouchListener implements View.OnTouchListener {
	final InputOrderNewActivity	activity;
	
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				final ttlEditText edit =
						this.activity.priceControl.getPriceEditer();
				final MarketID marketID = this.activity.currentMarket.getMarketID();
				int inputType = edit.getInputType();
				// Depending on the editor's id, the input type is set to TYPE_NULL or to
				// TYPE_CLASS_NUMBER while focus is requested. The original type is restored right
				// after.
				if (edit.getId() == R.id.edtEnterOrderStockCode) {
					if (MarketID.HKEX.equals(marketID) || MarketID.MAMK.equals(marketID)) {
						edit.setInputType(InputType.TYPE_NULL);
					} else {
						this.activity.priceControl.clearFocus();
						this.activity.qtyControl.clearFocus();
						edit.setInputType(InputType.TYPE_CLASS_NUMBER);
					}
				} else {
					edit.setInputType(InputType.TYPE_NULL);
				}
				edit.requestFocus();
				edit.setInputType(inputType);
				// A new dialog replaces the activity's keyBoard on each press.
				this.activity.keyPadDialog =
						new ttlKeyPadDialog(this.activity);
				this.activity.keyBoard = this.activity.keyPadDialog.getKeyBoard();
				this.activity.keyPadDialog.show();
				// price keypad
				this.activity.keyBoard.setKeyPadMode(ttlEnterOrderKeyBoard.PRICE_MODE);
				// This adapter may be left from an earlier price or may be null. The
				// setupPriceWheel call below replaces it whenever the current price is valid for
				// the spread table.
				this.activity.keyBoard.setKeyBoardWheelViewAdapter(this.activity.priceAdapter);
				this.activity.keyBoard.addKeyBoardListener(
						EnterOrderWheelPriceAdapter.class.getName(), this.activity.priceControl);
				this.activity.qtyControl.clearFocus();
				this.activity.stockCodeEditor.clearFocus();
				this.activity.priceControl.requestEditerFocus();
				this.activity.priceControl.setTextSelection();
				// An unparsable or empty price is rejected inside setupPriceWheel, which leaves
				// the wheel set above.
				final BigDecimal price = Utils.parseBigDecimal(this.activity.priceControl.getText());
				this.activity.setupPriceWheel(price);
				this.activity.keyBoard.changeLanguage();
			}
				break;
		}
		return true;
	}
	
	InputOrderNewPriceTouchListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
