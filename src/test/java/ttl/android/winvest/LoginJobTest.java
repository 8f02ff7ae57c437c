/*
 * Runs the login, logout, disclaimer, OTP, invalid-session and device-registration flows end to
 * end under Robolectric. Each screen is built with Robolectric.buildActivity and driven by
 * clicking its views. Replies from background work are awaited in waitFor, which pumps the main
 * looper until a condition holds. Helpers chain the screens: nextScreen reads the next started
 * intent, submitLogin fills in and submits the login form, and tradeAsC004 and registerDevice run
 * whole multi-screen paths. Assertions check both the UI and the shared singletons
 * WinvestLoginManager and TradingState, which setUp resets before every test.
 */
package ttl.android.winvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.admin.UpdateDisclaimerResp;
import ttl.android.winvest.model.ui.request.UpdateDisclaimerReq;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.servlet.ServletFactory;
import ttl.android.winvest.ui.MainActivity;
import ttl.android.winvest.ui.PubLoginActivity;
import ttl.android.winvest.ui.adm.DisclaimerActivity;
import ttl.android.winvest.ui.adm.NeedChangePasswordActivity;
import ttl.android.winvest.ui.adm.PubRegisterConfirmActivity;
import ttl.android.winvest.ui.adm.PubRegisterDeviceActivity;
import ttl.android.winvest.ui.adm.SettingsActivity;
import ttl.android.winvest.ui.common.dialog.OTPValidDialog;
import ttl.android.winvest.ui.order.InputOrderNewActivity;
import winvest.stub.StubServers;
import winvest.stub.TradingState;

