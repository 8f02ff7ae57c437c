package ttl.android.winvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ttl.android.winvest.LoginJobTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valletro.datafeed.ValleTroDatafeedManager;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.winvest.custom_control.ttlPriceSpanControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.IPODetailTransactionModel;
import ttl.android.winvest.ui.order.IpoAcceptActivity;
import ttl.android.winvest.ui.order.IpoActivity;
import ttl.android.winvest.ui.order.IpoApplication;
import ttl.android.winvest.ui.order.IpoApplicationCancel;
import ttl.android.winvest.ui.order.IpoApplicationConfirm;
import ttl.android.winvest.ui.order.IpoContiueActivity;
import ttl.android.winvest.ui.order.IpoInputActivity;
import ttl.android.winvest.ui.order.IpoProspectusWebSiteActivity;
import ttl.android.winvest.ui.order.IpoReadPdfActivity;
import ttl.android.winvest.ui.order.IpoTermsOfServiceActivity;
import ttl.android.winvest.ui.order.NewPriceAlertActivity;
import ttl.android.winvest.ui.order.OrdersJobTest;
import ttl.android.winvest.ui.order.PriceAlertActivity;
import winvest.stub.Documents;
import winvest.stub.IpoArea;
import winvest.stub.StubServers;
import winvest.stub.TradingServer;
import winvest.stub.TradingState;

