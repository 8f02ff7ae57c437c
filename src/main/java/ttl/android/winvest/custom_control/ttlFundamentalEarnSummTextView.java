/*
 * Two-value text row built from the same earnings-summary layout as the combinate view: it binds
 * the left and right text views, gives both the system value text colour and sets their text
 * through three setters.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class ttlFundamentalEarnSummTextView extends ttlLinearLayout {

    private ttlTextView leftValue;
    private ttlTextView rightValue;

    public ttlFundamentalEarnSummTextView(Context context) {
        super(context);
        initView(context);
    }

    public ttlFundamentalEarnSummTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflated with a null parent and then added, so the layout root's XML layout_ attributes are
     * ignored. Each text view gets its colour ID before onThemeChanged is called on it.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layoutView = inflater.inflate(R.layout.fundamental_earnings_summary_text_layout, null);

        addView(layoutView);

        leftValue = (ttlTextView)layoutView.findViewById(R.id.value_left);
        rightValue = (ttlTextView)layoutView.findViewById(R.id.value_right);

        leftValue.setTextColorRscID("sys_value_text_font_color");
        rightValue.setTextColorRscID("sys_value_text_font_color");

        leftValue.onThemeChanged();
        rightValue.onThemeChanged();
    }

    public void setTextValue(String leftValue, String rightValue) {
        this.leftValue.setText(leftValue);
        this.rightValue.setText(rightValue);
    }

    public void setLeftTextValue(String leftValue) {
        this.leftValue.setText(leftValue);
    }

    public void setRightTextValue(String rightValue) {
        this.rightValue.setText(rightValue);
    }
}
