/*
 * Robolectric tests that take orders from entry through confirm into the order book, and then on
 * to the modify, cancel and details screens. Each test checks both the screens and the orders that
 * TradingState records for client C001. Every test starts from login(). open() launches a function
 * code through Winvest from a bare host activity. next() takes the intent the previous screen
 * started, builds that activity from it and waits settle()'s 1.5 seconds for it to load. quoted,
 * confirmScreen and confirmed build the usual starting screens, while text, rows and firstRow read
 * rows bound by the screens' own adapters. Several helpers are public static, and other job tests
 * call them.
 */
package ttl.android.winvest.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ttl.android.winvest.LoginJobTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import ttl.android.view.AmazingListView;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.account.AccountJobTest;
import ttl.android.winvest.ui.account.PortfoliosActivity;
import ttl.android.winvest.ui.adapter.OrderBookSectionListItem;
import ttl.android.winvest.ui.adm.SettingsActivity;
import ttl.android.winvest.ui.market.MarketNewActivity;
import winvest.stub.StubServers;
import winvest.stub.TradingState;

/**
 * The order jobs through the screens the config names (entry, confirm, order book, details,
 * modify, cancel) against the trading stand-in, and the checks that stop an order: the app's own
 * and the server's.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {

	@Before
	public void setUp() {
		// Each test starts from freshly reset stubs and a logged-in C001.
		login();
	}

	/** The stand-ins afresh and the client logged in; the account jobs start from here too. */
	public static void login() {
		StubServers.start();
		TradingState.reset();
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
		// Resetting the dialog shadow means getLatestAlertDialog only sees dialogs raised by the
		// current test.
		ShadowAlertDialog.reset();
		// A return code of "0000" is what this test treats as a successful login; anything else
		// fails setup.
		assertEquals("0000", WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234").getReturnCode());
	}


	public static void settle() throws Exception {
		// The end time uses System.currentTimeMillis. waitFor keeps polling until that much
		// wall-clock time has passed, which lets background loads finish before the screen is
		// read.
		final long end = System.currentTimeMillis() + 1500;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	public static void touch(View v) {
		// The down and up events are sent straight to the view at (5,5) in its own coordinates, 10
		// ms apart. Tests use this to focus an editor before keys types into it.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/** A finger tap on the middle of the view, scrolled into sight once the screen is still, given to its window. */
	static void tap(Activity a, View v) {
		// Idling the main looper for a second runs pending layout and animation posts, so
		// positions read afterwards are final.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		// The request scrolls any scrolling parent until the whole view is visible, before its
		// location is taken.
		v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
		int[] xy = new int[2];
		// Window coordinates are used because the events go to the decor view, which routes them
		// by hit-testing. For example, a view at (100,300) that is 80 wide and 40 high is tapped
		// at (140,320).
		v.getLocationInWindow(xy);
		long t = SystemClock.uptimeMillis();
		float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
		a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// A final idle runs the click that the view posts when it receives ACTION_UP.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void keys(InputOrderNewActivity a, int... ids) {
		for (int id : ids) {
			// Keypad buttons are clicked in the order given, so the ids for 4, 0, 0 type "400"
			// into the focused field.
			a.keyBoard.findViewById(id).performClick();
		}
	}

	/** The next screen intent the activity starts (permission requests skipped). */
	public static Intent nextIntent(final Activity from) throws Exception {
		final Intent[] found = new Intent[1];
		waitFor(() -> {
			// Intents with no component, such as permission requests, are drained and skipped
			// until a screen intent or null is reached.
			Intent i = shadowOf(from).getNextStartedActivity();
			while (i != null && i.getComponent() == null) {
				i = shadowOf(from).getNextStartedActivity();
			}
			found[0] = i;
			return i != null;
		});
		return found[0];
	}

	/** The next screen the activity starts, built as the app starts it. */
	public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		Intent intent = nextIntent(from);
		// The intent must name the expected class before it is built. Building from that same
		// intent keeps the extras the app put in it.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T screen = Robolectric.buildActivity(expected, intent).setup().get();
		settle();
		return screen;
	}

	/** Opens the function as the app does (the config names the class) and lets it load. */
	public static <T extends Activity> T open(String code, Object argument, Class<T> expected) throws Exception {
		// A bare Activity serves as the host that launchActivity starts the function from, and
		// next() reads the started intent from it.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		Winvest.getInstance().launchActivity(home, code, new ActivityLaunchArgument(argument));
		return next(home, expected);
	}

	public static String text(View root, int id) {
		return String.valueOf(((TextView) root.findViewById(id)).getText());
	}

	/** Each row of the list, bound by the screen's own adapter, as "text of id1|text of id2|;". */
	public static String rows(Activity screen, int listId, int... ids) {
		ttlSectionRefreshListView list = (ttlSectionRefreshListView) screen.findViewById(listId);
		ListAdapter adapter = list.getRefreshableView().getAdapter();
		StringBuilder sb = new StringBuilder();
		// Null items are skipped. Each row's texts are joined with '|' and closed with ';', so two
		// orders read by code and status give "00005|Fully filled|;00700|Queued|;".
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) != null) {
				View row = adapter.getView(i, null, list.getRefreshableView());
				for (int id : ids) {
					sb.append(text(row, id)).append('|');
				}
				sb.append(';');
			}
		}
		return sb.toString();
	}

	static Map<String, String> order(int index) {
		// Index 0 is the first order C001 placed since the reset in login().
		return TradingState.client("C001").orders.get(index);
	}

	@Test
	public void buyAndSellOrdersEnteredWithKeyboardAndSpinnerShowInTheBook() throws Exception {
		// buy 00005: the best ask, one spread up, 400 shares typed on the keypad
		InputOrderNewActivity buy = quoted(R.id.keyboard_num5);
		// Clicking the best ask copies that price into the price control.
		buy.findViewById(R.id.labelBestAsk).performClick();
		// the stand-in's prices move while a stream is open: one spread (0.05) above the ask taken
		java.math.BigDecimal limit = new java.math.BigDecimal(buy.priceControl.getText()).add(new java.math.BigDecimal("0.05"));
		buy.priceControl.getUpNumberPicker().performClick();
		// The control shows three decimals, so the expected text is scaled to 3 places, for
		// example "60.000".
		assertEquals(limit.setScale(3).toPlainString(), buy.priceControl.getText());
		touch(buy.qtyControl.getEditer());
		keys(buy, R.id.keyboard_num4, R.id.keyboard_num0, R.id.keyboard_num0);
		buy.findViewById(R.id.btnBuy).performClick();
		InputOrderConfirmActivity confirm = next(buy, InputOrderConfirmActivity.class);
		assertEquals("00005", text(confirm.getWindow().getDecorView(), R.id.label_stock_value));
		confirm.findViewById(R.id.btnConfirm).performClick();
		OrderBookActivity book = next(confirm, OrderBookActivity.class);

		// sell 100 00700 at 400.00, typed on the keypad: above the market, so it queues
		InputOrderNewActivity sell = quoted(R.id.keyboard_num7, R.id.keyboard_num0, R.id.keyboard_num0);
		touch(sell.priceControl.getPriceEditer());
		keys(sell, R.id.keyboard_num4, R.id.keyboard_num0, R.id.keyboard_num0);
		touch(sell.qtyControl.getEditer());
		keys(sell, R.id.keyboard_num1, R.id.keyboard_num0, R.id.keyboard_num0);
		sell.findViewById(R.id.btnSell).performClick();
		InputOrderConfirmActivity confirm2 = next(sell, InputOrderConfirmActivity.class);
		confirm2.findViewById(R.id.btnConfirm).performClick();
		book = next(confirm2, OrderBookActivity.class);

		// The All tab lists every order, including filled ones; settle() gives the book time to
		// reload before its rows are read.
		book.findViewById(R.id.btnAll).performClick();
		settle();
		String statuses = rows(book, R.id.listViewOrderBook, R.id.label_stock_code_value, R.id.label_status_value);
		// String.split drops trailing empty strings, so "a|;b|;" splits into exactly 2 parts, one
		// for each order.
		assertEquals(statuses, 2, statuses.split(";").length);
		assertTrue(statuses, statuses.contains("00005|Fully filled|"));
		assertTrue(statuses, statuses.contains("00700|Queued|"));
		assertEquals("FLL", order(0).get("status"));
		// filled at the market's last price, which the limit reached
		assertTrue(new java.math.BigDecimal(order(0).get("avgPrice")).compareTo(limit) <= 0);
		// compareTo ignores scale, so a stored "400.000" still equals 400.
		assertEquals(0, new java.math.BigDecimal("400").compareTo(new java.math.BigDecimal(order(1).get("price"))));
	}

	@Test
	public void aWarrantBoughtAtTheShownAskIsAccepted() throws Exception {
		// The stock code 13482 is typed one digit at a time.
		InputOrderNewActivity buy = quoted(R.id.keyboard_num1, R.id.keyboard_num3, R.id.keyboard_num4, R.id.keyboard_num8, R.id.keyboard_num2);
		buy.askButton.performClick();
		touch(buy.qtyControl.getEditer());
		keys(buy, R.id.keyboard_num1, R.id.keyboard_num0, R.id.keyboard_num0, R.id.keyboard_num0, R.id.keyboard_num0); // one lot
		buy.findViewById(R.id.btnBuy).performClick();
		InputOrderConfirmActivity confirm = next(buy, InputOrderConfirmActivity.class);
		confirm.findViewById(R.id.btnConfirm).performClick();
		// next() asserts that the book opens, which shows the order was accepted.
		next(confirm, OrderBookActivity.class); // not refused off the spread table
		assertEquals("13482", order(0).get("instrumentID"));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void aFingerTapOnAskOrBidAfterAKeypadQuoteTakesItsPriceAndKeepsTheQuantity() throws Exception {
		// The test is put in touch mode, as after a finger's first touch.
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as after a finger's first touch
		InputOrderNewActivity entry = quoted(R.id.keyboard_num5);
		touch(entry.qtyControl.getEditer());
		keys(entry, R.id.keyboard_num4, R.id.keyboard_num0, R.id.keyboard_num0);
		for (View side : new View[] { entry.askButton, entry.bidButton }) {
			// The price is read from the side's tag before the tap, so it is the value the tap
			// should take.
			String price = String.valueOf(side.getTag()); // the stream may move it after the tap
			tap(entry, side);
			// The tapped side's price must fill the price control while the typed 400 shares stay
			// unchanged.
			assertEquals(price, entry.priceControl.getText());
			assertEquals("400", entry.qtyControl.getText());
		}
		// Bid and Ask are laid out at the widths the code computes, which share the column
		assertEquals(entry.bidButton.getLayoutParams().width, entry.bidButton.getWidth());
		assertEquals(entry.askButton.getLayoutParams().width, entry.askButton.getWidth());
		// The bid layout's set width must equal the two buttons' laid-out widths added together.
		assertEquals(entry.findViewById(R.id.layoutBid).getLayoutParams().width,
				entry.bidButton.getWidth() + entry.askButton.getWidth());
	}

	@Test
	public void theQuantityTypedStaysWhenItsFieldIsTouchedAgainAfterTheAskIsTaken() throws Exception {
		InputOrderNewActivity entry = quoted(R.id.keyboard_num5);
		touch(entry.qtyControl.getEditer());
		keys(entry, R.id.keyboard_num8, R.id.keyboard_num0, R.id.keyboard_num0);
		// Taking the ask moves the keypad to prices; touching the quantity field again must leave
		// "800" as it was.
		entry.askButton.performClick();
		// the open keypad's wheel goes back from the prices to the lots: the typed quantity stays
		touch(entry.qtyControl.getEditer());
		assertEquals("800", entry.qtyControl.getText());
	}

	/** The entry screen with the stock typed on the keypad and quoted. */
	static InputOrderNewActivity quoted(int... digits) throws Exception {
		// The entry screen is opened by function code. The stock editor is touched, the digits
		// typed and the quote key pressed; the wait lasts until instrumentCode is non-empty, which
		// means the quote has loaded.
		final InputOrderNewActivity a = open("000001", null, InputOrderNewActivity.class);
		touch(a.stockCodeEditor);
		keys(a, digits);
		keys(a, R.id.keyboard_quote);
		waitFor(() -> a.instrumentCode != null && a.instrumentCode.length() > 0);
		settle();
		return a;
	}

	/** The confirm screen of a limit order, as the entry screen hands it on. */
	static InputOrderConfirmActivity confirmScreen(String side, String stock, String price, String qty) throws Exception {
		// The response is filled as a limit order ("L") in the HKEX market with the given side,
		// stock, price and quantity, and is passed as the argument that opens the confirm screen.
		OrderInfoResp info = new OrderInfoResp();
		info.setBS(side);
		info.setMarketID("HKEX");
		info.setInstrumentID(stock);
		info.setOrderType("L");
		info.setPrice(price);
		info.setQty(qty);
		info.setSpreadTableCode("1");
		return open("100002", info, InputOrderConfirmActivity.class);
	}

	/** Confirms an order on the confirm screen and returns the order book it leads to. */
	public static OrderBookActivity confirmed(String side, String stock, String price, String qty) throws Exception {
		InputOrderConfirmActivity confirm = confirmScreen(side, stock, price, qty);
		// Confirming submits the order, and next() then waits for the order book that follows.
		confirm.findViewById(R.id.btnConfirm).performClick();
		return next(confirm, OrderBookActivity.class);
	}

	/** The book's row of the first order, bound by the book's own adapter. */
	static View firstRow(OrderBookActivity book) {
		AmazingListView list = ((ttlSectionRefreshListView) book.findViewById(R.id.listViewOrderBook)).getRefreshableView();
		// The first item of type OrderBookSectionListItem is returned, skipping section headers.
		// If there is none, an AssertionError fails the test.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof OrderBookSectionListItem) {
				return list.getAdapter().getView(i, null, list);
			}
		}
		throw new AssertionError("no order in the book");
	}

	@Test
	public void aQueuedOrderIsModifiedFromTheBook() throws Exception {
		OrderBookActivity book = confirmed("S", "00700", "400.00", "100");
		firstRow(book).findViewById(R.id.btnModify).performClick();
		ModifyOrderNewActivity modify = next(book, ModifyOrderNewActivity.class);
		// The wait lasts until the price control has a spread table code, before it is stepped.
		// One step down from 400.00 then reads 399.800.
		waitFor(() -> modify.priceSpanControl.getSpreadTableCode() != null);
		modify.priceSpanControl.getDownNumberPicker().performClick();
		assertEquals("399.800", modify.priceSpanControl.getText());
		modify.findViewById(R.id.btnModifySell).performClick();
		OrderModifyConfirmActivity confirm = next(modify, OrderModifyConfirmActivity.class);
		confirm.findViewById(R.id.btnConfirm).performClick();
		OrderBookActivity after = next(confirm, OrderBookActivity.class);
		// The modified price must reach the server state, which compareTo checks without regard to
		// scale.
		assertEquals(0, new java.math.BigDecimal("399.8").compareTo(new java.math.BigDecimal(order(0).get("price"))));
		assertEquals("PSB", order(0).get("status"));
		assertEquals("399.800", text(firstRow(after), R.id.label_price_value));
	}

	@Test
	public void aQueuedOrderIsCancelledFromTheBook() throws Exception {
		OrderBookActivity book = confirmed("B", "00005", "60.00", "400");
		// The row's cancel button opens OrderCancelActivity for that order.
		firstRow(book).findViewById(R.id.btnCancel).performClick();
		OrderCancelActivity cancel = next(book, OrderCancelActivity.class);
		assertEquals("00005", text(cancel.getWindow().getDecorView(), R.id.label_stock_value));
		cancel.findViewById(R.id.btnConfirm).performClick();
		OrderBookActivity after = next(cancel, OrderBookActivity.class);
		// After the cancel, the first order's status in the trading state is "CAN". The book shows
		// "Cancelled" only on the All tab, after a settle.
		assertEquals("CAN", order(0).get("status"));
		after.findViewById(R.id.btnAll).performClick();
		settle();
		assertEquals("Cancelled", text(firstRow(after), R.id.label_status_value));
	}

	@Test
	public void tappingAnOrderOpensItsDetails() throws Exception {
		OrderBookActivity book = confirmed("B", "00005", "60.00", "400");
		assertEquals("Mobile", text(firstRow(book), R.id.label_channel_value)); // "CHANNEL_" + the config's ChannelID
		AmazingListView list = ((ttlSectionRefreshListView) book.findViewById(R.id.listViewOrderBook)).getRefreshableView();
		// Clicking the first child opens that order's details screen.
		list.performItemClick(list.getChildAt(0), 0, 0);
		OrderDetailsActivity details = next(book, OrderDetailsActivity.class);
		View root = details.getWindow().getDecorView();
		assertEquals("00005", text(root, R.id.label_stock_value));
		assertEquals("400", text(root, R.id.label_qty_value));
		assertEquals("Queued", text(root, R.id.label_status_value));
	}

	@Test
	public void theOrderScreensShowTheirCaptionsInTheLanguageChosen() throws Exception {
		// Choosing zh_tw on the settings screen switches the language; the finally block restores
		// en_US.
		Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.layout_zh_tw).performClick();
		try {
			OrderBookActivity book = confirmed("S", "00700", "400.00", "100");
			AccountJobTest.assertCaptions(book, "label_swipe_modify_cancel");
			AmazingListView list = ((ttlSectionRefreshListView) book.findViewById(R.id.listViewOrderBook)).getRefreshableView();
			list.performItemClick(list.getChildAt(0), 0, 0);
			OrderDetailsActivity details = next(book, OrderDetailsActivity.class);
			AccountJobTest.assertCaptions(details, "label_market", "label_cancelled_qty",
					"label_os_qty", "label_order_status", "label_net_amt");
			String header = text(details.getWindow().getDecorView(), R.id.txtLayoutHeader); // e.g. 賣出:1000
			assertTrue(header, header.startsWith(LanguageManager.getInstance().getLabel("SELL") + ":"));
			// The cancel and modify buttons are clicked on the same book screen in turn, each
			// opening its own screen.
			firstRow(book).findViewById(R.id.btnCancel).performClick();
			AccountJobTest.assertCaptions(next(book, OrderCancelActivity.class), "label_order_id", "label_avg_price", "label_cancel_order");
			firstRow(book).findViewById(R.id.btnModify).performClick();
			ModifyOrderNewActivity modify = next(book, ModifyOrderNewActivity.class);
			AccountJobTest.assertCaptions(modify, "label_low_high", "label_buying_power", "label_available_qty");
			// The quantity field's hint must be the label_Qty caption in the chosen language.
			assertEquals(LanguageManager.getInstance().getLabel("label_Qty"), // the quantity field's hint
					String.valueOf(((TextView) modify.findViewById(R.id.ttlPriceSpanControlQty).findViewById(R.id.txtSpanBody)).getHint()));
			modify.findViewById(R.id.btnModifySell).performClick();
			AccountJobTest.assertCaptions(next(modify, OrderModifyConfirmActivity.class), "label_new_price", "label_new_qty", "label_back");
		} finally {
			LanguageManager.getInstance().changeLanguage("en_US");
		}
	}

	/** Taps the TRADE icon of the list's row of the stock; returns the order entry it opens, once that holds the stock. */
	public static InputOrderNewActivity trade(Activity screen, int listId, int codeId, final String code) throws Exception {
		final ttlSectionRefreshListView list = (ttlSectionRefreshListView) screen.findViewById(listId);
		final View[] row = new View[1];
		// The scan stops as soon as a row whose codeId text equals the code is found. It polls
		// again while the list is empty or that row is missing.
		waitFor(() -> {
			ListAdapter adapter = list.getRefreshableView().getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount() && row[0] == null; i++) {
				View v = adapter.getView(i, null, list.getRefreshableView());
				if (v != null && v.findViewById(codeId) != null && code.equals(text(v, codeId))) {
					row[0] = v;
				}
			}
			return row[0] != null;
		});
		// The row's TRADE icon opens order entry, and next() picks up that screen.
		row[0].findViewById(R.id.img_enter_order).performClick();
		final InputOrderNewActivity entry = next(screen, InputOrderNewActivity.class);
		// The wait lasts until both the loaded instrument and the editor's text show the code, so
		// callers get an entry screen already holding that stock.
		waitFor(() -> code.equals(entry.instrumentCode) && code.equals(entry.stockCodeEditor.getText().toString()));
		return entry;
	}

	@Test
	public void theTradeIconOfAHoldingAndOfAWatchListRowOpensOrderEntryWithTheStock() throws Exception {
		confirmed("B", "00005", "62.00", "400");
		trade(open("000003", null, PortfoliosActivity.class), R.id.stockTable, R.id.label_stock_code, "00005");

		// Setting the static instance field to null removes the RuntimeData object created
		// earlier, so the getInstance call below obtains a different one.
		java.lang.reflect.Field files = RuntimeData.class.getDeclaredField("instance"); // it keeps the first app's context
		files.setAccessible(true);
		files.set(null, null);
		// 00700 is saved as an HKEX favourite, so the market screen's favourites table has that
		// row to trade from.
		RuntimeData.getInstance().saveFavoriteInstrumentList(MarketID.HKEX, new CopyOnWriteArrayList<String>(Arrays.asList("00700")));
		trade(open("000004", Boolean.FALSE, MarketNewActivity.class), R.id.favoriteTable, R.id.label_stock_code, "00700");
	}

	@Test
	public void aRejectedOrderShowsTheServersReason() throws Exception {
		// 2000 shares at 380.00 make 760,000, which the server refuses for lack of buying power.
		InputOrderConfirmActivity confirm = confirmScreen("B", "00700", "380.00", "2000");
		confirm.findViewById(R.id.btnConfirm).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		String message = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The alert must carry the server's reason. No order may be recorded, and Confirm must
		// stay enabled so the order can be sent again.
		assertTrue(message, message.startsWith("Insufficient buying power"));
		assertTrue(TradingState.client("C001").orders.isEmpty());
		assertTrue(confirm.findViewById(R.id.btnConfirm).isEnabled());
	}

	@Test
	public void anOrderWithoutQuantityIsStoppedByTheApp() throws Exception {
		InputOrderNewActivity entry = quoted(R.id.keyboard_num5);
		entry.findViewById(R.id.labelBestAsk).performClick();
		entry.findViewById(R.id.btnBuy).performClick();
		// Buying without a quantity must raise the app's own alert, without any request going to
		// the server.
		settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("Please input the quantity.", String.valueOf(shadowOf(dialog).getMessage()));
		// Every started intent is drained. Any intent with a component would be a screen opened by
		// mistake, so only componentless ones are allowed.
		for (Intent i = shadowOf(entry).getNextStartedActivity(); i != null; i = shadowOf(entry).getNextStartedActivity()) {
			assertNull("no confirm screen", i.getComponent());
		}
	}
}
