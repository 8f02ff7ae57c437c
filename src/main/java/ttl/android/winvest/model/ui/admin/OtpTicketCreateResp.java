/*
 * Holds an OTP ticket string and a flag for whether OTP is required. The flag is a primitive
 * boolean that starts false and stays false unless setOtpRequired(true) is called.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class OtpTicketCreateResp extends UIModelBase {
	private static final long serialVersionUID = 3227498111657538667L;
	private String otpTicket;
	private boolean otpRequired = false;
	
	public boolean getOtpRequired()
	{
		return otpRequired;
	}
	
	public void setOtpRequired(boolean otpRequired)
	{
		this.otpRequired = otpRequired;
	}

	public String getOtpTicket() {
		return otpTicket;
	}

	public void setOtpTicket(String otp) {
		this.otpTicket = otp;
	}
	

}
