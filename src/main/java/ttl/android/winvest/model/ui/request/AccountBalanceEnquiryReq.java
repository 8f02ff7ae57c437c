/*
 * Request with no fields of its own beyond the inherited base model.
 */
package ttl.android.winvest.model.ui.request;

public class AccountBalanceEnquiryReq extends UIReqBaseModel
{
	private static final long	serialVersionUID	= 4525876299957083904L;
	// No parameters needed
}
