package ttl.android.winvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.MainActivity;
import ttl.android.winvest.ui.PubLoginActivity;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;
import ttl.android.winvest.ui.market.MarketNewActivity;
import winvest.stub.StubServers;

/**
 * The start: the launcher splash hands over to the home menu, which shows the functions the
 * config displays; a function that needs login goes through the login screen first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

	@Before
	public void setUp() {
		StubServers.start();
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
	}

	private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		Intent next = null;
		while (next == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void launcherHandsOverToTheHomeMenuOfTheConfiguredFunctions() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();

		Intent next = waitForNextActivity(splash);
		assertNotNull("the splash started no screen", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.firstPage).findViewById(R.id.menu_grid_view);
		DragMenuItem first = (DragMenuItem) grid.getAdapter().getItem(0);
		assertEquals("000004", first.getActivityCode());
		assertEquals("Quote", ((android.widget.TextView) grid.getChildAt(0).findViewById(R.id.item_text)).getText().toString());

		// every function the config displays is on a page, in its order, and nothing else
		List<String> codes = new ArrayList<String>();
		for (DragMenusAdapter page : Winvest.getInstance().getAllMenuAdapters()) {
			for (DragMenuItem item : page.getItems()) {
				codes.add(item.getActivityCode());
			}
		}
		assertEquals(19, codes.size());
		assertEquals("000001", codes.get(1));
		assertFalse(codes.contains("100025"));
		assertEquals(2, Winvest.getInstance().getPageCount());
	}

	@Test
	public void aFunctionThatNeedsLoginOpensTheLoginScreenFirst() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.firstPage).findViewById(R.id.menu_grid_view);

		View trade = grid.getChildAt(1); // 000001, Loginrequire="Y"
		assertTrue(((DragMenuItem) trade.getTag()).getLoginRequire());
		trade.performClick();
		Intent login = shadowOf(home).getNextStartedActivity();
		assertEquals(PubLoginActivity.class.getName(), login.getComponent().getClassName());

		View quote = grid.getChildAt(0); // 000004, Loginrequire="N"
		quote.performClick();
		Intent market = shadowOf(home).getNextStartedActivity();
		assertEquals(MarketNewActivity.class.getName(), market.getComponent().getClassName());
	}

	@Test
	public void configDefaultsKeepTheUsersChoiceAndAnAbsentSectionIsSkipped() throws Exception {
		WinvestPreferenceManager settings = WinvestPreferenceManager.getInstance();
		settings.setMarketID(MarketID.USEX);
		settings.setDefaultMarketCode("HKEX");
		assertEquals(MarketID.USEX, settings.getMarketID());

		// a company file without the sections before LoopFunction still yields its functions
		Method parseConfig = Winvest.class.getDeclaredMethod("parseConfig", String.class);
		parseConfig.setAccessible(true);
		parseConfig.invoke(Winvest.getInstance(), "<CompanyConfig><LoopFunction><Function Code=\"X00001\" EnableFunction=\"Y\""
				+ " Display=\"N\" ClassName=\"ttl.android.winvest.ui.MainActivity\"/></LoopFunction></CompanyConfig>");
		assertEquals(MainActivity.class, Winvest.getInstance().getTargetActivityClass("X00001"));
	}
}
