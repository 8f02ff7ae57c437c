/*
 * Drives the information screens under Robolectric against the stub servers that AdmJob starts
 * before each test. Each test builds an activity, waits through waitFor while its background
 * loading finishes, then checks what the views hold or which screen an Intent starts. Several
 * tests go through the home menu: tapMenuItem hands a menu item to MainActivity.onClick,
 * nextScreen takes the next queued Intent that names a component, and that Intent is built into
 * the next activity. The started-activity queue is shared by the whole application, so each
 * nextScreen call consumes one Intent and the calls must follow the order in which screens are
 * started. Language changes are put back to English in finally blocks so that later tests see the
 * default language.
 */
package ttl.android.winvest.ui.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.MainActivity;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;
import ttl.android.winvest.ui.adapter.ServicesListAdapter;
import ttl.android.winvest.ui.market.ChartJobTest;
import ttl.android.winvest.ui.service.PublicBankMobileActivity;
import ttl.android.winvest.ui.service.ServicesActivity;
import ttl.android.winvest.ui.service.ServicesTemplateActivity;

/**
 * The information pages: the branches of the config and one on the map, contact us and the
 * services pages from the trading stand-in, help and the disclaimer from the assets the config
 * names, and the home menu's promotion strip (its banners over https).
 */
public class AdmPagesJobTest extends AdmJob {

	@Test
	public void aBranchOpensOnTheMap() throws Exception {
		// No waitFor is needed here: once setup() has run the activity through create, start and
		// resume, the adapter already holds its single branch.
		BranchesActivity branches = Robolectric.buildActivity(BranchesActivity.class).setup().get();
		ListView list = (ListView) branches.findViewById(R.id.listViewCompany);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Head Office", ((TextView) row.findViewById(R.id.label_company_name)).getText().toString());
		// Clicking the row does not show the map in place; it queues an Intent on the application,
		// which getNextStartedActivity takes so the map screen can be built from it.
		row.performClick();
		Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(BranchesMapNewActivity.class.getName(), map.getComponent().getClassName());
		final BranchesMapNewActivity activity = Robolectric.buildActivity(BranchesMapNewActivity.class, map).setup().get();
		// The map fragment's view is cast to a TextView, so the map here shows its state as text,
		// and the name and coordinates appear in it only after loading ends.
		final TextView mapView = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
		// This waits before any assertion because the map text is filled in asynchronously.
		waitFor(() -> mapView.getText().toString().contains("Head Office"));
		assertTrue(mapView.getText().toString(), mapView.getText().toString().contains("22.28"));
		assertTrue(mapView.getText().toString().contains("camera lat/lng: (22.28"));
	}

	/** The first row of the list that the home menu's Branches tile opens, as it reads: top to bottom, left to right. */
	private static List<String> branchRow(MainActivity home) throws Exception {
		// The Branches tile is opened through the same home activity each time, so a call after a
		// language change reads a freshly built screen in that language.
		tapMenuItem(home, "000011");
		BranchesActivity branches = Robolectric.buildActivity(BranchesActivity.class, nextScreen()).setup().get();
		// The screenshot file is named by the current language id, so each language's rendering is
		// kept in its own file.
		ChartJobTest.save(branches, "branches-" + LanguageManager.getInstance().getCurrentLanguageID() + ".png");
		View row = ((ListView) branches.findViewById(R.id.listViewCompany)).getChildAt(0);
		// The map icon must stay narrow, so a 400-pixel row allows an icon under 100 pixels wide
		// and leaves the rest of the row for the texts.
		assertTrue(row.findViewById(R.id.img_map).getWidth() < row.getWidth() / 4);
		List<TextView> texts = new ArrayList<TextView>();
		for (int id : new int[] {R.id.label_company_name, R.id.label_company_address, R.id.label_company_phone,
				R.id.label_company_phone_value, R.id.label_company_fax, R.id.label_company_fax_value}) {
			texts.add((TextView) row.findViewById(id));
		}
		// Sorting by window y and then by x turns the laid-out row into reading order. A label and
		// its value on one line, such as the phone label left of its number, come out label first.
		texts.sort(Comparator.comparingInt((TextView t) -> at(t)[1]).thenComparingInt(t -> at(t)[0]));
		List<String> read = new ArrayList<String>();
		for (TextView text : texts) {
			read.add(text.getText().toString());
		}
		return read;
	}

