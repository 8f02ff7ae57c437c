/*
 * Response type with no fields of its own; strict=false lets Simple XML skip every reply element
 * it does not map.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Root;

@Root(name = "", strict = false)
public class SpreadTableCodeEnquiryRespCType extends BaseResponseCType
{
	/**
	 * Default Constructor
	 */
	public SpreadTableCodeEnquiryRespCType()
	{
		
	}
	
	private static final long serialVersionUID = 3259585195867790425L;
}
