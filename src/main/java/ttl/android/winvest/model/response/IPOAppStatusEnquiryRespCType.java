/*
 * Response type with no fields of its own; strict=false lets Simple XML skip any reply elements it
 * does not map.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Root;

@Root(name = "", strict = false)
public class IPOAppStatusEnquiryRespCType extends BaseResponseCType
{
	/**
	 * Constructor for IPOAppStatusEnquiryRespCType class
	 */
	public IPOAppStatusEnquiryRespCType()
	{
		
	}

	private static final long serialVersionUID = 9010936087507662196L;
}
