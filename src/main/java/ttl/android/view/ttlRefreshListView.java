/*
 * A ListView with a pull-down header that triggers a refresh and a pull-up footer that triggers
 * loading more items. While the finger moves, onTouchEvent grows the header's visible height or
 * the footer's bottom margin at a damped rate. On release, passing a threshold fires
 * IRefreshListViewListener, and a Scroller eases the header or footer back, one step per
 * computeScroll frame. The client's scroll listener is wrapped so onScroll can record
 * totalItemCount first. The client must call stopRefresh or stopLoadMore to leave the refreshing
 * or loading state.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.Calendar;

import ttl.android.winvest.pub.R;

public class ttlRefreshListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Finger movement is divided by this ratio, so a 90 px drag changes the header height or
	 * footer margin by 50 px.
	 */
	private static final float OFFSET_RADIO = 1.8f;
	private static final int SCROLL_DURATION = 400;
	/**
	 * Footer bottom margin, in pixels, that must be exceeded on release to start loading more.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;
	/**
	 * -1 means no touch is being tracked; it is reset on every release.
	 */
	private float lastY = -1;
	private Scroller scroller;
	private OnScrollListener scrollListener;

	private IRefreshListViewListener listener;

	private ttlRefreshListViewHeader header;
	private RelativeLayout headerContent;
	private TextView refreshTimeView;
	/**
	 * Measured once at the first layout; until then it is 0, so any visible header height counts
	 * as past the refresh threshold.
	 */
	private int headerHeight;

	private ttlRefreshListViewFooter footer;
	private int totalItemCount;

	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled;
	private boolean loadingMore;

	private boolean refreshing = false;

	private boolean footerAdded = false;

	/**
	 * Tells computeScroll whether the Scroller's value is a header height or a footer margin.
	 */
	private int scrollBackMode;
	private static final int SCROLL_BACK_HEADER = 0;
	private static final int SCROLL_BACK_FOOTER = 1;

	public ttlRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public ttlRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ttlRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// The list registers itself with the superclass because the overridden setOnScrollListener
		// only stores the client's listener, which onScroll and onScrollStateChanged then forward
		// to.
		super.setOnScrollListener(this);

		header = new ttlRefreshListViewHeader(context);
		headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
		refreshTimeView = (TextView) header.findViewById(R.id.xlistview_header_time);
		addHeaderView(header);

		footer = new ttlRefreshListViewFooter(context);

		header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				headerHeight = headerContent.getHeight();
				// The listener removes itself after the first measurement, so later layouts while
				// pulling do not change the refresh threshold.
				getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});

		setRefreshTime(Calendar.getInstance().getTime().toLocaleString());
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The flag keeps repeated setAdapter calls from adding the footer more than once.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!pullRefreshEnabled) {
			// INVISIBLE hides the header content but keeps its layout space.
			headerContent.setVisibility(INVISIBLE);
		} else {
			headerContent.setVisibility(VISIBLE);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (!pullLoadEnabled) {
			footer.hide();
			footer.setOnClickListener(null);
		} else {
			// Enabling also resets any pending load state and lets a tap on the footer start a
			// load, just like pulling past the threshold.
			loadingMore = false;
			footer.show();
			footer.setState(ttlRefreshListViewFooter.STATE_NORMAL);
			footer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadingMore = true;
					footer.setState(ttlRefreshListViewFooter.STATE_LOADING);
					if (listener != null) {
						listener.onLoadMore();
					}
				}
			});
		}
	}

	/**
	 * With refreshing now false, smoothScrollBack collapses the header fully to 0.
	 */
	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			smoothScrollBack();
		}
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footer.setState(ttlRefreshListViewFooter.STATE_NORMAL);
		}
	}

	public void setRefreshTime(String time) {
		refreshTimeView.setText(time);
	}

	/**
	 * Refreshing with height at or below headerHeight leaves the header as it is. Refreshing with
	 * a taller header scrolls back to headerHeight. Otherwise it scrolls back to 0. Example:
	 * height 150, headerHeight 100, refreshing gives a 400 ms scroll of -50.
	 */
	private void smoothScrollBack() {
		int height = header.getVisiableHeight();
		if (height == 0)
			return;
		if (refreshing && height <= headerHeight)
			return;
		int finalHeight = 0;
		if (refreshing && height > headerHeight) {
			finalHeight = headerHeight;
		}
		scrollBackMode = SCROLL_BACK_HEADER;
		scroller.startScroll(0, height, 0, finalHeight - height,
				SCROLL_DURATION);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds lastY when no ACTION_DOWN was seen, so the first move does not jump from -1.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
		// Every action other than DOWN and MOVE, such as CANCEL, ends the drag through this
		// release branch.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (pullRefreshEnabled
						&& header.getVisiableHeight() > headerHeight) {
					refreshing = true;
					header.setState(ttlRefreshListViewHeader.STATE_REFRESHING);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				smoothScrollBack();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				if (pullLoadEnabled && footer.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					loadingMore = true;
					footer.setState(ttlRefreshListViewFooter.STATE_LOADING);
					if (listener != null) {
						listener.onLoadMore();
					}
				}
				int bottomMargin = footer.getBottomMargin();
				// The footer margin is animated back to 0 whether or not a load was started.
				if (bottomMargin > 0) {
					scrollBackMode = SCROLL_BACK_FOOTER;
					scroller.startScroll(0, bottomMargin, 0, -bottomMargin,
							SCROLL_DURATION);
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive deltaY means the finger moved down.
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0
					&& (header.getVisiableHeight() > 0 || deltaY > 0)) {
				float newHeight = deltaY / OFFSET_RADIO;
				header.setVisiableHeight((int) newHeight
						+ header.getVisiableHeight());
				if (pullRefreshEnabled && !refreshing) {
					if (header.getVisiableHeight() > headerHeight) {
						header.setState(ttlRefreshListViewHeader.STATE_READY);
					} else {
						header.setState(ttlRefreshListViewHeader.STATE_NORMAL);
					}
				}
				// Pins the list to its top row while the header grows.
				setSelection(0);
				if (scrollListener instanceof OnXScrollListener) {
					((OnXScrollListener) scrollListener).onXScrolling(this);
				}
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// Moving up (negative deltaY) increases the footer margin.
				float newMargin = -deltaY / OFFSET_RADIO;
				int margin = footer.getBottomMargin() + (int) newMargin;
				if (pullLoadEnabled && !loadingMore) {
					if (margin > PULL_LOAD_MORE_DELTA) {
						footer.setState(ttlRefreshListViewFooter.STATE_READY);
					} else {
						footer.setState(ttlRefreshListViewFooter.STATE_NORMAL);
					}
				}
				footer.setBottomMargin(margin);
			}
			break;
		}
		// The superclass always receives the event, so normal list scrolling keeps working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset stays true until the animation ends, and postInvalidate requests the
		// next frame, which calls this method again.
		if (scroller.computeScrollOffset()) {
			if (scrollBackMode == SCROLL_BACK_HEADER) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			if (scrollListener instanceof OnXScrollListener) {
				((OnXScrollListener) scrollListener).onXScrolling(this);
			}
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// The superclass listener is not replaced: it stays this list, which forwards to l.
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	public void setListViewListener(IRefreshListViewListener l) {
		listener = l;
	}

	/**
	 * Listeners of this type also get onXScrolling during header or footer drags and during the
	 * scroll-back animation.
	 */
	public interface OnXScrollListener extends OnScrollListener {
		public void onXScrolling(View view);
	}

	public interface IRefreshListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	@Override
	protected void onDetachedFromWindow() {
		// An IllegalArgumentException from the superclass detach is swallowed.
		try {
			super.onDetachedFromWindow();
		} catch (IllegalArgumentException e) {
			// ignored: detaching may fail when listeners were already removed
		}
	}
}
