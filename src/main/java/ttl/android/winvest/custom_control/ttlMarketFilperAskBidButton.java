/*
 * Shows two ask/bid values from market_fliper_queue_button_layout side by side. Both setters
 * always write to both text views together: one colour for both, or one text each.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class ttlMarketFilperAskBidButton extends ttlLinearLayout {
	private ttlTextView askBidValue1;
	private ttlTextView askBidValue2;

	private String placeholderText = "0.0K(0)";

	public ttlMarketFilperAskBidButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ttlMarketFilperAskBidButton(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// With a null parent, the layout_ attributes on the layout root are ignored, and addView
		// gives the view this layout's default params.
		View mView = LayoutInflater.from(context).inflate(
				R.layout.market_fliper_queue_button_layout, null);
		addView(mView);
		askBidValue1 = (ttlTextView) mView
				.findViewById(R.id.label_ask_bid_value1);
		askBidValue2 = (ttlTextView) mView
				.findViewById(R.id.label_ask_bid_value2);
	}

	public void setBidAskTextColor(int color) {
		askBidValue1.setTextColor(color);
		askBidValue2.setTextColor(color);
	}





	/**
	 * The first argument goes to the first label and the second to the second label, and both are
	 * replaced on every call.
	 */
	public void setBidAskText(String askbidText1, String askbidText2) {
		askBidValue1.setText(askbidText1);
		askBidValue2.setText(askbidText2);

	}
}
