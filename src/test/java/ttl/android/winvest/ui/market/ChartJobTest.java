/*
 * Robolectric tests of the chart screens, drawn with native graphics on a landscape screen.
 * AAStockActivity is opened with a stock code in its launch argument, and the tests poll until its
 * img_map image holds a new bitmap, then compare pixels across the radio choices. ChartView is
 * also drawn directly from hand-built history rows, and StockChartActivity is handed a history
 * reply through its StockHistoryLoader. save() writes the screen as a PNG for a look by eye.
 */
package ttl.android.winvest.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.zalvalin.ChartSkin;
import com.zalvalin.ChartType;
import com.zalvalin.ChartView;
import com.zalvalin.chart.Chart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.model.ui.market.StockAllHistoryResp;
import ttl.android.winvest.model.ui.market.StockHistoryInfoResp;
import ttl.android.winvest.pub.R;
import winvest.stub.StubServers;

/**
 * The chart job: a stock's chart in each time frame, chart type and indicator that the chart
 * screen offers, drawn by the quote stand-in from its instrument table; an unknown stock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
public class ChartJobTest {

	@Before
	public void setUp() {
		// Started before each test, so every screen built afterwards has the stub servers to ask.
		StubServers.start();
	}

	private static AAStockActivity open(String code) {
		// The launch argument travels under its own class name as the extra key.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AAStockActivity.class)
			.putExtra(ActivityLaunchArgument.class.getName(), new ActivityLaunchArgument(code));
		// setup() takes the activity through create, start and resume before it is returned.
		return Robolectric.buildActivity(AAStockActivity.class, intent).setup().get();
	}

	static Bitmap chart(Activity activity) {
		Drawable d = ((ImageView) activity.findViewById(R.id.img_map)).getDrawable();
		// Null while the image shows no bitmap, including when it has no drawable at all, since
		// instanceof is false for null.
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}

	private static Bitmap nextChart(final Activity activity, final Bitmap before) throws Exception {
		MarketJobTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The test checks identity, not pixels, so any newly set bitmap counts, even one
				// that looks the same; with before null, the first chart shown ends the wait.
				return chart(activity) != null && chart(activity) != before;
			}
		});
		return chart(activity);
	}

	/** A PNG of the screen in the build folder's screens (beside test-classes). */
	public static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// Finds test-classes as the folder holding robolectric.properties, so that resource must
		// sit on the classpath as a plain file for the URI to become a File.
		File classes = new File(ChartJobTest.class.getResource("/robolectric.properties").toURI()).getParentFile();
		File dir = new File(classes.getParentFile(), "screens");
		// mkdirs() also succeeds in effect when the folder already exists, so repeated runs
		// overwrite the same PNG names.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void eachTimeFrameTypeAndIndicatorShowsTheServersChart() throws Exception {
		AAStockActivity screen = open("5");
		Bitmap shown = nextChart(screen, null); // 1 day, candles, SMA
		// The chart bitmap spans the full display width.
		assertEquals(screen.getWindowManager().getDefaultDisplay().getWidth(), shown.getWidth());
		int[] choices = {R.id.button2, R.id.button3, R.id.button4, R.id.button5, // 1M 3M 6M 1Y
			R.id.button7, R.id.button8, // line, OHLC bars
			R.id.button10, R.id.button11}; // EMA, Bollinger
		for (int id : choices) {
			((RadioButton) screen.findViewById(id)).setChecked(true);
			// The choices are checked in turn; each one must produce a new bitmap whose pixels
			// differ from the previous one, so a choice that does not redraw, or redraws the same
			// chart, fails here.
			Bitmap next = nextChart(screen, shown);
			assertFalse(next.sameAs(shown));
			shown = next;
		}
		save(screen, "chart_00005.png");

		AAStockActivity other = open("700"); // the settings chosen last come back
		// The new screen starts with button11, the last choice made above, already checked.
		assertTrue(((RadioButton) other.findViewById(R.id.button11)).isChecked());
		// With the same settings, a different stock must still give a different picture.
		assertFalse(nextChart(other, null).sameAs(shown));
		save(other, "chart_00700.png");
	}

	/** The landscape charts (StockChartActivity2's ChartView) of a history whose previous price is 0. */
	@Test
	public void aZeroPreviousPriceStillDrawsTheCharts() throws Exception {
		ChartView view = new ChartView(RuntimeEnvironment.getApplication());
		// The test has no assertion; it passes as long as drawing and touching never throw.
		view.setChartData(history("25.5", "0", "26"), new BigDecimal("26.5"), new BigDecimal("25"), new BigDecimal("25.5"));
		for (ChartType type : new ChartType[] {ChartType.CHART_MIX_KLINE_COLUMN, ChartType.CHART_MIX_LINE_COLUMN}) {
			// Both mixed chart types are drawn at 600 by 400 with the same data.
			Chart chart = view.init(600, 400, type, ChartSkin.getInstance(1));
			view.layout(0, 0, 600, 400);
			Canvas canvas = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
			view.draw(canvas);
			// Steps of 5 across 600 pixels give 120 touches at height 100 for each type, with a
			// redraw after every touch.
			for (int x = 0; x < 600; x += 5) { // the crosshair over each point
				chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 100, 0), canvas, new Paint());
				view.draw(canvas);
			}
		}
	}

	/** A VN stock's history rows at the given prices. */
	private static List<StockHistoryInfoResp> history(String... prices) {
		List<StockHistoryInfoResp> rows = new ArrayList<StockHistoryInfoResp>();
		for (String price : prices) {
			StockHistoryInfoResp row = new StockHistoryInfoResp();
			// Every row shares the market, symbol, time and trading date; only the matched price
			// changes.
			row.setMarketID("HO");
			row.setSymbol("VNM");
			row.setTime("09:30");
			row.setTradingDate("12/16/2026");
			row.setMatchedPrice(price);
			row.setVolume("1000");
			rows.add(row);
		}
		return rows;
	}

	/** StockChartActivity's Line, Column and Mix buttons each draw their own chart of the history. */
	@Test
	public void theLineColumnAndMixButtonsDrawDifferentCharts() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockChartActivity.class)
			.putExtra(ActivityLaunchArgument.class.getName(), new ActivityLaunchArgument("VNM", "HO"));
		StockChartActivity screen = Robolectric.buildActivity(StockChartActivity.class, intent).setup().get();
		StockAllHistoryResp reply = new StockAllHistoryResp();
		reply.setHistorys(history("25.5", "26.5", "25", "26"));
		List<Bitmap> drawn = new ArrayList<Bitmap>();
		for (int id : new int[] {R.id.Line, R.id.Column, R.id.MiX}) {
			screen.findViewById(id).performClick();
			// the history reply, which no VN server here gives
			screen.new StockHistoryLoader("HO", "VNM").doStuffWithResult(reply);
			drawn.add(((ChartView) ((ViewGroup) screen.findViewById(R.id.chart_layout)).getChildAt(0)).getBitMap());
		}
		// All three pairs are compared, so any two identical charts fail the test.
		assertFalse(drawn.get(0).sameAs(drawn.get(1)) || drawn.get(0).sameAs(drawn.get(2)) || drawn.get(1).sameAs(drawn.get(2)));
	}

	@Test
	public void anUnknownStockLeavesTheChartEmpty() throws Exception {
		final AAStockActivity screen = open("99999");
		MarketJobTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Dialog progress = ShadowDialog.getLatestDialog();
				// The latest dialog is null until one opens, so the wait ends only once a dialog
				// has appeared and been dismissed.
				return progress != null && !progress.isShowing();
			}
		});
		// After the load has ended, the image still holds no bitmap.
		assertNull(chart(screen));
	}
}
