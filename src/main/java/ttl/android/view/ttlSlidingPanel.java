package ttl.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import ttl.android.winvest.pub.R;

/**
 * A panel whose content slides in and out when its handle is clicked,
 * dragged or flung.
 */
public class ttlSlidingPanel extends ttlLinearLayout {
	// position of the ttlSlidingPanel
	public static final int TOP = 0;
	public static final int BOTTOM = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 3;

	// Animation duration of ttlSlidingPanel in milliseconds
	private int animationDuration = 0;

	private Drawable openBackground = null;
	
	private Drawable closedBackground = null;

	// Permit to setting orientation of ttlSlidingPanel
	private int orientation = 0;

	// Obtain position of ttlSlidingPanel
	private int position = 0;
	
	// Enables linear animation definition
	private boolean linearAnimation = false;

	/** ttlSlidingPanel states */
	private int state;

	// Panel fraction
	private float panelFraction;

	// Handle ID
	private int handleId;

	// Handle
	private View handle;

	// Content ID
	private int contentId;

	// Content
	private View content;
	
	private OnPanelListener panelListener;
	
	private boolean inFrameLayout;
	
	private GestureDetector gestureDetector;

	private GestureHandler gestureHandler;

	private Interpolator interpolator;

	private boolean isClosing;

	private float flingVelocity;

	private int contentWidth;

	private int contentHeight;

	private float offsetX;

	private float offsetY;

	public ttlSlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Read the panel attributes from the layout XML; a fraction outside
		// [0, 1] falls back to 0. Handle and content ids are required.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Panel);
		// Attributes are read by index into R.styleable.Panel. Defaults are a 150 ms full-slide
		// duration, the BOTTOM position and no fraction.
		animationDuration = a.getInteger(R.styleable.Panel_animationDuration, 150);
		position = a.getInteger(R.styleable.Panel_position, BOTTOM);
		linearAnimation = a.getBoolean(R.styleable.Panel_linearFlying, false);
		panelFraction = a.getFraction(R.styleable.Panel_weight, 0, 1, 0);
		if (panelFraction < 0 || panelFraction > 1) {
			panelFraction = 0;
		}
		closedBackground = a.getDrawable(R.styleable.Panel_closedHandle);
		openBackground = a.getDrawable(R.styleable.Panel_openedHandle);
		handleId = a.getResourceId(R.styleable.Panel_handle, 0);
		// If both ids are missing, the content message replaces the handle message. The array is
		// recycled before the throw.
		IllegalArgumentException e = null;
		if (handleId == 0) {
			e = new IllegalArgumentException(a.getPositionDescription()
					+ ": The handle attribute is required and must refer to a "
					+ "valid child.");
		}
		contentId = a.getResourceId(R.styleable.Panel_content, 0);
		if (contentId == 0) {
			e = new IllegalArgumentException(a.getPositionDescription()
					+ ": The content attribute is required and must refer to a "
					+ "valid child.");
		}
		a.recycle();
		if (e != null) {
			throw e;
		}

		// orientation is vertical or horizontal (it's global characteristics
		// for the entire component)
		orientation = (position == TOP || position == BOTTOM) ?
			ttlLinearLayout.VERTICAL :
			ttlLinearLayout.HORIZONTAL;
		this.setOrientation(orientation);
		this.state = SlidingPanelState.IDLE;
		this.gestureHandler = new GestureHandler();
		this.gestureDetector = new GestureDetector(gestureHandler);
		// With long press disabled, holding the handle still before moving does not stop later
		// onScroll calls, so the drag continues.
		this.gestureDetector.setIsLongpressEnabled(false);
		this.setBaselineAligned(false);
	}

	/**
	 * Interface definition for a slidingPanelListener to be invoked when a
	 * panel changes between the collapsed and expanded state.
	 */
	public interface OnPanelListener {
		/**
		 * Invoked when Panel becomes fully closed.
		 */
		void onPanelClosed(ttlSlidingPanel panel);

		/**
		 * Invoked when panel becomes fully opened.
		 */
		void onPanelOpened(ttlSlidingPanel panel);
	}
	
	/**
	 * @param listener
	 *
	 * @return void
	 */
	public void setOnPanelListener(OnPanelListener listener) {
		panelListener = listener;
	}

	/**
	 * @return OnClickListener
	 */
	public View.OnClickListener getOnClickListener()
	{
		return clickListener;
	}
	
	/**
	 * Return the handle of the SlidingPanel - the child View specified in xml with the 'handle' attribute
	 *
	 * @return View
	 */
	public View getHandle()
	{
		return handle;
	}
	
	/**
	 * Return the content view for the SlidingPanel - the child View specified in xml with the 'content' attribute.
	 *
	 * @return View
	 */
	public View getContent()
	{
		return content;
	}

	/**
	 * Sets the interpolator used for the slide animation. Specifying a
	 * <code>null</code> value removes any previously set interpolator. A
	 * linear interpolator is used instead for flings when linear animation
	 * is enabled.
	 * 
	 * @param interpolator
	 *            The interpolator.
	 */
	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

