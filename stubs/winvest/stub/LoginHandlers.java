package winvest.stub;

import com.hash.PBHKHashing;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Part of the trading server stand-in (see TradingServer): the login area. App parameters
 * (queryAppParamInfo), captcha, clientLogin (a Set-Cookie session; a wrong password answers
 * HKSEF0034), the OTP ticket steps (otpTicketCreation, otpTicketVerification), the session poll
 * (isClientLogin), clientLogout and disclaimerAgreed.
 */
public final class LoginHandlers {

	/** The server's encryption setting for passwords ("Y": the app sends them hashed). */
	static String encryptMethod() {
		return System.getProperty("stub.trading.encryptMethod", "N");
	}

	private static final Random random = new Random();

	private LoginHandlers() {
	}

	public static void register() {
		TradingServer.register("queryAppParamInfo", new TradingServer.Handler() {
			public void handle(TradingCall call) throws Exception {
				call.reply(Xml.success("AppParamInfoResp_CType")
					.el("encryptMethod", encryptMethod())
					.el("minSupportAppVersion", "A:1.0,I:1.0")
					.el("clientPasswordExpiryDay", "90")
					.el("mobileSupportedMarket", "HKEX"));
			}
		});
		TradingServer.register("captcha", new TradingServer.Handler() {
			public void handle(TradingCall call) throws Exception {
				captcha(call);
			}
		});
		TradingServer.register("clientLogin", new TradingServer.Handler() {
			public void handle(TradingCall call) throws Exception {
				login(call);
			}
		});
		TradingServer.register("otpTicketCreation", new TradingServer.Handler() {
			public void handle(TradingCall call) throws Exception {
				TradingState.Client client = TradingState.client(call.param("clientID"));
				if (client == null) {
					call.reply(Xml.reply("OTPTicketCreationResp_CType", TradingCall.ERROR, "HKSEF0034", "Invalid client ID or password."));
					return;
				}
				TradingState.OtpTicket ticket = TradingState.newOtpTicket(client.clientId);
				call.reply(Xml.success("OTPTicketCreationResp_CType").el("clientId", client.clientId)
					.el("otpTicket", ticket.ticket).el("otpRequired", "Y"));
			}
		});
		TradingServer.register("otpTicketVerification", new TradingServer.Handler() {
			public void handle(TradingCall call) throws Exception {
				verifyOtp(call);
			}
		});
		TradingServer.register("isClientLogin", new TradingServer.Handler() {
			public void handle(TradingCall call) throws Exception {
				boolean live = call.session() != null;
				call.reply(Xml.reply("IsLoginResp_CType", live ? TradingCall.SUCCESS : TradingCall.INVALID_SESSION, null, null)
					.el("isLogin", live ? "Y" : "N"));
			}
		});
		TradingServer.register("clientLogout", new TradingServer.Handler() {
			public void handle(TradingCall call) throws Exception {
				TradingState.Session session = call.session();
				if (session != null) {
					TradingState.endSession(session.id);
				}
				call.setCookie(TradingCall.COOKIE_NAME + "=; Max-Age=0; Path=/");
				call.reply(Xml.success("ClientLogoutResp_CType").el("clientId", session != null ? session.clientId : call.param("clientID"))
					.el("isSuccess", session != null ? "Y" : "N"));
			}
		});
		TradingServer.register("disclaimerAgreed", new TradingServer.Handler() {
			public void handle(TradingCall call) throws Exception {
				TradingState.Client client = call.requireClient("DisclaimerAgreedResp_CType");
				if (client == null) {
					return;
				}
				if ("Y".equalsIgnoreCase(call.param("agreed"))) {
					client.showDisclaimer = false;
				}
				call.reply(Xml.success("DisclaimerAgreedResp_CType").el("isSuccess", "Y").el("showDisclaimer", client.showDisclaimer ? "Y" : "N"));
			}
		});
	}

	private static void captcha(TradingCall call) throws Exception {
		int width = parse(call.param("width"), 150);
		int height = parse(call.param("height"), 50);
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			code.append(random.nextInt(10));
		}
		String uuid = UUID.randomUUID().toString();
		TradingState.putCaptcha(uuid, code.toString());

