/*
 * Shows single-button, non-cancelable alert dialogs whose OK label comes from LanguageManager, and
 * reports the button press to an optional IDialogDismissListener. The show overloads differ only
 * in where the title and message text come from and in the payload passed with
 * DialogType.ALERT_POSITIVE_DIALOG after dismissal. The listener field is read when OK is pressed,
 * so setDismissListener can be called before or after show, as long as it comes before the press.
 */
package ttl.android.winvest.ui.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;

public class AlertMessageDialog {

	private Context context;

	private IDialogDismissListener dismissListener;

	private LanguageManager languageManager = LanguageManager.getInstance();

	public AlertMessageDialog(Context context) {
		this.context = context;
	}

	/**
	 * Resource id handed to the listener by the show(String, String) overload, which has no status
	 * of its own to report.
	 */
	public static final int UNKNOWN_ERROR_CODE = R.string.UNKNOWN_ERROR_CODE;

	public void show(final int responseStatus, String message) {

		String ok = languageManager.getLabel("label_ok");

		AlertDialog alert = new AlertDialog.Builder(
				context).create();
		// Back presses and outside touches cannot close the dialog, so the OK button is the only
		// way out and its click handler is the single dismissal path.
		alert.setCancelable(false);
		alert.setMessage(message);
		alert.setButton(ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						if (dismissListener != null) {
							dismissListener.onAfterDismiss(
									DialogType.ALERT_POSITIVE_DIALOG,
									responseStatus);
						}
					}
				});
		alert.show();
	}

	/**
	 * messageId serves both as the LanguageManager label key for the text and, unchanged, as the
	 * payload reported to the listener.
	 */
	public void show(final String messageId) {

		String message = languageManager.getLabel(messageId);
		String ok = languageManager.getLabel("label_ok");
		AlertDialog alert = new AlertDialog.Builder(
				context).create();
		alert.setCancelable(false);
		alert.setMessage(message);
		alert.setButton(ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						if (dismissListener != null) {
							dismissListener.onAfterDismiss(
									DialogType.ALERT_POSITIVE_DIALOG, messageId);
						}
					}
				});
		alert.show();
	}

	public void setDismissListener(IDialogDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	/**
	 * title is a resource id passed straight to setTitle, while message is a string resource
	 * resolved through the Context; the listener receives the raw message id.
	 */
	public void show(int title, final int message) {
		String ok = languageManager.getLabel("label_ok");

		AlertDialog alert = new AlertDialog.Builder(
				context).create();
		alert.setCancelable(false);
		alert.setTitle(title);
		alert.setMessage(context.getString(message));
		alert.setButton(ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						if (dismissListener != null) {
							dismissListener.onAfterDismiss(
									DialogType.ALERT_POSITIVE_DIALOG, message);
						}
					}
				});
		alert.show();
	}

	public void show(String title, String message) {
		String ok = languageManager.getLabel("label_ok");

		AlertDialog alert = new AlertDialog.Builder(
				context).create();
		alert.setCancelable(false);
		alert.setTitle(title);
		alert.setMessage(message);
		alert.setButton(ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						if (dismissListener != null) {
							dismissListener.onAfterDismiss(
									DialogType.ALERT_POSITIVE_DIALOG,
									UNKNOWN_ERROR_CODE);
						}
					}
				});
		alert.show();
	}

	/**
	 * Title, body and listener payload all come from the DialogMessage; getResponseStatus is read
	 * when OK is pressed, not when the dialog is built.
	 */
	public void show(final DialogMessage dialogMessage) {
		String ok = languageManager.getLabel("label_ok");

		AlertDialog alert = new AlertDialog.Builder(
				context).create();
		alert.setCancelable(false);
		alert.setTitle(dialogMessage.getMessageHeader());
		alert.setMessage(dialogMessage.getMessageBody());
		alert.setButton(ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						if (dismissListener != null) {
							dismissListener.onAfterDismiss(
									DialogType.ALERT_POSITIVE_DIALOG,
									dialogMessage.getResponseStatus());
						}
					}
				});
		alert.show();
	}
}