/**
 * Allows the user to set the panel state, with or without animation
 * 
 * @param open
 *            true if the panel is to be opened, false if the panel is to be
 *            closed
 * @param animate
 *            true to slide the panel, false to change it at once
 * @return true if the state change was started
 */
	public boolean setOpen(boolean open, boolean animate) {
		// This acts only when idle and the requested state differs from the current one. A request
		// for the state already shown returns false.
		if (state == SlidingPanelState.IDLE && isOpen() ^ open) {
			this.isClosing = !open;
			if (animate) {
				state = SlidingPanelState.PREPARING;
				// Opening shows the content before the slide, so it is laid out and measured.
				// dispatchDraw keeps it drawn shifted off by its full size until the animation
				// starts.
				if (!isClosing) {
					this.content.setVisibility(View.VISIBLE);
				}
				this.post(slideRunnable);
			} else {
				// isClosing is already set here, so notifyPanelChanged picks the matching
				// background and callback.
				this.content.setVisibility(open ? View.VISIBLE : View.GONE);
				notifyPanelChanged();
			}
			return true;
		}
		return false;
	}

/**
 * Return the open status of the panel.
 * 
 *
 * @return boolean
 *
 */
	public boolean isOpen()
	{
		// Content visibility is the only record of open or closed.
		return this.content.getVisibility() == View.VISIBLE;
	}
	
/**
 * Open a closed panel.
 * 
 *
 * @return void
 *
 */
    public void Open() {
    	// Open and Close bypass the state machine. They change neither the handle background nor
    	// the listener.
    	this.content.setVisibility(View.VISIBLE);
    }

/**
 * Close an open panel.
 * 
 *
 * @return void
 *
 */
    public void Close() {
    	this.content.setVisibility(View.GONE);
    }