		System.setProperty("java.awt.headless", "true");
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.setColor(Color.DARK_GRAY);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height * 3 / 5));
		g.drawString(code.toString(), width / 8, height * 3 / 4);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		call.reply(Xml.success("CaptchaResp_CType").el("captchaUUID", uuid)
			.el("captchaEncodedString", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray())));
	}

	private static int parse(String s, int fallback) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return fallback;
		}
	}

	private static boolean passwordMatches(TradingState.Client client, String password) {
		if (client.password.equals(password)) {
			return true;
		}
		return "Y".equalsIgnoreCase(encryptMethod()) && new PBHKHashing().hashClient(client.password).equals(password);
	}

	private static void login(TradingCall call) throws Exception {
		String root = "ClientLoginResp_CType";
		String captchaId = call.param("captchaUUID");
		if (captchaId.length() > 0) {
			String code = TradingState.takeCaptcha(captchaId);
			if (code == null || !code.equalsIgnoreCase(call.param("captchaAnswer").trim())) {
				call.reply(Xml.reply(root, TradingCall.ERROR, "HKSEF0101", "The verification code is incorrect."));
				return;
			}
		}
		TradingState.Client client = TradingState.client(call.param("clientID"));
		if (client == null || !passwordMatches(client, call.param("password"))) {
			if (client != null) {
				client.loginFailedCount++;
				client.lastLoginStatus = "F";
			}
			call.reply(Xml.reply(root, TradingCall.ERROR, "HKSEF0034", "Invalid client ID or password."));
			return;
		}
		if (client.otpRequired) {
			TradingState.OtpTicket ticket = TradingState.newOtpTicket(client.clientId);
			call.reply(Xml.success(root).el("clientId", client.clientId).el("otpTicket", ticket.ticket));
			return;
		}
		replyLoggedIn(call, root, client);
	}

	private static void verifyOtp(TradingCall call) throws Exception {
		String root = "OTPTicketVerificationResp_CType";
		TradingState.OtpTicket ticket = TradingState.otpTicket(call.param("otpTicket"));
		TradingState.Client client = TradingState.client(call.param("clientID"));
		if (ticket == null || client == null || !ticket.clientId.equals(client.clientId)) {
			call.reply(Xml.reply(root, TradingCall.ERROR, "HKSEFOTP01", "The OTP ticket is not valid. Please request a new one."));
			return;
		}
		if (!ticket.passCode.equals(call.param("otpPassCode").trim())) {
			call.reply(Xml.reply(root, TradingCall.ERROR, "HKSEFOTP02", "The one-time password is incorrect."));
			return;
		}
		TradingState.removeOtpTicket(ticket.ticket);
		replyLoggedIn(call, root, client);
	}

	/** Opens a session (Set-Cookie) and answers the client's login details. */
	private static void replyLoggedIn(TradingCall call, String root, TradingState.Client client) throws Exception {
		TradingState.Session session = TradingState.newSession(client);
		call.setCookie(TradingCall.COOKIE_NAME + "=" + session.id + "; Path=/; HttpOnly");

		TradingState.Account account = client.defaultAccount();
		String wanted = call.param("tradingAccSeq");
		for (TradingState.Account a : client.accounts) {
			if (a.tradingAccSeq.equals(wanted)) {
				account = a;
			}
		}
		Xml xml = Xml.success(root)
			.el("accountSeq", account != null ? account.accountSeq : null)
			.el("accountType", account != null ? account.accountType : null)
			.el("clientId", client.clientId)
			.el("fullname", client.fullName)
			.el("investorClassID", account != null ? account.investorTypeID : null)
			.el("lastLoginDateTime", client.lastLoginDateTime)
			.el("loginFailedCount", client.loginFailedCount)
			.el("sessionID", session.id)
			.el("showDisclaimer", client.showDisclaimer ? "Y" : "N");
		for (TradingState.Account a : client.accounts) {
			xml.open("tradingAccList").el("accountSeq", a.accountSeq).el("tradingAccSeq", a.tradingAccSeq)
				.el("accountType", a.accountType).el("tradingAccStatus", "A")
				.el("defaultSubAccount", a.defaultSubAccount ? "Y" : "N").el("investorTypeID", a.investorTypeID).close();
		}
		xml.el("lastLoginStatus", client.lastLoginStatus)
			.el("needChangePassword", client.needChangePassword ? "Y" : "N")
			.el("passwordExpired", client.passwordExpired ? "Y" : "N")
			.el("tradingAccSeq", account != null ? account.tradingAccSeq : null)
			.el("dataFeedClientName", client.clientId)
			.el("dataFeedClientLevel", "1")
			.el("aAStockToken", client.clientId);
		client.lastLoginDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		client.lastLoginStatus = "S";
		client.loginFailedCount = 0;
		call.reply(xml);
	}
}
