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