/**
 * The price alert and IPO jobs through their screens, the servlets and the trading stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MessagesJobTest.App.class)
public class AlertsIpoJobTest {

	@Before
	public void setUp() {
		StubServers.start();
		TradingState.reset();
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(
			WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234")));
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

	/** The screen the activity starts next (past the host's permission requests), built from its intent. */
	private static <T extends Activity> T next(final Activity from, Class<T> cls) throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Intent i = shadowOf(from).getNextStartedActivity();
				while (i != null && i.getComponent() == null) {
					i = shadowOf(from).getNextStartedActivity();
				}
				started[0] = i;
				return i != null;
			}
		});
		assertEquals(cls.getName(), started[0].getComponent().getClassName());
		return Robolectric.buildActivity(cls, started[0]).setup().get();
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

		PriceAlertActivity list = openList();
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
		OrdersJobTest.trade(list, R.id.listViewPriceAlert, R.id.label_instrument_code, "00005"); // its TRADE icon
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
	public void aRowReusedFromAFiredAlertOpensTheNextStockAndDeletesItsAlert() throws Exception {
		NewPriceAlertActivity screen = Robolectric.buildActivity(NewPriceAlertActivity.class).setup().get();
		saveAlert(screen, "700", R.id.btnHigher, "1"); // reached at once: it fires
		assertEquals("The price alert is saved.", dialogMessage(null));
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		saveAlert(screen, "5", R.id.btnLowerthan, "60");
		assertEquals("The price alert is saved.", dialogMessage(shown));

		PriceAlertActivity list = openList();
		final ttlSectionRefreshListView listView = (ttlSectionRefreshListView) list.findViewById(R.id.listViewPriceAlert);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return listView.getRefreshableView().getAdapter() != null && listView.getRefreshableView().getAdapter().getCount() > 0;
			}
		});
		ListAdapter adapter = listView.getRefreshableView().getAdapter();
		int fired = -1;
		int waiting = -1;
		for (int i = 0; i < adapter.getCount(); i++) {
			View v = adapter.getView(i, null, listView.getRefreshableView());
			TextView code = v == null ? null : (TextView) v.findViewById(R.id.label_instrument_code);
			if (code != null && "00700".equals(code.getText().toString())) {
				fired = i;
			} else if (code != null && "00005".equals(code.getText().toString())) {
				waiting = i;
			}
		}
		View row = adapter.getView(fired, null, listView.getRefreshableView());
		assertFalse(row.findViewById(R.id.img_more).isEnabled());
		// the list draws the waiting alert in the fired one's row: its more icon opens the stock
		row = adapter.getView(waiting, row, listView.getRefreshableView());
		assertTrue(row.findViewById(R.id.img_more).isEnabled());
		// swiped open, then drawn again, the row's delete button deletes the alert
		((ttl.android.winvest.custom_control.AnimListItemLayout) row.findViewById(R.id.pricealertLayout)).showToggleView();
		row = adapter.getView(waiting, row, listView.getRefreshableView());
		row.findViewById(R.id.btnFDel).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return TradingState.client("C001").alerts.size() == 1;
			}
		});
		assertEquals("1", alertPrice("00700", ">="));
	}

	/** The price alert list, after the market data logon it needs. */
	private static PriceAlertActivity openList() throws Exception {
		WinvestPreferenceManager.getInstance().setIsStreaming(true); // the list needs the market data logon
		ValleTroDatafeedManager.getInstance(Winvest.getInstance()).logon();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Winvest.getInstance().getLogonStreamingLib();
			}
		});
		return Robolectric.buildActivity(PriceAlertActivity.class).setup().get();
	}

	@Test
	public void theListsAddButtonShowsItsArtAndOpensTheNewAlertScreen() throws Exception {
		PriceAlertActivity list = openList();
		View add = list.findViewById(R.id.txtAddBtn);
		assertNotNull(add.getBackground()); // its worded art, where the header showed an empty spot
		add.performClick();
		next(list, NewPriceAlertActivity.class);
	}

	@Test
	public void withoutTheMarketDataLogonTheListSaysSoInTheLanguageChosen() throws Exception {
		LanguageManager.getInstance().changeLanguage("zh_TW");
		try {
			PriceAlertActivity screen = Robolectric.buildActivity(PriceAlertActivity.class).setup().get();
			assertEquals("市場數據服務未連接。 載入中...", text(screen, R.id.label_error_message) + " " + text(screen, R.id.pull_to_refresh_refreshing_label));
		} finally {
			LanguageManager.getInstance().changeLanguage("en_US");
		}
	}

	@Test
	public void aNewAlertStartsAtLowerThanAndIsSavedSo() throws Exception {
		NewPriceAlertActivity screen = Robolectric.buildActivity(NewPriceAlertActivity.class).setup().get();
		assertTrue(((CompoundButton) screen.findViewById(R.id.btnLowerthan)).isChecked());
		((EditText) screen.findViewById(R.id.editTextStock)).setText("5");
		((ttlPriceSpanControl) screen.findViewById(R.id.ttlPriceSpanControlPrice)).setText("60");
		screen.findViewById(R.id.btnSave).performClick();
		assertEquals("The price alert is saved.", dialogMessage(null));
		assertEquals("60", alertPrice("00005", "<="));
	}

	/** The list's row of the stock. */
	private static View rowOf(ttlSectionRefreshListView listView, String code) {
		ListAdapter adapter = listView.getRefreshableView().getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View v = adapter.getView(i, null, listView.getRefreshableView());
			TextView label = v == null ? null : (TextView) v.findViewById(R.id.label_stock_code);
			if (label != null && code.equals(label.getText().toString())) {
				return v;
			}
		}
		throw new AssertionError(code + " is not listed");
	}

	/** Clicks until the screen starts the next one (its data load enables the button). */
	private static <T extends Activity> T clickTo(final Activity from, final int button, Class<T> cls) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Intent i = shadowOf(from).peekNextStartedActivity();
				while (i != null && i.getComponent() == null) { // the host's permission requests
					shadowOf(from).getNextStartedActivity();
					i = shadowOf(from).peekNextStartedActivity();
				}
				if (i == null) {
					from.findViewById(button).performClick();
				}
				return i != null;
			}
		});
		return next(from, cls);
	}

	/** Taps Apply on the stock's row of the IPO list, once the list has rows, and gives the offer's screen. */
	private static IpoContiueActivity apply(String code) throws Exception {
		IpoActivity ipos = Robolectric.buildActivity(IpoActivity.class).setup().get();
		final ttlSectionRefreshListView listView = (ttlSectionRefreshListView) ipos.findViewById(R.id.listViewIpo);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return listView.getRefreshableView().getAdapter() != null && listView.getRefreshableView().getAdapter().getCount() > 0;
			}
		});
		rowOf(listView, code).findViewById(R.id.btnApply).performClick();
		return next(ipos, IpoContiueActivity.class);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void readAnIpoApplyForItSeeItsStatusAndItsCancellation() throws Exception {
		BigDecimal cash = TradingState.client("C001").cash;
		final IpoContiueActivity details = apply("09988");
		IpoProspectusWebSiteActivity site = clickTo(details, R.id.prospectus_website_layout, IpoProspectusWebSiteActivity.class);
		assertTrue(shadowOf((WebView) site.findViewById(R.id.webViewProspectus)).getLastLoadedUrl().endsWith("/ipo_E2601.html"));
		// with no PDF app the prospectus opens in the online viewer: the first tap downloads, the next one views
		IpoReadPdfActivity pdf = clickTo(details, R.id.prospectus_download_layout, IpoReadPdfActivity.class);
		final ProgressBar bar = (ProgressBar) details.findViewById(R.id.downloadpg);
		assertFalse(bar.isIndeterminate()); // the bar the download fills, full at its end
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return bar.getProgress() == bar.getMax();
			}
		});
		String viewer = shadowOf((WebView) pdf.findViewById(R.id.webViewPdf)).getLastLoadedUrl();
		assertTrue(viewer, viewer.startsWith("http://docs.google.com/gview?embedded=true&url=http%3A%2F%2F127.0.0.1%3A"));
		IpoTermsOfServiceActivity terms = clickTo(details, R.id.btnContinue, IpoTermsOfServiceActivity.class);
		assertEquals("file:///android_asset/terms_en.html", shadowOf((WebView) terms.findViewById(R.id.webViewTermes)).getLastLoadedUrl());
		terms.findViewById(R.id.btnAccept).performClick();
		IpoAcceptActivity accept = next(terms, IpoAcceptActivity.class);
		for (int id : new int[] { R.id.ckOption1, R.id.ckOption2, R.id.ckOption3 }) {
			((CheckBox) accept.findViewById(id)).setChecked(true);
		}
		final IpoInputActivity input = clickTo(accept, R.id.btnContinue, IpoInputActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(input, R.id.label_offer_price_value).length() > 0; // the lot table has come
			}
		});
		input.findViewById(R.id.btnContinue).performClick();
		assertEquals("Please input the number of shares to apply for.", dialogMessage(null));
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) input.findViewById(R.id.txtSharesAppliedfor)).setText("700");
		input.findViewById(R.id.btnContinue).performClick();
		assertEquals("Please choose a quantity from the lot table.", dialogMessage(shown));
		((EditText) input.findViewById(R.id.txtSharesAppliedfor)).setText("1000");
		input.findViewById(R.id.btnContinue).performClick();

		IpoApplication application = next(input, IpoApplication.class);
		assertEquals("Total (at max. price 12.00)", text(application, R.id.label_offer_total));
		application.findViewById(R.id.btnConfirm).performClick();
		IpoApplicationConfirm confirm = next(application, IpoApplicationConfirm.class);
		assertEquals("5001", text(confirm, R.id.label_ipo_application_reference_no_value));
		// 1000 shares at the top price 12.00 with 1.0077% charges, and the handling fee, are held
		assertEquals(0, cash.subtract(new BigDecimal("12170.92")).compareTo(TradingState.client("C001").cash));

		View status = statusRow("09988");
		assertEquals("1,000", ((TextView) status.findViewById(R.id.label_qty_value)).getText().toString());
		assertEquals("NEW HARBOUR TECH", ((TextView) status.findViewById(R.id.label_stock_name)).getText().toString());
		assertEquals("Held", ((TextView) status.findViewById(R.id.btnInputOnly)).getText().toString());
		ViewGroup row = (ViewGroup) status.findViewById(R.id.ipo_status_row_LinearLayout);
		assertEquals("Date", ((TextView) row.getChildAt(row.indexOfChild(status.findViewById(R.id.label_date)) - 1)).getText().toString());

		IpoArea.cancel("C001", "E2601"); // the app has no cancel request: the broker cancels it (hotline, fax)
		assertEquals("Cancelled", ((TextView) statusRow("09988").findViewById(R.id.btnInputOnly)).getText().toString());
		LanguageManager.getInstance().changeLanguage("zh_TW");
		try {
			assertEquals("新港科技", ((TextView) statusRow("09988").findViewById(R.id.label_stock_name)).getText().toString());
		} finally {
			LanguageManager.getInstance().changeLanguage("en_US");
		}
	}

	/** The stock's row in the IPO screen's application status list. */
	private static View statusRow(final String code) throws Exception {
		IpoActivity ipos = Robolectric.buildActivity(IpoActivity.class).setup().get();
		final ttlSectionRefreshListView statusList = (ttlSectionRefreshListView) ipos.findViewById(R.id.listViewIpo);
		ipos.findViewById(R.id.btnStatus).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				try {
					return rowOf(statusList, code) != null;
				} catch (AssertionError notYet) {
					return false;
				}
			}
		});
		return rowOf(statusList, code);
	}

	@Test
	public void aProspectusWhoseDownloadFailedIsFetchedAgain() throws Exception {
		// a prospectus the broker puts up late: the first tap finds none, a later one downloads it
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, a folder of this test
		final int[] asked = new int[1];
		TradingServer.register("prospectus_late.pdf", call -> call.reply(asked[0]++ == 0 ? 404 : 200, "application/pdf", Documents.pdf("late")));
		URL prospectus = new URL("http://127.0.0.1:" + TradingServer.port() + "/prospectus_late.pdf");
		assertNull(WinvestFileManager.getInstance().getFile(Utils.getFileNameByUrl(prospectus.toString()), prospectus));
		File file = WinvestFileManager.getInstance().getFile(Utils.getFileNameByUrl(prospectus.toString()), prospectus);
		assertTrue(file.length() > 0);
		assertEquals(2, asked[0]);
	}

	@Test
	public void aProspectusNotYetUpOpensInTheOnlineViewerOnAPhoneWithAPdfApp() throws Exception {
		// a phone with a PDF app, and an offer whose prospectus the broker has not put up yet
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, a folder of this test
		ComponentName pdfApp = new ComponentName("com.example.pdf", "com.example.pdf.ViewerActivity");
		ShadowPackageManager packages = shadowOf(Winvest.getInstance().getPackageManager());
		packages.addActivityIfNotPresent(pdfApp);
		IntentFilter views = new IntentFilter(Intent.ACTION_VIEW);
		views.addCategory(Intent.CATEGORY_DEFAULT);
		views.addDataType("application/pdf");
		packages.addIntentFilterForActivity(pdfApp, views);
		TradingServer.register("prospectus_E2602.pdf", call -> call.reply(404, "text/plain", "not yet up"));
		try {
			IpoContiueActivity details = apply("09989");
			waitFor(() -> text(details, R.id.label_offer_price_value).length() > 0);
			details.findViewById(R.id.prospectus_download_layout).performClick(); // the download finds none
			waitFor(() -> !"Downloading...".equals(text(details, R.id.label_download)));
			assertEquals("Tap to download", text(details, R.id.label_download));
			IpoReadPdfActivity pdf = clickTo(details, R.id.prospectus_download_layout, IpoReadPdfActivity.class);
			WebView web = (WebView) pdf.findViewById(R.id.webViewPdf); // not a blank screen
			assertNotNull(web);
			assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://docs.google.com/gview?embedded=true&url="));
		} finally {
			IpoArea.register(); // the stand-in's prospectus again
		}
	}

	@Test
	public void applicationBeyondTheCashIsRefusedWithTheServersReason() throws Exception {
		TradingState.client("C001").cash = new BigDecimal("5000.00");
		IPODetailTransactionModel model = new IPODetailTransactionModel();
		model.setEntitlementID("E2601");
		model.setInstrumentID("09988");
		model.setOfferQty("1000");
		Intent intent = new Intent(Winvest.getInstance(), IpoApplication.class)
			.putExtra(ActivityLaunchArgument.class.getName(), new ActivityLaunchArgument(model));
		IpoApplication application = Robolectric.buildActivity(IpoApplication.class, intent).setup().get();
		application.findViewById(R.id.btnConfirm).performClick();
		IpoApplicationCancel refused = next(application, IpoApplicationCancel.class);
		assertEquals("Insufficient cash: HKD 12170.92 is needed.", text(refused, R.id.label_ipo_cancel_note));
		assertEquals(0, new BigDecimal("5000.00").compareTo(TradingState.client("C001").cash));
		assertTrue(TradingState.client("C001").ipoApplications.isEmpty());
	}

	@Test
	public void theApplicationFormOpensWithoutAnOffer() throws Exception {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		Winvest.getInstance().launchActivity(from, "100016", new ActivityLaunchArgument()); // no offer in the argument
		IpoApplication application = next(from, IpoApplication.class);
		assertEquals("", text(application, R.id.label_offer_price_value));
	}
}
