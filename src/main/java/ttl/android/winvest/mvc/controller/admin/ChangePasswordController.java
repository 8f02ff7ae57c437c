/*
 * Lets the logged-in user change their password and fills the screen's account header. init copies
 * the name, client ID and last-login details from the login manager's account record into the
 * view. changePassword checks the two new-password entries locally before any network call, then
 * sends the request on a background task. It applies the outcome to the view through runUI, so the
 * setters in both the success and the error path run on the UI thread. getQuoteMeter is a
 * synchronous request built from an empty request object.
 */
package ttl.android.winvest.mvc.controller.admin;

import ttl.android.utility.Logr;
import ttl.android.winvest.WinvestBackgroundTaskManager;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.ui.admin.ChangePasswordResp;
import ttl.android.winvest.model.ui.admin.QuoteMeterResp;
import ttl.android.winvest.model.ui.request.ChangePasswordReq;
import ttl.android.winvest.model.ui.request.QuoteMeterReq;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.view.admin.ChangePasswordView;
import ttl.android.winvest.servlet.ServletFactory;

public class ChangePasswordController extends AdminController{

	private ChangePasswordView view;
	
	public ChangePasswordController(ChangePasswordView view){
		super(view);
		this.view = view;
	}
	
	public void init(){
		try {
			// When no account is logged in, nothing is set on the view and its fields keep
			// whatever they held.
			if(WinvestLoginManager.getInstance().getLoginAccountDetail() != null){
				view.setUserName(WinvestLoginManager.getInstance().getLoginAccountDetail().getFullname());
				view.setUserID(WinvestLoginManager.getInstance().getLoginAccountDetail().getClientId());
				view.setLastLoginSuccessDate(WinvestLoginManager.getInstance().getLoginAccountDetail().getLastLoginDateTime());
				view.setLastLoginStatus(WinvestLoginManager.getInstance().getLoginAccountDetail().getLastLoginStatus());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public QuoteMeterResp getQuoteMeter(){
		QuoteMeterReq requestParam = new QuoteMeterReq();
		// Runs on the caller's thread and returns whatever the servlet's execute returns, cast to
		// the quote-meter type.
		QuoteMeterResp response = (QuoteMeterResp) ServletFactory.getInstance().newInstance("HKSMobileQuoteMeter", requestParam).execute();
		return response;
	}
	//Change Password Function
	public void changePassword(final String oldPassword, final String newPassword, String confirmPassword){
		// A mismatch is handled without any request. Only the two new-password fields are cleared,
		// and the old password stays filled. A null newPassword throws NullPointerException here.
		if(!newPassword.equals(confirmPassword)){
			view.setNewPassword("");
			view.setConfirmPassword("");
			view.setChangePasswordSuccess(false);
			String messageKey = languageManager.getLabel("error_message_unmatch_password");
			DialogMessage dialog = new DialogMessage(ResponseStatus.Error, "", messageKey);
			view.setReturnMessage(dialog);
			return;
		}

		// The request language is read from preferences when the task runs, not when
		// changePassword is called.
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			@Override
			public void run() {
				try{
					WinvestPreferenceManager preferencemanager = WinvestPreferenceManager.getInstance();
					Language requestLanguage = preferencemanager.getLanguage();
					final ChangePasswordReq requestParam = new ChangePasswordReq();
					requestParam.setLanguage(requestLanguage);
					requestParam.setNewPassword(newPassword);
					requestParam.setOldPassword(oldPassword);
					final ChangePasswordResp response = (ChangePasswordResp) ServletFactory.getInstance().newInstance("HKSMobileChangePW", requestParam).execute();
					view.runUI(new Runnable() {
						
						@Override
						public void run() {
							if (WinvestServicesValidatorManager.isSuccessStatus(response)) {
								// The new password is stored in the login manager only after the
								// server reports success, so a failed attempt leaves the stored
								// password unchanged.
								WinvestLoginManager.getInstance().setPassword(newPassword);
								view.setOldPassword("");
								view.setNewPassword("");
								view.setConfirmPassword("");
								view.setChangePasswordSuccess(true);
							} else {
								WinvestServicesValidatorManager.isInvalidSessionStatus(response);
								view.setNewPassword("");
								view.setConfirmPassword("");
								view.setChangePasswordSuccess(false);
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(response);
								view.setReturnMessage(dialogMessage);
							}

						}
					});

				} catch (Exception e) {
					// Exceptions from building or sending the request end here. They are logged
					// under the worker thread's name and no dialog is shown.
					view.setChangePasswordSuccess(false);
					Logr.e(Thread.currentThread().getName(), e.toString());
				}
			}
		});
	}
	
}
