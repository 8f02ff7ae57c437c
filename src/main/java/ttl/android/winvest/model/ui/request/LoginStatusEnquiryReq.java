/*
 * Request with no fields of its own beyond the inherited base model.
 */
package ttl.android.winvest.model.ui.request;

public class LoginStatusEnquiryReq extends UIReqBaseModel
{
	private static final long	serialVersionUID	= -8874898084853682997L;
	// no parameters needed
}
