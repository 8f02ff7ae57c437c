/*
 * Admin view contract that the login, change-password and disclaimer views extend. It adds setters
 * for device registration, app parameters and login and logout results to ViewBase.
 */
package ttl.android.winvest.mvc.view.admin;

import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.admin.ClientDeviceRegisterResp;
import ttl.android.winvest.mvc.view.ViewBase;

public interface AdminView extends ViewBase{
	public void setRegisterResponse(ClientDeviceRegisterResp cdr);
	
	public void setAppParamInfo(AppParamInfoResp appParamInfo);
	
	public void setLoginSuccess(boolean loginSuccess);
	
	public void setLogoutSuccess(boolean success);
}
