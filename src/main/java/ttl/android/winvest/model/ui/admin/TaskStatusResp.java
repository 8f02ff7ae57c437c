package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

/**
 * Indicates the current status of the background tasks running on the server.
 *
 */
public class TaskStatusResp extends UIModelBase {
	private static final long serialVersionUID = -7686100042389187875L;
	private String dayendStarted = "N";
	public void setDayendStarted(String dayendStarted) {
		this.dayendStarted = dayendStarted;
	}
	/**
	 * True only for "Y" in either case. The "N" default, null and any other value give false.
	 */
	public boolean getDayendStarted(){
		return "Y".equalsIgnoreCase(dayendStarted);
	}
}
