/*
 * Maps a price alert subscription reply, adding a yes-or-no view of the return code.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Root;
import ttl.android.winvest.model.enums.ResponseStatus;

@Root(name="ItradeWS", strict = false)
public class OldWSPriceAlertSubscriptionResp extends OldWSBaseModel {
	private static final long serialVersionUID = 5457307725518328181L;

	/**
	 * Gives "Y" when the return code matches the success value, ignoring case, and "N" for any
	 * other code, including null.
	 */
	public String isSuccess() {
		if(ResponseStatus.Success.getResponseStatusValue().equalsIgnoreCase(getReturnCode())) {
			return "Y";
		} else {
			return "N";
		}
	}
}