	/**
	 * Gives the view's top-left corner in window coordinates, with x at index 0 and y at index 1.
	 */
	private static int[] at(View view) {
		int[] where = new int[2];
		view.getLocationInWindow(where);
		return where;
	}

	/**
	 * Native graphics mode makes the screenshot that branchRow saves hold drawn pixels.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aBranchRowReadsNameAddressPhoneAndFaxInTheLanguage() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(Arrays.asList("Head Office", "1/F, Sample Building, Central, Hong Kong",
				"Tel. no.", "+852 0000 0000", "Fax no.", "+852 0000 0001"), branchRow(home));
		// Clicking the zh_TW row of a freshly built settings screen switches the app language
		// before branchRow reopens the list.
		Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.layout_zh_tw).performClick();
		try {
			assertEquals(Arrays.asList("總辦事處", "香港中環示例大廈 1 樓",
					"電話號碼", "+852 0000 0000", "傳真號碼", "+852 0000 0001"), branchRow(home));
		} finally {
			// This runs even when the assertion fails, because the language is held by the
			// LanguageManager singleton and would otherwise carry over into later tests.
			LanguageManager.getInstance().changeLanguage("en_US");
		}
	}

	@Test
	public void contactUsListsTheHotlines() throws Exception {
		final ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
		final ttlSectionRefreshListView list = (ttlSectionRefreshListView) activity.findViewById(R.id.contactUsTable);
		// The contact rows arrive from a background request, so this waits until an adapter exists
		// and has at least one row.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		StringBuilder numbers = new StringBuilder();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list.getRefreshableView());
			// Rows without a contact number view give null and are skipped, so only number rows
			// add text, each followed by a space.
			TextView number = row == null ? null : (TextView) row.findViewById(R.id.contact_no_value);
			if (number != null) {
				numbers.append(number.getText()).append(' ');
			}
		}
		// the stand-in's numbers, not the built-in list the servlet falls back to
		assertTrue(numbers.toString(), numbers.toString().contains("(852)5550-2101"));
	}

	/** The next screen of the app started, past the permission requests and outside addresses. */
	private static Intent nextScreen() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Intents that name no component, such as permission requests or outside addresses, are
		// skipped. The method returns null once the queue is empty.
		while (next != null && next.getComponent() == null) {
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void eachServicesItemOpensItsScreen() throws Exception {
		final ServicesActivity activity = Robolectric.buildActivity(ServicesActivity.class).setup().get();
		final ttlSectionRefreshListView list = (ttlSectionRefreshListView) activity.findViewById(R.id.listViewService);
		// The loop below opens six services in turn, matching the six entries of the expected
		// string, so it waits until at least that many rows are listed.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 6);
		ServicesListAdapter services = (ServicesListAdapter) list.getAdapter();
		StringBuilder opened = new StringBuilder();
		for (int i = 0; i < services.getCount(); i++) {
			// Add puts the item on the home menu, which opens it
			String code = services.getItem(i).getActivityCode();
			// Add queues a home screen Intent, and tapping the item on that home queues the
			// template screen. The template may in turn queue the service's own screen.
			services.getView(i, null, list.getRefreshableView()).findViewById(R.id.btnAdd).performClick();
			tapMenuItem(Robolectric.buildActivity(MainActivity.class, nextScreen()).setup().get(), code);
			ServicesTemplateActivity template = Robolectric.buildActivity(ServicesTemplateActivity.class, nextScreen()).setup().get();
			Intent screen = nextScreen();
			// With no further Intent, the template showed the service itself, so the URL loaded in
			// its web view is recorded in place of a class name.
			if (screen == null) {
				opened.append(shadowOf((WebView) template.findViewById(R.id.webView)).getLastLoadedUrl()).append(' ');
				continue;
			}
			// The class is loaded by name so that any activity type can be built from the Intent;
			// setup() must complete without throwing for the screen to count as opened.
			Class<?> cls = Class.forName(screen.getComponent().getClassName());
			Robolectric.buildActivity(cls.asSubclass(android.app.Activity.class), screen).setup();
			opened.append(cls.getSimpleName()).append(' ');
		}
		// The order follows the adapter's rows: five native screens, then one web page.
		assertEquals("CreditCardsActivity LoanActivity MortgageActivity NewOffersActivity PublicBankMobileActivity "
				+ "http://127.0.0.1:18080/wealth.html ", opened.toString());
	}

	@Test
	public void mobileBankingOnAPhoneWithoutTheBankAppOrAStoreClosesWithoutACrash() throws Exception {
		final ServicesActivity activity = Robolectric.buildActivity(ServicesActivity.class).setup().get();
		final ttlSectionRefreshListView list = (ttlSectionRefreshListView) activity.findViewById(R.id.listViewService);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 6);
		ServicesListAdapter services = (ServicesListAdapter) list.getAdapter();
		for (int i = 0; i < services.getCount(); i++) {
			View row = services.getView(i, null, list.getRefreshableView());
			// Only the row labelled Mobile Banking is added and tapped, so the template built
			// below is the one for that service.
			if ("Mobile Banking".equals(((TextView) row.findViewById(R.id.label_function_name)).getText().toString())) {
				String code = services.getItem(i).getActivityCode();
				row.findViewById(R.id.btnAdd).performClick();
				tapMenuItem(Robolectric.buildActivity(MainActivity.class, nextScreen()).setup().get(), code);
			}
		}
		// Building the template from the queued Intent makes it start the mobile banking screen,
		// which nextScreen then takes.
		Robolectric.buildActivity(ServicesTemplateActivity.class, nextScreen()).setup();
		Intent screen = nextScreen();
		assertEquals(PublicBankMobileActivity.class.getName(), screen.getComponent().getClassName());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // nothing handles the store search
		// isFinishing shows that the screen closed itself after its start attempts failed, rather
		// than throwing.
		assertTrue(Robolectric.buildActivity(PublicBankMobileActivity.class, screen).setup().get().isFinishing());
	}

