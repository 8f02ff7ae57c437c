package ttl.android.winvest.model.request;

import org.simpleframework.xml.Root;

/**
 * Purpose: A request class for spread table code enquiry request
 */
@Root(name = "", strict = false)
public class SpreadTableCodeEnquiryReqCType extends BaseRequsetCType {

	/**
	 * This class declares no elements, so only the base type's content is serialized.
	 */
	private static final long serialVersionUID = -2997557334016568203L;
    
}
