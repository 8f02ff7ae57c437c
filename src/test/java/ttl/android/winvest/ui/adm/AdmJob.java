package ttl.android.winvest.ui.adm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import winvest.stub.StubServers;

/**
 * What the adm job tests share: the stand-in servers, and waiting while a screen's background
 * work answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdmJob {

	@Before
	public void startStandIns() {
		StubServers.start();
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		ttl.android.winvest.ui.market.MarketJobTest.waitFor(condition);
	}

	/** A finger tap on the middle of the view, given to its window as the screen gives it, then the screen settles. */
	static void tap(View window, View target) {
		int[] w = new int[2], t = new int[2];
		window.getLocationInWindow(w);
		target.getLocationInWindow(t);
		float x = t[0] - w[0] + target.getWidth() / 2f, y = t[1] - w[1] + target.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}
}
