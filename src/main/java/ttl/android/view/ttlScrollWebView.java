/*
 * A WebView that reports scroll changes to a single OnScrollChangeListener from two sources:
 * onScrollChanged when the content scrolls, and a GestureDetector that reports mainly vertical
 * drag gestures. Each constructor creates the detector, and onTouchEvent feeds it after the
 * WebView handles the event.
 */
package ttl.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

@SuppressLint("ClickableViewAccessibility")
public class ttlScrollWebView extends WebView {
	public interface OnScrollChangeListener {
	    public void onScrollChange(int scrollY, int oldScrollX, int oldScrollY);
	}
	
	private GestureDetector gestureDetector;
	private OnScrollChangeListener scrollChangeListener;
	
	@SuppressLint("NewApi")
	public ttlScrollWebView(Context context, AttributeSet attrs, int defStyle,
			boolean privateBrowsing) {
		super(context, attrs, defStyle, privateBrowsing);
		gestureDetector = new GestureDetector(context, new ScrollGestureListener());
	}

	public ttlScrollWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(context, new ScrollGestureListener());
	}

	public ttlScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new ScrollGestureListener());
	}

	public ttlScrollWebView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new ScrollGestureListener());
	}
	
	public boolean hasVerticalScrollbar(){
	  // True when the content is taller than the visible area.
	  return computeVerticalScrollRange() > computeVerticalScrollExtent();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With the short-circuit &&, the gesture detector only sees events that the WebView itself
		// handled.
		return super.onTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}

	@Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {		        
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollChangeListener != null) {
        	// The listener receives the new vertical offset followed by the old horizontal and
        	// vertical offsets; the new horizontal offset is not passed on.
        	scrollChangeListener.onScrollChange(t, oldl, oldt);
        }
	}

	public void setOnScrollChangeListener(OnScrollChangeListener scrollChangeListener) {
		this.scrollChangeListener = scrollChangeListener;
	}

	final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true from onDown lets the detector go on to deliver onScroll for the
			// gesture.
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {

			// Only mostly vertical moves are reported. The first value is the total drag since the
			// down event, positive when the finger moves up: a down at y 500 now at y 300 gives
			// 200. The other two values are the distances since the previous event.
			if (Math.abs(distanceY) > Math.abs(distanceX)) {
				if(scrollChangeListener != null)
					scrollChangeListener.onScrollChange((int)(e1.getY() - e2.getY()), (int)distanceX, (int)distanceY);
			}
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}
}
