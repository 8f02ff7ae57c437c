/*
 * Applies bid and ask updates from the market flipper's stream to the activity's bid and ask
 * buttons, both as formatted text and as the BigDecimal tags that price clicks read.
 */
package ttl.android.winvest.ui.order;

import java.math.BigDecimal;

import ttl.android.utility.FormatManager;
import ttl.android.winvest.custom_control.IBidAskUpdateListener;

final class InputOrderNewBidAskListener implements IBidAskUpdateListener {
	final InputOrderNewActivity	activity;
	
	public void onBidAskPriceUpdate(BigDecimal bid, BigDecimal ask) {
		this.activity.bidButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(bid,
				this.activity.priceFormat));
		this.activity.askButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(ask,
				this.activity.priceFormat));
		// The tags, not the formatted text, are what onClick parses into the order price.
		this.activity.bidButton.setTag(bid);
		this.activity.askButton.setTag(ask);
	}
	
	InputOrderNewBidAskListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
