/*
 * Cycles through market index items, sliding each one in from the right and out to the left. Both
 * constructors start flipping and load the push-left animations. updateIndex replaces the children
 * with one ttlMarqueeLayoutItem for each list entry.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import java.util.List;

import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.pub.R;

public class ttlMarqueeLayout extends ViewFlipper {
	private Context context;	

	public ttlMarqueeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	    // Flipping starts before any child exists, and it cycles through whatever items
	    // updateIndex adds later at the flipper's default interval.
	    startFlipping();
        setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_left_in));
        setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_left_out));
	}

	public ttlMarqueeLayout(Context context) {
		super(context);
		this.context = context;
	    startFlipping();
        setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_left_in));
        setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_left_out));
	}
	
	/**
	 * Each call replaces the items with those of the list; a null list does nothing. Only the
	 * symbol is set, and price color is always red.
	 */
	public void updateIndex(List<MarketIndexLoopResp> marketLoopDatas){ 

		if(marketLoopDatas != null)
		{
		// Old items are removed first so updates do not pile up; an empty list leaves the flipper
		// with no children.
		removeAllViews();
		for(MarketIndexLoopResp m:marketLoopDatas)
		{
		ttlMarqueeLayoutItem item = new ttlMarqueeLayoutItem(context);		
		item.setStockName(m.getSymbol());
		item.setPriceTextColor(Color.RED);   
		addView(item); 
		}
		
		}
	
	}
}
