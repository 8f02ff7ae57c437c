/*
 * Exercises the account screens against the stub trading server, reusing OrdersJobTest helpers.
 * Those helpers log in, open a screen by function code, place confirmed orders, wait for loads and
 * read table rows as "cell|cell|;" strings. Holdings, cash, transaction history and the allocation
 * list are checked against the fills the stub recorded. The account switch must change both the
 * current trading account sequence and the balances shown. Other tests check that labels exist in
 * every supported language, that captions follow the language picked in settings, and that
 * password changes are accepted or refused with the server's message.
 */
package ttl.android.winvest.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ttl.android.winvest.ui.order.OrdersJobTest.next;
import static ttl.android.winvest.ui.order.OrdersJobTest.open;
import static ttl.android.winvest.ui.order.OrdersJobTest.rows;
import static ttl.android.winvest.ui.order.OrdersJobTest.settle;
import static ttl.android.winvest.ui.order.OrdersJobTest.text;
import static ttl.android.winvest.LoginJobTest.waitFor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.MainActivity;
import ttl.android.winvest.ui.adm.SettingsActivity;
import ttl.android.winvest.ui.common.model.PortfoliosInfo;
import ttl.android.winvest.ui.order.InputOrderNewActivity;
import ttl.android.winvest.ui.order.IpoContiueActivity;
import ttl.android.winvest.ui.order.OrdersJobTest;
import winvest.stub.TradingState;

