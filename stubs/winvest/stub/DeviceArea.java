package winvest.stub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the trading server stand-in (see TradingServer): device registration (clientDeviceReg,
 * sent without login from the register screen). The broker's record of each client's HKID number
 * stands here beside TradingState's clients; a request whose client is known and whose IDNumber
 * matches that record (spaces and brackets aside, any case) registers the device identifier for
 * the client and answers the registration's reference, device name (the remark the app sends)
 * and date. The same device registered again for the same client gets its registration back.
 * Anything else is refused with the reason.
 */
public final class DeviceArea {

	/** client id -> HKID number as the broker keeps it */
	private static final Map<String, String> HKIDS = new TreeMap<String, String>();
	/** client id + "/" + device identifier -> registration (reference, remark, createDate) */
	private static final Map<String, Map<String, String>> registrations = new ConcurrentHashMap<String, Map<String, String>>();
	private static final AtomicLong references = new AtomicLong(1000);

	static {
		HKIDS.put("C001", "A123456(7)");
		HKIDS.put("C002", "B234567(8)");
		HKIDS.put("C003", "C345678(9)");
	}

	private DeviceArea() {
	}

	public static void register() {
		TradingServer.register("clientDeviceReg", DeviceArea::registerDevice);
	}

	private static String plain(String hkid) {
		return hkid == null ? "" : hkid.replaceAll("[\\s()]", "").toUpperCase();
	}

	private static void registerDevice(TradingCall call) throws Exception {
		String root = "ClientDeviceRegisterResp_CType";
		TradingState.Client client = TradingState.client(call.param("clientID"));
		String device = call.param("identifier").trim();
		String reason = client == null ? "Login ID " + call.param("clientID").trim() + " is not a client of ours."
				: !plain(HKIDS.get(client.clientId)).equals(plain(call.param("IDNumber"))) ? "The HKID number does not match our record of this client."
				: device.isEmpty() ? "The device sent no identifier." : null;
		if (reason != null) {
			call.reply(Xml.reply(root, TradingCall.ERROR, "HKSREG001", reason).el("isSuccess", "N"));
			return;
		}
		Map<String, String> reg = registrations.computeIfAbsent(client.clientId + "/" + device, key -> {
			Map<String, String> r = new TreeMap<String, String>();
			r.put("reference", "DR" + references.incrementAndGet());
			r.put("remark", call.param("remark").isEmpty() ? "Unknown device" : call.param("remark"));
			r.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			return r;
		});
		call.reply(Xml.success(root).el("isSuccess", "Y").el("reference", reg.get("reference")).el("remark", reg.get("remark"))
				.el("createDate", reg.get("createDate")));
	}
}
