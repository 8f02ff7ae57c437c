package ttl.android.winvest.custom_control;

import java.math.BigDecimal;

/**
 * interface listening for the in queue price on button
 * 
 */
public interface OnQueueChangedListener {
	
	/**
	 * Receives the new in-queue price each time it changes.
	 */
	public void onChanged(BigDecimal inQueuePrice);
}
