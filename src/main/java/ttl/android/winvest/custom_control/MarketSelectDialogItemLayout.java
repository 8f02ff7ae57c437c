/*
 * Row view for the market selection dialog. It inflates market_select_dialog_item_layout into
 * itself and offers setters for the market's image and label text, which use the child views found
 * during construction.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

/**
 * item layout for the select market dialog
 * 
 * 
 */
public class MarketSelectDialogItemLayout extends ttlLinearLayout {
	private ttlImageView marketImage;
	private ttlTextView marketText;

	public MarketSelectDialogItemLayout(Context context) {
		super(context);
		initViews(context);
	}

	public MarketSelectDialogItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		// With a null context nothing is inflated and both child fields stay null.
		if (context == null) {
			return;
		}

		LayoutInflater.from(context).inflate(
				R.layout.market_select_dialog_item_layout, this);
		marketImage = (ttlImageView) findViewById(R.id.label_market_image);
		marketText = (ttlTextView) findViewById(R.id.label_market_text_value);
	}

	public void setMarketImage(Drawable drawable) {
		// The drawable is set as the image view's background, not as its image content.
		marketImage.setBackgroundDrawable(drawable);
	}

	public void setMarketText(String text) {
		marketText.setText(text);
	}
}
