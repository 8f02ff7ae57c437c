/*
 * Carries a usage reading for a login as plain strings: a timestamp, the login ID, and remaining,
 * used and total counts.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class QuoteMeterResp extends UIModelBase {
	private static final long serialVersionUID = 5213760181300283705L;
	private String timeStamp;
	private String loginID;
	/**
	 * The remaining, used and total values stay unparsed strings. Nothing here checks that used
	 * plus remaining equals total, or that any of them is numeric.
	 */
	private String remaining;
	private String used;
	private String total;

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}

	public String getRemaining() {
		return remaining;
	}

	public void setRemaining(String remaining) {
		this.remaining = remaining;
	}

	public String getUsed() {
		return used;
	}

	public void setUsed(String used) {
		this.used = used;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
