/*
 * Change-password view contract built on AdminView, so implementers also take its registration and
 * login or logout setters. It adds setters for user details, the three password fields and the
 * change result.
 */
package ttl.android.winvest.mvc.view.admin;

import java.util.Date;

public interface ChangePasswordView extends AdminView {

	public void setUserID(String userID);
	
	public void setUserName(String userName);
	
	public void setLastLoginSuccessDate(Date date);
			
	public void setLastLoginStatus(String lastLoginStatus);
	
	public void setOldPassword(String oldPassword);
	
	public void setNewPassword(String newPassword);
	
	public void setConfirmPassword(String confirmPassword);
	
	public void setChangePasswordSuccess(boolean changePasswordSuccess);
}
