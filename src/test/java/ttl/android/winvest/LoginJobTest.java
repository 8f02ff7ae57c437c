package ttl.android.winvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.admin.UpdateDisclaimerResp;
import ttl.android.winvest.model.ui.request.UpdateDisclaimerReq;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.servlet.ServletFactory;
import ttl.android.winvest.ui.PubLoginActivity;
import ttl.android.winvest.ui.adm.NeedChangePasswordActivity;
import winvest.stub.StubServers;
import winvest.stub.TradingState;

/**
 * The login job through the login screen, the servlets and the trading stand-in; the session's
 * end through an invalid-session reply.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

	@Before
	public void setUp() {
		StubServers.start();
		TradingState.reset();
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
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

	private PubLoginActivity submitLogin(String clientId, String password) throws Exception {
		final PubLoginActivity activity = Robolectric.buildActivity(PubLoginActivity.class).setup().get();
		final Button login = (Button) activity.findViewById(R.id.btnLogin);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.isEnabled(); // the app parameters have come
			}
		});
		((EditText) activity.findViewById(R.id.txtAccountID)).setText(clientId);
		((EditText) activity.findViewById(R.id.txtPassword)).setText(password);
		login.performClick();
		return activity;
	}

	@Test
	public void goodPasswordLogsInWithTheAccount() throws Exception {
		final PubLoginActivity activity = submitLogin("C001", "pass1234");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
		assertTrue(WinvestLoginManager.getInstance().isLogin());
		assertEquals("C001", WinvestLoginManager.getInstance().getLoginAccountDetail().getClientId());
		assertEquals("CHAN TAI MAN", WinvestLoginManager.getInstance().getLoginAccountDetail().getFullname());
	}

	@Test
	public void wrongPasswordShowsTheServersError() throws Exception {
		final PubLoginActivity activity = submitLogin("C001", "wrong");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		assertEquals("Invalid client ID or password.",
			String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertFalse(WinvestLoginManager.getInstance().isLogin());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void passwordToChangeEndsTheLoginAndShowsTheNotice() throws Exception {
		final PubLoginActivity activity = submitLogin("C003", "pass3456");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing() && !WinvestLoginManager.getInstance().isLogin();
			}
		});
		Intent next;
		do {
			next = shadowOf(activity).getNextStartedActivity();
		} while (next != null && next.getComponent() == null);
		assertEquals(NeedChangePasswordActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void logoutEndsTheSessionOnTheServer() throws Exception {
		WinvestLoginManager manager = WinvestLoginManager.getInstance();
		manager.login(Language.en_US, "C001", "pass1234", "pass1234");
		final String session = manager.getSessionID();
		assertTrue(TradingState.session(session) != null);

		manager.logout();
		assertFalse(manager.isLogin());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return TradingState.session(session) == null;
			}
		});
	}

	@Test
	public void otpClientIsLoggedInOnlyByTheRightPassCode() throws Exception {
		WinvestLoginManager manager = WinvestLoginManager.getInstance();
		LoginInfoResp first = manager.login(Language.en_US, "C002", "pass2345", "pass2345");
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(first));
		assertFalse(manager.isLogin());
		String ticket = first.getOtpTicket();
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
		TradingState.endSessionsOf("C001"); // the server ends the session

		UpdateDisclaimerReq req = new UpdateDisclaimerReq();
		req.setLanguage(Language.en_US);
		req.setIsQuery("Y");
		UpdateDisclaimerResp resp = ServletFactory.getInstance().execute("HKSMobileDisclaimerUpdate", req);
		assertTrue(WinvestServicesValidatorManager.isInvalidSessionStatus(resp));
		assertFalse(WinvestLoginManager.getInstance().isLogin());

		NeedChangePasswordActivity screen = Robolectric.buildActivity(NeedChangePasswordActivity.class).setup().get();
		screen.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(resp));
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next;
		do { // skips the permission requests the screen made
			next = shadowOf(screen).getNextStartedActivity();
		} while (next != null && next.getComponent() == null);
		assertEquals(PubLoginActivity.class.getName(), next.getComponent().getClassName());
	}
}
