/*
 * Gives the parent AnimListItemLayout its toggle target: getAnimToggleView returns the btnFDel
 * child of the passed row view, or null if that view has no such child.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ttl.android.winvest.pub.R;

public class PriceAlertAnimItemLayout extends AnimListItemLayout {

    public PriceAlertAnimItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceAlertAnimItemLayout(Context context) {
        super(context);
    }

    @Override
    public View getAnimToggleView(View view) {
        return view.findViewById(R.id.btnFDel);
    }

}
