/*
 * Disclaimer view contract that extends AdminView and adds one no-argument callBack hook.
 */
package ttl.android.winvest.mvc.view.admin;

public interface DisclaimerView extends AdminView {

	public void callBack();
	
}