/**
 * The account jobs through the screens the config names: balances and the trading account
 * switch, the portfolio after two buys, the transaction history, and the password change,
 * against the trading stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

	@Before
	public void setUp() {
		// The account type is stored and committed before each login, so every test starts from
		// the same saved preference.
		WinvestPreferenceManager.getInstance().setAccountType("C");
		WinvestPreferenceManager.getInstance().commit();
		OrdersJobTest.login();
	}

	static void buy(String stock, String price, String qty) throws Exception {
		// A buy is a confirmed order with side "B". It returns only after the order screen has
		// confirmed it.
		OrdersJobTest.confirmed("B", stock, price, qty);
	}

	@Test
	public void portfolioShowsTheBoughtHoldingsAtMarketValue() throws Exception {
		buy("00005", "62.00", "400"); // fills at the last price 61.85
		buy("00700", "381.00", "100"); // fills at 380.60
		PortfoliosActivity portfolio = open("000003", null, PortfoliosActivity.class);
		String positions = rows(portfolio, R.id.stockTable, R.id.label_stock_code, R.id.label_available_qty_value, R.id.label_marketvalue_value);
		// quantities from the fills added to the holdings; market value = quantity x last price
		double total = 0;
		// Each row reads "code|quantity|value" with thousands commas stripped, and is allowed a 1%
		// tolerance. For example, 2,400 x 61.85 = 148,440.00, so values from 146,955.60 to
		// 149,924.40 pass.
		for (String row : positions.split(";")) {
			String[] cells = row.split("\\|");
			double qty = Double.parseDouble(cells[1].replace(",", ""));
			double value = Double.parseDouble(cells[2].replace(",", ""));
			double unit = "00005".equals(cells[0]) ? 61.85 : 380.60; // the last prices, moved a few spreads at most
			assertEquals(row, qty * unit, value, qty * unit * 0.01);
			total += value;
		}
		// The quantities add the fills to what C001 already held: 2,000 plus 400 of 00005 and 300
		// plus 100 of 00700.
		assertTrue(positions, positions.contains("00005|2,400|"));
		assertTrue(positions, positions.contains("00700|400|"));
		// The footer total must equal the sum of the row values to within half a cent.
		assertEquals(total, Double.parseDouble(text(portfolio.getWindow().getDecorView(), R.id.label_position_total_marketvalue_value).replace(",", "")), 0.005);
	}

	@Test
	public void balancesFollowTheTradesAndTheChosenTradingAccount() throws Exception {
		buy("00005", "62.00", "400"); // paid from 500,000.00 at the fill price
		PortfoliosActivity portfolio = open("000003", null, PortfoliosActivity.class);
		// The amount paid is 400 times the first recorded order's average price. At 61.85 that is
		// 24,740.00, leaving 475,260.00, which DecimalFormat writes as "475,260.00".
		double paid = 400 * Double.parseDouble(TradingState.client("C001").orders.get(0).get("avgPrice"));
		String left = new java.text.DecimalFormat("#,##0.00").format(500000 - paid);
		assertEquals(left, text(portfolio.getWindow().getDecorView(), R.id.label_position_margin_call_value)); // buying power
		// a theme lacking the HKD header picture: the app's own picture heads the cash list instead
		java.io.File[] folders = new java.io.File(SkinEngineManager.getInstance().getInternalCurrentThemePath()).listFiles();
		for (java.io.File folder : folders) {
			new java.io.File(folder, "header_hk.png").renameTo(new java.io.File(folder, "header_hk.bak"));
		}
		SkinEngineManager.getInstance().clearDrawableCache();
		portfolio.findViewById(R.id.btnCash).performClick();
		settle();
		ListView cashList = ((ttlSectionRefreshListView) portfolio.findViewById(R.id.cashTable)).getRefreshableView();
		assertNotNull(((HeaderViewListAdapter) cashList.getAdapter()).getWrappedAdapter().getView(0, null, cashList)
				.findViewById(R.id.table_market_selection_title_LinearLayout).getBackground());
		for (java.io.File folder : folders) { // the theme whole again for the other jobs
			new java.io.File(folder, "header_hk.bak").renameTo(new java.io.File(folder, "header_hk.png"));
		}
		SkinEngineManager.getInstance().clearDrawableCache();
		String cash = rows(portfolio, R.id.cashTable, R.id.label_ledger_balance_value, R.id.label_settled_balance_value);
		assertTrue(cash, cash.contains(left + "|"));

		// "100008" opens the account screen. Clicking the margin row makes sequence "2" the
		// current trading account, which has no holdings and a ledger of 200,000.00.
		AccountActivity account = open("100008", null, AccountActivity.class);
		View margin = account.findViewById(R.id.margin_layout);
		assertEquals(View.VISIBLE, margin.getVisibility());
		margin.performClick();
		assertEquals("2", Winvest.getInstance().getCurrentTradingAccSeq());
		PortfoliosActivity marginPortfolio = open("000003", null, PortfoliosActivity.class);
		// An empty string means no holding rows at all.
		assertEquals("", rows(marginPortfolio, R.id.stockTable, R.id.label_stock_code));
		marginPortfolio.findViewById(R.id.btnCash).performClick();
		settle();
		cash = rows(marginPortfolio, R.id.cashTable, R.id.label_ledger_balance_value);
		assertTrue(cash, cash.contains("200,000.00|"));
	}

	@Test
	public void theHistoriesListTheTradesAndFilterByStock() throws Exception {
		buy("00005", "62.00", "400");
		buy("00700", "381.00", "100");
		TransactionHistoryActivity all = open("000014", null, TransactionHistoryActivity.class);
		String entries = rows(all, R.id.transactionhistoryTable, R.id.stock_code_value, R.id.label_type_details, R.id.label_qty_value);
		assertTrue(entries, entries.contains("00005|Buy|400|"));
		assertTrue(entries, entries.contains("00700|Buy|100|"));
		assertTrue(entries, entries.contains("|Deposit|"));

		// the history icon of a holding lists that stock's transactions only
		PortfoliosActivity portfolio = open("000003", null, PortfoliosActivity.class);
		ttlSectionRefreshListView list = (ttlSectionRefreshListView) portfolio.findViewById(R.id.stockTable);
		ListAdapter adapter = list.getRefreshableView().getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// The adapter can hold null items, which are skipped. A row view is built only for
			// real items, and the history icon is clicked on the 00005 row.
			View row = adapter.getItem(i) == null ? null : adapter.getView(i, null, list.getRefreshableView());
			if (row != null && "00005".equals(text(row, R.id.label_stock_code))) {
				row.findViewById(R.id.img_history).performClick();
			}
		}
		TransactionHistoryActivity one = next(portfolio, TransactionHistoryActivity.class);
		entries = rows(one, R.id.transactionhistoryTable, R.id.stock_code_value, R.id.label_type_details);
		// The stock-filtered history holds a single entry: the 00705 buy is not shown, nor are the
		// 00700 buy and the deposit.
		assertEquals("00005|Buy|;", entries);
	}

	@Test
	public void theAllocationPieGivesEachSliceAColourOfItsOwn() throws Exception {
		PortfoliosActivity portfolio = open("000003", null, PortfoliosActivity.class); // C001 holds 00005 and 00700
		portfolio.findViewById(R.id.btnAllocation).performClick();
		final ListView list = ((ttlSectionRefreshListView) portfolio.findViewById(R.id.listview_chart)).getRefreshableView();
		// The allocation list loads off the main thread, so the test waits until the adapter has
		// rows.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		List<Integer> colours = new ArrayList<Integer>();
		// The settled slice's colour comes from a label outside the list; each holding's colour
		// comes from its own row.
		colours.add(((ColorDrawable) portfolio.findViewById(R.id.label_allocation_settled_color).getBackground()).getColor());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) != null) {
				View row = list.getAdapter().getView(i, null, list);
				colours.add(((ColorDrawable) row.findViewById(R.id.item_label_color).getBackground()).getColor());
				View header = row.findViewById(R.id.table_market_selection_title_LinearLayout); // one section: its header above the first row, where the list pins it
				assertTrue("row " + i, header != null && (header.getVisibility() == View.VISIBLE) == (i == 0));
			}
		}
		assertEquals(3, colours.size()); // settled and the two holdings
		float[] one = new float[3], other = new float[3];
		// Hue distances are taken the short way round the wheel and must be at least 60 degrees.
		// For example, hues 350 and 20 differ by 330, which counts as 30 and fails.
		for (int a = 0; a < colours.size(); a++) {
			for (int b = a + 1; b < colours.size(); b++) {
				Color.colorToHSV(colours.get(a), one);
				Color.colorToHSV(colours.get(b), other);
				float apart = Math.abs(one[0] - other[0]);
				assertTrue(colours + " look alike", Math.min(apart, 360 - apart) >= 60);
			}
		}
	}

	@Test
	public void theAllocationListStaysWhenTheCompanyTurnsThePieOff() throws Exception {
		((PortfoliosInfo) Winvest.getInstance().getCompanyProperty("PortfoliosInfo")).setPortfoliosAllocationChart(false);
		PortfoliosActivity portfolio = open("000003", null, PortfoliosActivity.class);
		portfolio.findViewById(R.id.btnAllocation).performClick();
		settle();
		assertEquals(View.GONE, portfolio.findViewById(R.id.img_allocation_chart_container).getVisibility());
		String list = rows(portfolio, R.id.listview_chart, R.id.item_label_stockcode); // C001 holds 00005 and 00700
		assertTrue(list, list.contains("00005|") && list.contains("00700|"));
	}

	@Test
	public void theLabelKeysTheScreensBuildStandInEveryLanguage() {
		String channel = "CHANNEL_" + Winvest.getInstance().getCompanyProperty("ChannelID"); // order book rows
		String quotes = Winvest.getInstance().getMarketDataInfo().getLabelID(); // account screen, disclaimer
		try {
			for (String language : new String[] { "en_US", "zh_TW", "zh_CN", "Viet" }) {
				LanguageManager.getInstance().changeLanguage(language);
				for (String key : new String[] { channel, quotes + "_streaming_quotes", quotes + "_power" }) {
					// getLabel returning the key itself unchanged is taken to mean the language
					// table has no entry for it.
					assertNotEquals(language, key, LanguageManager.getInstance().getLabel(key));
				}
			}
		} finally {
			LanguageManager.getInstance().changeLanguage("en_US");
		}
	}

	/** The texts and hints the screen shows. */
	private static void texts(View view, List<String> shown) {
		// Both the text and the hint of every TextView are collected depth-first. An absent hint
		// adds the string "null", which no caption matches.
		if (view instanceof TextView) {
			shown.add(String.valueOf(((TextView) view).getText()));
			shown.add(String.valueOf(((TextView) view).getHint()));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts(((ViewGroup) view).getChildAt(i), shown);
		}
	}

	/** Each caption shows in the language chosen, from its key in the language table. */
	public static void assertCaptions(Activity screen, String... keys) {
		// Idling first lets pending UI updates land before the shown texts are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> shown = new ArrayList<String>();
		texts(screen.getWindow().getDecorView(), shown);
		for (String key : keys) {
			String caption = LanguageManager.getInstance().getLabel(key);
			// The key must translate, and the translated caption must appear among the texts and
			// hints on the screen.
			assertNotEquals(key, caption);
			assertTrue(key + " " + caption + " in " + shown, shown.contains(caption));
		}
	}

	@Test
	public void captionsFollowTheLanguageChosenInSettings() throws Exception {
		// Picking Traditional Chinese in the settings screen switches the shared language manager,
		// which every screen opened afterwards reads.
		Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.layout_zh_tw).performClick();
		assertEquals("zh_TW", LanguageManager.getInstance().getCurrentLanguageID());
		try {
			assertCaptions(Robolectric.buildActivity(MainActivity.class).setup().get(), "label_stock_search");
			assertCaptions(open("100008", null, AccountActivity.class), "label_Account_ID", "label_Account_Name",
					"label_last_login_time", "label_margin", "label_custodian", "label_quote_services", "label_remaining", "label_last_update");
			PortfoliosActivity portfolio = open("000003", null, PortfoliosActivity.class);
			portfolio.findViewById(R.id.btnAllocation).performClick();
			settle();
			assertCaptions(portfolio, "label_total_market_value",
					"label_withdrawable", "label_marginable_value", "label_settled", "label_loan_outstanding");
			portfolio.findViewById(R.id.btnCash).performClick();
			settle();
			assertCaptions(portfolio, "label_ledger_balance", "label_settled_balance");
			InputOrderNewActivity entry = open("000001", null, InputOrderNewActivity.class);
			assertCaptions(entry, "label_open", "label_prev_close", "label_low_high",
					"label_order_type", "label_price", "label_qty", "label_buying_power", "label_available_qty");
			// Touching the stock code field opens the keypad dialog. Its three key captions must
			// also be in Traditional Chinese.
			OrdersJobTest.touch(entry.findViewById(R.id.edtEnterOrderStockCode)); // the keypad
			List<String> keypad = new ArrayList<String>();
			texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), keypad);
			assertTrue(keypad.toString(), keypad.containsAll(Arrays.asList("清除", "刪除", "報價")));
			assertCaptions(OrdersJobTest.confirmed("B", "00005", "60.00", "400"), "label_order_id", "label_price", "label_qty",
					"label_exe_qty", "label_os_qty", "label_avg_price", "label_order_type", "label_net_amt", "CHANNEL_", "label_last_update");
			// "100019" opens the IPO continue screen with the argument "E2601"; only the
			// prospectus caption is checked there.
			assertCaptions(open("100019", "E2601", IpoContiueActivity.class), "label_prospectus_website");
			assertCaptions(open("000020", null, ChangePasswordActivity.class), "label_Account_ID", "label_old_password",
					"label_new_password", "label_confirm_new_password", "LOGIN010");
		} finally {
			LanguageManager.getInstance().changeLanguage("en_US");
		}
	}

	/** Fills in the old password and the new one twice, confirms, and returns the message shown. */
	static String changePassword(ChangePasswordActivity screen, String oldPassword, String newPassword) throws Exception {
		// Resetting the shadow's record makes the latest alert dialog the one raised by this
		// confirm, not one left over from an earlier call. The server call runs off the main
		// thread, so the test waits for the dialog.
		ShadowAlertDialog.reset();
		((TextView) screen.findViewById(R.id.txtOldPassword)).setText(oldPassword);
		((TextView) screen.findViewById(R.id.txtNewPassword)).setText(newPassword);
		((TextView) screen.findViewById(R.id.txtVerify)).setText(newPassword);
		screen.findViewById(R.id.btnConfirm).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void aChangedPasswordLogsInNextTime() throws Exception {
		ChangePasswordActivity screen = open("000020", null, ChangePasswordActivity.class);
		assertEquals("Your password has been changed.", changePassword(screen, "pass1234", "newpass99"));
		// The old password now gets return code "0100" and the new one "0000".
		assertEquals("0100", WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234").getReturnCode());
		assertEquals("0000", WinvestLoginManager.getInstance().login(Language.en_US, "C001", "newpass99", "newpass99").getReturnCode());
	}

	@Test
	public void aWrongOldPasswordOrABadNewOneIsRefused() throws Exception {
		ChangePasswordActivity screen = open("000020", null, ChangePasswordActivity.class);
		assertEquals("The old password is incorrect.", changePassword(screen, "wrong123", "newpass99"));
		assertEquals("The new password must contain both letters and digits.", changePassword(screen, "pass1234", "letters"));
		// Neither refusal changed the password stored in the stub.
		assertEquals("pass1234", TradingState.client("C001").password);
	}
}
