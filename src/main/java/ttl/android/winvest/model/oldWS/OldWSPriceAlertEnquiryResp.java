/*
 * Reads price alert entries from an ItradeWS reply and returns them through one getter.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.PriceAlertElement;

@Root(name="ItradeWS", strict = false)
public class OldWSPriceAlertEnquiryResp extends OldWSBaseModel {

	private static final long serialVersionUID = 5992836400159985873L;
	
	/**
	 * Inline, so entries sit directly under the root without a wrapper; when none are present the
	 * list stays null.
	 */
	@ElementList(inline=true, required = false, name = "LOOP_ELEMENT", type=PriceAlertElement.class)
	private List<PriceAlertElement> mvPriceAlertElements;

	/**
	 * @return the mvPriceAlertElements
	 */
	public List<PriceAlertElement> getPriceAlertElements() {
		return mvPriceAlertElements;
	}
}
