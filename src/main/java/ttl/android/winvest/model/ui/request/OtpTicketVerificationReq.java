package ttl.android.winvest.model.ui.request;

public class OtpTicketVerificationReq  extends UIReqBaseModel {

	private static final long serialVersionUID = 3580088780802466244L;
	private String userId;
	private String otpTicket;
	/**
	 * The ticket and password code are plain, non-transient strings, so both are included in
	 * serialized form.
	 */
	private String passwordCode;
	/**
	 * Defaults to false, so showing the result stays off unless a caller sets it.
	 */
	private boolean showResult;
	/**
	 * Null until set, unlike LoginReq, where loginUID starts as an empty string.
	 */
	private String loginUID;
	
	
	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param _userId the userId to set
	 */
	public void setUserId(String _userId) {
		this.userId = _userId;
	}
	/**
	 * @return the otpTicket
	 */
	public String getOtpTicket() {
		return otpTicket;
	}

	/**
	 * @param _otpTicket the otpTicket to set
	 */
	public void setOtpTicket(String _otpTicket) {
		this.otpTicket = _otpTicket;
	}
	/**
	 * @return the passwordCode
	 */
	public String getPasswordCode() {
		return passwordCode;
	}

	/**
	 * @param _passwordCode the passwordCode to set
	 */
	public void setPasswordCode(String _passwordCode) {
		this.passwordCode = _passwordCode;
	}

	/**
	 * @return the showResult
	 */
	public boolean isShowResult() {
		return showResult;
	}

	/**
	 * @param showResult the showResult to set
	 */
	public void setShowResult(boolean showResult) {
		this.showResult = showResult;
	}

	public String getLoginUID() {
		return loginUID;
	}

	public void setLoginUID(String loginUID) {
		this.loginUID = loginUID;
	}
}
