/*
 * Builds one marquee entry by inflating marquee_layout_item as a vertical, fill-parent, clickable
 * and focusable child. It keeps the name label, the total price and price labels, and an image
 * view, and each setter writes to one of these.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.math.BigDecimal;

import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class ttlMarqueeLayoutItem extends ttlLinearLayout{
	
	private ttlImageView labelImage;
	private ttlTextView stockName;
	private ttlTextView stockTotalPrice;
	private ttlTextView stockPrice;
	
	public ttlMarqueeLayoutItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public ttlMarqueeLayoutItem(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context){
		// Any exception during setup is printed and swallowed, so the item is still created, but
		// fields that were not reached yet stay null.
		try {
			this.setClickable(true);
			this.setFocusable(true);
			this.setOrientation(LinearLayout.VERTICAL);
			this.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		    // Inflated with a null parent, so the item layout's own layout_ attributes on its root
		    // are not applied.
		    View mView = LayoutInflater.from(context).inflate(R.layout.marquee_layout_item,null);
		    addView(mView);
		    
		    stockName=(ttlTextView) mView.findViewById(R.id.label_stock_name);
			stockTotalPrice=(ttlTextView) mView.findViewById(R.id.label_stock_total_price);
			labelImage=(ttlImageView) mView.findViewById(R.id.label_img);
			stockPrice=(ttlTextView) mView.findViewById(R.id.label_stock_price);
			
			
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The colour goes to both price labels but not to the name.
	 */
	public void setPriceTextColor(int color){
		stockTotalPrice.setTextColor(color);
		stockPrice.setTextColor(color);
	}
	
	public void setStockName(String pStockName){
		stockName.setText(pStockName);
	}
	
	public void setStockTotalPrice(BigDecimal pStockTotalPrice){
		// Shows the BigDecimal's string form, so new BigDecimal("12.50") shows "12.50" and a null
		// shows "null".
		stockTotalPrice.setText(String.valueOf(pStockTotalPrice));
	}

	
	public void setStockPrice(BigDecimal pStockPrice){
		stockPrice.setText(String.valueOf(pStockPrice));
	}
	
	/**
	 * The resource id is set as the view's background, not as its image source.
	 */
	public void setLabelImage(int image){
		labelImage.setBackgroundResource(image);
	}
	
}
