package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ttl.android.winvest.pub.R;

/**
 * CalendarGridView is a ViewGroup which displays the dates of a given month in a
 * 7-column grid
 */
public class CalendarGridView extends ViewGroup {
    private final Paint paint = new Paint();

    /**
     * Create the CalendarGridView with Context and AttributeSet
     * 
     * @param context
     * @param attrs
     */
    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.calendar_divider));
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        getChildCount();
        super.addView(child, index, params);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Draw the leftmost divider and the 7 vertical day dividers. The bounds
        // of the view may have changed, so we can't cache this info.
        ViewGroup gridRow = (ViewGroup) this.getChildAt(0);
        // Requires at least one row with seven cells; an empty grid fails here.
        int dividerTop = gridRow.getTop();
        int dividerBottom = this.getBottom();
        int left = gridRow.getChildAt(0).getLeft();
        canvas.drawLine(left, dividerTop, left, dividerBottom, paint);
        for (int i = 0; i < 7; i++) {
            int right = left + gridRow.getChildAt(i).getRight() - 1;
            canvas.drawLine(right, dividerTop, right, dividerBottom, paint);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Each row's divider is drawn after the row itself, so it lies over the row's content on
        // the row's last pixel line.
        boolean more = super.drawChild(canvas, child, drawingTime);
        int bottom = child.getBottom() - 1;
        // There is only 1 border - below each row.
        canvas.drawLine(child.getLeft(), bottom, child.getRight(), bottom,
                paint);
        return more;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w =0; 
        // Width is rounded down to a whole number of cells, e.g. 725 px gives cellWidth 103 and w
        // 721, so all seven columns are equal.
        int cellWidth = (int) (MeasureSpec.getSize(widthMeasureSpec)/7);
        w = cellWidth * 7;

        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(w,
                MeasureSpec.EXACTLY);
        // Every row is given a height of one cell width, so the cells come out square.
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                (int)(cellWidth), MeasureSpec.EXACTLY);
        int count = getChildCount();
        int height = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Rows that are not VISIBLE add no height, so weeks hidden by CalendarMonthView shrink
            // the grid.
            if (child.getVisibility() == View.VISIBLE) {
                // Measure for each child
                measureChild(child, childWidthMeasureSpec,
                        childHeightMeasureSpec);
                height += child.getMeasuredHeight();
            }
        }

        // Measurement is done. These sets actually set the size, as computed in
        // the
        // above measurement.
        setMeasuredDimension(w + 2, height); // 1-pixel off for our missing
                                             // leftmost border.

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Rows are stacked in child order using the heights from onMeasure, so a row's position
        // depends on every row above it.
        int childtop = 0;
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int height = child.getMeasuredHeight();
            // Place the child.
            child.layout(0, childtop, right - left, childtop + height);
            childtop += height;
        }
    }
}
