/*
 * Checks under Robolectric how the app starts and how its home menu behaves, with the stub servers
 * running. The launcher activity, resolved from the manifest, hands over to the home screen. The
 * home pages hold exactly the functions the company config displays, and login-gated functions go
 * through the login screen. Function codes map to screen classes, and a dragged tile changes the
 * menu order lastingly. Each test starts with the login cookie cleared, so gated functions are
 * seen as logged out. The private parseConfig is reached by reflection, and drags are raw motion
 * events dispatched to the window.
 */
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ttl.android.utility.TagName;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.MainActivity;
import ttl.android.winvest.ui.PubLoginActivity;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;
import ttl.android.winvest.ui.account.ChangePasswordActivity;
import ttl.android.winvest.ui.market.MarketNewActivity;
import ttl.android.winvest.ui.market.NewDetailsActivity;
import ttl.android.winvest.ui.market.StockChartActivity2;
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
		// With the cookie cleared, the user counts as logged out, so a gated tile must go through
		// login.
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
	}

	private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
		// Polls every 50 ms for up to 10 s, idling the main looper each time so that the splash's
		// posted handover can run. It returns null on timeout, and callers assert against that.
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
		// The launcher class is taken from the package manager, so the test follows whichever
		// activity the manifest marks as launcher.
		Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();

		Intent next = waitForNextActivity(splash);
		assertNotNull("the splash started no screen", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The splash finishes itself on handover, so it does not stay behind the home screen.
		assertTrue(splash.isFinishing());

		MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.firstPage).findViewById(R.id.menu_grid_view);
		DragMenuItem first = (DragMenuItem) grid.getAdapter().getItem(0);
		assertEquals("000004", first.getActivityCode());
		assertEquals("Quote", ((android.widget.TextView) grid.getChildAt(0).findViewById(R.id.item_text)).getText().toString());

		// every function the config displays is on a page, in its order, and nothing else
		List<String> codes = new ArrayList<String>();
		// Walks every page's adapter in page order. The 18 codes gathered must match the displayed
		// functions, spread over 2 pages.
		for (DragMenusAdapter page : Winvest.getInstance().getAllMenuAdapters()) {
			for (DragMenuItem item : page.getItems()) {
				codes.add(item.getActivityCode());
			}
		}
		assertEquals(18, codes.size());
		assertFalse(codes.contains("000021")); // the chart screen needs a stock that a menu function cannot give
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
		// A click on the gated tile only records the login screen's intent; the Quote tile that
		// follows opens the market screen directly.
		trade.performClick();
		Intent login = shadowOf(home).getNextStartedActivity();
		assertEquals(PubLoginActivity.class.getName(), login.getComponent().getClassName());

		View quote = grid.getChildAt(0); // 000004, Loginrequire="N"
		quote.performClick();
		Intent market = shadowOf(home).getNextStartedActivity();
		assertEquals(MarketNewActivity.class.getName(), market.getComponent().getClassName());
	}

	@Test
	public void eachNamedFunctionCodeOpensItsOwnScreen() {
		Winvest winvest = Winvest.getInstance();
		// Each function code constant must resolve to its own screen class through the config's
		// mapping.
		assertEquals(NewDetailsActivity.class, winvest.getTargetActivityClass(TagName.FUNCTION_NEWS_DETAILS));
		assertEquals(PubLoginActivity.class, winvest.getTargetActivityClass(TagName.FUNCTION_LOGIN_PUB));
		assertEquals(ChangePasswordActivity.class, winvest.getTargetActivityClass(TagName.FUNCTION_CHANGEPASSWORD));
		assertEquals(StockChartActivity2.class, winvest.getTargetActivityClass(TagName.FUNCTION_AchartView2));
	}

	@Test
	public void configDefaultsKeepTheUsersChoiceAndAnAbsentSectionIsSkipped() throws Exception {
		WinvestPreferenceManager settings = WinvestPreferenceManager.getInstance();
		// Setting a default market code after the user chose a market must not replace that
		// choice, so the market id stays USEX.
		settings.setMarketID(MarketID.USEX);
		settings.setDefaultMarketCode("HKEX");
		assertEquals(MarketID.USEX, settings.getMarketID());

		// a company file without the sections before LoopFunction still yields its functions
		Method parseConfig = Winvest.class.getDeclaredMethod("parseConfig", String.class);
		// parseConfig is private, so it is invoked by reflection. The XML holds only a
		// LoopFunction section, yet its X00001 entry must still map to MainActivity.
		parseConfig.setAccessible(true);
		parseConfig.invoke(Winvest.getInstance(), "<CompanyConfig><LoopFunction><Function Code=\"X00001\" EnableFunction=\"Y\""
				+ " Display=\"N\" ClassName=\"ttl.android.winvest.ui.MainActivity\"/></LoopFunction></CompanyConfig>");
		assertEquals(MainActivity.class, Winvest.getInstance().getTargetActivityClass("X00001"));
	}

	private static void touch(View window, int action, View at) {
		int[] xy = new int[2];
		// The view's position in the window plus half its size gives its centre. For example, a
		// tile at (20, 300) sized 100 by 120 is touched at (70, 360).
		at.getLocationInWindow(xy);
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[0] + at.getWidth() / 2f, xy[1] + at.getHeight() / 2f, 0));
	}

	private static String codes(GridView grid) {
		// Codes in adapter order, each followed by a space, so "a b c " is compared against a join
		// plus one trailing space.
		StringBuilder codes = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			codes.append(((DragMenuItem) grid.getAdapter().getItem(i)).getActivityCode()).append(' ');
		}
		return codes.toString();
	}

	/** A long press on a tile, a move onto another tile and the release, as a finger does. */
	private static void drag(MainActivity home, int from, int to) {
		GridView grid = (GridView) home.findViewById(R.id.firstPage).findViewById(R.id.menu_grid_view);
		View window = home.getWindow().getDecorView();
		touch(window, MotionEvent.ACTION_DOWN, grid.getChildAt(from));
		// One second of looper time lets the long-press timeout run out, which starts the drag and
		// shows the delete zone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View delete = home.findViewById(R.id.firstPage).findViewById(R.id.delete_zone);
		assertEquals(View.VISIBLE, delete.getVisibility());
		int[] bar = new int[2];
		int[] last = new int[2];
		delete.getLocationInWindow(bar);
		grid.getChildAt(grid.getChildCount() - 1).getLocationInWindow(last);
		// The top of the delete bar must sit at or below the bottom edge of the last tile;
		// otherwise the bar would hide tiles during the drag.
		assertTrue("the Delete bar covers tiles", bar[1] >= last[1] + grid.getChildAt(grid.getChildCount() - 1).getHeight());
		touch(window, MotionEvent.ACTION_MOVE, grid.getChildAt(to));
		touch(window, MotionEvent.ACTION_UP, grid.getChildAt(to));
		// Idling after the release runs the reorder, so the grid's adapter holds the new order
		// before the codes are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void aDraggedTileMovesToTheTileItIsDroppedOnAndStaysThere() {
		// as after a finger's first touch of the screen
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.firstPage).findViewById(R.id.menu_grid_view);
		List<String> before = new ArrayList<String>(Arrays.asList(codes(grid).split(" ")));
		drag(home, 4, 0); // second row onto the first tile
		// The expected order is the dragged code removed and inserted at the target index. For a b
		// c d e, dragging index 4 onto 0 gives e a b c d.
		before.add(0, before.remove(4));
		assertEquals(String.join(" ", before) + " ", codes(grid));
		drag(home, 1, 2); // first row
		before.add(2, before.remove(1));
		assertEquals(String.join(" ", before) + " ", codes(grid));

		// A new home screen reads the stored order, which shows that the move was saved and not
		// only drawn.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(String.join(" ", before) + " ", codes((GridView) again.findViewById(R.id.firstPage).findViewById(R.id.menu_grid_view)));
	}
}
