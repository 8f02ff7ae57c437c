package ttl.android.winvest.model.ui.request;

public class OtpTicketCreateReq extends UIReqBaseModel {

	private static final long serialVersionUID = 6706399691073028186L;
	/**
	 * User identifier as an opaque string; null until set.
	 */
	private String userId;
	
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
}
