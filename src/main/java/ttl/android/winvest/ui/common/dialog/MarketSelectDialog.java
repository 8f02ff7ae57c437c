/*
 * Bottom dialog listing the supported markets as tappable rows and reporting the one tapped. Rows
 * are built once in the constructor from Winvest's supported markets; each row carries its
 * MarketFling as its tag, and onClick reads it back, closes the dialog and passes it to the
 * dismiss listener. An outside tap closes the dialog through dismiss, which does not call the
 * listener.
 */
package ttl.android.winvest.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.custom_control.MarketSelectDialogItemLayout;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;

public class MarketSelectDialog extends Dialog implements View.OnClickListener{

	private IDialogDismissListener dismissListener;
	private ttlLinearLayout rootLayout;
	
	public MarketSelectDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	public MarketSelectDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public MarketSelectDialog(Context context) {
		super(context, R.style.Theme_Transparent);

		WindowManager.LayoutParams params = getWindow().getAttributes(); 
		params.gravity = Gravity.BOTTOM;
		params.dimAmount = 0.0f;	
		
		this.setCanceledOnTouchOutside(true);
		// Writes the gravity and dim changes back so the window applies them.
		getWindow().setAttributes(params);
		
		setContentView(R.layout.marketselect_dialog_layout);
		rootLayout = (ttlLinearLayout) findViewById(R.id.market_select_root_layout);
		List<MarketFling> supportMarkets = Winvest.getInstance().getSupportMarkets();
		// A null or empty market list leaves the root layout with no rows.
		if(!Utils.isNullOrEmpty(supportMarkets)){
			for (MarketFling data : supportMarkets) {
				if(data != null){
					// Keeps any market whose code, ignoring case, is neither HA nor HNX, and HO
					// always passes: HO and any other code get a row, while ha or HNX is skipped.
					if("HO".equalsIgnoreCase(data.getMarketID().getCode()) || !("HA".equalsIgnoreCase(data.getMarketID().getCode()) || "HNX".equalsIgnoreCase(data.getMarketID().getCode()))){
						MarketSelectDialogItemLayout marketLayout = new MarketSelectDialogItemLayout(context);
						// onClick casts this tag back to a MarketFling, so each row must keep it.
						marketLayout.setTag(data);
						marketLayout.setMarketImage(SkinEngineManager.getInstance().getBitmapDrawable4Internal(data.getImgRscId()));
						marketLayout.setMarketText(LanguageManager.getInstance().getLabel(data.getFlingLabelID()));
						marketLayout.setOnClickListener(this);
						rootLayout.addView(marketLayout);
					}
				}
			}
		}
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
		
		MarketFling mQuoteFling = (MarketFling) v.getTag();
		dismiss();
		if (dismissListener != null) {
			dismissListener.onAfterDismiss(DialogType.MARKET_SELECTOR_DIALOG, mQuoteFling);
		}		
	}
	
}
