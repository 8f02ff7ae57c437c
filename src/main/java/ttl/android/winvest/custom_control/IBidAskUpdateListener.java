package ttl.android.winvest.custom_control;

import java.math.BigDecimal;

/**
 * interface for updating bid ask price to the respective custom controls
 * 
 * 
 */
public interface IBidAskUpdateListener {

	/**
	 * Receives the bid and ask prices together in one update.
	 */
	public void onBidAskPriceUpdate(BigDecimal bidPrice, BigDecimal askPrice);
}
