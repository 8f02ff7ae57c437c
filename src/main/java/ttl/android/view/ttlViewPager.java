/*
 * ViewPager that tells an outside handler when the user stops touching it. Lifting or cancelling a
 * touch schedules message 1 on the handler after loogSpeed milliseconds, and any other touch
 * action withdraws that pending message. Both the handler and the delay come through setters.
 */
package ttl.android.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ttlViewPager extends ViewPager {

	private Handler handler;
	private int loogSpeed;

	public ttlViewPager(Context context) {
		super(context);
	}

	public ttlViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(handler!=null){
			// For example, with loogSpeed 3000, releasing the finger posts message 1 for three
			// seconds later, and a new touch before then removes it.
			switch(ev.getAction()){
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:{
					handler.sendEmptyMessageDelayed(1, loogSpeed);
				}break;
				default:{
					handler.removeMessages(1);
				}break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * @param handler the handler to set
	 */
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * @return the handler
	 */
	@Override
	public Handler getHandler() {
		return handler;
	}
	
	/**
	 * @param loogSpeed the loogSpeed to set
	 */
	public void setLoogSpeed(int loogSpeed) {
		this.loogSpeed = loogSpeed;
	}

	/**
	 * @return the loogSpeed
	 */
	public int getLoogSpeed() {
		return loogSpeed;
	}

	
	
	
}
