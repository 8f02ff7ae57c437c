package ttl.android.winvest.mvc.view;

import ttl.android.winvest.model.ui.sys.DialogMessage;

/**
 * To monitor the event related with Activity
 * and warp the setter and getter for UI control
 */
public interface ViewBase  {
	
	/**
	 * Show the Progress Bar
	 * @param message : message content
	 */
	void showProgressDialog(final String message);
	
	/**
	 * run the task on UI
	 * @param go : the task to run on the UI thread
	 */
	void runUI(Runnable go);
	
	/**
	 * redirect to the login page
	 */
	public void redirectToLoginPage();	
	
	/**
	 * This setter for set return alert message
	 * @param msg the message class that return from controller of observe model
	 */
	public void setReturnMessage(DialogMessage msg);
}
