package ttl.android.winvest.model.request;

import org.simpleframework.xml.Root;

/**
 * Asks for the IPOs open for application; only the header fields.
 */
@Root(name = "IPOOpenListEnquiryReq_CType", strict = false)
public class IPOOpenListEnquiryReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 762800981554396416L;

}
