/*
 * Draws a vertical wheel of adapter items. buildItems lays out the views around currentItem at one
 * common height. onDraw shifts them so the current item sits centred, offset by scrollingOffset,
 * then shades the centre band. A drag feeds doScroll directly. A fling starts a Scroller that
 * flingStep polls on the main-thread Handler every 16 ms. doScroll turns the offset it builds up
 * into whole-item moves through setCurrentItem, and finishScrolling snaps to the nearest item. An
 * adapter change, a new visible count or a new current item discards itemsLayout, so the next
 * measure or draw rebuilds it.
 */
package ttl.android.view.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

import ttl.android.view.wheel.widget.adapters.WheelViewAdapter;

/**
 * A vertical wheel: the adapter's items stacked around the current item, which sits in the
 * middle. Dragging or flinging scrolls the items; the item that ends in the middle becomes the
 * current one. Changing listeners hear each change of the current item, scrolling listeners the
 * start and end of a scroll.
 */
public class WheelView extends View {

	/** Default count of visible items */
	private static final int DEF_VISIBLE_ITEMS = 5;
	/**
	 * Row height used when no item view measures taller than 0.
	 */
	private static final int DEF_ITEM_HEIGHT = 40;
	/**
	 * Delay between fling steps, about 60 per second.
	 */
	private static final int SCROLL_STEP_MS = 16;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = DEF_VISIBLE_ITEMS;
	/**
	 * Set by buildItems; 0 until the first build.
	 */
	private int itemHeight = 0;
	/**
	 * Adapter index of itemsLayout's first child; may be negative near the top.
	 */
	private int firstItem = 0;

	// Offset of the items from their rest position while scrolling, in pixels
	private int scrollingOffset = 0;
	/**
	 * Makes sure scrolling listeners hear one start and one finish per gesture.
	 */
	private boolean isScrollingPerformed = false;

	private LinearLayout itemsLayout;
	private Drawable viewBackground;
	private final Paint centerPaint = new Paint();

	private final GestureDetector gestureDetector;
	private final Scroller scroller;
	/**
	 * Bound to the main looper so flingStep touches the view on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Scroller positions are absolute from 0, so each step scrolls by the difference from this
	 * value.
	 */
	private int lastScrollY;

	private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

