/*
 * Wraps an e-message delete reply. isSuccess is true when getReturnCode matches the Success value,
 * ignoring case.
 */
package ttl.android.winvest.model.oldWS;

import ttl.android.winvest.model.enums.ResponseStatus;

public class OldWSEMessageDeleteResp extends OldWSBaseModel {

	private static final long serialVersionUID = -3419608364610559785L;
	
	public boolean isSuccess(){
		return ResponseStatus.Success.getResponseStatusValue().equalsIgnoreCase(getReturnCode());
	}
}
