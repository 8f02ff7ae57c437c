package ttl.android.winvest.model.request;

import org.simpleframework.xml.Root;

/**
 * Asks for the status of the client's IPO applications; only the header fields.
 */
@Root(name = "IPOAppStatusEnquiryReq_CType", strict = false)
public class IPOAppStatusEnquiryReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 4960150035451017758L;

}
