/*
 * Bottom-anchored dialog holding a wheel of order types. The one-argument constructor inflates the
 * wheel layout and looks up the wheel, which the setters depend on; the other constructors leave
 * it unset. Callers install the adapter, then preselect an order type and add a change listener.
 * Every dismiss call first tells the dismiss listener, with a null payload.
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
import ttl.android.winvest.ui.adapter.OrderTypeFling;
import ttl.android.winvest.ui.adapter.OrderTypeWheelAdapter;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;

public class OrderTypeSelectorDialog  extends Dialog{
	
	private OrderTypeWheelAdapter adapter = null;
	private WheelView wheelView;
	private OnWheelChangedListener wheelChangedListener;
	
	private IDialogDismissListener dismissListener;
	
	public OrderTypeSelectorDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	public OrderTypeSelectorDialog(Context context, int theme) {
 		super(context, theme);
	}
	public OrderTypeSelectorDialog(Context context) {
		super(context, R.style.Theme_Keyboard);

		WindowManager.LayoutParams params = getWindow().getAttributes(); 
		params.gravity=Gravity.BOTTOM; 
		params.dimAmount = 0.0f;	
		setContentView(R.layout.wheel_dialog_layout);
		// Touching outside cancels the dialog, which goes through the dismiss override below.
		this.setCanceledOnTouchOutside(true);
	    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
		wheelView = (WheelView) findViewById(R.id.wheelView); 
		wheelView.setViewBackgroundDrawable(SkinEngineManager.getInstance().getBitmapDrawable4Internal("ticker_bg"));
	    wheelView.setViewAdapter(null);
	}

	public void setAdapter(OrderTypeWheelAdapter adapter) {
		this.adapter = adapter;
		wheelView.setViewAdapter(this.adapter);
	}

	/**
	 * The index comes from the adapter, so this is a no-op before setAdapter or when the order
	 * type is not found and the index is negative.
	 */
	public void setKeyBoardWheelItemByItem(OrderTypeFling expiredDate) {
		if (adapter != null) {
			int index = adapter.getPosition(expiredDate);
			if (index >= 0) {
				this.wheelView.setCurrentItem(index);
			}
		}
	}
	
	public void setOnWheelChangedListener(OnWheelChangedListener wheelChangedListener) {
		this.wheelChangedListener = wheelChangedListener;
		// Removing first stops a second call with the same listener from adding a duplicate.
		wheelView.removeChangingListener(this.wheelChangedListener);
		wheelView.addChangingListener(this.wheelChangedListener);
	}
	
	@Override
	public void dismiss(){
		// The listener is called before super.dismiss and gets null, since no selection is passed
		// on this path.
		if(dismissListener != null)dismissListener.onAfterDismiss(DialogType.ORDER_TYPE_SELECTOR_DIALOG,null);
		super.dismiss();
	}
	
	public void setDismissListener(IDialogDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}
}
