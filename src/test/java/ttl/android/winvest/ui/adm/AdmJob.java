package ttl.android.winvest.ui.adm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
}
