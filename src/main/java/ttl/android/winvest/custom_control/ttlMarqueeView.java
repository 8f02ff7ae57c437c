/*
 * Shows every market index entry on one HTML-formatted line: the description, the last price, a
 * direction arrow and the change. The colour and arrow follow the sign of the change. Colours,
 * arrow resource ids and the 12 dp icon size are read from preferences once, at construction.
 * isFocused always returns true and focus changes are ignored, so the view always reports itself
 * as focused.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;

public class ttlMarqueeView extends ttlTextView   {
	public ttlMarqueeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTextSize();
	}

	public ttlMarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTextSize();
	}

	public ttlMarqueeView(Context context) {
		super(context);
		initTextSize();
	}
	
	private int riseColor;
	private int fallColor;
	private int riseArrowImage;
	private int fallArrowImage;
	/**
	 * Called by every constructor, so a preference change after creation does not reach this view.
	 */
	private void initTextSize(){
		iconWidth = Utils.dip2px(Winvest.getInstance(), (float) 12 );
		iconHeight = Utils.dip2px(Winvest.getInstance(), (float) 12 );
		fallColor = WinvestPreferenceManager.getInstance().getFallColor();
		riseColor = WinvestPreferenceManager.getInstance().getRiseColor();
		fallArrowImage = WinvestPreferenceManager.getInstance().getFallArrowImage();
		riseArrowImage = WinvestPreferenceManager.getInstance().getRiseArrowImage();
	}
	
	public boolean isFocused() {
	    return true;
	}
	
	protected void onFocusChanged (boolean focused, int direction, Rect previouslyFocusedRect){ 
		
	}
	public void updateIndex(List<MarketIndexLoopResp> marketLoopDatas){ 
		if(marketLoopDatas != null)
		{
			String strHtml = "";
			try {
				for(MarketIndexLoopResp m:marketLoopDatas)
				{
					String last = FormatManager.PriceQtyFormatter.formatPrice(m.getLastFig());
					String change = FormatManager.PriceQtyFormatter.formatPrice(m.getPriceChange());	
					double priceChange = Utils.parseDouble(m.getPriceChange());
					int arrowImage = 0;
					// A change of zero or less takes the fall arrow; a zero change later gets no
					// image at all but still uses the fall colour.
					if(priceChange > 0){
						arrowImage = riseArrowImage;
					}else {		
						arrowImage = fallArrowImage;
					}		
					
					// only a red change color is shown as red, anything else as green
					String color = (priceChange > 0 ? riseColor : fallColor) == Color.RED ? "red" : "green";
					// no arrow when the price is unchanged; the src is a drawable resource id
					String img = priceChange == 0 ? "" : "   <img src='" + arrowImage + "' /> ";
					
					// All entries are joined with spaces into one line, with no breaks between
					// them. For a change of 0.35, both the last price and the change are wrapped
					// in the rise colour.
					strHtml += m.getDesp() + "         " 
							+ "<font color='"+color+"'>"+last+"</font>" + " " 
							+ img + "   " 
							+ "<font color='"+color+"'>"+change+"</font>" + "  ";			
				}
				
				// An empty list gives an empty string, so the text already shown is kept.
				if(!Utils.isNullOrEmpty(strHtml)){
					// Html calls this getter for each img tag with its src, which is the arrow
					// resource id as decimal text. An id of 0 returns null, so no image is drawn.
					this.setText(Html.fromHtml(strHtml,new Html.ImageGetter() {
						@Override
						public Drawable getDrawable(String source) {
							
						    int id = Integer.parseInt(source);
						    if(id == 0){
						    	   return null;
						    }
							Drawable d = (Drawable) ttlMarqueeView.this.getResources().getDrawable(id);
							// Html uses the drawable's own bounds, so they are set to the 12 dp
							// icon size in pixels.
							d.setBounds(0, 0, iconWidth ,iconHeight);
							return d;
				        }
				    }, null));
					// The size is 10 in scaled-pixel units and is reapplied on each update,
					// together with centred gravity.
					this.setTextSize(10);
					this.setGravity(Gravity.CENTER);
					
				}
			
			} catch (Exception e) {
				// Any failure, such as in formatting or parsing, is printed here, and because
				// setText comes after the loop the old text stays.
				e.printStackTrace();
			}

		}
	
	}
	
	int iconWidth ;
	int iconHeight ;
	

}
