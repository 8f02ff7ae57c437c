/*
 * One-method callback that receives a string tag through onTagChange.
 */
package ttl.android.winvest.custom_control;

public interface onFundamentalMenuChangeListener {
	void onTagChange(String tag);
}
