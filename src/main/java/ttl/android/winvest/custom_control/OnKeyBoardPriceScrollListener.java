package ttl.android.winvest.custom_control;

/**
 * interface for keyboard wheel scrolled listener
 * 
 * 
 */

public interface OnKeyBoardPriceScrollListener {
	/**
	 * orderType arrives as Object, so implementers must cast it to the type they expect.
	 */
	public void onPriceScrollListener(int selectedPosition,
			int positionDescription, Object orderType);
}
