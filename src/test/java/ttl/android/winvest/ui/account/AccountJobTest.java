package ttl.android.winvest.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.order.InputOrderConfirmActivity;
import winvest.stub.StubServers;
import winvest.stub.TradingState;

/**
 * The account jobs through the screens the config names: balances and the trading account
 * switch, the portfolio after two buys, the transaction and order histories, and the password
 * change, against the trading stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

	@Before
	public void setUp() {
		StubServers.start();
		TradingState.reset();
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
		ShadowAlertDialog.reset();
		WinvestPreferenceManager.getInstance().setAccountType("C");
		WinvestPreferenceManager.getInstance().commit();
		assertEquals("0000", WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234").getReturnCode());
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	static void settle() throws Exception {
		final long end = System.currentTimeMillis() + 1500;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** The next screen intent the activity starts (permission requests skipped). */
	static Intent nextIntent(final Activity from) throws Exception {
		final Intent[] found = new Intent[1];
		waitFor(() -> {
			Intent i = shadowOf(from).getNextStartedActivity();
			while (i != null && i.getComponent() == null) {
				i = shadowOf(from).getNextStartedActivity();
			}
			found[0] = i;
			return i != null;
		});
		return found[0];
	}

	/** Opens the function as the app does (the config names the class) and lets it load. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(String code, Object argument) throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		Winvest.getInstance().launchActivity(home, code, new ActivityLaunchArgument(argument));
		Intent intent = nextIntent(home);
		T screen = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		settle();
		return screen;
	}

	static void buy(String stock, String price, String qty) throws Exception {
		OrderInfoResp info = new OrderInfoResp();
		info.setBS("B");
		info.setMarketID("HKEX");
		info.setInstrumentID(stock);
		info.setOrderType("L");
		info.setPrice(price);
		info.setQty(qty);
		InputOrderConfirmActivity confirm = open("100002", info);
		confirm.findViewById(R.id.btnConfirm).performClick();
		nextIntent(confirm);
	}

	static String text(View root, int id) {
		return String.valueOf(((TextView) root.findViewById(id)).getText());
	}

	/** Each row of the list, bound by the screen's own adapter, as "text of id1|text of id2;". */
	static String rows(Activity screen, int listId, int... ids) {
		ttlSectionRefreshListView list = (ttlSectionRefreshListView) screen.findViewById(listId);
		ListAdapter adapter = list.getRefreshableView().getAdapter();
		StringBuilder sb = new StringBuilder();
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

	@Test
	public void portfolioShowsTheBoughtHoldingsAtMarketValue() throws Exception {
		buy("00005", "62.00", "400"); // fills at the last price 61.85
		buy("00700", "381.00", "100"); // fills at 380.60
		PortfoliosActivity portfolio = open("000003", null);
		String positions = rows(portfolio, R.id.stockTable, R.id.label_stock_code, R.id.label_available_qty_value, R.id.label_marketvalue_value);
		// quantities from the fills added to the holdings; market value = quantity x last price
		double total = 0;
		for (String row : positions.split(";")) {
			String[] cells = row.split("\\|");
			double qty = Double.parseDouble(cells[1].replace(",", ""));
			double value = Double.parseDouble(cells[2].replace(",", ""));
			double unit = "00005".equals(cells[0]) ? 61.85 : 380.60; // the last prices, moved a few spreads at most
			assertEquals(row, qty * unit, value, qty * unit * 0.01);
			total += value;
		}
		assertTrue(positions, positions.contains("00005|2,400|"));
		assertTrue(positions, positions.contains("00700|400|"));
		assertEquals(total, Double.parseDouble(text(portfolio.getWindow().getDecorView(), R.id.label_position_total_marketvalue_value).replace(",", "")), 0.005);
	}

	@Test
	public void balancesFollowTheTradesAndTheChosenTradingAccount() throws Exception {
		buy("00005", "62.00", "400"); // paid from 500,000.00 at the fill price
		PortfoliosActivity portfolio = open("000003", null);
		portfolio.findViewById(R.id.btnCash).performClick();
		settle();
		String cash = rows(portfolio, R.id.cashTable, R.id.label_ledger_balance_value, R.id.label_settled_balance_value);
		double paid = 400 * Double.parseDouble(TradingState.client("C001").orders.get(0).get("avgPrice"));
		assertTrue(cash, cash.contains(new java.text.DecimalFormat("#,##0.00").format(500000 - paid) + "|"));

		AccountActivity account = open("100008", null);
		View margin = account.findViewById(R.id.margin_layout);
		assertEquals(View.VISIBLE, margin.getVisibility());
		margin.performClick();
		assertEquals("2", Winvest.getInstance().getCurrentTradingAccSeq());
		PortfoliosActivity marginPortfolio = open("000003", null);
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
		TransactionHistoryActivity all = open("000014", null);
		String entries = rows(all, R.id.transactionhistoryTable, R.id.stock_code_value, R.id.label_type_details, R.id.label_qty_value);
		assertTrue(entries, entries.contains("00005|BUY|400|"));
		assertTrue(entries, entries.contains("00700|BUY|100|"));
		assertTrue(entries, entries.contains("|DEPOSIT|"));

		// the history icon of a holding lists that stock's transactions only
		PortfoliosActivity portfolio = open("000003", null);
		ttlSectionRefreshListView list = (ttlSectionRefreshListView) portfolio.findViewById(R.id.stockTable);
		ListAdapter adapter = list.getRefreshableView().getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getItem(i) == null ? null : adapter.getView(i, null, list.getRefreshableView());
			if (row != null && "00005".equals(text(row, R.id.label_stock_code))) {
				row.findViewById(R.id.img_history).performClick();
			}
		}
		Intent intent = nextIntent(portfolio);
		TransactionHistoryActivity one = Robolectric.buildActivity(TransactionHistoryActivity.class, intent).setup().get();
		settle();
		entries = rows(one, R.id.transactionhistoryTable, R.id.stock_code_value, R.id.label_type_details);
		assertEquals("00005|BUY|;", entries);
	}

	@Test
	public void aChangedPasswordLogsInNextTime() throws Exception {
		ChangePasswordActivity screen = open("000020", null);
		((TextView) screen.findViewById(R.id.txtOldPassword)).setText("pass1234");
		((TextView) screen.findViewById(R.id.txtNewPassword)).setText("newpass99");
		((TextView) screen.findViewById(R.id.txtVerify)).setText("newpass99");
		screen.findViewById(R.id.btnConfirm).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Your password has been changed.", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertEquals("0100", WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234").getReturnCode());
		assertEquals("0000", WinvestLoginManager.getInstance().login(Language.en_US, "C001", "newpass99", "newpass99").getReturnCode());
	}

	@Test
	public void aWrongOldPasswordOrABadNewOneIsRefused() throws Exception {
		ChangePasswordActivity screen = open("000020", null);
		((TextView) screen.findViewById(R.id.txtOldPassword)).setText("wrong123");
		((TextView) screen.findViewById(R.id.txtNewPassword)).setText("newpass99");
		((TextView) screen.findViewById(R.id.txtVerify)).setText("newpass99");
		screen.findViewById(R.id.btnConfirm).performClick();
		settle();
		assertEquals("The old password is incorrect.", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

		ShadowAlertDialog.reset();
		((TextView) screen.findViewById(R.id.txtOldPassword)).setText("pass1234");
		((TextView) screen.findViewById(R.id.txtNewPassword)).setText("letters");
		((TextView) screen.findViewById(R.id.txtVerify)).setText("letters");
		screen.findViewById(R.id.btnConfirm).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("The new password must contain both letters and digits.", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertEquals("pass1234", TradingState.client("C001").password);
	}
}
