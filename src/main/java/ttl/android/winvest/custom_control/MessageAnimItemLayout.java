package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ttl.android.winvest.pub.R;

/**
 * List item whose animated toggle is the btnFDel button, the same view used by
 * MarketFavoriteAnimItemLayout.
 */
public class MessageAnimItemLayout extends AnimListItemLayout {
	/**
	 * 
	 * MessageAnimItemLayout.
	 * 
	 * @param context
	 *            context
	 * @param attrs
	 *            attribute set
	 */
	public MessageAnimItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * MessageAnimItemLayout Constructor.
	 * 
	 * @param context
	 *            context.
	 */
	public MessageAnimItemLayout(Context context) {
		super(context);
	}

	/**
	 * Get an animation toggle view.
	 * 
	 * @param view
	 *            The item view
	 * @return The animation toggle view
	 */
	@Override
	public View getAnimToggleView(View view) {
		return view.findViewById(R.id.btnFDel);
	}
}
