/*
 * Carries a client ID and a success flag for a logout reply.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class StockLogoutResp extends UIModelBase {
	private static final long serialVersionUID = -5708833459605342472L;
	
	private String clientId;
	/**
	 * The flag stays a raw string. No boolean conversion is done here, unlike
	 * UpdateDisclaimerResp.
	 */
	private String isSuccess;
	
	public String getClientId() {
		return clientId;
	}
	
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	
	public String getIsSuccess() {
		return isSuccess;
	}
	
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
}