/**
 * The login job through the login screen, the servlets and the trading stand-in; the session's
 * end through an invalid-session reply; registering the device from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

	/**
	 * Runs before every test: the servers are started, the trading state is reset, and the login
	 * manager singleton has its cookie set back to null, because the singleton outlives each test.
	 */
	@Before
	public void setUp() {
		StubServers.start();
		TradingState.reset();
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
	}

	/** Waits (15 s at most) while the screens' background work answers; the job tests share it. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is fixed once, so the 15 s cover the whole wait and not each pass of the
		// loop; on timeout an AssertionError fails the test instead of letting it hang.
		long end = System.currentTimeMillis() + 15000;
		// The condition is checked before any idling, so a condition that already holds returns at
		// once.
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Idling runs the callbacks that the background work has posted to the main thread,
			// which is where the screens update; the short sleep then gives the worker threads
			// time before the next check.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** The next screen started, past the permission requests the screens make. */
	private static Intent nextScreen(Activity activity) {
		// Started intents with no component are skipped, as the class comment's permission
		// requests are; when the queue runs dry the loop ends with null, and registerDevice relies
		// on that null.
		Intent next;
		do {
			next = shadowOf(activity).getNextStartedActivity();
		} while (next != null && next.getComponent() == null);
		return next;
	}

	private PubLoginActivity submitLogin(Intent intent, String clientId, String password) throws Exception {
		// setup() takes the screen through its creation and resume, so its views exist before they
		// are looked up.
		final PubLoginActivity activity = Robolectric.buildActivity(PubLoginActivity.class, intent).setup().get();
		final Button login = (Button) activity.findViewById(R.id.btnLogin);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.isEnabled(); // the app parameters have come
			}
		});
		((EditText) activity.findViewById(R.id.txtAccountID)).setText(clientId);
		((EditText) activity.findViewById(R.id.txtPassword)).setText(password);
		// Returns straight after the click without waiting, so each caller waits for the outcome
		// it expects: finishing, an alert or the OTP dialog.
		login.performClick();
		return activity;
	}

	@Test
	public void loginFromTheHomeMenuShowsTheAccountAndLogoutReturnsToTheLoggedOutMenu() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		((GridView) home.findViewById(R.id.firstPage).findViewById(R.id.menu_grid_view)).getChildAt(1).performClick(); // Trade
		final PubLoginActivity login = submitLogin(shadowOf(home).getNextStartedActivity(), "C001", "pass1234");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		// The Trade item's target, the order entry screen, is expected on the home screen's queue
		// once the login screen has finished.
		assertEquals(InputOrderNewActivity.class.getName(), nextScreen(home).getComponent().getClassName());

		// back on the home menu (a screen's home button starts it again)
		final MainActivity back = Robolectric.buildActivity(MainActivity.class).setup().get();
		final View account = back.findViewById(R.id.layout_account_type);
		assertEquals(View.VISIBLE, account.getVisibility());
		// The label joins the client ID and the account type, giving "C001 - Custodian" for C001.
		assertEquals("C001 - Custodian", ((TextView) back.findViewById(R.id.label_account_type)).getText().toString());
		// The session ID is read before logout, while the manager still holds it, so that
		// afterwards TradingState can be asked whether that session still exists.
		final String session = WinvestLoginManager.getInstance().getSessionID();

		back.findViewById(R.id.btnLogout).performClick();
		// The first click only opens a confirmation dialog; its own btnLogout is what actually
		// logs out.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnLogout).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return account.getVisibility() == View.GONE;
			}
		});
		assertFalse(WinvestLoginManager.getInstance().isLogin());
		// A null session in TradingState shows that the logout reached the server, not just the
		// client's own state.
		assertNull(TradingState.session(session));
	}

	/** The receivers listening for the market data feed's logon answer. */
	private static int marketDataReceivers() {
		// Counts the receivers registered for the feed's logon-success action: 0 means none are
		// left, and 1 means exactly one, so a duplicate registration would show as 2.
		return shadowOf(RuntimeEnvironment.getApplication())
			.getReceiversForIntent(new Intent("com.valletro.datafeed.action.USER_LOGON_SUCCESS")).size();
	}

	@Test
	public void logoutStopsListeningToTheMarketDataFeedAndTheNextLoginListensOnce() throws Exception {
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(
			WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234")));
		WinvestLoginManager.getInstance().logout();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return marketDataReceivers() == 0;
			}
		});
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(
			WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234")));
		// The count is checked straight after login with no wait, so the test expects the receiver
		// to be registered within the login call itself.
		assertEquals(1, marketDataReceivers());
	}

	/** Trade on the home menu, C004 logs in: the screen that follows, of the class given. */
	private Intent tradeAsC004(Class<?> next) throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		((GridView) home.findViewById(R.id.firstPage).findViewById(R.id.menu_grid_view)).getChildAt(1).performClick(); // Trade
		final PubLoginActivity login = submitLogin(nextScreen(home), "C004", "pass4567");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		// The next screen is read from the login screen's own queue, and its class is asserted
		// before the intent is handed back for the caller to build.
		Intent screen = nextScreen(login);
		assertEquals(next.getName(), screen.getComponent().getClassName());
		return screen;
	}

	@Test
	public void theDisclaimerComesAtEachLoginUntilTheClientAcceptsIt() throws Exception {
		// C004's first login is expected to lead to the disclaimer.
		DisclaimerActivity first = Robolectric.buildActivity(DisclaimerActivity.class, tradeAsC004(DisclaimerActivity.class)).setup().get();
		first.findViewById(R.id.btnReject).performClick();
		// Rejecting returns to the home menu and starts a logout, which is then awaited.
		assertEquals(MainActivity.class.getName(), nextScreen(first).getComponent().getClassName());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return WinvestLoginManager.getInstance().getLoginAccountDetail() == null; // logged out
			}
		});

		// A second login still brings the disclaimer, so the rejection was not stored as an
		// acceptance.
		final DisclaimerActivity again = Robolectric.buildActivity(DisclaimerActivity.class, tradeAsC004(DisclaimerActivity.class)).setup().get();
		again.findViewById(R.id.btnAccept).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return again.isFinishing();
			}
		});
		// Accepting keeps the client logged in once the disclaimer screen finishes.
		assertTrue(WinvestLoginManager.getInstance().isLogin());

		Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btnLogout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnLogout).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return WinvestLoginManager.getInstance().getLoginAccountDetail() == null;
			}
		});
		// After a logout, the third login goes straight to order entry, which shows that the
		// acceptance held across the sessions.
		tradeAsC004(InputOrderNewActivity.class);
	}

	@Test
	public void wrongPasswordShowsTheServersError() throws Exception {
		// A null intent opens the login screen directly instead of from the home menu.
		final PubLoginActivity activity = submitLogin(null, "C001", "wrong");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		// The message shown is the server's error text.
		assertEquals("Invalid client ID or password.",
			String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertFalse(WinvestLoginManager.getInstance().isLogin());
		// The login screen stays open, so the client can try again.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void passwordToChangeEndsTheLoginAndShowsTheNotice() throws Exception {
		final PubLoginActivity activity = submitLogin(null, "C003", "pass3456");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Both conditions are checked together, because the screen finishes and the login
				// ends as parts of the same step.
				return activity.isFinishing() && !WinvestLoginManager.getInstance().isLogin();
			}
		});
		assertEquals(NeedChangePasswordActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
	}

	@Test
	public void otpClientIsLoggedInOnlyByTheRightPassCode() throws Exception {
		// in 繁體中文 the login hints, the OTP dialog's buttons and its resend countdown take the language
		Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.layout_zh_tw).performClick();
		try {
			LanguageManager language = LanguageManager.getInstance();
			PubLoginActivity screen = submitLogin(null, "C002", "pass2345");
			// Hints are compared with the LanguageManager labels and not with literal text, so the
			// test follows the label tables.
			assertEquals(language.getLabel("label_Account_ID"), String.valueOf(((EditText) screen.findViewById(R.id.txtAccountID)).getHint()));
			assertEquals(language.getLabel("label_change_Password"), String.valueOf(((EditText) screen.findViewById(R.id.txtPassword)).getHint()));
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					// Waits until the OTP dialog is showing and its send button carries a
					// countdown, which is recognised by its "(".
					return ShadowDialog.getLatestDialog() instanceof OTPValidDialog
						&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btnSendSms)).getText().toString().contains("(");
				}
			});
			Dialog otp = ShadowDialog.getLatestDialog();
			assertEquals(language.getLabel("label_cancel"), ((TextView) otp.findViewById(R.id.btnCancel)).getText().toString());
			assertEquals(language.getLabel("label_Confirm"), ((TextView) otp.findViewById(R.id.btnConfirm)).getText().toString());
			String countdown = ((TextView) otp.findViewById(R.id.btnSendSms)).getText().toString();
			// Text still containing "label_" would be a label key that never got resolved.
			assertFalse(countdown, countdown.contains("label_")); // e.g. 重新發送(45秒後)
		} finally {
			LanguageManager.getInstance().changeLanguage("en_US");
		}

		WinvestLoginManager manager = WinvestLoginManager.getInstance();
		// The second half calls the manager directly; a success status while isLogin stays false
		// means the login is held waiting for the OTP.
		LoginInfoResp first = manager.login(Language.en_US, "C002", "pass2345", "pass2345");
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(first));
		assertFalse(manager.isLogin());
		String ticket = first.getOtpTicket();
		// The pass code is read from TradingState through the ticket the login returned.
		String code = TradingState.otpTicket(ticket).passCode; // as the server sends it to the client

		LoginInfoResp wrong = manager.otpVerification(Language.en_US, first.getLoginUID(), "C002", ticket,
			"000000".equals(code) ? "111111" : "000000");
		assertTrue(wrong.getErrorCode().contains("OTP"));
		assertFalse(manager.isLogin());

		LoginInfoResp right = manager.otpVerification(Language.en_US, first.getLoginUID(), "C002", ticket, code);
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(right));
		assertTrue(manager.isLogin());
		assertEquals("C002", manager.getLoginAccountDetail().getClientId());
	}

	@Test
	public void invalidSessionEndsTheLoginAndLeadsToTheLoginScreen() throws Exception {
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(
			WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234")));
		assertTrue(WinvestLoginManager.getInstance().isLogin());
		// After this line the client still believes it is logged in.
		TradingState.endSessionsOf("C001"); // the server ends the session

		UpdateDisclaimerReq req = new UpdateDisclaimerReq();
		req.setLanguage(Language.en_US);
		req.setIsQuery("Y");
		// Any servlet call will do; a disclaimer query ("Y") is the one used to reach the server
		// with the ended session.
		UpdateDisclaimerResp resp = ServletFactory.getInstance().execute("HKSMobileDisclaimerUpdate", req);
		assertTrue(WinvestServicesValidatorManager.isInvalidSessionStatus(resp));
		// The invalid-session reply on its own is expected to log the manager out.
		assertFalse(WinvestLoginManager.getInstance().isLogin());

		NeedChangePasswordActivity screen = Robolectric.buildActivity(NeedChangePasswordActivity.class).setup().get();
		screen.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(resp));
		// Idling lets the dialog the screen posted actually show before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming the dialog leads back to the login screen.
		assertEquals(PubLoginActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
	}

	@Test
	public void aTurnedScreenNoLongerHearsTheLoginState() {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		// The old instance is kept so its sessionNotifiable can still be reached after recreate().
		ttlActivity before = home.get();
		home.recreate(); // the phone is turned: the screen is destroyed without finish() and built anew
		// false means the destroyed instance was already unsubscribed from both managers, even
		// though finish() was never called.
		assertFalse(WinvestLoginManager.getInstance().removeSubscriber(before.sessionNotifiable));
		assertFalse(MarketDataLoginManager.getInstance().removeSubscriber(before.sessionNotifiable));
		// true means the rebuilt instance is subscribed; removing it here also takes it off the
		// singleton.
		assertTrue(WinvestLoginManager.getInstance().removeSubscriber(((ttlActivity) home.get()).sessionNotifiable));
	}

	/** REGISTER on the login screen, the login ID and HKID typed in, Register: the alert, or the disclaimer accepted and the result screen. */
	private static Activity registerDevice(String clientId, String hkid) throws Exception {
		PubLoginActivity login = Robolectric.buildActivity(PubLoginActivity.class).setup().get();
		login.findViewById(R.id.btnRegister).performClick();
		final PubRegisterDeviceActivity register = Robolectric.buildActivity(PubRegisterDeviceActivity.class, nextScreen(login)).setup().get();
		((EditText) register.findViewById(R.id.txtLoginID)).setText(clientId);
		((EditText) register.findViewById(R.id.txtHKID)).setText(hkid);
		register.findViewById(R.id.btnRegister).performClick();
		Intent disclaimer = nextScreen(register);
		// With no screen started, the input was refused on the registration screen itself and the
		// alert carries the reason, so that screen is returned.
		if (disclaimer == null) {
			return register;
		}
		Robolectric.buildActivity(DisclaimerActivity.class, disclaimer).setup().get().findViewById(R.id.btnAccept).performClick();
		// A one-element array lets the anonymous callable store the intent it finds, since a local
		// variable it captures cannot be reassigned.
		final Intent[] result = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return (result[0] = nextScreen(register)) != null;
			}
		});
		return Robolectric.buildActivity(PubRegisterConfirmActivity.class, result[0]).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void registerDeviceFromTheLoginScreenShowsTheServersAnswer() throws Exception {
		// With both fields empty the alert gives Register_001; with only the HKID empty it gives
		// Register_002.
		registerDevice("", "");
		assertEquals(LanguageManager.getInstance().getLabel("Register_001"),
			String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		registerDevice("C001", "");
		assertEquals(LanguageManager.getInstance().getLabel("Register_002"),
			String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

		Activity done = registerDevice("C001", "A123456(7)");
		assertEquals(View.VISIBLE, done.findViewById(R.id.registerSuccessLayout).getVisibility());
		String number = text(done, R.id.label_registration_no_value);
		// A successful registration shows a number that begins with "DR".
		assertTrue(number, number.startsWith("DR"));

		Activity refused = registerDevice("C009", "A123456(7)");
		assertEquals(View.VISIBLE, refused.findViewById(R.id.registerErrorLayout).getVisibility());
		// An ID the server does not know shows the error layout with the server's own message.
		assertEquals("Login ID C009 is not a client of ours.", text(refused, R.id.errorMessage));
	}
}
