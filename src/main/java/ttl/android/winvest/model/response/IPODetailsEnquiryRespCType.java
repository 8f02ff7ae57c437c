package ttl.android.winvest.model.response;

import org.simpleframework.xml.Root;

/**
 * To represent the response loop for IPO details enquiry.
 */
@Root(name = "", strict = false)
public class IPODetailsEnquiryRespCType extends BaseResponseCType
{
	/**
	 * Constructor for IPODetailsEnquiryRespCType class
	 */
	public IPODetailsEnquiryRespCType()
	{
		
	}
	
	/**
	 * the serialVersionUID
	 */
	private static final long serialVersionUID = 6159883754323997562L;
}
