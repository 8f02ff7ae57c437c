package ttl.android.winvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.winvest.custom_control.ttlPriceSpanControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.order.IpoAcceptActivity;
import ttl.android.winvest.ui.order.IpoActivity;
import ttl.android.winvest.ui.order.IpoApplication;
import ttl.android.winvest.ui.order.IpoApplicationCancel;
import ttl.android.winvest.ui.order.IpoApplicationConfirm;
import ttl.android.winvest.ui.order.IpoContiueActivity;
import ttl.android.winvest.ui.order.IpoInputActivity;
import ttl.android.winvest.ui.order.IpoTermsOfServiceActivity;
import ttl.android.winvest.ui.order.NewPriceAlertActivity;
import ttl.android.winvest.ui.order.PriceAlertActivity;
import winvest.stub.StubServers;
import winvest.stub.TradingState;

/**
 * The price alert and IPO jobs through their screens, the servlets and the trading stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsIpoJobTest {

	@Before
	public void setUp() {
		StubServers.start();
		TradingState.reset();
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(
			WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234")));
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Waits for a new dialog and returns its message. */
	private static String dialogMessage(final AlertDialog before) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before;
			}
		});
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/** The screen the activity started last, built from its intent. */
	private static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static String alertPrice(String instrumentId, String sign) {
		for (Map<String, String> a : TradingState.client("C001").alerts) {
			if (a.get("instrumentID").equals(instrumentId) && a.get("sign").equals(sign)) {
				return a.get("alertPrice");
			}
		}
		return null;
	}

	private void saveAlert(NewPriceAlertActivity screen, String code, int sign, String price) {
		((EditText) screen.findViewById(R.id.editTextStock)).setText(code);
		((ttlPriceSpanControl) screen.findViewById(R.id.ttlPriceSpanControlPrice)).setText(price);
		screen.findViewById(sign).performClick();
		screen.findViewById(R.id.btnSave).performClick();
	}

	@Test
	public void addAmendListAndDeleteAlerts() throws Exception {
		NewPriceAlertActivity screen = Robolectric.buildActivity(NewPriceAlertActivity.class).setup().get();
		saveAlert(screen, "", R.id.btnHigher, "50");
		assertEquals("Please input the stock code.", dialogMessage(null));
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		saveAlert(screen, "700", R.id.btnHigher, "");
		assertEquals("Please input the price.", dialogMessage(shown));
		shown = ShadowAlertDialog.getLatestAlertDialog();

		saveAlert(screen, "700", R.id.btnHigher, "450");
		assertEquals("The price alert is saved.", dialogMessage(shown));
		shown = ShadowAlertDialog.getLatestAlertDialog();
		saveAlert(screen, "5", R.id.btnLowerthan, "60");
		assertEquals("The price alert is saved.", dialogMessage(shown));
		shown = ShadowAlertDialog.getLatestAlertDialog();
		saveAlert(screen, "700", R.id.btnHigher, "480"); // the same stock and sign: amends
		assertEquals("The price alert is saved.", dialogMessage(shown));
		assertEquals("480", alertPrice("00700", ">="));
		assertEquals(2, TradingState.client("C001").alerts.size());

		PriceAlertActivity list = Robolectric.buildActivity(PriceAlertActivity.class).setup().get();
		final ttlSectionRefreshListView listView = (ttlSectionRefreshListView) list.findViewById(R.id.listViewPriceAlert);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return listView.getRefreshableView().getAdapter() != null;
			}
		});
		ListAdapter adapter = listView.getRefreshableView().getAdapter();
		assertEquals(2, TradingState.client("C001").alerts.size());
		View row = null;
		for (int i = 0; i < adapter.getCount() && row == null; i++) {
			View v = adapter.getView(i, null, listView.getRefreshableView());
			TextView code = (TextView) v.findViewById(R.id.label_instrument_code);
			if (code != null && "00005".equals(code.getText().toString())) {
				row = v;
			}
		}
		assertNotNull(row);
		((ttl.android.winvest.custom_control.AnimListItemLayout) row.findViewById(R.id.pricealertLayout)).showToggleView();
		row.findViewById(R.id.btnFDel).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return TradingState.client("C001").alerts.size() == 1;
			}
		});
		assertEquals("480", alertPrice("00700", ">="));
	}

	@Test
	public void applyForAnIpoAndSeeItsStatus() throws Exception {
		BigDecimal cash = TradingState.client("C001").cash;
		final IpoActivity ipos = Robolectric.buildActivity(IpoActivity.class).setup().get();
		final ttlSectionRefreshListView listView = (ttlSectionRefreshListView) ipos.findViewById(R.id.listViewIpo);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return listView.getRefreshableView().getAdapter() != null
					&& listView.getRefreshableView().getAdapter().getCount() > 0;
			}
		});
		View row = listView.getRefreshableView().getAdapter().getView(0, null, listView.getRefreshableView());
		assertEquals("09988", ((TextView) row.findViewById(R.id.label_stock_code)).getText().toString());
		row.findViewById(R.id.btnApply).performClick();

		final IpoContiueActivity details = next(ipos, IpoContiueActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) details.findViewById(R.id.label_offer_price_value)).getText().length() > 0;
			}
		});
		details.findViewById(R.id.btnContinue).performClick();
		IpoTermsOfServiceActivity terms = next(details, IpoTermsOfServiceActivity.class);
		terms.findViewById(R.id.btnAccept).performClick();
		final IpoAcceptActivity accept = next(terms, IpoAcceptActivity.class);
		for (int id : new int[] { R.id.ckOption1, R.id.ckOption2, R.id.ckOption3 }) {
			((CheckBox) accept.findViewById(id)).setChecked(true);
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				accept.findViewById(R.id.btnContinue).performClick();
				return shadowOf(accept).peekNextStartedActivity() != null;
			}
		});
		final IpoInputActivity input = next(accept, IpoInputActivity.class);
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		input.findViewById(R.id.btnContinue).performClick();
		assertEquals("Please input the number of shares to apply for.", dialogMessage(null));
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) input.findViewById(R.id.txtSharesAppliedfor)).setText("700");
		input.findViewById(R.id.btnContinue).performClick();
		assertEquals("Please choose a quantity from the lot table.", dialogMessage(shown));
		((EditText) input.findViewById(R.id.txtSharesAppliedfor)).setText("1000");
		input.findViewById(R.id.btnContinue).performClick();

		final IpoApplication application = next(input, IpoApplication.class);
		application.findViewById(R.id.btnConfirm).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(application).peekNextStartedActivity() != null;
			}
		});
		IpoApplicationConfirm confirm = next(application, IpoApplicationConfirm.class);
		assertEquals("5001", ((TextView) confirm.findViewById(R.id.label_ipo_application_reference_no_value)).getText().toString());
		assertEquals(0, cash.subtract(new BigDecimal("12170.92")).compareTo(TradingState.client("C001").cash));
		assertEquals("H", TradingState.client("C001").ipoApplications.get(0).get("status"));
	}
}
