/*
 * Draws a row of pageSize dots centred in the view and fills the dot at pageIndex with a darker
 * colour. Each setter stores its value and calls invalidate, so onDraw repaints with the new
 * value.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one a page, the current page's dot filled.
 */
public class ttlPageIndicatorView extends View {

	private int pageSize = 0;
	private int pageIndex = 0;
	// dot radius in dip
	private int pointSize = 4;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ttlPageIndicatorView(Context context) {
		super(context);
	}

	public ttlPageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
		// Keeps the index on a dot: index 4 with 3 pages becomes 2, and with 0 pages it becomes 0.
		if (pageIndex >= pageSize) {
			pageIndex = Math.max(0, pageSize - 1);
		}
		invalidate();
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		invalidate();
	}

	public void setPointSize(int pointSize) {
		this.pointSize = pointSize;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A zero or negative page count draws nothing.
		if (pageSize <= 0) {
			return;
		}
		float radius = pointSize * getResources().getDisplayMetrics().density;
		float gap = radius * 3;
		// Dot centres are gap apart and the row is centred: pointSize 4 at density 2 gives radius
		// 8 and gap 24, so 5 dots in a width of 200 start at 52 and their centres run from 52 to
		// 148 around 100.
		float x = (getWidth() - gap * (pageSize - 1)) / 2f;
		float y = getHeight() / 2f;
		for (int i = 0; i < pageSize; i++) {
			paint.setColor(i == pageIndex ? Color.rgb(21, 63, 120) : Color.LTGRAY);
			canvas.drawCircle(x + i * gap, y, radius, paint);
		}
	}
}
