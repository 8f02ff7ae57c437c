/*
 * Bottom-anchored dialog wrapping a wheel picker of GTD entries. The one-argument constructor
 * inflates the layout and finds the wheel, which setAdapter, setKeyBoardWheelItemByItem and
 * setOnWheelChangedListener all use; the other constructors skip that setup. Callers set the
 * adapter first and then preselect an entry, since preselection does nothing without an adapter.
 * Every call to dismiss reports to the dismiss listener before the window closes.
 */
package ttl.android.winvest.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;

import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.wheel.widget.OnWheelChangedListener;
import ttl.android.view.wheel.widget.WheelView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.GTDWheelAdapter;
import ttl.android.winvest.ui.adapter.GtdFling;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;

public class GTDSelectorDialog extends Dialog{
	private GTDWheelAdapter adapter = null;
	private WheelView wheelView;
	private OnWheelChangedListener wheelChangedListener;	
	
	
	private IDialogDismissListener dismissListener;
		
	public GTDSelectorDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	public GTDSelectorDialog(Context context, int theme) {
 		super(context, theme);
	}
	public GTDSelectorDialog(Context context) {
		super(context, R.style.Theme_Keyboard);

		WindowManager.LayoutParams params = getWindow().getAttributes(); 
		params.gravity=Gravity.BOTTOM; 
		// A dim amount of zero leaves the screen behind the wheel undimmed.
		params.dimAmount = 0.0f;	
		setContentView(R.layout.wheel_dialog_layout);
		this.setCanceledOnTouchOutside(true);
	    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
		wheelView = (WheelView) findViewById(R.id.wheelView); 
		wheelView.setViewBackgroundDrawable(SkinEngineManager.getInstance().getBitmapDrawable4Internal("ticker_bg"));
	    // The wheel starts with no adapter and stays empty until setAdapter runs.
	    wheelView.setViewAdapter(null);
	}

	public void setAdapter(GTDWheelAdapter adapter) {
		this.adapter = adapter;
		wheelView.setViewAdapter(this.adapter);
	}

	/**
	 * Does nothing when no adapter is set or when getPosition returns a negative index for an
	 * entry it does not hold.
	 */
	public void setKeyBoardWheelItemByItem(GtdFling expiredDate) {
		if (adapter != null) {
			int index = adapter.getPosition(expiredDate);
			if (index >= 0) {
				this.wheelView.setCurrentItem(index);
			}
		}
	}
	
	public void setOnWheelChangedListener(OnWheelChangedListener wheelChangedListener) {
		this.wheelChangedListener = wheelChangedListener;
		// Removing before adding keeps repeated calls with the same listener from registering it
		// twice.
		wheelView.removeChangingListener(this.wheelChangedListener);
		wheelView.addChangingListener(this.wheelChangedListener);
	}
	
	@Override
	public void dismiss(){
		// The listener runs with a null payload before the window closes; Dialog's cancel, from
		// back or an outside tap, also ends up here.
		if(dismissListener != null)dismissListener.onAfterDismiss(DialogType.GTD_SELECTOR_DIALOG,null);
		super.dismiss();
	}
	
	public void setDismissListener(IDialogDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}
}
