/*
 * Lets the user change their password, either from the menu or in a forced mode selected by the
 * launch argument. In forced mode the header's back-home control is changed and the logoutPending
 * flag is set. onClick checks the fields in order: blank fields, old password against the one held
 * by WinvestLoginManager, new password differing from it, then the company's optional length and
 * character rules, before calling ChangePasswordController.changePassword. A successful change
 * shows alert "LOGIN005". In forced mode, dismissing it clears the flag, closes the screen and
 * calls afterLoginListener(true) on the referenced activity. If the screen is destroyed while the
 * flag is still set, onDestroy clears the login cookie, logs out and launches screen "100025".
 */
package ttl.android.winvest.ui.account;

import android.os.Bundle;
import android.view.View;

import java.util.Date;
import java.util.Map;

import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.custom_control.ttlClearableEditText;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.admin.ClientDeviceRegisterResp;
import ttl.android.winvest.mvc.controller.admin.ChangePasswordController;
import ttl.android.winvest.mvc.view.admin.ChangePasswordView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class ChangePasswordActivity extends ttlBaseDragActivity implements ChangePasswordView, View.OnClickListener {
	private ttlTextView accountNameView;
	private ttlTextView accountIdView;
	private ttlClearableEditText oldPasswordField;
	private ttlClearableEditText newPasswordField;
	private ttlClearableEditText confirmPasswordField;

	/**
	 * True only in forced mode. It is cleared only after the success alert is dismissed, and it
	 * decides what onDestroy does.
	 */
	private boolean logoutPending = false;
	private ChangePasswordController changePasswordController = new ChangePasswordController(this);

	public ChangePasswordActivity() {
		super(true);
		rootViewId = R.id.rootChangePasswordLayout;
	}

	@Override
	public void onDestroy() {
		// onAfterDismiss clears the flag before calling finish(). Without that order, a successful
		// change would still log the user out here.
		if (logoutPending) {
			WinvestLoginManager.getInstance().setCookie(null);
			changePasswordController.logout();
			ActivityLaunchArgument activityLaunchArgument = new ActivityLaunchArgument();
			winvest.launchActivity(this, "100025", activityLaunchArgument);
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.changePasswordHeader);
		mainHeader.setHeaderTitle(R.string.change_password_title);
		mainHeader.setHeaderLabelID("label_change_Password");
		attachSlidingMenu(true);

		ttlButton btnLogout = (ttlButton) findViewById(R.id.btnConfirm);
		btnLogout.setOnClickListener(this);

		initBottomLayout();

		accountNameView = (ttlTextView) this.findViewById(R.id.label_account_name_value);
		accountIdView = (ttlTextView) this.findViewById(R.id.label_account_id_value);

		oldPasswordField = (ttlClearableEditText) this.findViewById(R.id.txtOldPassword);
		newPasswordField = (ttlClearableEditText) this.findViewById(R.id.txtNewPassword);
		confirmPasswordField = (ttlClearableEditText) this.findViewById(R.id.txtVerify);

		try {
			// The launch argument is parsed as a boolean. Any exception is printed and leaves the
			// flag false, which means normal mode.
			logoutPending = Utils.parseBoolean(launchArgument.getArgumentValue());
			if (logoutPending) {
				mainHeader.disableBackHome(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		boolean accountNameDisplay = (Boolean) winvest.getCompanyProperty("AccountNameDisplay");
		ttlLinearLayout accountNameLayout = (ttlLinearLayout) this.findViewById(R.id.layout_account_name);
		accountNameLayout.setVisibility((accountNameDisplay ? View.VISIBLE : View.INVISIBLE));

		// Called outside the try block, so an exception from init is not caught here.
		changePasswordController.init();
		try {
			((ttlLinearLayout) getContentView()).setBackgroundRscID("bg_homebackground");

			btnLogout.setBackgroundRscID("button_logout_drawable_selector");

			ttlTextView labelAccountId = (ttlTextView) this.findViewById(R.id.label_account_id);
			ttlTextView labelAccountName = (ttlTextView) this.findViewById(R.id.label_account_name);
			ttlTextView labelNote = (ttlTextView) this.findViewById(R.id.label_note);
			
			accountNameView.setTextColorRscID("sys_value_text_font_color");
			accountIdView.setTextColorRscID("sys_value_text_font_color");
			
			labelAccountId.setTextColorRscID("sys_label_text_font_color");
			labelAccountName.setTextColorRscID("sys_label_text_font_color");
			labelNote.setTextColorRscID("sys_font_color");
			
			int white = skinEngineManager.getColorByRscId("sys_font_color_white");
			
			oldPasswordField.setBackgroundColor(white);
			newPasswordField.setBackgroundColor(white);
			confirmPasswordField.setBackgroundColor(white);

			ttlLinearLayout layoutConer1 = (ttlLinearLayout) this.findViewById(R.id.cornerView1);
			ttlLinearLayout layoutConer2 = (ttlLinearLayout) this.findViewById(R.id.cornerView2);
			String corner = skinEngineManager.getConstantByRscId("login_layout_corner");
			// A name with no matching drawable gives 0, which clears both corner backgrounds.
			int coner = winvest.getResources().getIdentifier(corner, "drawable", winvest.getPackageName());
			layoutConer1.setBackgroundResource(coner);
			layoutConer2.setBackgroundResource(coner);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnConfirm) {
			String oldPass = String.valueOf(oldPasswordField.getText());
			String newPass = String.valueOf(newPasswordField.getText());
			String cnfmPass = String.valueOf(confirmPasswordField.getText());

			// The old password is checked against the password held by the login manager in this
			// app, not checked by the server.
			String svrPassword = WinvestLoginManager.getInstance().getPassword();

			Map<String, String> passwordRequired = winvest.getPasswordRequired();
			// These defaults mean no password rules apply unless the company map sets them.
			boolean enable = false;
			int minLength = 0;
			int maxLength = 0;
			boolean includeNumeric = false;
			boolean includeCharacter = false;

			// An absent rules section comes back as an empty map: no rule applies then.
			if (passwordRequired != null && !passwordRequired.isEmpty()) {
				// Each flag is true only for "Y" in any case. The lengths come from
				// Utils.parseInt.
				enable = passwordRequired.get("Enable").equalsIgnoreCase("Y");

				minLength = Utils.parseInt(passwordRequired.get("PasswordMinLength"));

				maxLength = Utils.parseInt(passwordRequired.get("PasswordMaxLength"));

				includeNumeric = passwordRequired.get("IncludeNumeric").equalsIgnoreCase("Y");

				includeCharacter = passwordRequired.get("IncludeCharacter").equalsIgnoreCase("Y");
			}	
			
			
			// Checks run in order, and only the first failure shows its alert.
			if (Utils.isNullOrEmpty(oldPass)) {
				String errorCode = "LOGIN006";
				AlertMessageManager alertMessageManager = new AlertMessageManager(this);
				alertMessageManager.show(errorCode);
			} else if (Utils.isNullOrEmpty(newPass)) {
				String errorCode = "LOGIN007";
				AlertMessageManager alertMessageManager = new AlertMessageManager(this);
				alertMessageManager.show(errorCode);
			} else if (Utils.isNullOrEmpty(cnfmPass)) {
				String errorCode = "LOGIN008";
				AlertMessageManager alertMessageManager = new AlertMessageManager(this);
				alertMessageManager.show(errorCode);

			} else if (!oldPass.equals(svrPassword)) {
				String errorCode = "LOGIN009";
				AlertMessageManager alertMessageManager = new AlertMessageManager(this);
				alertMessageManager.show(errorCode);
			} else if (newPass.equals(svrPassword)) {
				String errorCode = "error_message_duplicate_password";
				AlertMessageManager alertMessageManager = new AlertMessageManager(this);
				alertMessageManager.show(errorCode);
			} else if (enable) {
				String password = newPasswordField.getText().toString();
				// Both ends are inclusive. With a minimum of 6 and a maximum of 12, a 5-character
				// password fails here, and a 9-character one goes on to the character checks.
				if (password.length() < minLength) {
					String errorCode = "LOGIN012";
					AlertMessageManager alertMessageManager = new AlertMessageManager(this);
					alertMessageManager.show(errorCode);
					return;
				}
				if (password.length() > maxLength) {
					String errorCode = "LOGIN012";
					AlertMessageManager alertMessageManager = new AlertMessageManager(this);
					alertMessageManager.show(errorCode);
					return;
				}
				char[] array = password.toCharArray();

				boolean isValidWithNumber = false;
				boolean isValidWithCharacter = false;

				// Only ASCII digits count as numbers, and only ASCII A–Z and a–z count as letters.
				// Each flag is set once and then no longer checked. For example, "abc123" with
				// both rules sets the letter flag at 'a' and the number flag at '1'.
				for (char c : array) {
					if (includeNumeric && !isValidWithNumber) {
						if ((c >= 0x30) && (c <= 0x39)) {
							isValidWithNumber = true;
							continue;
						}
					}

					if (includeCharacter && !isValidWithCharacter) {
						if (((c >= 0x41) && (c <= 0x5a)) || ((c >= 0x61) && (c <= 0x7a))) {
							isValidWithCharacter = true;
							continue;
						}
					}
				}
				// If either required character class is missing, "LOGIN010" is shown and no
				// request is sent.
				if ((includeNumeric && !isValidWithNumber) || (includeCharacter && !isValidWithCharacter)) {
					String errorCode = "LOGIN010";
					AlertMessageManager alertMessageManager = new AlertMessageManager(this);
					alertMessageManager.show(errorCode);
					return;
				}

				// Both branches send the same three values; the rule checks only decide whether
				// this call is reached.
				changePasswordController.changePassword(oldPass, newPass, cnfmPass);
			} else {
				changePasswordController.changePassword(oldPass, newPass, cnfmPass);
			}
		}

	}

	@Override
	public void setUserName(String userName) {
		accountNameView.setText(userName);
	}

	@Override
	public void setOldPassword(String oldPassword) {
		// The controller can fill or reset the three password fields through these setters.
		oldPasswordField.setText(oldPassword);
	}

	@Override
	public void setNewPassword(String newPassword) {
		newPasswordField.setText(newPassword);
	}

	@Override
	public void setConfirmPassword(String confirmPassword) {
		confirmPasswordField.setText(confirmPassword);
	}

	@Override
	public void setLoginSuccess(boolean isSuccessful) {
	}

	@Override
	public void setLogoutSuccess(boolean isSuccess) {
	}

	@Override
	public void setChangePasswordSuccess(boolean isSuccess) {
		// This activity is the dismiss listener, so in forced mode the follow-up happens in
		// onAfterDismiss.
		if (isSuccess) {
			AlertMessageManager alertMessageManager = new AlertMessageManager(this);
			alertMessageManager.setDismissListener(this);
			alertMessageManager.show("LOGIN005");
		}
	}

	@Override
	public void setUserID(String userID) {
		accountIdView.setText(userID);
	}

	@Override
	public void setLastLoginSuccessDate(Date date) {
	}

	@Override
	public void onAfterDismiss(DialogType dialogType, Object userData) {
		if (DialogType.ALERT_POSITIVE_DIALOG.equals(dialogType) && userData instanceof String) {
			// In normal mode, dismissing the success alert does nothing more.
			if ("LOGIN005" == (String) userData && logoutPending) {
				logoutPending = false;
				finish();
				// The referenced activity is told that the login flow succeeded only after this
				// screen has been asked to finish.
				if (activityRef != null) {
					activityRef.get().afterLoginListener(true);
				}
			}
		}
	}

	@Override
	public void setLastLoginStatus(String lastLoginStatus) {

	}

	@Override
	public void setRegisterResponse(ClientDeviceRegisterResp registerResponse) {
		
	}

	@Override
	public void setAppParamInfo(AppParamInfoResp appParamInfoResp) {
		
	}

}
