/*
 * List item layout for market favourites. Its only change to AnimListItemLayout is naming btnFDel
 * as the view to toggle.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ttl.android.winvest.pub.R;

/**
 * 
 * animated list item layout for market favorites
 * 
 */

public class MarketFavoriteAnimItemLayout extends AnimListItemLayout {
	public MarketFavoriteAnimItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarketFavoriteAnimItemLayout(Context context) {
		super(context);
	}

	/**
	 * Returns null if the given item view has no btnFDel.
	 */
	@Override
	public View getAnimToggleView(View view) {
		return view.findViewById(R.id.btnFDel);
	}
}
