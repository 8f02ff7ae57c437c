/*
 * Drives the market screens under Robolectric against the stub servers and checks what they show
 * against QuoteState, the stub's own record of prices, rankings, indices, sectors and queues. Each
 * test opens a screen through a helper (market, quoteScreen, quoteOf, sectors or
 * OrdersJobTest.open), then polls with waitFor, which both runs the paused main looper and sleeps,
 * since the answers come from background work. column reads a pull-to-refresh list through its
 * adapter, while the streaming tests scan only the drawn child rows. The streaming tests log in,
 * log the datafeed on, wait for the streaming flag, make QuoteState tick and finally log the feed
 * out. setUp resets the shared singletons before every test.
 */
package ttl.android.winvest.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import com.valletro.datafeed.ValleTroDatafeedManager;

import ttl.android.utility.FormatterUtil;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.custom_control.AnimListItemLayout;
import ttl.android.winvest.custom_control.ttlMarqueeLayout;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.TopRankQuoteLoopResp;
import ttl.android.winvest.mvc.controller.market.MarketDataController;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.SearchStockActivity;
import ttl.android.winvest.ui.order.NewPriceAlertActivity;
import ttl.android.winvest.ui.order.OrdersJobTest;
import winvest.stub.QuoteState;
import winvest.stub.StubServers;
import winvest.stub.TradingState;

