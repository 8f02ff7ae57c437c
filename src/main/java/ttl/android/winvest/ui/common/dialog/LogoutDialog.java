/*
 * Bottom sheet with logout and cancel buttons that reports the user's choice to a dismiss
 * listener. Both buttons close the dialog first and then call the listener, with true for logout
 * or false for cancel. Closing it any other way goes only through dismiss, which does not call the
 * listener.
 */
package ttl.android.winvest.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import ttl.android.view.ttlButton;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;

public class LogoutDialog extends Dialog implements View.OnClickListener{

	private IDialogDismissListener dismissListener;
	
	public LogoutDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	public LogoutDialog(Context context, int theme) {
		super(context, theme);
	}
	public LogoutDialog(Context context) {
		super(context, R.style.Theme_Logout);
		
		WindowManager.LayoutParams params = getWindow().getAttributes(); 
		params.gravity=Gravity.BOTTOM; 
		params.dimAmount = 0.0f;	
		setContentView(R.layout.logout_dialog_layout);

		ttlButton btnLogout = (ttlButton) findViewById(R.id.btnLogout);
		ttlButton btnCancel = (ttlButton) findViewById(R.id.btnCancel);
		// Both buttons get the white font resource and then have their labels refreshed for the
		// current language.
		btnLogout.setTextColorRscID("sys_font_color_white");
		btnCancel.setTextColorRscID("sys_font_color_white");
		btnLogout.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		btnLogout.changeLanguage();
		btnCancel.changeLanguage();
		
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
	}
	@Override
	public void dismiss(){
		super.dismiss();
	}
	public void setDismissListener(IDialogDismissListener listener) {
		dismissListener = listener;
	}
	@Override
	public void onClick(View v) {
		// A view with any other id falls through and leaves the dialog open.
		switch (v.getId()) {
			case R.id.btnCancel:
				dismiss();
				// The listener runs after dismiss, so the dialog is already closing when it is
				// told the result.
				if (dismissListener != null)
					dismissListener.onAfterDismiss(DialogType.LOGOUT_DIALOG, false);
				break;
			case R.id.btnLogout:
				dismiss();
				if (dismissListener != null)
					dismissListener.onAfterDismiss(DialogType.LOGOUT_DIALOG, true);
				break;
			default:
			break;
		}
	}
	
}