	/** Taps the home menu's item of the function, as a finger does. */
	private static void tapMenuItem(MainActivity home, String code) {
		// Every page of every menu adapter is searched. An unknown code clicks nothing, and a code
		// that appears on two pages is clicked twice.
		for (DragMenusAdapter page : Winvest.getInstance().getAllMenuAdapters()) {
			for (DragMenuItem item : page.getItems()) {
				if (code.equals(item.getActivityCode())) {
					// onClick reads the menu item from the view's tag, so a new untouched View
					// carrying the item is enough to act as the tapped tile.
					View menuItem = new View(home);
					menuItem.setTag(item);
					home.onClick(menuItem);
				}
			}
		}
	}

	/** The document the web view of a home menu function is given; it must be an asset address that loads. */
	private static String loadedDocument(MainActivity home, String code, int webViewId) throws Exception {
		tapMenuItem(home, code);
		Intent screen = nextScreen();
		android.app.Activity activity = Robolectric.buildActivity(
				Class.forName(screen.getComponent().getClassName()).asSubclass(android.app.Activity.class), screen).setup().get();
		String url = shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
		// Only asset addresses are accepted. The prefix is stripped to get the asset path that
		// AssetManager opens.
		assertTrue(url, url.startsWith("file:///android_asset/"));
		try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.substring("file:///android_asset/".length()))) {
			// The file is decoded as UTF-8 so that the Chinese titles compare as text.
			return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	@Test
	public void helpAndDisclaimerShowTheirDocumentsInEachLanguage() throws Exception {
		try {
			// Each row holds the Language enum name, then the expected help title, then the
			// expected disclaimer title.
			for (String[] language : new String[][] {{"en_US", "Help", "Disclaimer"}, {"zh_TW", "幫助", "免責聲明"}, {"zh_CN", "帮助", "免责声明"}}) {
				// The preference is set before MainActivity is built, so the new home and the
				// screens it opens load that language's documents.
				WinvestPreferenceManager.getInstance().setLanaguage(Language.valueOf(language[0]));
				MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
				String help = loadedDocument(home, "000012", R.id.webViewHelp);
				assertTrue(help, help.contains("<title>" + language[1] + "</title>"));
				String disclaimer = loadedDocument(home, "000023", R.id.webViewDisclaimer);
				assertTrue(disclaimer, disclaimer.contains("<title>" + language[2] + "</title>"));
			}
		} finally {
			WinvestPreferenceManager.getInstance().setLanaguage(Language.en_US);
		}
	}

	/**
	 * Only the child rows currently laid out are searched. It gives the whole group row whose
	 * header text matches, or null when there is no such row yet, which is what the waitFor below
	 * relies on.
	 */
	private static View corporateGroup(ListView groups, String name) {
		for (int i = 0; i < groups.getChildCount(); i++) {
			TextView header = (TextView) groups.getChildAt(i).findViewById(R.id.header);
			if (header != null && name.equals(header.getText().toString())) {
				return groups.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void aCorporateActionOpens() throws Exception {
		final CorporateActionActivity activity = Robolectric.buildActivity(CorporateActionActivity.class).setup().get();
		final ListView groups = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
				activity.findViewById(R.id.corporateList)).getRefreshableView();
		waitFor(() -> corporateGroup(groups, "Right Issue") != null);
		View window = activity.getWindow().getDecorView();
		// a group without actions opens to nothing
		tap(window, corporateGroup(groups, "Conditional Takeover").findViewById(R.id.header));
		// A nested list of height zero shows that tapping a group with no actions expanded
		// nothing.
		assertEquals(0, corporateGroup(groups, "Conditional Takeover").findViewById(R.id.first_list).getHeight());

		View group = corporateGroup(groups, "Right Issue");
		tap(window, group.findViewById(R.id.header));
		ListView actions = (ListView) group.findViewById(R.id.first_list);
		assertEquals(View.VISIBLE, actions.getVisibility());
		// Two child rows mean that this group holds two actions.
		assertEquals(2, actions.getChildCount());
		// the actions open below the heading
		View header = group.findViewById(R.id.header);
		int[] at = new int[2], below = new int[2];
		header.getLocationInWindow(at);
		actions.getLocationInWindow(below);
		// The list's top lies at or below the header's bottom, and the group is tall enough to
		// hold both, so the actions are not drawn over the heading.
		assertTrue(below[1] >= at[1] + header.getHeight());
		assertTrue(group.getHeight() >= header.getHeight() + actions.getHeight());

		tap(window, actions.getChildAt(0).findViewById(R.id.linear_layout));
		// The details screen is started by the activity itself, so its own shadow holds the
		// Intent.
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(CorporateActionDetailsActivity.class.getName(), details.getComponent().getClassName());
		CorporateActionDetailsActivity shown = Robolectric.buildActivity(CorporateActionDetailsActivity.class, details).setup().get();
		assertEquals("00003 CLP HOLDINGS", ((TextView) shown.findViewById(R.id.txtLayoutHeader)).getText().toString());
	}

	@Test
	public void thePromotionStripShowsItsBannersRotatesAndOpensOne() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ViewPager strip = (ViewPager) home.findViewById(R.id.promoViewPagerTop);
		// The adapter is set only after the promotion data arrives, so this waits for it before
		// counting pages.
		waitFor(() -> strip.getAdapter() != null);
		assertEquals(3, strip.getAdapter().getCount());
		assertEquals(0, strip.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // LoopSpeed of the config
		// After the five seconds have passed, the strip has moved on by exactly one page.
		assertEquals(1, strip.getCurrentItem());
		// each page shows its own banner, fetched over https from the stand-in whose certificate the
		// host trusts, in place of the loading placeholder
		final Set<Integer> banners = new HashSet<Integer>();
		waitFor(() -> {
			// The set is cleared on each try, so images seen on an earlier pass do not count.
			banners.clear();
			for (int i = 0; i < strip.getChildCount(); i++) {
				Drawable image = ((ImageView) strip.getChildAt(i).findViewById(R.id.promotion_image)).getDrawable();
				Bitmap picture = image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap() : null;
				// A width of 320 tells a downloaded banner apart from the placeholder. The
				// top-left pixel colour keys each banner, so three different colours mean three
				// different images.
				if (picture != null && picture.getWidth() == 320) {
					banners.add(picture.getPixel(0, 0));
				}
			}
			return banners.size() == 3;
		});
		// Clicking the second page starts an Intent whose data string carries that banner's link.
		strip.getChildAt(1).performClick();
		Intent banner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("ExampleCorpApp://banners?id=http://127.0.0.1:18080/banner_2.html", banner.getDataString());
	}
}
