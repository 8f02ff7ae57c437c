/*
 * Reports the outcome of a message delete by checking the inherited return code.
 */
package ttl.android.winvest.model.ui.message;

import ttl.android.winvest.model.ui.UIModelBase;
import ttl.android.winvest.model.enums.ResponseStatus;

public class EMessageDeleteResp extends UIModelBase {
	private static final long serialVersionUID = -4403620523929024660L;


	public boolean isSuccess()
	{
		// Case-insensitive match against the Success status value; a null return code gives false.
		if(ResponseStatus.Success.getResponseStatusValue().equalsIgnoreCase(getReturnCode())) {
			return true;
		}
		return false;
	}
	
}