/**
 * The market jobs through the market screens and the quote stand-in: a stock's quote and details,
 * an unknown code, the watch list, the top 20 rankings, indices and a sector's constituents, the
 * stock search and streamed updates.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobTest {

	@Before
	public void setUp() throws Exception {
		// Starts the stub servers that all of these screens talk to; TradingState.reset then
		// returns their trading side to its starting state so orders from an earlier test do not
		// leak in.
		StubServers.start();
		TradingState.reset();
		// Clears the login cookie without notifying subscribers, so a test starts logged out;
		// tests that need a session call login themselves.
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
		// RuntimeData keeps the first app's context for its files; each test has a new app
		java.lang.reflect.Field instance = RuntimeData.class.getDeclaredField("instance");
		// The field is private and static, so reflection must open it before it can be written.
		instance.setAccessible(true);
		// A null target is used because the field is static; setting it to null drops the instance
		// that still holds the earlier test's application context.
		instance.set(null, null);
	}

	/** Waits (15 s at most) while the screens' background work answers; the market tests share it. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is 15000 ms of wall time from the first call, checked only after the
		// condition fails, so a condition that already holds returns at once without idling
		// anything.
		long end = System.currentTimeMillis() + 15000;
		// The condition runs on the test thread, so any exception it throws, such as a failed
		// cast, ends the wait and fails the test immediately.
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				// An AssertionError makes a timeout fail the test the same way a failed assert
				// does.
				throw new AssertionError("timed out");
			}
			// Robolectric keeps the main looper paused; idleFor advances its clock by 20 ms and
			// runs every task posted up to then, which is how answers handed back to the UI thread
			// reach the views.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// The real sleep gives background threads wall time to answer, so each round is about
			// 20 ms simulated plus 20 ms real and a full timeout is at most about 750 rounds.
			Thread.sleep(20);
		}
	}

	private static String text(Activity screen, int id) {
		// Searches from the decor view, so the id can lie anywhere in the window, including inside
		// included layouts.
		return text(screen.getWindow().getDecorView(), id);
	}

	private static String text(View parent, int id) {
		TextView view = (TextView) parent.findViewById(id);
		// Gives null rather than throwing when the id is absent, so callers can use equals on an
		// expected string; String.valueOf is used where null must become the text "null".
		return view == null ? null : view.getText().toString();
	}

	/** The market screen on its default tab. */
	private static MarketNewActivity market() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketNewActivity.class);
		// An ActivityLaunchArgument carrying only Boolean.FALSE and no stock code leaves the
		// screen on its default tab.
		intent.putExtra(ActivityLaunchArgument.class.getName(), new ActivityLaunchArgument(Boolean.FALSE));
		// setup runs create, start, resume and makes the window visible, so the views are laid out
		// before the test reads them.
		return Robolectric.buildActivity(MarketNewActivity.class, intent).setup().get();
	}

	/** The texts of one view id in each row of a pull-to-refresh list, once it has rows. */
	private static List<String> column(Activity screen, int listId, final int textId) throws Exception {
		// The custom widget wraps a ListView; getRefreshableView gives that inner list, whose
		// adapter holds the rows.
		final ListView list = ((ttlSectionRefreshListView) screen.findViewById(listId)).getRefreshableView();
		final List<String> texts = new ArrayList<String>();
		waitFor(() -> {
			// The list is refilled from scratch on every poll, so the result holds only the last
			// poll's texts and no duplicates from earlier rounds.
			texts.clear();
			ListAdapter adapter = list.getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				// getView with a null convertView inflates a fresh row from the adapter's current
				// data instead of reading drawn children; header, section or footer rows that lack
				// textId or show empty text are skipped.
				View row = adapter.getView(i, null, list);
				TextView text = row == null ? null : (TextView) row.findViewById(textId);
				if (text != null && text.getText().length() > 0) {
					texts.add(text.getText().toString());
				}
			}
			// The wait ends once any row has text, so a list that stays empty times out after 15 s
			// rather than returning an empty list.
			return !texts.isEmpty();
		});
		return texts;
	}

	/** A finger pulling the list down from its top, given to its window, as a user asks for a refresh. */
	static void pull(Activity screen, View list) {
		// Idling first runs pending layout, so the list's position and width read next are
		// current.
		shadowOf(Looper.getMainLooper()).idle();
		int[] xy = new int[2];
		list.getLocationInWindow(xy);
		// The finger lands at the list's horizontal centre, 10 px below its top, in window
		// coordinates.
		float x = xy[0] + list.getWidth() / 2f, y = xy[1] + 10;
		View window = screen.getWindow().getDecorView();
		// All events share the down time t and step 20 ms apart, as one continuous gesture.
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten moves of 40 px each: move i sits at y + 40 * i, so the last move is 400 px below
			// the start at t + 200 ms.
			window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + 40 * i, 0));
		}
		// The up event at t + 220 ms ends a 400 px drag; dispatching to the decor view routes the
		// touches through the window as a real finger would, rather than calling the list
		// directly.
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 400, 0));
	}

	/** The market screen opened from its menu function on the Sectors list of its Indices tab, once it has rows. */
	private static MarketNewActivity sectors() throws Exception {
		MarketNewActivity screen = OrdersJobTest.open("000004", Boolean.FALSE, MarketNewActivity.class);
		screen.findViewById(R.id.btnIndices).performClick();
		screen.findViewById(R.id.btnSector).performClick();
		// Only the wait for sector rows matters here; the texts column returns are not used.
		column(screen, R.id.listViewBanner, R.id.label_sector);
		return screen;
	}

	/** Taps a pull-to-refresh list's last row, its item-count footer; gives the screen that the tap started, if any. */
	private static Intent tapFooter(Activity screen, int listId) {
		ListView list = ((ttlSectionRefreshListView) screen.findViewById(listId)).getRefreshableView();
		// The footer is the last adapter position: with three sector rows and a footer, getCount
		// is 4 and the tap goes to position 3.
		int footer = list.getAdapter().getCount() - 1;
		// Queued starts from earlier taps are cleared first, so the result is only what this tap
		// started, or null if it started nothing.
		shadowOf(screen).clearNextStartedActivities();
		// performItemClick calls the list's OnItemClickListener with a freshly built row as the
		// view and 0 as the id.
		list.performItemClick(list.getAdapter().getView(footer, null, list), footer, 0);
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The market screen opened on a stock's quote, as another screen opens it. */
	private static ActivityController<MarketNewActivity> quoteScreen(String code) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketNewActivity.class);
		// The argument value is the code joined to the market, for example "00005,HKEX", which
		// opens the screen straight on that stock's quote.
		intent.putExtra(ActivityLaunchArgument.class.getName(), new ActivityLaunchArgument(Boolean.FALSE, code + ",HKEX"));
		// The controller is returned rather than the activity so tests can change configuration or
		// pause the screen.
		return Robolectric.buildActivity(MarketNewActivity.class, intent).setup();
	}

	private static MarketNewActivity quoteOf(String code) {
		return quoteScreen(code).get();
	}

	@Test
	public void quoteShowsTheStockPriceQueueAndDetails() throws Exception {
		// Each code gets a fresh screen, so the second stock's figures cannot be left over from
		// the first.
		for (String code : new String[] {"00005", "00700"}) {
			final MarketNewActivity screen = quoteOf(code);
			final QuoteState.Stock stock = QuoteState.get().stock(code);
			// Once the last price is non-empty, every figure is compared with QuoteState formatted
			// to three decimals; a price of 45.5 must read "45.500".
			waitFor(() -> text(screen, R.id.label_lastPrice_value).length() > 0);
			assertEquals(stock.name, text(screen, R.id.txtStockName));
			assertEquals(String.format("%.3f", stock.last()), text(screen, R.id.label_lastPrice_value));
			assertEquals(String.format("%.3f", stock.bid(0)), text(screen, R.id.labelBestBidValue));
			assertEquals(String.format("%.3f", stock.ask(0)), text(screen, R.id.labelBestAskValue));
			// contains rather than equals, since the field may hold more than the bare figure.
			assertTrue(text(screen, R.id.labelPrevCloseValue).contains(String.format("%.3f", stock.prevClose)));
			assertEquals(String.valueOf(stock.lotSize), text(screen, R.id.label_lot_size_value));
			// the labels from the language table, the ask beside the bid within the screen, the
			// values clear of the scroll bar, and the add-to-watch-list button's word
			assertEquals("Open", text(screen, R.id.labelOpen));
			assertEquals("Ask", text(screen, R.id.labelAsk));
			assertEquals("Quotes left", text(screen, R.id.label_remaining));
			View ask = screen.findViewById(R.id.labelBestAskValue);
			int[] at = new int[2];
			ask.getLocationInWindow(at);
			// The ask value must have a width and its right edge, its x plus its width, must not
			// pass the window's width.
			assertTrue(ask.getWidth() > 0 && at[0] + ask.getWidth() <= screen.getWindow().getDecorView().getWidth());
			ScrollView quote = (ScrollView) screen.findViewById(R.id.stockquotelayout).getParent();
			// The scroll view's content must end left of the space its vertical scrollbar takes.
			assertTrue(quote.getChildAt(0).getRight() <= quote.getWidth() - quote.getVerticalScrollbarWidth());
			assertEquals("Watch list", text(screen, R.id.txtFavoriteBtn));
			// the quote strip's chart page: the stand-in's chart of the stock
			waitFor(() -> screen.findViewById(R.id.imgChart).getBackground() != null);
		}
	}

	@Test
	public void aWarrantsQuoteShowsItsFiguresUnderTheWarrantCaptions() throws Exception {
		// Waiting on the caption rather than a value proves the screen switched its row captions
		// to the warrant set.
		final MarketNewActivity screen = quoteOf("13482");
		waitFor(() -> "Premium".equals(text(screen, R.id.label_pe)));
		assertEquals("Delta", text(screen, R.id.label_market_cap));
		// Strike on Delta's row, right of Delta's value, and the row's divider under both
		int[] delta = new int[2], strike = new int[2], divider = new int[2];
		View deltaValue = screen.findViewById(R.id.label_market_cap_value);
		deltaValue.getLocationInWindow(delta);
		screen.findViewById(R.id.label_lot_size).getLocationInWindow(strike);
		screen.findViewById(R.id.dividingview1).getLocationInWindow(divider);
		// Equal y coordinates put Strike's caption on the same row as Delta's value.
		assertEquals(delta[1], strike[1]);
		// Strike must start at or right of the value's right edge, and the divider must lie at
		// least one value height below the row's top.
		assertTrue(strike[0] >= delta[0] + deltaValue.getWidth() && divider[1] >= strike[1] + deltaValue.getHeight());
		assertEquals(String.format("%.3f", QuoteState.get().stock("13482").premium()), text(screen, R.id.label_pe_value));
		((TextView) screen.findViewById(R.id.edtStockCode)).setText("00005"); // a stock quoted next
		screen.onQuote();
		waitFor(() -> "P/E".equals(text(screen, R.id.label_pe)));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the font's own widths
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void quoteTabCaptionsBreakOnlyBetweenWordsOnAPhone() throws Exception {
		final MarketNewActivity screen = quoteOf("00005"); // beside the Watch list button
		waitFor(() -> text(screen, R.id.label_lastPrice_value).length() > 0);
		// The four tab buttons are checked at the phone size set in Config, drawn with native
		// fonts.
		for (int id : new int[] {R.id.btnFavorite, R.id.btnQuote, R.id.btnTop20, R.id.btnIndices}) {
			TextView tab = (TextView) screen.findViewById(id);
			Layout lines = tab.getLayout();
			// Every line but the last must end on whitespace: "Watch list" broken as "Watch " and
			// "list" has getLineEnd(0) of 6, and the char at index 5 is a space.
			for (int line = 0; line < lines.getLineCount() - 1; line++) {
				assertTrue(tab.getText() + " breaks inside a word", Character.isWhitespace(tab.getText().charAt(lines.getLineEnd(line) - 1)));
			}
		}
	}

	@Test
	public void turningAQuoteToLandscapeShowsItsChartAndBack() throws Exception {
		for (String code : new String[] {"00005", "00700"}) {
			ActivityController<MarketNewActivity> controller = quoteScreen(code);
			final MarketNewActivity screen = controller.get();
			waitFor(() -> text(screen, R.id.label_lastPrice_value).length() > 0);
			// setQualifiers changes the device configuration, and configurationChange delivers it
			// to the running activity.
			RuntimeEnvironment.setQualifiers("+land");
			controller.configurationChange();
			assertSame(screen, controller.get()); // the screen handles the turn itself
			Intent opened = shadowOf(screen).getNextStartedActivity();
			// Intents with no component are skipped until the one naming a class appears; this
			// loops forever if none does.
			while (opened.getComponent() == null) { // the host's permission requests
				opened = shadowOf(screen).getNextStartedActivity();
			}
			assertEquals(AAStockActivity.class.getName(), opened.getComponent().getClassName());
			// The chart screen must receive the bare code, without the market suffix the quote
			// screen was given.
			assertEquals(code, ((ActivityLaunchArgument) opened.getSerializableExtra(ActivityLaunchArgument.class.getName())).getArgumentValue());
			// The chart is built from the exact intent the quote screen sent, so it sees the same
			// launch argument.
			final ActivityController<AAStockActivity> chart = Robolectric.buildActivity(AAStockActivity.class, opened).setup();
			waitFor(() -> ChartJobTest.chart(chart.get()) != null); // the stand-in's chart
			RuntimeEnvironment.setQualifiers("+port");
			// Turning back to portrait must make the chart screen finish itself, returning to the
			// quote.
			chart.configurationChange();
			assertTrue(chart.get().isFinishing()); // back to the quote screen
			controller.configurationChange();
			assertSame(screen, controller.get());
			assertEquals(QuoteState.get().stock(code).name, text(screen, R.id.txtStockName));
			// Pausing ends this stock's screen before the next code opens a new one.
			controller.pause();
		}
	}

	@Test
	public void aPlusHRowsShowTheServersPremium() throws Exception {
		final MarketNewActivity screen = market();
		screen.findViewById(R.id.btnIndices).performClick();
		screen.findViewById(R.id.btnAH).performClick();
		// the stand-in's first pair stands at a premium of 8%
		waitFor(() -> column(screen, R.id.listViewBanner, R.id.label_stock_price3).contains("8.000%"));
		assertTrue(screen.findViewById(R.id.btnAH).getBackground() != null); // the chosen sub-tab's art under its white font
	}

	@Test
	public void newPriceAlertShowsTheQuoteWithAndWithoutStreaming() throws Exception {
		login();
		// The feed logon is started by hand, and the wait until getLogonStreamingLib is true is
		// needed before streaming quotes can flow.
		ValleTroDatafeedManager feed = ValleTroDatafeedManager.getInstance(Winvest.getInstance());
		feed.setUserID("C001");
		feed.logon();
		waitFor(() -> Winvest.getInstance().getLogonStreamingLib());
		final QuoteState.Stock stock = QuoteState.get().stock("00700");
		// The same alert check runs with streaming on, then off, so both quote paths must show the
		// same figures.
		for (boolean streaming : new boolean[] {true, false}) {
			WinvestPreferenceManager.getInstance().setIsStreaming(streaming);
			ActivityController<NewPriceAlertActivity> controller = Robolectric.buildActivity(NewPriceAlertActivity.class).setup();
			final NewPriceAlertActivity alert = controller.get();
			((TextView) alert.findViewById(R.id.editTextStock)).setText("700");
			alert.onQuote();
			waitFor(() -> String.format("%.3f", stock.last()).equals(text(alert, R.id.label_lastprice)));
			assertEquals(String.format("%.3f", stock.prevClose), text(alert, R.id.labelPrevCloseValue));
			// Pausing the alert screen stops its quote work before the next pass opens another.
			controller.pause();
		}
		feed.logout();
	}

	@Test
	public void topTwentyRanksEachConfiguredType() throws Exception {
		final MarketNewActivity screen = market();
		screen.findViewById(R.id.btnTop20).performClick();
		// the config's TopRankType: Gainer, Loser, PerGainer, PerLoser, Volume, Turnover
		int[] galleries = {R.id.galleryGainers, R.id.galleryLosers, R.id.galleryGainersPercent, R.id.galleryLosersPercent,
			R.id.galleryvolume, R.id.galleryTurnover};
		// The category letters line up with the galleries by index, so index 2 checks
		// galleryGainersPercent against category "A".
		String[] categories = {"G", "L", "A", "B", "V", "T"};
		for (int g = 0; g < galleries.length; g++) {
			final Gallery gallery = (Gallery) screen.findViewById(galleries[g]);
			waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() > 0);
			// The gallery must hold exactly the ranking's size, so a ranking shorter than 20 means
			// fewer rows, not padding.
			List<QuoteState.Stock> top = QuoteState.get().top(categories[g], "1", 20);
			assertEquals(top.size(), gallery.getAdapter().getCount());
			View first = gallery.getAdapter().getView(0, null, gallery);
			// Only the first row's code is checked, proving the gallery keeps the ranking's order
			// at its top.
			assertEquals(top.get(0).code, ((TextView) first.findViewById(R.id.label_stock_code)).getText().toString());
		}
	}

	@Test
	public void topTwentyWarrantAndCbbcTabsRankOnlyTheirKind() throws Exception {
		final MarketNewActivity screen = market();
		screen.findViewById(R.id.btnTop20).performClick();
		int[] tabs = {R.id.btnWarrnat, R.id.btnCBBC};
		String[] types = {"2", "4"}; // the product type the tab sends as marketid
		for (int t = 0; t < tabs.length; t++) {
			screen.findViewById(tabs[t]).performClick();
			for (String category : new String[] {"G", "L", "T"}) {
				// G maps to the gainers gallery, L to the losers and anything else, here T, to
				// turnover.
				final Gallery gallery = (Gallery) screen.findViewById(category.equals("G") ? R.id.galleryGainers
						: category.equals("L") ? R.id.galleryLosers : R.id.galleryTurnover);
				final String type = types[t];
				final List<String> codes = new ArrayList<String>();
				// The codes are rebuilt on each poll and must equal QuoteState's ranking in order
				// and length, which also waits out answers still arriving from the previous tab.
				waitFor(() -> {
					codes.clear();
					for (int i = 0; gallery.getAdapter() != null && i < gallery.getAdapter().getCount(); i++) {
						codes.add(((TextView) gallery.getAdapter().getView(i, null, gallery).findViewById(R.id.label_stock_code)).getText().toString());
					}
					List<String> expected = new ArrayList<String>();
					for (QuoteState.Stock s : QuoteState.get().top(category, type, 20)) {
						expected.add(s.code);
					}
					return codes.equals(expected);
				});
				// gainers only rows that rose, losers only rows that fell
				for (String code : codes) {
					double change = QuoteState.get().stock(code).change();
					// Turnover has no sign rule; a gainer must have change above 0 and a loser
					// below 0, so an unchanged stock fails both.
					assertTrue(code, category.equals("T") || (category.equals("G") ? change > 0 : change < 0));
				}
			}
		}
	}

	/** The colour of the first coloured words after a name in a text. */
	private static int colourAfter(TextView view, String name) {
		Spanned text = (Spanned) view.getText();
		// Spans are looked up from where the name starts to the text's end, and the first one
		// getSpans returns is used; if none overlaps, the index access throws.
		return text.getSpans(text.toString().indexOf(name), text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the header art's pixels
	public void indicesAndASectorsConstituents() throws Exception {
		WinvestPreferenceManager.getInstance().setIsStreaming(true); // the marquee polls only then
		final MarketNewActivity screen = market();
		screen.findViewById(R.id.btnIndices).performClick();
		List<String> indices = column(screen, R.id.listViewBanner, R.id.label_stock_category_name);
		// Both index names must be among the list's rows, whatever their order.
		assertTrue(indices.contains(QuoteState.get().index("HSI").name));
		assertTrue(indices.contains(QuoteState.get().index("HSCEI").name));
		// the section header's white words lie on the market's dark art
		ListView banner = ((ttlSectionRefreshListView) screen.findViewById(R.id.listViewBanner)).getRefreshableView();
		// Position getHeaderViewsCount is the first adapter row after the list's header views, the
		// section header that holds the title layout.
		View header = banner.getAdapter().getView(banner.getHeaderViewsCount(), null, banner).findViewById(R.id.amazing_list_view_title_LinearLayout);
		// Only the top-left pixel of the header's bitmap is sampled, and its luminance must be
		// under 0.2 to count as dark.
		assertTrue(Color.luminance(((BitmapDrawable) header.getBackground()).getBitmap().getPixel(0, 0)) < 0.2f);
		// the index marquee of the screen's bottom bar polls the same indices: one scrolling line of
		// light words, a rise green and a fall (HSCEI in the stand-in) red
		waitFor(() -> String.valueOf(text(screen, R.id.flipperMarguee)).contains(QuoteState.get().index("HSI").name));
		TextView marquee = (TextView) screen.findViewById(R.id.flipperMarguee);
		assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());
		assertEquals(1, marquee.getLineCount());
		// The marquee's default text colour must have luminance above 0.6.
		assertTrue(Color.luminance(marquee.getCurrentTextColor()) > 0.6f);
		assertEquals(Color.RED, colourAfter(marquee, QuoteState.get().index("HSCEI").name));
		assertEquals(Color.GREEN, colourAfter(marquee, QuoteState.get().index("HSI").name));

		screen.findViewById(R.id.btnSector).performClick();
		// Banks must be the first sector row, because the next steps tap position 0.
		assertEquals("Banks", column(screen, R.id.listViewBanner, R.id.label_sector).get(0));
		ListView list = ((ttlSectionRefreshListView) screen.findViewById(R.id.listViewBanner)).getRefreshableView();
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		// Tapping a sector must start the sector details screen, whose intent is then used to
		// build it.
		assertEquals(MarketIndicesSectorDetailsActivity.class.getName(), opened.getComponent().getClassName());
		MarketIndicesSectorDetailsActivity details = Robolectric.buildActivity(MarketIndicesSectorDetailsActivity.class, opened).setup().get();
		List<String> codes = column(details, R.id.sectorList, R.id.label_stock_code);
		List<String> expected = new ArrayList<String>();
		for (QuoteState.Stock s : QuoteState.get().constituents("1001")) {
			expected.add(s.code);
		}
		// The details list must show QuoteState's constituents of that sector in the same order,
		// with nothing added or missing.
		assertEquals(expected, codes);
	}

	@Test
	public void theIndexFlipperShowsOnlyTheRefreshedIndices() {
		// The layout is built in a bare Activity, so only its own updateIndex logic is under test.
		ttlMarqueeLayout flipper = new ttlMarqueeLayout(Robolectric.buildActivity(Activity.class).setup().get());
		List<MarketIndexLoopResp> indices = new ArrayList<MarketIndexLoopResp>();
		for (String code : new String[] {"HSI", "HSCEI"}) {
			MarketIndexLoopResp index = new MarketIndexLoopResp();
			index.setSymbol(code);
			indices.add(index);
		}
		flipper.updateIndex(indices);
		// A second update with the same two indices must replace them: the layout keeps two
		// children, not four.
		flipper.updateIndex(indices);
		assertEquals(2, flipper.getChildCount());
	}

	@Test
	public void aPullOnTheWorldIndicesReloadsThemAndEnds() throws Exception {
		MarketNewActivity screen = OrdersJobTest.open("000004", Boolean.FALSE, MarketNewActivity.class);
		screen.findViewById(R.id.btnIndices).performClick();
		column(screen, R.id.listViewBanner, R.id.label_stock_category_name);
		final ttlSectionRefreshListView list = (ttlSectionRefreshListView) screen.findViewById(R.id.listViewBanner);
		pull(screen, list);
		// The pull must set the list refreshing at once, and the wait then requires the reload to
		// clear that flag within 15 s.
		assertTrue(list.isRefreshing());
		waitFor(() -> !list.isRefreshing());
	}

	@Test
	public void tappingTheFooterUnderTheSectorsOpensNothing() throws Exception {
		// The sector list's footer tap must start no screen, so getNextStartedActivity stays null.
		assertNull(tapFooter(sectors(), R.id.listViewBanner));
	}

	@Test
	public void tappingTheFooterUnderASectorsStocksKeepsTheList() throws Exception {
		MarketNewActivity screen = sectors();
		ListView sectors = ((ttlSectionRefreshListView) screen.findViewById(R.id.listViewBanner)).getRefreshableView();
		sectors.performItemClick(sectors.getAdapter().getView(0, null, sectors), 0, 0);
		// OrdersJobTest.next gives the details screen that the sector tap started.
		MarketIndicesSectorDetailsActivity details = OrdersJobTest.next(screen, MarketIndicesSectorDetailsActivity.class);
		List<String> codes = column(details, R.id.sectorList, R.id.label_stock_code);
		assertNull(tapFooter(details, R.id.sectorList));
		// After the footer tap the constituents must be unchanged, in the same order.
		assertEquals(codes, column(details, R.id.sectorList, R.id.label_stock_code));
	}

	@Test
	public void searchFindsStocksByNameOrCode() throws Exception {
		SearchStockActivity search = Robolectric.buildActivity(SearchStockActivity.class).setup().get();
		((TextView) search.findViewById(R.id.txtStockCode)).setText("bank");
		search.findViewById(R.id.btnSearch).performClick();
		// "bank" matches names without regard to case and must list exactly three stocks.
		assertEquals(3, column(search, R.id.searchStock_table, R.id.label_stock_code).size());
		((TextView) search.findViewById(R.id.txtStockCode)).setText("700");
		search.findViewById(R.id.btnSearch).performClick();
		// A code search for "700" must list the stock named "Lantau Tech".
		waitFor(() -> column(search, R.id.searchStock_table, R.id.label_stock_name).contains("Lantau Tech"));
		// a name of two words
		((TextView) search.findViewById(R.id.txtStockCode)).setText("pearl bank");
		search.findViewById(R.id.btnSearch).performClick();
		// Two words together narrow the result to the single stock 00005.
		waitFor(() -> column(search, R.id.searchStock_table, R.id.label_stock_code).equals(Arrays.asList("00005")));
		// the Warrant button lists the warrant of the names found
		((TextView) search.findViewById(R.id.txtStockCode)).setText("pearl");
		search.findViewById(R.id.btnSearch).performClick();
		// After a name search, the Warrant button must replace the rows with the warrant on those
		// names, here only 21765.
		search.findViewById(R.id.btnSearchWarrnat).performClick();
		waitFor(() -> column(search, R.id.searchStock_table, R.id.label_stock_code).equals(Arrays.asList("21765")));
	}

	@Test
	public void unknownCodeShowsTheQuoteError() throws Exception {
		final MarketNewActivity screen = quoteOf("99999");
		// The unknown code must end in an alert dialog whose message names the code.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message, message.contains("99999"));
		// The price field stays empty, so no figure from an earlier quote is shown.
		assertEquals("", text(screen, R.id.label_lastPrice_value));
	}

	private static void login() {
		// login answers with a status object; isSuccessStatus must accept it or the test stops
		// here.
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(
				WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234")));
	}

	@Test
	public void watchListAddsQuotesAndRemovesStocks() throws Exception {
		login();
		// An empty watch list is saved first, so only the two adds below can put codes on it.
		RuntimeData.getInstance().saveFavoriteInstrumentList(MarketID.HKEX, new CopyOnWriteArrayList<String>());
		for (String code : new String[] {"00005", "00700"}) {
			final MarketNewActivity screen = quoteOf(code);
			waitFor(() -> text(screen, R.id.label_lastPrice_value).length() > 0);
			screen.findViewById(R.id.txtFavoriteBtn).performClick();
			// Each add must reach RuntimeData before the next screen opens.
			waitFor(() -> RuntimeData.getInstance().containsFavorite(MarketID.HKEX, code));
		}
		MarketNewActivity favorites = market();
		List<String> codes = column(favorites, R.id.favoriteTable, R.id.label_stock_code);
		assertTrue(codes.contains("00005") && codes.contains("00700"));
		// Beyond the codes, the watch list must also show 00700's current last price from
		// QuoteState.
		waitFor(() -> column(favorites, R.id.favoriteTable, R.id.label_price_value)
				.contains(String.format("%.3f", QuoteState.get().stock("00700").last())));

		ListView list = ((ttlSectionRefreshListView) favorites.findViewById(R.id.favoriteTable)).getRefreshableView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView code = row == null ? null : (TextView) row.findViewById(R.id.label_stock_code);
			if (code != null && "00005".equals(code.getText().toString())) {
				((AnimListItemLayout) row.findViewById(R.id.LinearLayoutMarketRowDetails)).showToggleView();
				row.findViewById(R.id.btnFDel).performClick();
			}
		}
		// Deleting 00005 must remove only that code; 00700 must stay.
		waitFor(() -> !RuntimeData.getInstance().containsFavorite(MarketID.HKEX, "00005"));
		assertTrue(RuntimeData.getInstance().containsFavorite(MarketID.HKEX, "00700"));
	}

	@Test
	public void streamingMovesTheShownQuote() throws Exception {
		login();
		// Streaming must be on before the feed logs on and the quote screen opens.
		WinvestPreferenceManager.getInstance().setIsStreaming(true); // Settings: streaming quotes on
		// the feed logon the login screen starts (the user id is the one the login set)
		ValleTroDatafeedManager feed = ValleTroDatafeedManager.getInstance(Winvest.getInstance());
		feed.setUserID("C001");
		feed.logon();
		waitFor(() -> Winvest.getInstance().getLogonStreamingLib());
		ActivityController<MarketNewActivity> controller = quoteScreen("00005");
		final MarketNewActivity screen = controller.get();
		final QuoteState.Stock stock = QuoteState.get().stock("00005");
		waitFor(() -> stock.name.equals(text(screen, R.id.txtStockName)) && text(screen, R.id.label_lastPrice_value).length() > 0);
		// the stand-in moves its prices while it streams; the screen follows, move after move
		for (int move = 0; move < 3; move++) {
			final double before = stock.last();
			waitFor(() -> stock.last() != before);
			waitFor(() -> String.format("%.3f", stock.last()).equals(text(screen, R.id.label_lastPrice_value)));
		}
		// the queue page: shares and orders queued at the best bid and ask, and four levels down
		int[][] levels = {{0, R.id.marketQueueBid1, R.id.marketQueueAsk1}, {4, R.id.marketQueueBid5, R.id.marketQueueAsk5}};
		for (int[] level : levels) {
			// side 1 picks the bid button and side 2 the ask button from the same entry.
			for (int side = 1; side <= 2; side++) {
				View button = screen.findViewById(level[side]);
				// Shares are formatted with FormatterUtil's "#,##0.0" pattern, and order counts
				// appear in brackets, so 3 orders must read "(3)".
				String shares = FormatterUtil.formatLongBigDecimal(new BigDecimal(stock.queue(level[0])), "#,##0.0", true);
				assertEquals(shares, text(button, R.id.label_ask_bid_value1));
				assertEquals("(" + stock.orders(level[0]) + ")", text(button, R.id.label_ask_bid_value2));
			}
		}
		controller.pause(); // leaving the screen ends the stream

		// the watch list, polled from the feed, follows too (a polled price reaches the rows on screen;
		// the later polls carry no names, the first poll's stay)
		RuntimeData.getInstance().saveFavoriteInstrumentList(MarketID.HKEX, new CopyOnWriteArrayList<String>(Arrays.asList("00005")));
		final ListView rows = ((ttlSectionRefreshListView) market().findViewById(R.id.favoriteTable)).getRefreshableView();
		for (int move = 0; move < 2; move++) {
			final double before = stock.last();
			// tick is called until the price actually differs, since one tick may leave it
			// unchanged.
			while (stock.last() == before) {
				QuoteState.get().tick();
			}
			final String price = String.format("%.3f", stock.last());
			waitFor(() -> {
				// Only drawn children are scanned, so the new price must reach the views on
				// screen, not just the adapter's data.
				for (int i = 0; i < rows.getChildCount(); i++) {
					if (price.equals(text(rows.getChildAt(i), R.id.label_price_value))
							&& stock.name.equals(text(rows.getChildAt(i), R.id.label_stock_name))) {
						return true;
					}
				}
				return false;
			});
		}
		feed.logout();
	}

	/** Logs C001 in to the trading and streaming servers with 00005 on the watch list. */
	private static ValleTroDatafeedManager streamingWithWatched00005() throws Exception {
		// The same logon as the streaming test: login, streaming on, feed logon, then the wait for
		// the streaming flag.
		login();
		WinvestPreferenceManager.getInstance().setIsStreaming(true);
		ValleTroDatafeedManager feed = ValleTroDatafeedManager.getInstance(Winvest.getInstance());
		feed.setUserID("C001");
		feed.logon();
		waitFor(() -> Winvest.getInstance().getLogonStreamingLib());
		// Saved after logon, so the watch list the screens load holds only 00005.
		RuntimeData.getInstance().saveFavoriteInstrumentList(MarketID.HKEX, new CopyOnWriteArrayList<String>(Arrays.asList("00005")));
		return feed;
	}

	/** Moves 00005's price on the stand-in and waits until a drawn row of the list shows the new one; returns that row. */
	private static View waitForStreamedPrice(final ListView rows) throws Exception {
		final QuoteState.Stock stock = QuoteState.get().stock("00005");
		final double before = stock.last();
		// Ticks until QuoteState's price moves, and the new value, formatted to three decimals, is
		// what the rows must show.
		while (stock.last() == before) {
			QuoteState.get().tick();
		}
		final String price = String.format("%.3f", stock.last());
		// A one-element array carries the found row out of the lambda, which can only capture
		// final variables.
		final View[] row = new View[1];
		waitFor(() -> {
			for (int i = 0; i < rows.getChildCount(); i++) {
				if (price.equals(text(rows.getChildAt(i), R.id.label_price_value))) {
					row[0] = rows.getChildAt(i);
					return true;
				}
			}
			return false;
		});
		// Stays null only if the wait timed out, but a timeout throws first, so callers always
		// receive a row.
		return row[0];
	}

	@Test
	public void aWatchListRowDrawnAgainKeepsTheStreamedPrice() throws Exception {
		ValleTroDatafeedManager feed = streamingWithWatched00005();
		MarketNewActivity screen = market();
		column(screen, R.id.favoriteTable, R.id.label_price_value); // the row as loaded
		final ListView rows = ((ttlSectionRefreshListView) screen.findViewById(R.id.favoriteTable)).getRefreshableView();
		View row = waitForStreamedPrice(rows);
		String streamed = text(row, R.id.label_price_value);
		// The adapter position is the first visible position plus the row's index among drawn
		// children.
		int position = rows.getFirstVisiblePosition() + rows.indexOfChild(row);
		// Rebinding with the drawn row as convertView must keep the streamed price instead of
		// returning to the price the list first loaded.
		assertEquals(streamed, text(rows.getAdapter().getView(position, row, rows), R.id.label_price_value));
		feed.logout();
	}

	@Test
	public void theOlderMarketScreensWatchListFollowsTheStreamToo() throws Exception {
		ValleTroDatafeedManager feed = streamingWithWatched00005();
		// The older MarketActivity is checked with the same streamed-price wait as the newer
		// screen.
		MarketActivity screen = Robolectric.buildActivity(MarketActivity.class).setup().get();
		column(screen, R.id.favoriteTable, R.id.label_price_value); // the row as loaded
		waitForStreamedPrice(((ttlSectionRefreshListView) screen.findViewById(R.id.favoriteTable)).getRefreshableView());
		feed.logout();
	}

	@Test
	public void theWatchListFollowsTheStreamAfterItsEditButtonIsTapped() throws Exception {
		ValleTroDatafeedManager feed = streamingWithWatched00005();
		MarketNewActivity screen = OrdersJobTest.open("000004", Boolean.FALSE, MarketNewActivity.class);
		column(screen, R.id.favoriteTable, R.id.label_price_value); // the row as loaded
		// Edit mode is entered before the price moves, so the stream must still update the list in
		// that mode.
		screen.findViewById(R.id.txtToolBtn).performClick(); // Edit: the list in its edit mode
		waitForStreamedPrice(((ttlSectionRefreshListView) screen.findViewById(R.id.favoriteTable)).getRefreshableView());
		feed.logout();
	}

	@Test
	public void aTopTwentyTapAfterAQuoteAsksOnlyForTheTappedStock() throws Exception {
		final MarketNewActivity screen = quoteOf("00005");
		waitFor(() -> text(screen, R.id.label_lastPrice_value).length() > 0);
		screen.findViewById(R.id.btnTop20).performClick();
		final Gallery gallery = (Gallery) screen.findViewById(R.id.galleryGainers);
		waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() > 0);
		// the quotes the screen asks for; which answer arrives last is up to the background pool
		final List<String> asked = new CopyOnWriteArrayList<String>();
		// The private dataController is replaced by a subclass that records each code asked for,
		// then passes the call on to the real fetch.
		java.lang.reflect.Field controller = MarketNewActivity.class.getDeclaredField("dataController");
		controller.setAccessible(true);
		controller.set(screen, new MarketDataController(screen) {
			@Override
			public void getInstrumentBy(MarketID marketId, String stockCode, boolean useCache) {
				asked.add(stockCode);
				super.getInstrumentBy(marketId, stockCode, useCache);
			}
		});
		// The tapped code is read from the gallery's first item before the click.
		final String tapped = ((TopRankQuoteLoopResp) gallery.getAdapter().getItem(0)).getID();
		gallery.performItemClick(null, 0, 0);
		// Idling runs the tasks the tap posted, so every request it makes is recorded before the
		// assert.
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly two requests must be made, both for the tapped code, with none for 00005, the
		// quote shown before.
		assertEquals(Arrays.asList(tapped, tapped), asked);
		// The quote strip must finally show the tapped stock's name from QuoteState.
		waitFor(() -> QuoteState.get().stock(tapped).name.equals(text(screen, R.id.txtStockName)));
	}
}
