/*
 * Carries the reply to a disclaimer update: a success flag and a show-disclaimer value, both set
 * as strings.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.ui.UIModelBase;

public class UpdateDisclaimerResp extends UIModelBase {

	private static final long serialVersionUID = 6109327076265679011L;
	
	private String isSuccess;
	private String showDisclaimer;
	
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	
	/**
	 * Converts the stored text with Utils.parseBoolean on each call. There is no getter for the
	 * raw string.
	 */
	public boolean IsSuccess() {		
		return Utils.parseBoolean(isSuccess);
	}
	
	public void setShowDisclaimer(String showDisclaimer) {		
		this.showDisclaimer = showDisclaimer;
	}
	
	/**
	 * Returned as the raw string, unlike the success flag.
	 */
	public String getShowDisclaimer() {		
		return showDisclaimer;
	}
}
