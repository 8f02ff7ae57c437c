package com.IXVALIO.QPIGeminisAPI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import winvest.stub.QpiServer;

/**
 * The QPI client logs in, polls a quote and a ranking and logs out against the stand-in server;
 * without a server its login fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QPIClientTest {

	@Test
	public void loginQuoteAndLogout() throws Exception {
		QpiServer server = new QpiServer().start();
		try {
			List<JSONObject> callbacks = new ArrayList<JSONObject>();
			QPIDataSwitcher qpi = loggedIn(callbacks);
			shadowOf(Looper.getMainLooper()).idle();

			assertEquals(QPIDataSwitcher.SUCCESS, qpi.setDataType("QP_QUOTE", "00700"));
			JSONObject quote = await(callbacks).getJSONObject("quote");
			assertEquals("TENCENT", quote.getString("name"));
			assertEquals("376.40", quote.getString("last"));
			assertEquals("-3.60", quote.getString("chg"));
			assertEquals("376.35", quote.getString("b_p1"));

			// a ranking sends four TOP_ commands and answers once all four are in
			callbacks.clear();
			assertEquals(QPIDataSwitcher.SUCCESS, qpi.setDataType("QP_RANK_BLUE_CHIPS", ""));
			JSONArray ranks = await(callbacks).getJSONArray("blue_chips");
			assertEquals("gain", ranks.getJSONObject(0).getString("title"));
			assertEquals("00005", ranks.getJSONObject(0).getJSONArray("ranking").getJSONObject(0).getString("code"));
			assertEquals("1.41", ranks.getJSONObject(0).getJSONArray("ranking").getJSONObject(0).getString("pchg"));
			assertEquals("00700", ranks.getJSONObject(1).getJSONArray("ranking").getJSONObject(0).getString("code"));
			assertEquals("00939", ranks.getJSONObject(3).getJSONArray("ranking").getJSONObject(0).getString("code"));

			qpi.setDataState(QPIDataSwitcher.StateType.SUSPEND);
			assertEquals(0, qpi.logout());
		} finally {
			server.stop();
		}
	}

	@Test
	public void anIndexThatFellShowsItsMinusSign() throws Exception {
		QpiServer server = new QpiServer().start();
		try {
			List<JSONObject> callbacks = new ArrayList<JSONObject>();
			QPIDataSwitcher qpi = loggedIn(callbacks);
			assertEquals(QPIDataSwitcher.SUCCESS, qpi.setDataType("QP_INDICES", ""));
			JSONObject prop = await(callbacks).getJSONArray("indices").getJSONObject(1);
			assertEquals("PROP", prop.getString("name"));
			assertEquals("-40", prop.getString("chg")); // 11000 -> 10960
			assertEquals("-0.36", prop.getString("percent_chg"));
			qpi.logout();
		} finally {
			server.stop();
		}
	}

	@Test
	public void loginWithoutServerFails() {
		QPIDataSwitcher qpi = new QPIDataSwitcher(RuntimeEnvironment.getApplication());
		assertEquals(QPIDataSwitcher.NETWORK_ERROR, qpi.loginQPI("UID=demo&DOM=HK"));
	}

	/** A client logged in to the stand-in that adds each data callback to the list. */
	private static QPIDataSwitcher loggedIn(final List<JSONObject> callbacks) {
		QPIDataSwitcher qpi = new QPIDataSwitcher(RuntimeEnvironment.getApplication());
		qpi.setQPIAPIListener(new QPIDataSwitcher.QPIAPIListener() {
			public void onDataCallback(JSONObject data) {
				callbacks.add(data);
			}
		});
		assertEquals(QPIDataSwitcher.SUCCESS, qpi.loginQPI("UID=demo&DOM=HK"));
		return qpi;
	}

	private static JSONObject await(List<JSONObject> callbacks) throws Exception {
		for (int i = 0; i < 200 && callbacks.isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("0", callbacks.get(0).getString("err"));
		return callbacks.get(0);
	}
}
