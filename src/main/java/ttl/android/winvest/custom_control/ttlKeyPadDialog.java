/*
 * Shows ttlEnterOrderKeyBoard in a transparent dialog anchored to the bottom of the screen. Only
 * the one-argument constructor creates the keyboard and sets up the window, so getKeyBoard returns
 * null after either of the other constructors. setNextFocus only stores the view it is given.
 */
package ttl.android.winvest.custom_control;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import ttl.android.winvest.pub.R;

public class ttlKeyPadDialog extends Dialog {
	private ttlEnterOrderKeyBoard keyBoard;
	private View nextFocusView;

	public ttlKeyPadDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public ttlKeyPadDialog(Context context, int theme) {
		super(context, theme);

	}

	public ttlKeyPadDialog(Context context) {
		super(context, R.style.Theme_Transparent);

		keyBoard = new ttlEnterOrderKeyBoard(context);
		setCanceledOnTouchOutside(true);
		// The window attributes are changed in place (bottom gravity, 0.5 dim) and written back.
		// The same object then serves as the keyboard's layout params, and changeLanguage runs
		// only after the keyboard has been added.
		WindowManager.LayoutParams attr = getWindow()
				.getAttributes();
		attr.gravity = Gravity.BOTTOM;
		attr.dimAmount = 0.5f;
		getWindow().setAttributes(attr);
		this.addContentView(keyBoard, attr);
		keyBoard.changeLanguage();
	}

	public ttlEnterOrderKeyBoard getKeyBoard() {
		return keyBoard;
	}

	public void dismiss() {
		super.dismiss();
	}

	public void setNextFocus(View nextFocus) {
		nextFocusView = nextFocus;
	}
}
