/*
 * Builds a two-line button as a vertical linear layout, with a left-aligned label on top and a
 * bold right-aligned value beneath it, both created in code rather than inflated. Both
 * constructors run the same setup, which adds the two text views and applies default pixel font
 * sizes taken from dimension resources. The public setters then change the label, value, colors,
 * background and sizes on those two views.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

/**
 * Bid/ask queue button showing a label on top and a bold value below.
 */
public class ttlBidAskQueueButton extends ttlLinearLayout {
	
	private ttlTextView topText;
	private ttlTextView bottomText;
	
	public ttlBidAskQueueButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}
	
	public ttlBidAskQueueButton(Context context) {
		super(context);

		initViews(context);
	}
	

	
	/**
	 * Order matters here: both text views must exist before the font-size setters run, because
	 * those setters write straight into them.
	 */
	private void initViews(Context context) {
		this.setOrientation(LinearLayout.VERTICAL);
		
		topText = new ttlTextView(context);
		topText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		topText.setGravity(Gravity.LEFT | Gravity.TOP);
		topText.setTextColor(context.getResources().getColor(R.color.snow));
		
		bottomText = new ttlTextView(context);
		bottomText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		bottomText.setGravity(Gravity.RIGHT | Gravity.TOP);
		bottomText.setTextColor(context.getResources().getColor(R.color.snow));
		bottomText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		
		addView(topText);
		addView(bottomText);
		
		// getDimensionPixelSize already converts the dimension to whole pixels, which is why the
		// size setters pass the pixel unit instead of a scaled one.
		int paddingSmallFont = getResources().getDimensionPixelSize(R.dimen.font_size_samll);
		int paddingMediumFont = getResources().getDimensionPixelSize(R.dimen.font_size_medium);
		
		setTextTopFontSize(paddingSmallFont);
		setTextBottomFontSize(paddingMediumFont);
	}
	
	public void setTextTopFontSize(int textsize){
		topText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textsize);
	}
	
	public void setTextBottomFontSize(int textsize){
		bottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textsize);
	}
	
	public void setButtonDrawable(int resId){
		setBackgroundResource(resId);
	}
	
	/**
	 * Only the top label gets a label ID; the value line has none.
	 */
	public void setBidAskLabelID(String labelID){
		topText.setLabelID(labelID);
	}
	
	public void setBidAskText(int resID){
		topText.setText(resID);
	}
	
	public void setBidAskValue(String bidValue){
		bottomText.setText(bidValue);
	}
	
	/**
	 * Replaces the snow color set during setup on both lines at once.
	 */
	public void setBidAskTextColor(int color){
		topText.setTextColor(color);
		bottomText.setTextColor(color);
	}

}
