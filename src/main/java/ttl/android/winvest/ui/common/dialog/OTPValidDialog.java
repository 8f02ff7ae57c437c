/*
 * Centered dialog for entering a one-time code, with confirm, resend-by-SMS and cancel buttons.
 * Confirm stays disabled until the trimmed input is exactly six characters. Every button only
 * reports to the dismiss listener, with 1 for confirm, 2 for resend and 3 for cancel, and none of
 * them closes the dialog, so the listener decides when to call dismiss and can read the code
 * through getInputValue. The SMS button's timer starts each time the dialog is attached to a
 * window and again on each resend.
 */
package ttl.android.winvest.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.custom_control.ttlClearableEditText;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;

public class OTPValidDialog extends Dialog implements View.OnClickListener {

	private IDialogDismissListener dismissListener;
	private static int defaultWidth = 300;
	private static int defaultHeight = 310;
	private ttlButton sendSmsButton;
	private ttlButton confirmButton;
	private ttlClearableEditText inputText;

	public OTPValidDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public OTPValidDialog(Context context, int theme) {
		super(context, theme);
	}

	public OTPValidDialog(Context context) {
		super(context, R.style.Theme_CusDialog);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.CENTER;
		params.dimAmount = 0.0f;

		// Outside taps do not close the dialog, so it stays open until the listener or back closes
		// it.
		this.setCanceledOnTouchOutside(false);
		getWindow().setAttributes(params);

		setContentView(R.layout.otpvalid_dialog_layout);

		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

		ttlLinearLayout rootLayout = (ttlLinearLayout) findViewById(R.id.lvDialogRootLayout);
		rootLayout.getLayoutParams().height = params.height;
		rootLayout.getLayoutParams().width = params.width;
		inputText = (ttlClearableEditText) findViewById(R.id.txtInputValue);
		ttlButton cancelButton = (ttlButton) findViewById(R.id.btnCancel);
		confirmButton = (ttlButton) findViewById(R.id.btnConfirm);
		sendSmsButton = (ttlButton) findViewById(R.id.btnSendSms);
		sendSmsButton.setTimeMillis(45);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		sendSmsButton.setOnClickListener(this);
		// Confirm starts disabled because the input begins empty; the watcher below turns it on at
		// six characters.
		confirmButton.setEnabled(false);
		inputText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// For example, " 123456 " trims to six characters and enables confirm, while
				// "12345" disables it again.
				if (Utils.trim(inputText.getText()).length() == 6) {
					confirmButton.setEnabled(true);
				} else {
					confirmButton.setEnabled(false);
				}
			}
		});
		rootLayout.changeLanguage();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		sendSmsButton.enableTimer();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public void setDismissListener(IDialogDismissListener listener) {
		dismissListener = listener;
	}

	public String getInputValue() {
		String code = Utils.trim(inputText.getText());
		return code;
	}

	/**
	 * Overrides the watcher's choice only until the next text change recomputes it.
	 */
	public void enableConfirmButton(boolean value) {
		confirmButton.setEnabled(value);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnConfirm) {
			if (dismissListener != null) {
				dismissListener.onAfterDismiss(DialogType.OTPValid_DIALOG, 1);
			}
			return;
		} else if (v.getId() == R.id.btnSendSms) {
			// Clearing the old code also disables confirm through the watcher.
			inputText.setText("");
			sendSmsButton.enableTimer();
			if (dismissListener != null) {
				dismissListener.onAfterDismiss(DialogType.OTPValid_DIALOG, 2);
			}
			return;
		} else if (v.getId() == R.id.btnCancel) {
			if (dismissListener != null) {
				dismissListener.onAfterDismiss(DialogType.OTPValid_DIALOG, 3);
			}
			return;
		}
	}
}
