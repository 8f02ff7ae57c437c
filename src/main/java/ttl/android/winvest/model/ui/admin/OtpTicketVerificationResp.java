/*
 * Reuses every LoginInfoResp field and accessor unchanged, adding only its own serialVersionUID.
 */
package ttl.android.winvest.model.ui.admin;

public class OtpTicketVerificationResp extends LoginInfoResp {
	private static final long serialVersionUID = 177426462848752809L;
}
