package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.webview.CalendarDay;

/**
 * One week row of a month: seven cells of equal width side by side. In a day row a tap on a cell
 * hands the CalendarDay kept in the cell's tag to the month's listener; the header row only shows
 * the week day names.
 */
public class CalendarRowView extends ViewGroup implements View.OnClickListener {
	private boolean isHeaderRow;
	private CalendarMonthView.Listener listener;

	public CalendarRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		child.setOnClickListener(this);
		super.addView(child, index, params);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
		int count = getChildCount();
		int cellWidth = count > 0 ? totalWidth / count : 0;
		int rowHeight = 0;
		for (int c = 0; c < count; c++) {
			View child = getChildAt(c);
			int childHeightSpec = isHeaderRow || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
					? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
					: MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
			child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), childHeightSpec);
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		setMeasuredDimension(totalWidth, resolveSize(rowHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int count = getChildCount();
		if (count == 0) {
			return;
		}
		int cellWidth = (right - left) / count;
		int height = bottom - top;
		for (int c = 0; c < count; c++) {
			getChildAt(c).layout(c * cellWidth, 0, (c + 1) * cellWidth, height);
		}
	}

	public void setIsHeaderRow(boolean isHeaderRow) {
		this.isHeaderRow = isHeaderRow;
	}

	public void setListener(CalendarMonthView.Listener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (!isHeaderRow && listener != null && v.getTag() instanceof CalendarDay) {
			listener.handleClick((CalendarDay) v.getTag());
		}
	}
}
