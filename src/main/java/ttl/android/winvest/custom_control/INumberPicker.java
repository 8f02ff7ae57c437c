package ttl.android.winvest.custom_control;

/**
 * interface for number picker layout to cancel increment and decrement
 * 
 */

public interface INumberPicker {

	/**
	 * Stops an ongoing increment. cancelDecrement does the same for decrement.
	 */
	public void cancelIncrement();

	public void cancelDecrement();
}
