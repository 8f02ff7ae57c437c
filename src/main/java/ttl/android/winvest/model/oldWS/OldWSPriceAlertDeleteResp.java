/*
 * Maps a price alert delete reply that has no fields of its own.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Root;
import ttl.android.winvest.model.enums.ResponseStatus;

@Root(name="ItradeWS", strict = false)
public class OldWSPriceAlertDeleteResp extends OldWSBaseModel {
	private static final long serialVersionUID = 5457307725518328181L;

	/**
	 * Returns "Y" only when the inherited return code matches the success value, ignoring case;
	 * any other code, including null, gives "N".
	 */
	public String isSuccess() {
		if(ResponseStatus.Success.getResponseStatusValue().equalsIgnoreCase(getReturnCode())) {
			return "Y";
		} else {
			return "N";
		}
	}
}
