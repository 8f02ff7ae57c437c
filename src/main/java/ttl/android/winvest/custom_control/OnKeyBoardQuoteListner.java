package ttl.android.winvest.custom_control;

/**
 * interface for loading auto quote currency
 * 
 * 
 */
public interface OnKeyBoardQuoteListner {

	/**
	 * Takes no arguments, so the implementer supplies its own quote context.
	 */
	public void onQuote();
}
