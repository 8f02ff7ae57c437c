/*
 * Five-column row for financial ratios. It inflates a row layout, gives it a skin-engine
 * background and sizes each of the five text views to one fifth of the screen width. Callers then
 * fill a column by its index through setTextValue.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class ttlFundamentalFinancialRatioRowView extends ttlLinearLayout {
    private ttlTextView valueView0;

    private ttlTextView valueView1;

    private ttlTextView valueView2;

    private ttlTextView valueView3;

    private ttlTextView valueView4;

    public ttlFundamentalFinancialRatioRowView(Context context) {
        super(context);
        initView(context);
    }

    public ttlFundamentalFinancialRatioRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The background drawable comes from SkinEngineManager under
     * "fundamental_info_single_row_bkg". The theme refresh on the root layout runs last, after all
     * five colour resource IDs are assigned.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View laoutView = inflater.inflate(R.layout.fundamental_financial_ratio_row_layout, null);

        addView(laoutView);

        ttlLinearLayout rootLayout = (ttlLinearLayout)laoutView.findViewById(R.id.fundamental_financial_ratio_row_root_layout);
        rootLayout.setBackgroundDrawable(SkinEngineManager.getInstance().getDrawable("fundamental_info_single_row_bkg"));

        valueView0 = (ttlTextView)laoutView.findViewById(R.id.value_view_0);
        valueView1 = (ttlTextView)laoutView.findViewById(R.id.value_view_1);
        valueView2 = (ttlTextView)laoutView.findViewById(R.id.value_view_2);
        valueView3 = (ttlTextView)laoutView.findViewById(R.id.value_view_3);
        valueView4 = (ttlTextView)laoutView.findViewById(R.id.value_view_4);

        int screenWidth = Utils.getScreenWidth(context);
        // Integer division: on a 1080-pixel screen each column is 216; on a 1000-pixel screen each
        // is 200.
        int w = screenWidth / 5;
        valueView0.getLayoutParams().width = w;
        valueView1.getLayoutParams().width = w;
        valueView2.getLayoutParams().width = w;
        valueView3.getLayoutParams().width = w;
        valueView4.getLayoutParams().width = w;

        valueView0.setTextColorRscID("sys_value_text_font_color");
        valueView1.setTextColorRscID("sys_value_text_font_color");
        valueView2.setTextColorRscID("sys_value_text_font_color");
        valueView3.setTextColorRscID("sys_value_text_font_color");
        valueView4.setTextColorRscID("sys_value_text_font_color");

        rootLayout.onThemeChanged();
    }

    /**
     * The index picks the column from 0 to 4; any other index is ignored and no view changes.
     */
    public void setTextValue(String value, int index) {
        switch (index) {
            case 0:
                valueView0.setText(value);
                break;
            case 1:
                valueView1.setText(value);
                break;
            case 2:
                valueView2.setText(value);
                break;
            case 3:
                valueView3.setText(value);
                break;
            case 4:
                valueView4.setText(value);
                break;
        }
    }
}
