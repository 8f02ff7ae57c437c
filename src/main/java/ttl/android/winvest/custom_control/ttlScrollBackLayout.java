/*
 * A layout that lets the user swipe right from the left screen edge to close the hosting
 * ttlActivity, fading its content as it slides. Both onInterceptTouchEvent and onTouch feed a
 * VelocityTracker, and they track touches only while the activity reports isMoveBack. A move more
 * than DRAG_THRESHOLD to the right, from a down point within DRAG_THRESHOLD of the left edge,
 * drives onDrag. onDrag animates the Scroller and sets customAlpha, which onDraw applies through
 * an alpha layer. onRelease then either finishes the activity or scrolls back to rest.
 */
package ttl.android.winvest.custom_control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;

public class ttlScrollBackLayout extends ttlLinearLayout implements View.OnTouchListener {

	private Scroller scroller;
	/**
	 * Pixels per second, matching computeCurrentVelocity(1000) in onRelease.
	 */
	private static int FLING_VELOCITY = 3500;
	/**
	 * In pixels, used twice: as the width of the left-edge zone for the down point and as the
	 * travel needed before dragging starts.
	 */
	private static int DRAG_THRESHOLD = 50;
	private static int DRAG_OFFSET = 2;
	private VelocityTracker velocityTracker = null;
	private int downX;
	private ttlActivity activity;
	private int dragDistance;
	/**
	 * 255 is fully opaque.
	 */
	private int customAlpha = 255;

	/*
	 * (non-Javadoc)
	 * 
	 * @see ttl.android.view.ttlLinearLayout#ttlLinearLayout(Context, AttributeSet)
	 */
	public ttlScrollBackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ttl.android.view.ttlLinearLayout#ttlLinearLayout(Context)
	 */
	public ttlScrollBackLayout(Context context) {
		super(context);
		this.init(context);
	}

	private void init(Context context) {
		// Without a ttlActivity context, activity stays null and no touches are tracked.
		if (context instanceof ttlActivity) {
			this.activity = (ttlActivity) context;
		}
		this.scroller = new Scroller(this.getContext());
		// Layouts skip onDraw by default; this call lets the alpha layer in onDraw take effect.
		this.setWillNotDraw(false);
		setOnTouchListener(this);
	}

	public void smoothScrollTo(int fx, int fy) {
		// Offsets are taken from the scroller's final position, not the current scroll, so a new
		// target replaces the previous one even while it is still animating.
		int dx = fx - this.scroller.getFinalX();
		int dy = fy - this.scroller.getFinalY();
		this.smoothScrollBy(dx, dy);
	}

	public void smoothScrollBy(int dx, int dy) {

		this.scroller.startScroll(this.scroller.getFinalX(), this.scroller.getFinalY(), dx, dy);
		// invalidate leads to computeScroll, which steps the animation.
		this.invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean ismoveBack = this.activity != null ? this.activity.isMoveBack() : false;
		if (ismoveBack) {
			if (this.velocityTracker == null) {
				this.velocityTracker = VelocityTracker.obtain();
			}
			this.velocityTracker.addMovement(ev);
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getRawX();
				break;
			case MotionEvent.ACTION_UP:
				onRelease();
				break;
			case MotionEvent.ACTION_MOVE:
				// Gestures that start more than DRAG_THRESHOLD px from the left edge are left to
				// the children.
				if (this.downX > DRAG_THRESHOLD) {
					return false;
				}
				dragDistance = (int) (ev.getRawX() - downX);
				if ((ev.getRawX() - downX) > DRAG_THRESHOLD) {
					// Returning true intercepts the gesture, so the children get a cancel and
					// later events go to onTouch.
					return onDrag(ev);
				}
				break;
			default:
				break;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		boolean ismoveBack = this.activity != null ? this.activity.isMoveBack() : false;
		if (ismoveBack) {
			if (this.velocityTracker == null) {
				this.velocityTracker = VelocityTracker.obtain();
			}
			this.velocityTracker.addMovement(ev);
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getRawX();
				break;
			case MotionEvent.ACTION_UP:
				onRelease();
				break;
			case MotionEvent.ACTION_MOVE:
				if (this.downX > DRAG_THRESHOLD) {
					break;
				}
				dragDistance = (int) (ev.getRawX() - downX);
				if ((ev.getRawX() - downX) > DRAG_THRESHOLD) {
					return onDrag(ev);
				}
				break;
			default:
				break;
			}
		}
		// Always consuming the event keeps ACTION_MOVE and ACTION_UP arriving here.
		return true;
	}

	/**
	 * Scrolls the content along with the finger and fades it by the distance dragged.
	 */
	private boolean onDrag(MotionEvent ev) {
		// For example, a finger 150 px right of the down point targets x = -(150 - 50 + 2) = -102,
		// which shifts the content 102 px right.
		smoothScrollTo(-(int) (ev.getRawX() - downX - DRAG_THRESHOLD + DRAG_OFFSET), 0);
		// Past 65% of the screen width the alpha stays at 50; below that it falls linearly. On a
		// 1080 px screen, an offset of 102 gives (1 - 102/1080) * 255 = 230.
		if (Math.abs(getFinal()) > Utils.getScreenPix(getContext())[0] * 0.65) {
			setCustomAlpha(50);
		} else {
			setCustomAlpha((int) ((1 - Math.abs((float) getFinal()) / (float) Utils.getScreenPix(getContext())[0]) * 255));
		}
		dragDistance = (int) (ev.getRawX() - downX);
		return true;
	}

	/**
	 * Finishes the activity on a fast fling or a long drag, otherwise scrolls back.
	 */
	private void onRelease() {
		VelocityTracker velocityTracker = this.velocityTracker;
		// The activity and the tracker are non-null here, because onRelease is reached only from
		// the isMoveBack branch after addMovement.
		velocityTracker.computeCurrentVelocity(1000);
		int velocity = (int) velocityTracker.getXVelocity();
		if (this.downX <= DRAG_THRESHOLD && velocity > FLING_VELOCITY) {
			this.activity.finish();
			this.activity.overridePendingTransition(0, R.anim.sliding_right_out);
		} else if (dragDistance >= Utils.getScreenPix(getContext())[0] * 0.65) {
			// Any running animation is stopped and the content jumps fully off screen before the
			// activity finishes.
			this.getScroller().abortAnimation();
			scrollTo(Utils.getScreenPix(getContext())[0], 0);
			invalidate();
			this.activity.finish();
			this.activity.overridePendingTransition(0, R.anim.sliding_right_out);
		} else {
			smoothScrollTo(0, 0);
			setCustomAlpha(255);
		}
		// The tracker is freed after every release so the next gesture obtains a fresh one.
		if (this.velocityTracker != null) {
			this.velocityTracker.recycle();
			this.velocityTracker = null;
		}
	}

	@Override
	public void computeScroll() {
		// True while the scroller is still moving; postInvalidate asks for the next frame.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	public int getFinal() {
		return this.scroller.getFinalX();
	}

	public Scroller getScroller() {
		return this.scroller;
	}

	@SuppressLint("Override")
	public int getCustomAlpha() {
		return customAlpha;
	}

	public void setCustomAlpha(int customAlpha) {
		this.customAlpha = customAlpha;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// What is drawn into this layer is composited at customAlpha, from 255 at rest down to 50
		// at the deepest fade.
		canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), customAlpha, Canvas.ALL_SAVE_FLAG);
		super.onDraw(canvas);
	}

}
