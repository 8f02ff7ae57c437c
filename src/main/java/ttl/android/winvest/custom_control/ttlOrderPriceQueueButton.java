package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Bid/ask queue button of the quote queue: a price over a quantity, the
 * {@link ttlMarketFilperAskBidButton} under the names the queue control calls.
 */
public class ttlOrderPriceQueueButton extends ttlMarketFilperAskBidButton {

	public ttlOrderPriceQueueButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlOrderPriceQueueButton(Context context) {
		super(context);
	}

	public void setButtonText(String text1, String text2) {
		setBidAskText(text1, text2);
	}

	public void setButtonTextColor(int color) {
		setBidAskTextColor(color);
	}
}
