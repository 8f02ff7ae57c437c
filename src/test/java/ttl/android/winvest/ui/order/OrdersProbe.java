package ttl.android.winvest.ui.order;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.pub.R;
import winvest.stub.StubServers;
import winvest.stub.TradingState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersProbe {
	static void idle(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	static void png(android.app.Activity a, String name) throws Exception {
		View v = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		FileOutputStream out = new FileOutputStream("/tmp/" + name + ".png");
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	static <T extends android.app.Activity> T start(Class<T> cls, Object arg) {
		android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
		i.putExtra(ttl.android.winvest.ActivityLaunchArgument.class.getName(), new ttl.android.winvest.ActivityLaunchArgument(arg));
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	@Test
	public void probe2() throws Exception {
		StubServers.start();
		TradingState.reset();
		System.out.println("LOGIN " + WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234").getReturnCode());
		ttl.android.winvest.model.ui.order.OrderInfoResp info = new ttl.android.winvest.model.ui.order.OrderInfoResp();
		info.setBS("B"); info.setMarketID("HKEX"); info.setInstrumentID("00005"); info.setShortName("Pearl Bank");
		info.setOrderType("L"); info.setPrice("61.85"); info.setQty("400"); info.setCurrencyID("HKD"); info.setSpreadTableCode("1");
		InputOrderConfirmActivity c = start(InputOrderConfirmActivity.class, info);
		idle(1000);
		png(c, "confirm");
		c.findViewById(R.id.btnConfirm).performClick();
		idle(3000);
		android.content.Intent next = shadowOf(c).getNextStartedActivity();
		System.out.println("NEXT " + next + " dialog " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
		OrderBookActivity b = Robolectric.buildActivity(OrderBookActivity.class, next).setup().get();
		idle(3000);
		png(b, "orderbook");
		((android.widget.RadioButton) b.findViewById(R.id.btnAll)).performClick();
		idle(2000);
		png(b, "orderbook_all");
	}

	@Test
	public void probe3() throws Exception {
		StubServers.start();
		TradingState.reset();
		WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234");
		ttl.android.winvest.model.ui.order.OrderInfoResp info = new ttl.android.winvest.model.ui.order.OrderInfoResp();
		info.setBS("B"); info.setMarketID("HKEX"); info.setInstrumentID("00005"); info.setShortName("Pearl Bank");
		info.setOrderType("L"); info.setPrice("60.00"); info.setQty("400"); info.setCurrencyID("HKD"); info.setSpreadTableCode("1");
		InputOrderConfirmActivity c = start(InputOrderConfirmActivity.class, info);
		idle(500);
		c.findViewById(R.id.btnConfirm).performClick();
		idle(2000);
		OrderBookActivity b = Robolectric.buildActivity(OrderBookActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();
		idle(2000);
		png(b, "book_queued");
		ttl.android.view.AmazingListView lv = ((ttl.android.view.ttlSectionRefreshListView) b.findViewById(R.id.listViewOrderBook)).getRefreshableView();
		System.out.println("COUNT " + lv.getCount() + " children " + lv.getChildCount());
		for (int i = 0; i < lv.getCount(); i++) System.out.println("ITEM " + i + " " + lv.getItemAtPosition(i));
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		idle(500);
		android.content.Intent d = shadowOf(b).getNextStartedActivity();
		System.out.println("DETAILS " + d);
		OrderDetailsActivity det = Robolectric.buildActivity(OrderDetailsActivity.class, d).setup().get();
		idle(500);
		png(det, "details");
		View item = lv.getChildAt(0);
		View cancel = item.findViewById(R.id.btnCancel);
		System.out.println("CANCEL tag " + cancel.getTag());
		cancel.performClick();
		idle(500);
		android.content.Intent ci = shadowOf(b).getNextStartedActivity();
		System.out.println("CANCEL " + ci);
		OrderCancelActivity ca = Robolectric.buildActivity(OrderCancelActivity.class, ci).setup().get();
		idle(500);
		png(ca, "cancel");
		ca.findViewById(R.id.btnConfirm).performClick();
		idle(2000);
		System.out.println("AFTER CANCEL " + shadowOf(ca).getNextStartedActivity() + " " + TradingState.client("C001").orders);
	}

	@Test
	public void probe4() throws Exception {
		StubServers.start();
		TradingState.reset();
		WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234");
		ttl.android.winvest.model.ui.order.OrderInfoResp info = new ttl.android.winvest.model.ui.order.OrderInfoResp();
		info.setBS("B"); info.setMarketID("HKEX"); info.setInstrumentID("00700"); info.setShortName("Lantau");
		info.setOrderType("L"); info.setPrice("400.00"); info.setQty("100"); info.setCurrencyID("HKD"); info.setSpreadTableCode("1");
		InputOrderConfirmActivity c = start(InputOrderConfirmActivity.class, info);
		idle(500);
		c.findViewById(R.id.btnConfirm).performClick();
		idle(2000);
		Class<?>[] screens = { ttl.android.winvest.ui.account.AccountActivity.class, ttl.android.winvest.ui.account.PortfoliosActivity.class,
			ttl.android.winvest.ui.account.TransactionHistoryActivity.class, ttl.android.winvest.ui.account.OrderHistoryActivity.class,
			ttl.android.winvest.ui.account.ChangePasswordActivity.class };
		for (Class<?> cls : screens) {
			try {
				android.app.Activity a = Robolectric.buildActivity((Class<android.app.Activity>) cls).setup().get();
				idle(2500);
				png(a, cls.getSimpleName());
				System.out.println("SCREEN OK " + cls.getSimpleName());
			} catch (Throwable t) {
				System.out.println("SCREEN FAIL " + cls.getSimpleName() + " " + t);
				Throwable r = t; while (r.getCause() != null) r = r.getCause();
				System.out.println("   ROOT " + r);
				for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("ttl")) { System.out.println("   at " + e); }
			}
		}
	}

	@Test
	public void probe5() throws Exception {
		StubServers.start();
		TradingState.reset();
		WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234");
		ttl.android.winvest.service.admin.AdminService as = new ttl.android.winvest.service.admin.AdminService();
		java.util.Date from = new java.util.Date(System.currentTimeMillis() - 90L * 86400000L), to = new java.util.Date();
		ttl.android.winvest.model.ui.admin.TransactionHistoryResp th = as.getTransactionHistory(from, to, "ALL", null, null, Language.en_US);
		System.out.println("TH " + th.getReturnCode() + " " + th.getErrorMessage() + " " + th.getTransactionHistoryList());
		ttl.android.winvest.model.ui.admin.TransactionHistoryResp oh = as.getOrderHistory(from, to, null, null, null);
		System.out.println("OH " + oh.getReturnCode() + " " + oh.getErrorMessage() + " " + oh.getOrderHistoryList());
		Object pf = as.getPortfolio(Language.en_US);
		System.out.println("PF " + ((ttl.android.winvest.model.ui.UIModelBase) pf).getReturnCode() + " " + ((ttl.android.winvest.model.ui.UIModelBase) pf).getErrorMessage());
		Object ab = as.getAccountBalance(Language.en_US);
		System.out.println("AB " + ((ttl.android.winvest.model.ui.UIModelBase) ab).getReturnCode() + " " + ((ttl.android.winvest.model.ui.UIModelBase) ab).getErrorMessage());
	}

	static void touch(View v) {
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
	}

	static void keys(InputOrderNewActivity a, int... ids) {
		for (int id : ids) a.keyBoard.findViewById(id).performClick();
	}

	@Test
	public void probe6() throws Exception {
		StubServers.start();
		TradingState.reset();
		WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234");
		InputOrderNewActivity a = Robolectric.buildActivity(InputOrderNewActivity.class).setup().get();
		idle(1000);
		touch(a.stockCodeEditor);
		idle(200);
		keys(a, R.id.keyboard_num5, R.id.keyboard_quote);
		idle(2500);
		System.out.println("STOCK " + a.stockCodeEditor.getText() + " instr " + a.instrumentCode);
		a.findViewById(R.id.labelBestAsk).performClick();
		idle(300);
		System.out.println("PRICE after ask " + a.priceControl.getText());
		a.priceControl.getUpNumberPicker().performClick();
		idle(300);
		System.out.println("PRICE after up " + a.priceControl.getText());
		touch(a.qtyControl.getEditer());
		idle(200);
		keys(a, R.id.keyboard_num4, R.id.keyboard_num0, R.id.keyboard_num0);
		idle(300);
		System.out.println("QTY " + a.qtyControl.getText());
		a.findViewById(R.id.btnBuy).performClick();
		idle(500);
		android.content.Intent next = shadowOf(a).getNextStartedActivity();
		System.out.println("NEXT " + next + " dialog " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
		png(a, "entry");
	}

	@Test
	public void probe() throws Exception {
		StubServers.start();
		TradingState.reset();
		System.out.println("LOGIN " + WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234").getReturnCode());
		InputOrderNewActivity a = Robolectric.buildActivity(InputOrderNewActivity.class).setup().get();
		idle(1500);
		a.stockCodeEditor.setText("5");
		a.onQuote();
		idle(3000);
		png(a, "input_order");
		System.out.println("PRICE " + a.priceControl.getText() + " QTY " + a.qtyControl.getText() + " BP " + ((android.widget.TextView) a.findViewById(R.id.label_buyingpower_value)).getText());
	}
}
