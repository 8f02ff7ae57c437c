/*
 * Draws an adapter-supplied header over the top of the list and moves it as rows scroll. init
 * installs an internal scroll listener that re-places the header on every scroll and then forwards
 * to the listener stored by setOnScrollListener. onMeasure and onLayout size and place the header,
 * and dispatchDraw paints it after the rows. configureHeaderView asks the AmazingAdapter for the
 * header state and lets it bind the view. Nothing is pinned unless both a header view and an
 * AmazingAdapter are set.
 */
package ttl.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose {@link AmazingAdapter} sections keep their header pinned at the top while the
 * section scrolls; the next section's header pushes it up.
 */
public class AmazingListView extends ListView {
	private View pinnedHeaderView;
	private boolean pinnedHeaderVisible;
	private int pinnedHeaderWidth;
	private int pinnedHeaderHeight;
	private AmazingAdapter amazingAdapter;
	private OnScrollListener externalScrollListener;

	public AmazingListView(Context context) {
		super(context);
		init();
	}

	public AmazingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AmazingListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (externalScrollListener != null)
					externalScrollListener.onScrollStateChanged(view, scrollState);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// firstVisibleItem counts the list's own header views, so subtracting them gives
				// an adapter position; above the first row this is negative, which
				// getPinnedHeaderState reports as gone.
				configureHeaderView(firstVisibleItem - getHeaderViewsCount());
				if (externalScrollListener != null)
					externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// The listener is only stored, so the internal listener from init stays installed and the
		// pinned header keeps following scrolls.
		externalScrollListener = l;
	}

	public void setPinnedHeaderView(View view) {
		pinnedHeaderView = view;
		if (pinnedHeaderView != null) {
			if (pinnedHeaderView.getLayoutParams() == null)
				pinnedHeaderView.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Any other adapter, or null, leaves amazingAdapter null, and configureHeaderView then
		// returns at once.
		amazingAdapter = adapter instanceof AmazingAdapter ? (AmazingAdapter) adapter : null;
		super.setAdapter(adapter);
	}

	/** Places and binds the pinned header for the given first visible adapter position. */
	public void configureHeaderView(int position) {
		if (pinnedHeaderView == null || amazingAdapter == null)
			return;
		int state = amazingAdapter.getPinnedHeaderState(position);
		if (state == AmazingAdapter.PINNED_HEADER_GONE) {
			pinnedHeaderVisible = false;
			return;
		}
		int y = 0;
		int alpha = 255;
		if (state == AmazingAdapter.PINNED_HEADER_PUSHED_UP) {
			View first = getChildAt(0);
			// Only a first row whose bottom is above the header's bottom pushes it. With header
			// height 40 and bottom 30, y is -10 and alpha is 255 * 30 / 40 = 191. Math.max avoids
			// dividing by a zero height.
			if (first != null && first.getBottom() < pinnedHeaderHeight) {
				y = first.getBottom() - pinnedHeaderHeight;
				alpha = 255 * (pinnedHeaderHeight + y) / Math.max(1, pinnedHeaderHeight);
			}
		}
		amazingAdapter.configurePinnedHeader(pinnedHeaderView, position, alpha);
		if (pinnedHeaderView.isLayoutRequested()) { // the adapter set its texts or widths: measure them
			measureChild(pinnedHeaderView, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
			pinnedHeaderHeight = pinnedHeaderView.getMeasuredHeight();
		}
		// Calls layout again only when the header moved or was just measured.
		if (pinnedHeaderView.getTop() != y || pinnedHeaderView.isLayoutRequested())
			pinnedHeaderView.layout(0, y, pinnedHeaderWidth, pinnedHeaderHeight + y);
		pinnedHeaderVisible = true;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeaderView != null) {
			measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
			pinnedHeaderWidth = pinnedHeaderView.getMeasuredWidth();
			pinnedHeaderHeight = pinnedHeaderView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedHeaderView != null) {
			// Resets the header to the top, then configureHeaderView moves it to the offset for
			// the current first row.
			pinnedHeaderView.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
			configureHeaderView(getFirstVisiblePosition() - getHeaderViewsCount());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The header is never added as a child, so it is drawn here by hand, after the rows, to
		// sit on top of them.
		if (pinnedHeaderVisible && pinnedHeaderView != null)
			drawChild(canvas, pinnedHeaderView, getDrawingTime());
	}
}
