package ttl.android.winvest.ui.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlGridView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.MainActivity;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;

/**
 * The settings jobs: switching the language changes the labels, a colour setting changes the
 * price colours, both kept in the preferences and read again when the app starts anew; picking a
 * theme downloads it from the trading stand-in and applies it to the home menu, picking the
 * default theme again applies that, and a failed download leaves the theme as it was; restoring
 * the menu icons puts the configured order back and removes the stock shortcuts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobTest extends AdmJob {

	@Before
	public void freshSkinEngine() throws Exception {
		// Robolectric gives each test a new application and data folder, while the skin engine, a
		// process-wide singleton, would keep the first test's folder: start it afresh.
		java.lang.reflect.Field instance = SkinEngineManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		SkinEngineManager.getInstance().setCurrentThemeId(WinvestPreferenceManager.getInstance().getSysThemeID());
	}

	private static String header(SettingsActivity activity) {
		return ((TextView) activity.findViewById(R.id.settingHeader).findViewById(R.id.txtLayoutHeader)).getText().toString();
	}

	/** The captions of the buy/sell and rise/fall colour wheels. */
	private static String wheelCaptions(SettingsActivity activity) {
		return ((TextView) activity.findViewById(R.id.label_Buy_text)).getText() + " "
			+ ((TextView) activity.findViewById(R.id.label_Up_text)).getText();
	}

	@Test
	public void languageChangesTheLabelsAndIsKept() {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		String english = LanguageManager.getInstance().getLabel("setting_title");
		activity.findViewById(R.id.layout_zh_tw).performClick();
		assertEquals("zh_TW", LanguageManager.getInstance().getCurrentLanguageID());
		String chinese = LanguageManager.getInstance().getLabel("setting_title");
		assertNotEquals(english, chinese);
		assertEquals(chinese, header(activity));
		assertEquals("買入 升", wheelCaptions(activity));
		// the rise/fall captions are laid out beside their colour bars, not squeezed out by them
		assertTrue(activity.findViewById(R.id.label_Up_text).getHeight() > 0 && activity.findViewById(R.id.label_Down_text).getHeight() > 0);
		assertEquals("zh_TW", WinvestPreferenceManager.getInstance().getLanguageString());
		// back on the home menu, its items read the new language
		home.restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
		ttlGridView grid = (ttlGridView) home.get().findViewById(R.id.firstPage).findViewById(R.id.menu_grid_view);
		assertEquals(LanguageManager.getInstance().getLabel("label_market_quote"),
				((TextView) grid.getChildAt(0).findViewById(R.id.item_text)).getText().toString());
		activity.findViewById(R.id.layout_en).performClick();
		assertEquals(english, header(activity));
		assertEquals("Buy Rise", wheelCaptions(activity));
	}

	@Test
	public void buySellColourFollowsTheWheel() {
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		WinvestPreferenceManager preferences = WinvestPreferenceManager.getInstance();
		boolean buyGreen = preferences.getBuyIsGreen();
		int buyColour = preferences.getBuyColor();
		ttlWheelHorizontalControl wheel = (ttlWheelHorizontalControl) activity.findViewById(R.id.wheel_Buysell_color_Control);
		int before = wheel.getFlingGallery().getCurrentPosition();
		// a fling toward the other end of the wheel picks the other colour pair
		float from = before == 0 ? 300 : 20;
		float to = before == 0 ? 20 : 300;
		long t = android.os.SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (from + to) / 2, 10, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to, 10, 0));
		assertNotEquals(before, wheel.getFlingGallery().getCurrentPosition());
		assertEquals(!buyGreen, preferences.getBuyIsGreen());
		assertNotEquals(buyColour, preferences.getBuyColor());
		// an arrow at the wheel's left and right, and the captions read on its art
		assertTrue(wheel.getLeftArrow().getRight() <= wheel.getFlingGallery().getLeft() && wheel.getFlingGallery().getRight() <= wheel.getRightArrow().getLeft());
		for (int id : new int[] {R.id.label_Buy_text, R.id.label_Sell_text, R.id.label_Up_text, R.id.label_Down_text}) {
			assertTrue(ColorUtils.calculateContrast(((TextView) activity.findViewById(id)).getCurrentTextColor(), colourOf(wheel.getFlingGallery().getBackground())) >= 3);
		}
	}

	/** The theme screen, opened as a user does: the home menu's Settings tile, then its theme row. */
	private static ThemeActivity openThemes() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (DragMenusAdapter page : Winvest.getInstance().getAllMenuAdapters()) {
			for (int i = 0; i < page.getCount(); i++) {
				if ("000010".equals(page.getItem(i).getActivityCode())) {
					page.getView(i, null, null).performClick();
				}
			}
		}
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		settings.findViewById(R.id.theme_layout).performClick();
		Intent started = shadowOf(settings).getNextStartedActivity();
		assertEquals(ThemeActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(ThemeActivity.class, started).setup().get();
	}

	private static int pick(final ThemeActivity activity, String themeId) throws Exception {
		final ttlGridView grid = (ttlGridView) activity.findViewById(R.id.theme_list);
		waitFor(() -> grid.getChildCount() == grid.getAdapter().getCount());
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (themeId.equals(((ttl.android.winvest.ui.common.model.SkinInfo) grid.getAdapter().getItem(i)).getThemeID())) {
				Thread.sleep(1100);
				grid.performItemClick(grid.getChildAt(i), i, i);
				return i;
			}
		}
		throw new AssertionError("no theme " + themeId);
	}

	private static int colourOf(Drawable d) {
		Bitmap b = ((BitmapDrawable) d).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	/** The colour of the cover the theme list shows on an item, 0 while it shows none. */
	private static int cover(ttlGridView grid, int i) {
		Drawable d = grid.getChildAt(i).findViewById(R.id.img_template).getBackground();
		return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null ? colourOf(d) : 0;
	}

	@Test
	public void aDownloadedThemeIsApplied() throws Exception {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
		View homeRoot = home.get().findViewById(R.id.rootMainLayout);
		int before = colourOf(homeRoot.getBackground());
		ThemeActivity activity = openThemes();
		// the list shows each theme's own cover
		final ttlGridView grid = (ttlGridView) activity.findViewById(R.id.theme_list);
		waitFor(() -> grid.getChildCount() == 2 && cover(grid, 0) != 0 && cover(grid, 1) != 0);
		assertNotEquals(cover(grid, 0), cover(grid, 1));
		pick(activity, "ocean");
		waitFor(() -> "ocean".equals(SkinEngineManager.getInstance().getCurrentThemeId()));
		assertEquals("ocean", WinvestPreferenceManager.getInstance().getSysThemeID());
		assertNotEquals(before, colourOf(activity.findViewById(R.id.rootThemeLayout).getBackground()));
		home.restart().resume();
		int ocean = colourOf(homeRoot.getBackground());
		assertNotEquals(before, ocean);
		// and back to the default theme, then to ocean again
		home.pause().stop();
		pick(activity, "default");
		waitFor(() -> "default".equals(SkinEngineManager.getInstance().getCurrentThemeId()));
		home.restart().resume();
		assertEquals(before, colourOf(homeRoot.getBackground()));
		home.pause().stop();
		pick(activity, "ocean");
		waitFor(() -> "ocean".equals(SkinEngineManager.getInstance().getCurrentThemeId()));
		home.restart().resume();
		assertEquals(ocean, colourOf(homeRoot.getBackground()));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi") // a page of twelve, sequence numbers past 9 among them
	public void restoreMenuIconsPutsTheConfiguredOrderBackWithoutStockShortcuts() {
		Winvest winvest = Winvest.getInstance();
		winvest.addStockShortcut("00700", MarketID.HKEX, true); // as the stock search screen adds one
		DragMenusAdapter first = winvest.getMenuAdapter(0);
		first.insert(first.getItems().remove(first.getCount() - 1), 0); // a tile dragged to the front

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		settings.findViewById(R.id.label_restore_ico).performClick();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ttlGridView grid = (ttlGridView) home.findViewById(R.id.firstPage).findViewById(R.id.menu_grid_view);
		int last = 0;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			DragMenuItem item = (DragMenuItem) grid.getAdapter().getItem(i);
			assertTrue(item.getActivityCode() + " out of order", item.getItemSequence() > last);
			last = item.getItemSequence();
		}
		assertFalse(winvest.isFunctionExists("00700." + MarketID.HKEX.getCode()));
		assertFalse(RuntimeData.getInstance().containStockShortcut("00700", MarketID.HKEX));
	}

	@Test
	public void theSettingsLastAcrossARestart() throws Exception {
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		activity.findViewById(R.id.layout_zh_cn).performClick();
		String chinese = header(activity);
		CompoundButton sunday = (CompoundButton) activity.findViewById(R.id.btnFirstDayofWeek);
		CompoundButton streaming = (CompoundButton) activity.findViewById(R.id.btnStreamingQuotes);
		sunday.performClick();
		streaming.performClick();

		// the app starts again in a new process: a new Application reads what was kept
		LanguageManager.getInstance().changeLanguage("en_US");
		Winvest restarted = new Winvest();
		Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
		attach.setAccessible(true);
		attach.invoke(restarted, RuntimeEnvironment.getApplication().getBaseContext());
		restarted.onCreate();
		SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertTrue(((CompoundButton) again.findViewById(R.id.ckzhcn)).isChecked());
		assertEquals(chinese, header(again));
		assertEquals(sunday.isChecked(), ((CompoundButton) again.findViewById(R.id.btnFirstDayofWeek)).isChecked());
		assertEquals(streaming.isChecked(), ((CompoundButton) again.findViewById(R.id.btnStreamingQuotes)).isChecked());
	}

	@Test
	public void aFailedDownloadKeepsTheTheme() throws Exception {
		String current = SkinEngineManager.getInstance().getCurrentThemeId();
		// the theme is not installed yet (an earlier test may have installed it)
		java.io.File installed = new java.io.File(SkinEngineManager.getInstance().getInternalThemeRootPath(), "ocean");
		if (installed.exists()) {
			java.nio.file.Files.walk(installed.toPath()).sorted(java.util.Comparator.reverseOrder())
					.forEach(p -> p.toFile().delete());
		}
		SkinEngineManager.getInstance().getSkinInfoBy("ocean").setPackageurl("http://127.0.0.1:18080/themes/missing.zip");
		ThemeActivity activity = openThemes();
		int i = pick(activity, "ocean");
		long end = System.currentTimeMillis() + 2000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		assertEquals(current, SkinEngineManager.getInstance().getCurrentThemeId());
		View item = ((ttlGridView) activity.findViewById(R.id.theme_list)).getChildAt(i);
		assertEquals(View.VISIBLE, item.findViewById(R.id.bottomLayout).getVisibility());
		assertFalse(new java.io.File(SkinEngineManager.getInstance().getInternalThemeRootPath(), "ocean").exists());
	}

	@Test
	public void theErrorReportMailsTheLog() {
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		activity.findViewById(R.id.label_report_to_ico).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("android.intent.action.SEND_MULTIPLE", mail.getAction());
		assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		java.util.ArrayList<android.net.Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertTrue(files.get(0).toString(), files.get(0).toString().startsWith("content://ttl.android.winvest.pub.fileprovider/"));
		// before API 24 the log is kept in the app's private files and shared the same way
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
		try {
			activity.findViewById(R.id.label_report_to_ico).performClick();
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		files = shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertTrue(files.get(0).toString(), files.get(0).toString().startsWith("content://ttl.android.winvest.pub.fileprovider/files/.log"));
	}
}
