package winvest.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the trading server stand-in (see TradingServer): the broker's data, in memory. Clients
 * with their passwords, trading accounts, cash and positions, and lists that the areas' handlers
 * keep their records in (orders, messages, alerts, IPO applications); the login sessions, OTP
 * tickets and captcha codes. reset() puts back the starting data.
 */
public final class TradingState {

	public static final class Account {
		public final String accountSeq;
		public final String tradingAccSeq;
		public final String accountType;
		public final String investorTypeID;
		public final boolean defaultSubAccount;

		public Account(String accountSeq, String tradingAccSeq, String accountType, String investorTypeID, boolean defaultSubAccount) {
			this.accountSeq = accountSeq;
			this.tradingAccSeq = tradingAccSeq;
			this.accountType = accountType;
			this.investorTypeID = investorTypeID;
			this.defaultSubAccount = defaultSubAccount;
		}
	}

	public static final class Client {
		public final String clientId;
		public String password;
		public final String fullName;
		public final List<Account> accounts = new ArrayList<Account>();
		public BigDecimal cash = BigDecimal.ZERO;
		/** instrument id -> quantity held */
		public final Map<String, Long> positions = new ConcurrentHashMap<String, Long>();
		public final List<Map<String, String>> orders = Collections.synchronizedList(new ArrayList<Map<String, String>>());
		public final List<Map<String, String>> messages = Collections.synchronizedList(new ArrayList<Map<String, String>>());
		public final List<Map<String, String>> alerts = Collections.synchronizedList(new ArrayList<Map<String, String>>());
		public final List<Map<String, String>> ipoApplications = Collections.synchronizedList(new ArrayList<Map<String, String>>());
		/** login asks for a one-time password first */
		public boolean otpRequired;
		public boolean needChangePassword;
		public boolean passwordExpired;
		public boolean showDisclaimer;
		public int loginFailedCount;
		public String lastLoginDateTime = "";
		public String lastLoginStatus = "";

		public Client(String clientId, String password, String fullName) {
			this.clientId = clientId;
			this.password = password;
			this.fullName = fullName;
		}

		public Account defaultAccount() {
			for (Account a : accounts) {
				if (a.defaultSubAccount) {
					return a;
				}
			}
			return accounts.isEmpty() ? null : accounts.get(0);
		}
	}

	public static final class Session {
		public final String id;
		public final String clientId;

		Session(String id, String clientId) {
			this.id = id;
			this.clientId = clientId;
		}
	}

	/** An OTP ticket: its client, the pass code sent to the client, and the login it continues. */
	public static final class OtpTicket {
		public final String ticket;
		public final String clientId;
		public final String passCode;

		OtpTicket(String ticket, String clientId, String passCode) {
			this.ticket = ticket;
			this.clientId = clientId;
			this.passCode = passCode;
		}
	}

	private static final Map<String, Client> clients = new LinkedHashMap<String, Client>();
	private static final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	private static final Map<String, OtpTicket> otpTickets = new ConcurrentHashMap<String, OtpTicket>();
	private static final Map<String, String> captchas = new ConcurrentHashMap<String, String>();

	static {
		reset();
	}

	private TradingState() {
	}

	/** The starting data: four clients (a plain one, one with OTP, one that must change password, one asked for the disclaimer). */
	public static synchronized void reset() {
		clients.clear();
		sessions.clear();
		otpTickets.clear();
		captchas.clear();
		Client c = new Client("C001", "pass1234", "CHAN TAI MAN");
		c.accounts.add(new Account("1", "1", "C", "1", true));
		c.accounts.add(new Account("2", "2", "M", "2", false));
		c.cash = new BigDecimal("500000.00");
		c.positions.put("00005", 2000L);
		c.positions.put("00700", 300L);
		clients.put(c.clientId, c);
		Client o = new Client("C002", "pass2345", "WONG SIU MING");
		o.accounts.add(new Account("1", "1", "C", "1", true));
		o.cash = new BigDecimal("80000.00");
		o.otpRequired = true;
		clients.put(o.clientId, o);
		Client p = new Client("C003", "pass3456", "LEE KA YAN");
		p.accounts.add(new Account("1", "1", "C", "1", true));
		p.cash = new BigDecimal("120000.00");
		p.needChangePassword = true;
		clients.put(p.clientId, p);
		Client d = new Client("C004", "pass4567", "CHEUNG WAI KIT");
		d.accounts.add(new Account("1", "1", "C", "1", true));
		d.cash = new BigDecimal("150000.00");
		d.showDisclaimer = true;
		clients.put(d.clientId, d);
	}

	public static synchronized Client client(String clientId) {
		return clientId != null ? clients.get(clientId.trim().toUpperCase()) : null;
	}

	public static synchronized void addClient(Client client) {
		clients.put(client.clientId, client);
	}

	public static Session newSession(Client client) {
		Session s = new Session(UUID.randomUUID().toString().replace("-", ""), client.clientId);
		sessions.put(s.id, s);
		return s;
	}

	public static Session session(String id) {
		return (id != null && id.length() > 0) ? sessions.get(id) : null;
	}

	public static void endSession(String id) {
		if (id != null) {
			sessions.remove(id);
		}
	}

	/** Ends every session of the client, as the server does when a session times out. */
	public static void endSessionsOf(String clientId) {
		for (Session s : new ArrayList<Session>(sessions.values())) {
			if (s.clientId.equals(clientId)) {
				sessions.remove(s.id);
			}
		}
	}

	public static OtpTicket newOtpTicket(String clientId) {
		String code = String.format("%06d", Math.abs(UUID.randomUUID().getLeastSignificantBits() % 1000000));
		OtpTicket t = new OtpTicket(UUID.randomUUID().toString(), clientId, code);
		otpTickets.put(t.ticket, t);
		return t;
	}

	public static OtpTicket otpTicket(String ticket) {
		return ticket != null ? otpTickets.get(ticket) : null;
	}

	public static void removeOtpTicket(String ticket) {
		otpTickets.remove(ticket);
	}

	public static void putCaptcha(String uuid, String code) {
		captchas.put(uuid, code);
	}

	/** The code of the captcha, which can be answered once. */
	public static String takeCaptcha(String uuid) {
		return uuid != null ? captchas.remove(uuid) : null;
	}
}
