/*
 * Login view contract built on AdminView. It adds setters for the verification code response, the
 * auto-login flag, the user name and password values, their enabled states, and the login state.
 */
package ttl.android.winvest.mvc.view.admin;

import ttl.android.winvest.model.ui.admin.VerificationCodeResp;

public interface LoginView extends AdminView {
	
	public void setVerficationCode(VerificationCodeResp verficationCode);
	
	public void setAutoLogin(boolean isAutoLogin);
	
	public void setUserName(String userName);
	
	public void setPassword(String password);
	
	public void setUserNameEnable(boolean enabled);
		
	public void setPasswordEnable(boolean enabled);
			
	public void setLogin(boolean isLogin);


}