/**
 * Called when the sliding panel has been finished inflating from XML.
 * 
 *
 * @return void
 *
 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Look for the handle view - if none found, throw an exception.
		handle = findViewById(handleId);
		if (handle == null) {
			String name = getResources().getResourceEntryName(handleId);
			throw new RuntimeException("Your Panel must have a child View "
					+ "whose id attribute is 'R.id." + name + "'");
		}
		handle.setOnTouchListener(touchListener);
		handle.setOnClickListener(clickListener);

		// Get the contents view - if none found, throw an exception.
		content = findViewById(contentId);
		if (content == null) {
			String name = getResources().getResourceEntryName(contentId);
			throw new RuntimeException("Your Panel must have a child View "
					+ "whose id attribute is 'R.id." + name + "'");
		}
		
		// Remove views and add order depending on the position defined at XML for the SlidingPanel.
		removeView(handle);
		removeView(content);
		// For TOP and LEFT, the handle comes after the content, so it sits on the inner edge. For
		// the other positions it comes before the content.
		if (position == TOP || position == LEFT) {
			addView(content);
			addView(handle);
		} else {
			addView(handle);
			addView(content);
		}
		// The handle shows openBackground whenever the content is hidden: here at start and after
		// each close. closedBackground shows while open.
		if (openBackground != null) {
			handle.setBackgroundDrawable(openBackground);
		}
		// A clickable content view consumes taps on itself, so they don't reach views behind the
		// panel.
		content.setClickable(true);
		content.setVisibility(View.GONE);
		// If defined geometric fraction then adjust dimmension depending on the
		// orientation
		if (panelFraction > 0) {
			ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
			if (orientation == ttlLinearLayout.VERTICAL) {
				layoutParams.height = LayoutParams.FILL_PARENT;
			} else {
				layoutParams.width = LayoutParams.FILL_PARENT;
			}
			content.setLayoutParams(layoutParams);
		}
	}

/**
 * Called when the sliding panel has been attached to the window.
 * 
 *
 * @return void
 *
 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ViewParent vp = getParent();
		// Children of a FrameLayout overlap, so bringToFront is used only there to draw the panel
		// above its siblings.
		if (vp != null && vp instanceof FrameLayout) {
			inFrameLayout = true;
		}
	}

/**
 * Measure the view and its content to determine the measured width and the
 * measured height.
 * 
 *
 * @return void
 *
 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With a fraction set and the content visible, size the panel as that
		// fraction of the parent.
		if (panelFraction > 0 && content.getVisibility() == View.VISIBLE) {
			// The parent's size from its last layout is used. Example: parent height 800 and
			// fraction 0.5 give an exact height of 400.
			View parent = ((View) this.getParent());
			if (parent != null) {
				if (orientation == ttlLinearLayout.VERTICAL) {
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(
							(int) (parent.getHeight() * panelFraction),
							MeasureSpec.EXACTLY);
				} else {
					widthMeasureSpec = MeasureSpec.makeMeasureSpec(
							(int) (parent.getWidth() * panelFraction),
							MeasureSpec.EXACTLY);
				}
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

/**
 * Assign a size and position to a view and all of its descendants
 * 
 *
 * @return void
 *
 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Drag clamping and slide distances use this cached size from the latest layout.
		contentWidth = this.content.getWidth();
		contentHeight = this.content.getHeight();
	}

/**
 * Called by draw to draw the child views. This may be overridden by
 * derived classes to gain control just before its children are drawn
 * (but after its own view has been drawn).
 * 
 * @param canvas
 *            the canvas on which to draw the view
 *
 */
	@Override
	protected void dispatchDraw(Canvas canvas) {

		// While an open is pending, everything is drawn shifted by the content size, so the
		// content does not flash at its open place. Example: BOTTOM with height 300 gives
		// translate(0, 300). TOP and LEFT use the negative.
		if (state == SlidingPanelState.PREPARING && !isClosing) {
			int offset;
			if (orientation == ttlLinearLayout.VERTICAL) {
				offset = contentHeight;
			} else {
				offset = contentWidth;
			}
			if (position == LEFT || position == TOP) {
				offset = -offset;
			}
			if (orientation == ttlLinearLayout.VERTICAL) {
				canvas.translate(0, offset);
			} else {
				canvas.translate(offset, 0);
			}
		}

		if (state == SlidingPanelState.DRAGGING
				|| state == SlidingPanelState.FLINGING) {
			canvas.translate(offsetX, offsetY);
		}

		super.dispatchDraw(canvas);
	}

	/**
	 * @return boolean
	 */
	public boolean initChange() {
		if (this.state != SlidingPanelState.IDLE) {
			return false;
		}
		this.state = SlidingPanelState.PREPARING;
		this.isClosing = this.content.getVisibility() == View.VISIBLE;
		if (!this.isClosing) {
			this.content.setVisibility(View.VISIBLE);
		}
		return true;
	}

	final class GestureHandler implements GestureDetector.OnGestureListener
	{
		float accumulatedY;
		float accumulatedX;
		
		@Override
		public final boolean onDown(MotionEvent e)
		{
			// Accumulators restart on each press. The touch listener may overwrite them on the
			// next event when the panel was closed.
			accumulatedY = accumulatedX = 0;
			ttlSlidingPanel.this.initChange();
			return true;
		}

		@Override
		public final boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY)
		{
			ttlSlidingPanel.this.state = SlidingPanelState.FLINGING;
			ttlSlidingPanel.this.flingVelocity = (ttlSlidingPanel.this.orientation == ttlLinearLayout.VERTICAL) ? velocityY : velocityX;
			ttlSlidingPanel.this.post(ttlSlidingPanel.this.slideRunnable);
			return true;
		}

		@Override
		public final void onLongPress(MotionEvent e)
		{
			;
		}

		@Override
		public final boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY)
		{
			ttlSlidingPanel.this.state = SlidingPanelState.DRAGGING;
			float newOffsetX = 0, newOffsetY = 0;
			if (ttlSlidingPanel.this.orientation == ttlLinearLayout.VERTICAL) {
				// distanceY is the previous position minus the current one, so subtracting gives
				// the total movement. The offset is clamped between the open position (0) and the
				// closed position (±content size).
				this.accumulatedY -= distanceY;
				
				if (ttlSlidingPanel.this.position == TOP) {
					newOffsetY = Math.min(Math.max(accumulatedY,
						-ttlSlidingPanel.this.contentHeight), 0);
				} else {
					newOffsetY = Math.min(Math.max(accumulatedY, 0),
						ttlSlidingPanel.this.contentHeight);
				}
			} else {
				this.accumulatedX -= distanceX;
				if (ttlSlidingPanel.this.position == LEFT) {
					newOffsetX = Math.min(Math
						.max(accumulatedX, -ttlSlidingPanel.this.contentWidth), 0);
				} else {
					newOffsetX = Math.min(Math.max(accumulatedX, 0),
						ttlSlidingPanel.this.contentWidth);
				}
			}
			// The panel redraws only when the clamped offset actually changed.
			if (newOffsetX != ttlSlidingPanel.this.offsetX || newOffsetY != ttlSlidingPanel.this.offsetY) {
				ttlSlidingPanel.this.offsetX = newOffsetX;
				ttlSlidingPanel.this.offsetY = newOffsetY;
				ttlSlidingPanel.this.invalidate();
			}

			return true;
		}

		@Override
		public final void onShowPress(MotionEvent e) 
		{
			;
		}

		@Override
		public final boolean onSingleTapUp(MotionEvent e)
		{
			// Returning false lets the touch listener treat a tap's ACTION_UP as unhandled and
			// post slideRunnable.
			return false;
		}
	}

	// Updates the handle background and notifies the listener of the new state.
	private void notifyPanelChanged()
	{
		if (ttlSlidingPanel.this.isClosing && openBackground != null)
		{
			handle.setBackgroundDrawable(openBackground);
		} else if (!ttlSlidingPanel.this.isClosing && closedBackground != null)
		{
			handle.setBackgroundDrawable(closedBackground);
		}
		// Notify listeners.
		if (panelListener != null)
		{
			if (isClosing)
			{
				panelListener.onPanelClosed(this);
			} else {
				panelListener.onPanelOpened(this);
			}
		}
	}

	/**
	 * The runnable that computes the slide target and duration and starts
	 * the animation
	 */
	Runnable slideRunnable = new Runnable() {
		@Override
		public void run() {
			int slideDuration = 0;
			// A fling chooses the direction. For BOTTOM or RIGHT, a positive velocity closes the
			// panel. For TOP or LEFT, a positive velocity opens it.
			if (state == SlidingPanelState.FLINGING) {
				isClosing = (position == TOP || position == LEFT)
					^ flingVelocity > 0;
			}
			// f and d are the animation's from and to offsets. The open position is 0, and the
			// closed position is ±content size.
			int fx = 0, dx = 0, fy = 0, dy = 0;
			if (orientation == ttlLinearLayout.VERTICAL) {
				int height = contentHeight;
				if (isClosing) {
					dy = (position == TOP) ? -height : height;
				} else {
					fy = (position == TOP) ? -height : height;
				}
				// A drag released nearer the start than the target reverses direction and snaps
				// back. Example: BOTTOM, height 300, closing from 0 to 300 and released at 100.
				// The animation runs from 100 back to 0 and the panel stays open.
				if (state == SlidingPanelState.DRAGGING) {
					float distanceFromStart = Math.abs(offsetY - fy);
					float distanceToEnd = Math.abs(offsetY - dy);
					if (distanceFromStart < distanceToEnd) {
						isClosing = !isClosing;
						int tmp = fy;
						fy = dy;
						dy = tmp;
					}
					fy = (int) offsetY;
				} else if (state == SlidingPanelState.FLINGING) {
					fy = (int) offsetY;
				}
				if (state == SlidingPanelState.FLINGING && linearAnimation) {
					// A linear fling lasts distance / velocity, with at least 20 ms. Example: 300
					// px at 1500 px/s takes 200 ms.
					int duration = (int) (1000 * Math
						.abs((float) (dy - fy) / flingVelocity));
					slideDuration = Math.max(duration, 20);
				} else {
					// Otherwise the duration scales with distance. Example: 100 of 300 px with a
					// 150 ms duration takes 50 ms.
					slideDuration = Math.abs(dy - fy) * animationDuration
						/ contentHeight;
				}
			} else {
				int width = contentWidth;
				if (isClosing) {
					dx = (position == LEFT) ? -width : width;
				} else {
					fx = (position == LEFT) ? -width : width;
				}
				if (state == SlidingPanelState.DRAGGING) {
					if (Math.abs(offsetX - fx) < Math.abs(offsetX - dx)) {
						isClosing = !isClosing;
						int tmp = fx;
						fx = dx;
						dx = tmp;
					}
					fx = (int) offsetX;
				} else if (state == SlidingPanelState.FLINGING) {
					fx = (int) offsetX;
				}
				if (state == SlidingPanelState.FLINGING && linearAnimation) {
					int duration = (int) (1000 * Math
						.abs((float) (dx - fx) / flingVelocity));
					slideDuration = Math.max(duration, 20);
				} else {
					slideDuration = Math.abs(dx - fx) * animationDuration
						/ contentWidth;
				}
			}
			// The offsets are cleared because the TranslateAnimation now supplies the whole
			// displacement, starting from f.
			offsetX = offsetY = 0;
			// Zero length or zero duration finishes at once, without an animation.
			if (slideDuration == 0) {
				state = SlidingPanelState.IDLE;
				if (isClosing) {
					content.setVisibility(View.GONE);
				}
				notifyPanelChanged();
				return;
			}
			Animation animation = new TranslateAnimation(fx, dx, fy, dy);
			animation.setDuration(slideDuration);
			animation.setAnimationListener(animationListener);
			if (state == SlidingPanelState.FLINGING && linearAnimation) {
				animation.setInterpolator(new LinearInterpolator());
			} else if (interpolator != null) {
				animation.setInterpolator(interpolator);
			}
			startAnimation(animation);
		}
	};

	/**
	 * The touch listener that handles dragging events
	 */
	OnTouchListener touchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// do nothing if we're animating
			if (state == SlidingPanelState.ANIMATING) {
				return false;
			}
			final int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				if (inFrameLayout) {
					bringToFront();
				}
				dragDeltaX = dragDeltaY = 0;
				// On a press while closed, only the sign of the shift is known. It is scaled by
				// the content size on the next event, after the content has been made visible.
				if (content.getVisibility() == View.GONE) {
					if (orientation == ttlLinearLayout.VERTICAL) {
						dragDeltaY = position == TOP ? -1 : 1;
					} else {
						dragDeltaX = position == LEFT ? -1 : 1;
					}
				}
				offsetPending = true;
			} else {
				// On the first event after a press on a closed panel, start the
				// drag from the closed position by shifting by the content size.
				if (offsetPending) {
					// Example: BOTTOM with height 300 starts accumulatedY at 300 (the closed
					// offset). Every later event of the gesture is shifted by -300.
					dragDeltaX *= contentWidth;
					dragDeltaY *= contentHeight;
					gestureHandler.accumulatedX = dragDeltaX;
					gestureHandler.accumulatedY = dragDeltaY;
					offsetPending = false;
					dragDeltaX = -dragDeltaX;
					dragDeltaY = -dragDeltaY;
				}
				event.offsetLocation(dragDeltaX, dragDeltaY);
			}
			// user let go of the screen without the gesture detector handling it
			if (!gestureDetector.onTouchEvent(event) && action == MotionEvent.ACTION_UP) {
				post(slideRunnable);
			}

			// Returning false keeps the handle's own touch handling, including its click, running.
			return false;
		}

		private int dragDeltaX;
		private boolean offsetPending;
		private int dragDeltaY;
	};

	/**
	 * The click listener that handles clicks for opening and closing
	 */
	OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (inFrameLayout) {
				bringToFront();
			}
			// This runs only from IDLE, so a click that follows a handled touch gesture starts
			// nothing new.
			if (initChange()) {
				post(slideRunnable);
			}
		}
	};

	/**
	 * Animation listener to assist with the state transitioning
	 */
	private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
			// Content is hidden only once the closing animation has finished, so it stays visible
			// while sliding out.
			state = SlidingPanelState.IDLE;
			if (isClosing) {
				content.setVisibility(View.GONE);
			}
			notifyPanelChanged();			
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
			// ANIMATING is set only when the animation actually starts. Touches stay blocked until
			// onAnimationEnd.
			state = SlidingPanelState.ANIMATING;
		}
	};
	

	final static class SlidingPanelState
	{
		public final static int PREPARING			= 1;
		public final static int ANIMATING			= 2;
		public final static int IDLE				= 3;
		public final static int DRAGGING			= 4;
		public final static int FLINGING			= 5;

		private final static int[] valuesArray = new int[]{PREPARING, ANIMATING, IDLE, DRAGGING, FLINGING};
	}
	
}
