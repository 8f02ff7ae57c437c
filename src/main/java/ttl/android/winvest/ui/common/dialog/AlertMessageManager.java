package ttl.android.winvest.ui.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;

/**
 * Shows a message as a modal dialog or a toast, chosen by mode, and tells the dismiss listener
 * afterwards.
 */
public class AlertMessageManager {

	/**
	 * 1 = dialog, 2 = toast, any other value shows nothing; the one-argument constructor replaces
	 * this default.
	 */
	private int mode = 2;

	private int duration = 100;

	private IDialogDismissListener dismissListener;

	private LanguageManager languageManager = LanguageManager.getInstance();
	private DialogType dialogType = DialogType.ALERT_POSITIVE_DIALOG;

	private Context context;

	public AlertMessageManager(Context context) {
		this.context = context;
		// Expects the company property to be an Integer; a missing value throws when unboxed.
		Integer companyProperty = (Integer) Winvest.getInstance()
				.getCompanyProperty("AlertMessageMode");
		this.mode = companyProperty.intValue();
	}

	/**
	 * 
	 * @param context
	 * @param mode
	 *            : 1 shows a modal dialog, 2 shows a toast
	 */
	public AlertMessageManager(Context context, int mode) {
		this.context = context;
		this.mode = mode;
	}

	/**
	 * call dismiss listener when pressing on the OK. Default AlertDialog is
	 * Alert Positive Button
	 * 
	 * @param dismissListener
	 */
	public void setDismissListener(IDialogDismissListener dismissListener) {
		setDismissListener(dismissListener, DialogType.ALERT_POSITIVE_DIALOG);
	}

	/**
	 * call dismiss listener when pressing on the OK, reporting the given
	 * dialog type
	 * 
	 * @param dismissListener
	 * @param dialogType
	 */
	public void setDismissListener(IDialogDismissListener dismissListener,
			DialogType dialogType) {
		this.dismissListener = dismissListener;
		// dialogType is what OK or a toast reports; the negative button always reports
		// ALERT_NEGATIVE_DIALOG instead.
		this.dialogType = dialogType;
	}

	/**
	 * shows the message without a title
	 * 
	 * @param message
	 */
	public void show(String message) {
		show("", message);
	}

	/**
	 * This depends on the alert message mode: 1 shows a modal dialog, 2 shows
	 * a toast, any other mode shows nothing.
	 * 
	 * @param titleId
	 *            : the title label id
	 * @param message
	 *            : the message label id
	 */
	public void show(String titleId, String message) {
		
		String msg = languageManager.getLabel(message);
		String title = languageManager.getLabel(titleId);
		
		// In both modes the message key, not the looked-up text, is reported to the listener as
		// the response status.
		switch (mode) {
		case 1:
			showAlertDialog(title, msg, "label_ok", "", message);
			break;
		case 2:
			showToast(title, message, message);
			break;

		default:
			break;
		}
	}

	/**
	 * the dialog message
	 * 
	 * @param dialogMessage
	 */
	public void show(final DialogMessage dialogMessage) {
		String positiveLabelId = null;
		// A null or empty positive id falls back to the standard OK label.
		if (!Utils.isNullOrEmpty(dialogMessage.getPositiveID())) {
			positiveLabelId = dialogMessage.getPositiveID();
		} else {
			positiveLabelId = "label_ok";
		}
		String negativeLabelId = dialogMessage.getNegativeID();

		// if 'is only' => force mode 1
		if (dialogMessage.isOnlyDialog()) {
			showAlertDialog(dialogMessage.getMessageHeader(),
					dialogMessage.getMessageBody(), positiveLabelId,
					negativeLabelId, dialogMessage.getResponseStatus());
			return;
		}

		switch (mode) {
		case 1:
			showAlertDialog(dialogMessage.getMessageHeader(),
					dialogMessage.getMessageBody(), positiveLabelId,
					negativeLabelId, dialogMessage.getResponseStatus());
			break;
		case 2:
			showToast(dialogMessage.getMessageHeader(),
					dialogMessage.getMessageBody(),
					dialogMessage.getResponseStatus());
			break;

		default:
			break;
		}

	}

	/**
	 * 
	 * @param message
	 *            : the message text
	 */
	private void showAlertDialog(String title, String message,
			String positiveLabelId, String negativeLabelId,
			final Object responseStatus) {

		String positiveLabel = languageManager.getLabel(positiveLabelId);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		if (!Utils.isNullOrEmpty(title)) {
			builder.setTitle(title);
		}

		// Not cancelable, so the only way out is a button, and every button notifies the listener.
		builder.setCancelable(false);
		builder.setMessage(message);
		builder.setPositiveButton(positiveLabel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int id) {
						dialog.dismiss();
						if (dismissListener != null) {
							dismissListener.onAfterDismiss(dialogType,
									responseStatus);
						}
					}
				});
		// With no negative id the dialog has only the positive button.
		if (!Utils.isNullOrEmpty(negativeLabelId)) {
			// show the Negative button
			String negativeLabel = languageManager.getLabel(negativeLabelId);
			builder.setNegativeButton(negativeLabel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								final int which) {
							dialog.dismiss();
							if (dismissListener != null) {
								dismissListener.onAfterDismiss(
										DialogType.ALERT_NEGATIVE_DIALOG,
										responseStatus);
							}
						}
					});
		}
		AlertDialog dialog = builder.create();

		dialog.show();
	}

	/**
	 * 
	 * @param titleId
	 *            : the title label id
	 * @param messageId
	 *            : the message or this is the label id, it should be painted
	 * @param responseStatus
	 */
	private void showToast(String titleId, String messageId,
			Object responseStatus) {

		String title = languageManager.getLabel(titleId);
		String message = languageManager.getLabel(messageId);

		// E.g. title "Error" and message "Timeout" give "Error: Timeout"; with an empty title the
		// message is shown alone.
		String painting = null;
		if (!Utils.isNullOrEmpty(title)) {
			painting = title + ": " + message;
		} else {
			painting = message;
		}

		// duration is passed straight through as the Toast length.
		Toast toast = Toast.makeText(context, painting, duration);
		toast.show();

		// A toast has no button, so the listener is called right after showing it, not when it
		// disappears.
		if (dismissListener != null) {
			dismissListener.onAfterDismiss(dialogType, responseStatus);
		}
	}

}
