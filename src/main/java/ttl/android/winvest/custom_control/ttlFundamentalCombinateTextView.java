/*
 * Two-value text row that inflates the earnings-summary text layout and writes strings into its
 * left and right text views, both using the system value text colour.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class ttlFundamentalCombinateTextView extends ttlLinearLayout {

    private ttlTextView leftValue;

    private ttlTextView rightValue;

    public ttlFundamentalCombinateTextView(Context context) {
        super(context);
        initView(context);
    }

    public ttlFundamentalCombinateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The layout is inflated with a null parent, so its root's XML layout_ attributes are not
     * applied when it is added. The colour resource IDs are set before onThemeChanged applies
     * them.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.fundamental_earnings_summary_text_layout, null);

        addView(rootView);

        leftValue = (ttlTextView)rootView.findViewById(R.id.value_left);
        rightValue = (ttlTextView)rootView.findViewById(R.id.value_right);

        leftValue.setTextColorRscID("sys_value_text_font_color");
        rightValue.setTextColorRscID("sys_value_text_font_color");

        leftValue.onThemeChanged();
        rightValue.onThemeChanged();
    }

    /**
     * Sets both sides at once; the single-side setters below leave the other value untouched.
     */
    public void setTextValue(String leftText, String rightText) {
        leftValue.setText(leftText);
        rightValue.setText(rightText);
    }

    public void setLeftTextValue(String leftText) {
        leftValue.setText(leftText);
    }

    public void setRightTextValue(String rightText) {
        rightValue.setText(rightText);
    }
}
