/*
 * Reads a notification registration reply that holds one optional IsSuccess element as raw text,
 * returned unchanged, or null when the element is absent.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ItradeWS", strict = false)
public class OldWSNotificationRegResp extends OldWSBaseModel{

	private static final long serialVersionUID = -1785789561846803715L;
	
	@Element(name="IsSuccess", required=false)
	private String mvIsSccuess;

	/**
	 * @return the mvIsSccuess
	 */
	public String getIsSccuess() {
		return mvIsSccuess;
	}
}
