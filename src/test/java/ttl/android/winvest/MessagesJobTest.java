/*
 * Drives the message features end to end under Robolectric against the stub servers started in
 * setUp. Each test logs a client in through the login manager, builds screens from the intents the
 * shadows record, and asserts on the views and on what the stub message area stored. The login
 * manager, trading state and background task manager are singletons that outlive a test. So setUp
 * resets the trading data and clears the login cookie, and tearDown stops the message poll the
 * home screen starts. Helpers find a home menu cell by its function code, read its unread badge
 * and follow the home button to a freshly built home screen.
 */
package ttl.android.winvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ttl.android.winvest.LoginJobTest.waitFor;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.preference.PreferenceManager;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.custom_control.MessageAnimItemLayout;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.mvc.controller.admin.MessageController;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.GCMIntentService;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.MainActivity;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.MessageListItem;
import ttl.android.winvest.ui.adm.MessageDetailsPDFActivity;
import ttl.android.winvest.ui.adm.MessagesActivity;
import winvest.stub.MessagesArea;
import winvest.stub.StubServers;
import winvest.stub.TradingState;

/**
 * The message jobs through the messages screens, the servlets and the trading stand-in: list,
 * open (text, PDF and web kinds), delete with the home menu's unread count following, push
 * registration, and a pushed message's notification with the background poll and session check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MessagesJobTest.App.class)
public class MessagesJobTest {

	/** The app with a signing certificate, which the host does not give (Winvest.onCreate hashes it). */
	public static class App extends Winvest {
		@Override
		public void onCreate() {
			// The signature goes onto Robolectric's mutable package info before super.onCreate
			// runs, because the base onCreate reads it.
			shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
				new Signature[] { new Signature("00") };
			super.onCreate();
		}
	}

	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		// Stopping the poll after each test keeps its background requests from running against the
		// next test's reset data.
		WinvestEMessageBackgroundTaskManager.getInstance().stopPolling();
	}

	@Before
	public void setUp() {
		StubServers.start();
		// Every test starts from reset trading data and no login cookie, so a message read or
		// deleted in one test is back in the next.
		TradingState.reset();
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
	}


	private static void login(String clientId, String password) {
		// The status is asserted here, so a refused login stops the test at once rather than
		// showing up later as an empty list.
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(
			WinvestLoginManager.getInstance().login(Language.en_US, clientId, password, password)));
	}

	/** The messages screen opened from the home menu, once its list has loaded. */
	private MessagesActivity openMessages(MainActivity home) throws Exception {
		// "000008" is the messages cell's function code. Robolectric only records the started
		// intent, so the messages activity is built from that intent by hand.
		cellOf(home.getWindow().getDecorView(), "000008").performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		final MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class, intent).setup().get();
		final TextView footer = (TextView) activity.findViewById(R.id.footer_text);
		// The list loads off the main thread; the wait treats a non-empty footer as the sign that
		// loading has finished.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return footer.getText().length() > 0;
			}
		});
		return activity;
	}

	private static ListAdapter adapterOf(MessagesActivity activity) {
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.listViewMessage)).getRefreshableView();
		ListAdapter adapter = list.getAdapter(); // wrapped with the list's header and footer views
		// A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter.
		// Unwrapping it gives the message adapter, whose count holds messages only. The result is
		// null when no adapter was ever set, as in noMessagesLeftListsNothing.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** The home menu's cell of a function. */
	private static View cellOf(View v, String code) {
		// A depth-first search over the view tree. Home menu tiles carry a DragMenuItem as their
		// tag. The first match in child order wins, and null comes back when no view matches.
		if (v.getTag() instanceof DragMenuItem && code.equals(((DragMenuItem) v.getTag()).getActivityCode())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View cell = cellOf(((ViewGroup) v).getChildAt(i), code);
			if (cell != null) {
				return cell;
			}
		}
		return null;
	}

	/** The unread count on the home menu's messages item ("" when none shows). */
	private static String unread(MainActivity home) {
		TextView badge = (TextView) cellOf(home.getWindow().getDecorView(), "000008").findViewById(R.id.label_unread);
		// A hidden badge gives "", so an empty result means no count is shown at all, not a count
		// of zero.
		return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
	}

	/** The home menu the screen's home button opens. */
	private static MainActivity home(ttlActivity from) {
		from.findViewById(R.id.txtHomeBtn).performClick();
		Intent home = shadowOf(from).getNextStartedActivity();
		// A new home screen is built from the recorded intent, so its badge shows the unread count
		// as loaded when that home is created.
		return Robolectric.buildActivity(MainActivity.class, home).setup().get();
	}

	@Test
	public void listOpenAndDeleteWithTheUnreadCountFollowing() throws Exception {
		// Client C001 starts with three messages. Opening the first leaves the badge at 2, and
		// deleting the second leaves it at 1. The footer text "3  items", with two spaces, is
		// matched exactly.
		login("C001", "pass1234");
		MessagesActivity activity = openMessages(Robolectric.buildActivity(MainActivity.class).setup().get());
		ListAdapter adapter = adapterOf(activity);
		assertEquals(3, adapter.getCount());
		assertEquals("3  items", ((TextView) activity.findViewById(R.id.footer_text)).getText().toString());

		// A null convertView and parent make the adapter build a fresh row. Clicking the contents
		// text starts the details screen and marks that message read.
		View row = adapter.getView(0, null, null);
		((TextView) row.findViewById(R.id.label_message_contents)).performClick();
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(MessageDetailsPDFActivity.class.getName(), details.getComponent().getClassName());
		MainActivity home = home(activity);
		assertEquals("2", unread(home));

		activity = openMessages(home);
		adapter = adapterOf(activity);
		row = adapter.getView(1, null, null);
		((MessageAnimItemLayout) row).showToggleView();
		row.findViewById(R.id.btnFDel).performClick();
		// The same adapter drops from 3 to 2 straight after the delete, and the footer follows it.
		assertEquals(2, adapter.getCount());
		assertEquals("2  items", ((TextView) activity.findViewById(R.id.footer_text)).getText().toString());
		assertEquals("1", unread(home(activity)));
		LanguageManager.getInstance().changeLanguage("zh_TW"); // a row's Delete in the language chosen
		try {
			// A row built after the language switch takes the Traditional Chinese label. The
			// finally block restores English because the language manager is shared by all tests.
			assertEquals("刪除", ((TextView) adapter.getView(0, null, null).findViewById(R.id.btnFDel)).getText().toString());
		} finally {
			LanguageManager.getInstance().changeLanguage("en_US");
		}
	}

	private MessageDetailsPDFActivity openDetails(String subject, String contents, String url) {
		// Builds the item the list would hand over and passes it wrapped in
		// ActivityLaunchArgument, keyed by that class's name. A null URL gives a text-only
		// message.
		MessageListItem item = new MessageListItem();
		item.setSubject(subject);
		item.setContents(contents);
		item.setURL(url);
		Intent intent = new Intent(context, MessageDetailsPDFActivity.class)
			.putExtra(ActivityLaunchArgument.class.getName(), new ActivityLaunchArgument(item));
		return Robolectric.buildActivity(MessageDetailsPDFActivity.class, intent).setup().get();
	}

	@Test
	public void detailsShowTheTextAndFetchThePdfOrOpenTheWebPage() {
		// The stub trading server's port is read at run time, so every message URL is built over
		// loopback from it.
		String base = "http://127.0.0.1:" + winvest.stub.TradingServer.port() + "/";
		MessageDetailsPDFActivity text = openDetails("Notice", "The market closes at noon.", null);
		assertEquals("The market closes at noon.", ((TextView) text.findViewById(R.id.label_message_contents)).getText().toString());

		MessageDetailsPDFActivity pdf = openDetails("Statement", "Ready", base + MessagesArea.STATEMENT_PDF);
		// Clicking the link of a PDF message enqueues exactly one download request. The id saved
		// under "downloadId" in the default shared preferences then looks up that request.
		pdf.findViewById(R.id.message_url).performClick();
		DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(downloads).getRequestCount());
		long id = PreferenceManager.getDefaultSharedPreferences(pdf).getLong("downloadId", -1);
		assertEquals(base + MessagesArea.STATEMENT_PDF, shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
		// a failed download leaves the user's settings as they were
		WinvestPreferenceManager.getInstance().setIsSaveAccountNum(true);
		// Marking the request failed and broadcasting the completion drives the app's download
		// receiver. Idling the main looper runs that receiver before the preference check.
		shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
		context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(WinvestPreferenceManager.getInstance().getIsSaveAccountNum());

		MessageDetailsPDFActivity web = openDetails("Offer", "New offer", base + MessagesArea.OFFER_PAGE);
		// A web page URL opens in the screen's own WebView instead of the download manager; the
		// shadow records the last URL the WebView loaded.
		web.findViewById(R.id.message_url).performClick();
		assertEquals(View.VISIBLE, web.findViewById(R.id.webViewLayout).getVisibility());
		assertEquals(base + MessagesArea.OFFER_PAGE, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void noMessagesLeftListsNothing() throws Exception {
		// C003 is used so that deleting M1 to M3 straight through the controller leaves C001's
		// messages untouched for the other tests.
		login("C003", "pass3456");
		MessageController controller = new MessageController(Robolectric.buildActivity(MessagesActivity.class).get());
		for (String id : new String[] { "M1", "M2", "M3" }) {
			assertTrue(controller.deleteEMessage(id).isSuccess());
		}
		MessagesActivity activity = openMessages(Robolectric.buildActivity(MainActivity.class).setup().get());
		// With every message deleted, no adapter is set, so adapterOf returns null. The footer
		// then reads "No items" and the badge is hidden.
		assertNull(adapterOf(activity));
		assertEquals("No items", ((TextView) activity.findViewById(R.id.footer_text)).getText().toString());
		assertEquals("", unread(home(activity)));
	}

	@Test
	public void pushRegistrationReachesTheServerAtLogin() {
		// Registering yields an id at once under the test host, and the test asserts it is not
		// empty. Setting it on Winvest before login lets the login send it, and the stub then
		// records it as regNumber for C001.
		GCMRegistrar.register(context, Winvest.GCMSENDERID);
		String regId = GCMRegistrar.getRegistrationId(context);
		assertFalse(regId.isEmpty());
		Winvest.getInstance().setGCMRegID(regId);
		login("C001", "pass1234");
		assertEquals(regId, MessagesArea.registration("C001").get("regNumber"));
	}

	@Test
	public void pushedMessageNotifiesAndTheBackgroundTasksPollAtTheirIntervals() throws Exception {
		login("C001", "pass1234");
		Robolectric.buildActivity(MainActivity.class).setup(); // the home starts the poll
		final WinvestEMessageBackgroundTaskManager manager = WinvestEMessageBackgroundTaskManager.getInstance();
		// Waiting for M3 makes sure a first poll has finished, so the new message id can only
		// arrive through a later poll.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return manager.getMessageIDs().contains("M3");
			}
		});
		// The message is stored in the stub first and the push is then handed straight to the
		// service's onMessage. Idling the main looper runs the work that posts the notification.
		final String id = MessagesArea.post("C001", "Your IPO refund is ready", "HKD 12,170.92 returned.", null);
		long posted = System.currentTimeMillis();
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Your IPO refund is ready");
		Robolectric.buildService(GCMIntentService.class).create().get().onMessage(context, push);
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Your IPO refund is ready", String.valueOf(n.tickerText));
		assertEquals(R.drawable.ic_launcher, n.icon); // the app's icon, in the status bar and in the message row
		assertNotNull(((ImageView) n.contentView.apply(context, null).findViewById(R.id.image)).getDrawable());
		// The notification's tap intent opens the home screen. Opening messages from that home
		// lists four: the three existing messages plus the one just posted.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals(4, adapterOf(openMessages(Robolectric.buildActivity(MainActivity.class, tap).setup().get())).getCount());

		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return manager.getMessageIDs().contains(id);
			}
		});
		// EMessage_Sec is the poll interval in seconds. The new id must show up within that
		// interval plus two seconds after posting; for example, an interval of 30 allows 32,000
		// ms.
		int interval = Winvest.getInstance().getSysProperty("EMessage_Sec");
		assertTrue(System.currentTimeMillis() - posted <= interval * 1000L + 2000L);

		// with market data logged on, the home also starts the market data session check, which reports every 8 s
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// Started services are taken in the order they were started, skipping others, until the
		// market data session check service comes up.
		while (!CheckMarketDataSessionService.class.getName().equals(service.getComponent().getClassName())) {
			service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		}
		Robolectric.buildService(CheckMarketDataSessionService.class, service).create();
		// Advancing the main looper clock by 8 s fires the service's first scheduled report. The
		// wait then checks that the last broadcast carries the expected market data status.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
				return "AASTOCK".equals(sent.get(sent.size() - 1).getStringExtra("MarketDataStatus"));
			}
		});
	}
}
