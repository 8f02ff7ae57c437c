/*
 * An edit text that shows a clear icon on its right while it holds text, and empties itself when
 * that icon is tapped. Every constructor calls initPaint. initPaint sizes the icon, sets the right
 * drawable from the current text, and installs a touch listener and a text watcher. Both of these
 * toggle only the right slot (index 2) and carry the left, top and bottom drawables over
 * unchanged.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ttl.android.view.ttlEditText;

public class ttlClearableEditText extends ttlEditText {
    /**
     * The touch listener and the text watcher both use this icon, and its intrinsic width also
     * sets how wide the tap zone is.
     */
    final Drawable offlineIcon = getResources().getDrawable(
            android.R.drawable.presence_offline);

    public ttlClearableEditText(Context context) {
        super(context);
        initPaint();
    }

    public ttlClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ttlClearableEditText(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {

        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first or the icon has no size.
        offlineIcon.setBounds(0, 0, offlineIcon.getIntrinsicWidth(),
                offlineIcon.getIntrinsicHeight());

        if (this.getText().toString().equals(""))
            this.setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
        else {
            this.setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], offlineIcon, getCompoundDrawables()[3]);
        }

        // Tapping the clear icon on the right empties the text
        this.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ttlClearableEditText et = ttlClearableEditText.this;
                // With no icon showing, the touch passes through untouched, so normal editing
                // works.
                if (et.getCompoundDrawables()[2] == null)
                    return false;
                // Acting only on release means one tap clears the text once.
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // The tap zone is the strip at the right edge. For example, with width 400, right
                // padding 10 and an icon 48 wide, any x above 342 clears.
                if (event.getX() > et.getWidth() - et.getPaddingRight()
                        - offlineIcon.getIntrinsicWidth()) {
                    et.setText("");
                    ttlClearableEditText.this.setCompoundDrawables(ttlClearableEditText.this.getCompoundDrawables()[0], ttlClearableEditText.this.getCompoundDrawables()[1], null, ttlClearableEditText.this.getCompoundDrawables()[3]);
                }
                // It returns false even after clearing, so the default handling still runs, such
                // as focus and cursor placement.
                return false;
            }
        });

        addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

                ttlClearableEditText et = ttlClearableEditText.this;

                // This runs after every change, including setText calls from code, so the icon
                // follows the text.
                if (et.getText().toString().equals(""))
                    et.setCompoundDrawables(et.getCompoundDrawables()[0], et.getCompoundDrawables()[1], null, et.getCompoundDrawables()[3]);
                else
                    et.setCompoundDrawables(et.getCompoundDrawables()[0], et.getCompoundDrawables()[1], et.offlineIcon, et.getCompoundDrawables()[3]);
            }

            public void afterTextChanged(Editable arg0) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }
        });
    }
}
