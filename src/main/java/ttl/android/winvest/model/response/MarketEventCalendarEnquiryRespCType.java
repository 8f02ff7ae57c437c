/*
 * Response type with no fields of its own; strict=false lets Simple XML ignore every reply
 * element, leaving only the inherited state.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Root;

@Root(name = "", strict = false)
public class MarketEventCalendarEnquiryRespCType extends BaseResponseCType {

	/**
	 * Default Constructor
	 */
	public MarketEventCalendarEnquiryRespCType() {

	}

	private static final long serialVersionUID = 4975689828832776885L;
}