	/**
	 * Registered only with the current adapter, so any data change rebuilds the items.
	 */
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			invalidateItems();
		}

		@Override
		public void onInvalidated() {
			invalidateItems();
		}
	};

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(context, gestureListener);
		// With long press off, a finger held still keeps producing scroll events.
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		centerPaint.setColor(0x3300A0FF);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context) {
		this(context, null);
	}

	// ---------------------------------------------------------------- adapter and items

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		// Unregisters from the old adapter so its changes stop rebuilding this wheel.
		if (this.viewAdapter != null) {
			this.viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		this.viewAdapter = viewAdapter;
		if (this.viewAdapter != null) {
			this.viewAdapter.registerDataSetObserver(dataObserver);
		}
		invalidateItems();
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		invalidateItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Sets the current item; an index outside the adapter is ignored. The animated flag is kept
	 * for the callers: the wheel moves at once.
	 */
	public void setCurrentItem(int index, boolean animated) {
		int count = getItemsCount();
		// Out-of-range indexes are ignored, not clamped.
		if (count == 0 || index < 0 || index >= count) {
			return;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			// Cleared because the old offset was measured from the old item; doScroll saves and
			// restores it around this call.
			scrollingOffset = 0;
			notifyChangingListeners(old, currentItem);
			invalidateItems();
		}
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	public void setViewBackgroundDrawable(Drawable drawable) {
		viewBackground = drawable;
		invalidate();
	}

	// ---------------------------------------------------------------- listeners

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	// ---------------------------------------------------------------- layout and drawing

	private void invalidateItems() {
		// Clamps after the adapter shrinks: current 7 with 5 items becomes 4 and notifies (7, 4);
		// with 0 items it becomes 0 without notifying.
		if (currentItem >= getItemsCount()) {
			int old = currentItem;
			currentItem = Math.max(0, getItemsCount() - 1);
			if (old != currentItem && getItemsCount() > 0) {
				notifyChangingListeners(old, currentItem);
			}
		}
		// A null layout makes the next onMeasure or onDraw rebuild it.
		itemsLayout = null;
		requestLayout();
		invalidate();
	}

	/** Builds the views of the items in sight, one more above and below for scrolling. */
	private void buildItems(int width) {
		itemsLayout = new LinearLayout(getContext());
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		// One extra row each side keeps the edges filled while scrolling. With 5 visible, half is
		// 3, so rows current-3 to current+3 are built, 7 in all.
		int half = visibleItems / 2 + 1;
		firstItem = currentItem - half;
		for (int i = firstItem; i <= currentItem + half; i++) {
			View view = null;
			// Indexes outside the adapter get the adapter's empty item or a blank View, so each
			// row keeps its slot.
			if (viewAdapter != null && i >= 0 && i < viewAdapter.getItemsCount()) {
				view = viewAdapter.getItem(i, null, itemsLayout);
			} else if (viewAdapter != null) {
				view = viewAdapter.getEmptyItem(null, itemsLayout);
			}
			if (view == null) {
				view = new View(getContext());
			}
			itemsLayout.addView(view, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// First pass with unbounded height finds each row's natural height. Every row is then
		// forced to the tallest and measured again, because the offset arithmetic assumes equal
		// rows.
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 1), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int max = 0;
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			max = Math.max(max, itemsLayout.getChildAt(i).getMeasuredHeight());
		}
		itemHeight = max > 0 ? max : DEF_ITEM_HEIGHT;
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			itemsLayout.getChildAt(i).getLayoutParams().height = itemHeight;
		}
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 1), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = getSuggestedMinimumWidth();
		}
		buildItems(width);
		// For example, 40 px rows with 5 visible ask for 200 px unless the parent fixes or caps
		// the height.
		int height = itemHeight * visibleItems;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else if (heightMode == MeasureSpec.AT_MOST) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewBackground != null) {
			viewBackground.setBounds(0, 0, getWidth(), getHeight());
			viewBackground.draw(canvas);
		}
		// Rebuilds when the items were discarded or the width changed since measuring.
		if (itemsLayout == null || itemsLayout.getWidth() != getWidth()) {
			buildItems(getWidth());
		}
		int center = getHeight() / 2;
		canvas.save();
		// Example: height 200, rows 40, current 10, first 7, offset 0 gives top = 100 - 20 - 120 =
		// -40. The current row starts at -40 + 120 = 80 and spans 80 to 120, centred on 100.
		int top = center - itemHeight / 2 - (currentItem - firstItem) * itemHeight + scrollingOffset;
		canvas.translate(0, top);
		itemsLayout.draw(canvas);
		canvas.restore();
		canvas.drawRect(0, center - itemHeight / 2, getWidth(), center + itemHeight / 2, centerPaint);
	}

	// ---------------------------------------------------------------- scrolling

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events are consumed even when disabled or empty, so nothing under the wheel receives
		// them.
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			// Keeps scrolling parents from taking over the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// A release that the detector does not turn into a fling, with no fling running, snaps the
		// wheel here; a fling ends through flingStep instead.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP
				&& scroller.isFinished()) {
			finishScrolling();
		}
		return true;
	}

	private void startScrolling() {
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	/** The items come to rest with the nearest item in the middle. */
	private void finishScrolling() {
		// With 40 px rows, an offset of 25 is past half (20), so the wheel moves one more item; an
		// offset of 15 is simply dropped.
		if (Math.abs(scrollingOffset) > itemHeight / 2) {
			doScroll(scrollingOffset > 0 ? itemHeight : -itemHeight);
		}
		scrollingOffset = 0;
		invalidate();
		if (isScrollingPerformed) {
			isScrollingPerformed = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
	}

	/** Moves the items by delta pixels; each whole item height passed changes the current item. */
	private void doScroll(int delta) {
		scrollingOffset += delta;
		// Integer division truncates toward zero: an offset of 95 with 40 px rows gives 2, so pos
		// = current - 2. A positive offset (dragging down) moves toward earlier items.
		int count = scrollingOffset / itemHeight;
		int pos = currentItem - count;
		int itemsCount = getItemsCount();
		// Past either end, count becomes the number of items actually moved, so the remainder
		// keeps the unused pixels.
		if (pos < 0) {
			count = currentItem;
			pos = 0;
		} else if (pos >= itemsCount) {
			count = currentItem - itemsCount + 1;
			pos = itemsCount - 1;
		}
		// Saved because setCurrentItem zeroes scrollingOffset.
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		}
		// Keeps what is left after the whole items: 95 - 2 x 40 = 15.
		scrollingOffset = offset - count * itemHeight;
		// At either end the items do not move past half an item.
		if (pos == 0 && scrollingOffset > itemHeight / 2) {
			scrollingOffset = itemHeight / 2;
		} else if (pos == itemsCount - 1 && scrollingOffset < -itemHeight / 2) {
			scrollingOffset = -itemHeight / 2;
		}
		invalidate();
	}

	private final Runnable flingStep = new Runnable() {
		@Override
		public void run() {
			// Advances the Scroller and returns false once the fling is over.
			boolean more = scroller.computeScrollOffset();
			int y = scroller.getCurrY();
			int delta = y - lastScrollY;
			lastScrollY = y;
			if (delta != 0) {
				doScroll(delta);
			}
			if (more && !scroller.isFinished()) {
				// Reschedules itself until the fling ends, then snaps once.
				handler.postDelayed(this, SCROLL_STEP_MS);
			} else {
				finishScrolling();
			}
		}
	};

	private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			// Touching during a fling stops it and drops the pending step, so the finger takes
			// over.
			if (!scroller.isFinished()) {
				scroller.forceFinished(true);
				handler.removeCallbacks(flingStep);
			}
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			startScrolling();
			// distanceY is the old position minus the new one, so it is negated: a finger moving
			// down gives a positive delta.
			doScroll((int) -distanceY);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			startScrolling();
			lastScrollY = 0;
			// Bounds the fling to the whole list's height either way; doScroll still clamps at the
			// ends.
			int range = getItemsCount() * itemHeight;
			scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -range, range);
			handler.post(flingStep);
			return true;
		}
	};
}
