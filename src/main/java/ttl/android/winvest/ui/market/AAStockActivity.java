/*
 * Shows a stock chart image for the stock code in the launch argument, chosen through three radio
 * groups: time frame, chart style and indicator group. A pick sets a field and swaps in the
 * highlighted image for the chosen button. Once all three fields are set, the four settings are
 * saved to RuntimeData and a chart URL is built through MarketService. A MapLoadTask then
 * downloads the bitmap in the background and shows it. onResume restores saved choices by checking
 * buttons, which drives the same listener, or checks each group's first button. Portrait
 * orientation finishes the activity and the back key is blocked.
 */
package ttl.android.winvest.ui.market;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlImageView;
import ttl.android.winvest.WinvestFileManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.StockChart;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.service.market.MarketService;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;

public class AAStockActivity extends ttlActivity {
	/**
	 * Current choices, null until a matching button is first checked; the listener builds no URL
	 * while chartGroup, chartStyle or timeFrame is still null. chartFrequency is derived from the
	 * time frame rather than picked: TimeFrame1D gives ChartFrequence5Min, and any other time
	 * frame gives ChartFrequenceDaily.
	 */
	private StockChart chartGroup;
	private StockChart timeFrame;
	private StockChart chartStyle;
	private StockChart chartFrequency;

	/**
	 * Filled on every completed pick and handed to RuntimeData.saveStockChartInfo; onResume later
	 * reads the saved map back through the keys below.
	 */
	private ConcurrentHashMap<String, StockChart> chartSettings = new ConcurrentHashMap<String, StockChart>();

	/**
	 * Keys into the saved settings map; onResume looks up three of them, so the strings must stay
	 * the same when saving and restoring. chartFrequencyKey is stored but never read in this
	 * class.
	 */
	private String timeFrameKey = "TimeFrame";
	private String chartFrequencyKey = "ChartFrequence";
	private String chartStyleKey = "ChartStyle";
	private String chartTypeKey = "ChartType";

	public AAStockActivity() {
		super(false);
		rootViewId = R.id.rootAAStockLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The listener is attached here, before onResume runs, so the setChecked calls in onResume
		// reach it and rebuild the chart.
		setContentView(R.layout.aastock_layout);
		((RadioGroup) findViewById(R.id.aastock_chart_timeframe))
				.setOnCheckedChangeListener(checkedChangeListener);
		((RadioGroup) findViewById(R.id.aastock_chart_charttype))
				.setOnCheckedChangeListener(checkedChangeListener);
		((RadioGroup) findViewById(R.id.aastock_chart_chartgroup))
				.setOnCheckedChangeListener(checkedChangeListener);

		// Tapping the layout toggles the chart bar, fading it in when invisible and out otherwise.
		// The event's action is not checked, so every touch event delivered to this listener flips
		// the bar.
		findViewById(R.id.rootAAStockLayout).setOnTouchListener(
				new android.view.View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (findViewById(R.id.aastock_chart_bar)
								.getVisibility() == View.INVISIBLE) {
							findViewById(R.id.aastock_chart_bar)
									.setVisibility(View.VISIBLE);
							findViewById(R.id.aastock_chart_bar)
									.startAnimation(
											AnimationUtils
													.loadAnimation(
															findViewById(R.id.aastock_chart_bar)
																	.getContext(),
															R.anim.fade_in));
						} else {
							findViewById(R.id.aastock_chart_bar)
									.setVisibility(View.INVISIBLE);
							findViewById(R.id.aastock_chart_bar)
									.startAnimation(
											AnimationUtils
													.loadAnimation(
															findViewById(R.id.aastock_chart_bar)
																	.getContext(),
															R.anim.fade_out));
						}
						// Returning false does not consume the event, leaving it to the layout's
						// own touch handling.
						return false;
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Handle aastock chart settings
		Map<String, StockChart> chartSettings = RuntimeData.getInstance()
				.getStockChartInfo();
		// With nothing saved, the first button of each group is checked: button1, then button6,
		// then button9. On a fresh activity, each setChecked that changes state fires
		// checkedChangeListener. The first two calls return early because a field is still null,
		// and the third completes the set and starts the chart load.
		if (chartSettings == null || chartSettings.isEmpty()) {
			((RadioButton) findViewById(R.id.button1)).setChecked(true);
			((RadioButton) findViewById(R.id.button6)).setChecked(true);
			((RadioButton) findViewById(R.id.button9)).setChecked(true);
			return;
		}
		// The local named chartFrequency holds the value saved under timeFrameKey, so the cases
		// are time frames, each mapped to one of button1 to button5.
		StockChart chartFrequency = chartSettings.get(timeFrameKey);
		switch (chartFrequency) {
		case TimeFrame1D:
			((RadioButton) findViewById(R.id.button1)).setChecked(true);
			break;
		case TimeFrame1M:
			((RadioButton) findViewById(R.id.button2)).setChecked(true);
			break;
		case TimeFrame3M:
			((RadioButton) findViewById(R.id.button3)).setChecked(true);
			break;
		case TimeFrame6M:
			((RadioButton) findViewById(R.id.button4)).setChecked(true);
			break;
		case TimeFrame1Y:
			((RadioButton) findViewById(R.id.button5)).setChecked(true);
			break;
		}

		// A saved chart style checks button6, button7 or button8; a value outside these three
		// cases checks nothing.
		StockChart chartStyle = chartSettings.get(chartStyleKey);
		switch (chartStyle) {
		case Candle:
			((RadioButton) findViewById(R.id.button6)).setChecked(true);
			break;
		case Line:
			((RadioButton) findViewById(R.id.button7)).setChecked(true);
			break;
		case Bar:
			((RadioButton) findViewById(R.id.button8)).setChecked(true);
			break;
		}

		// A saved indicator group checks button9, button10 or button11; the returns end the method
		// just as break would, since this switch is last.
		StockChart chartGroup = chartSettings.get(chartTypeKey);
		switch (chartGroup) {
		case SMA:
			((RadioButton) findViewById(R.id.button9)).setChecked(true);
			return;
		case EMA:
			((RadioButton) findViewById(R.id.button10)).setChecked(true);
			return;
		case BOLL:
			((RadioButton) findViewById(R.id.button11)).setChecked(true);
			return;

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape only logs; portrait finishes the activity, which, with the back key blocked,
		// is the way out of this screen.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)// open
		{
			Logr.i("info", "aastock landscape");

		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)// quit
		{
			Logr.i("info", "aastock portrait");
			finish();
		}
	}

	/**
	 * One listener serves all three radio groups and tells them apart by comparing the group with
	 * the views found by id.
	 */
	RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (group == findViewById(R.id.aastock_chart_timeframe)) {
				switch (checkedId) {
				// Picking 1D pairs with 5-minute frequency; the other time frames below pair with
				// daily frequency. Every case redraws all five buttons, giving the chosen one its
				// "_h" image and the rest their plain image, so adding a button means adding its
				// line to every case.
				case R.id.button1:
					timeFrame = StockChart.TimeFrame1D;
					chartFrequency = StockChart.ChartFrequence5Min;
					((RadioButton) findViewById(R.id.button1))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal(
											"aastock_btn1_h"));
					((RadioButton) findViewById(R.id.button2))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn2"));
					((RadioButton) findViewById(R.id.button3))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn3"));
					((RadioButton) findViewById(R.id.button4))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn4"));
					((RadioButton) findViewById(R.id.button5))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn5"));
					break;
				case R.id.button2:
					timeFrame = StockChart.TimeFrame1M;
					chartFrequency = StockChart.ChartFrequenceDaily;
					((RadioButton) findViewById(R.id.button1))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn1"));
					((RadioButton) findViewById(R.id.button2))
							.setButtonDrawable(SkinEngineManager
									.getInstance()
									.getBitmapDrawable4Internal(
											"aastock_btn2_h"));
					((RadioButton) findViewById(R.id.button3))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn3"));
					((RadioButton) findViewById(R.id.button4))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn4"));
					((RadioButton) findViewById(R.id.button5))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn5"));
					break;
				case R.id.button3:
					timeFrame = StockChart.TimeFrame3M;
					chartFrequency = StockChart.ChartFrequenceDaily;
					((RadioButton) findViewById(R.id.button1))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn1"));
					((RadioButton) findViewById(R.id.button2))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn2"));
					((RadioButton) findViewById(R.id.button3))
							.setButtonDrawable(SkinEngineManager
									.getInstance()
									.getBitmapDrawable4Internal(
											"aastock_btn3_h"));
					((RadioButton) findViewById(R.id.button4))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn4"));
					((RadioButton) findViewById(R.id.button5))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn5"));
					break;
				case R.id.button4:
					timeFrame = StockChart.TimeFrame6M;
					chartFrequency = StockChart.ChartFrequenceDaily;
					((RadioButton) findViewById(R.id.button1))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn1"));
					((RadioButton) findViewById(R.id.button2))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn2"));
					((RadioButton) findViewById(R.id.button3))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn3"));
					((RadioButton) findViewById(R.id.button4))
							.setButtonDrawable(SkinEngineManager
									.getInstance()
									.getBitmapDrawable4Internal(
											"aastock_btn4_h"));
					((RadioButton) findViewById(R.id.button5))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn5"));
					break;
				case R.id.button5:
					timeFrame = StockChart.TimeFrame1Y;
					chartFrequency = StockChart.ChartFrequenceDaily;
					((RadioButton) findViewById(R.id.button1))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn1"));
					((RadioButton) findViewById(R.id.button2))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn2"));
					((RadioButton) findViewById(R.id.button3))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn3"));
					((RadioButton) findViewById(R.id.button4))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn4"));
					((RadioButton) findViewById(R.id.button5))
							.setButtonDrawable(SkinEngineManager
									.getInstance()
									.getBitmapDrawable4Internal(
											"aastock_btn5_h"));
					break;
				}
			} else if (group == findViewById(R.id.aastock_chart_charttype)) {
				switch (checkedId) {
				// Same image swap for the style group: the chosen button gets its "_h" image and
				// the other two their plain one.
				case R.id.button6:
					chartStyle = StockChart.Candle;
					((RadioButton) findViewById(R.id.button6))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn6_h"));
					((RadioButton) findViewById(R.id.button7))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn7"));
					((RadioButton) findViewById(R.id.button8))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn8"));
					break;
				case R.id.button7:
					chartStyle = StockChart.Line;
					((RadioButton) findViewById(R.id.button6))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn6"));
					((RadioButton) findViewById(R.id.button7))
							.setButtonDrawable(SkinEngineManager
									.getInstance()
									.getBitmapDrawable4Internal(
											"aastock_btn7_h"));
					((RadioButton) findViewById(R.id.button8))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn8"));
					break;
				case R.id.button8:
					chartStyle = StockChart.Bar;
					((RadioButton) findViewById(R.id.button6))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn6"));
					((RadioButton) findViewById(R.id.button7))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn7"));
					((RadioButton) findViewById(R.id.button8))
							.setButtonDrawable(SkinEngineManager
									.getInstance()
									.getBitmapDrawable4Internal(
											"aastock_btn8_h"));
					break;
				}
			} else if (group == findViewById(R.id.aastock_chart_chartgroup)) {
				switch (checkedId) {
				// Same image swap for the indicator group, across button9 to button11.
				case R.id.button9:
					chartGroup = StockChart.SMA;
					((RadioButton) findViewById(R.id.button9))
							.setButtonDrawable(SkinEngineManager
									.getInstance()
									.getBitmapDrawable4Internal(
											"aastock_btn9_h"));
					((RadioButton) findViewById(R.id.button10))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn10"));
					((RadioButton) findViewById(R.id.button11))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn11"));
					break;
				case R.id.button10:
					chartGroup = StockChart.EMA;
					((RadioButton) findViewById(R.id.button9))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn9"));
					((RadioButton) findViewById(R.id.button10))
							.setButtonDrawable(SkinEngineManager
									.getInstance()
									.getBitmapDrawable4Internal(
											"aastock_btn10_h"));
					((RadioButton) findViewById(R.id.button11))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn11"));
					break;
				case R.id.button11:
					chartGroup = StockChart.BOLL;
					((RadioButton) findViewById(R.id.button9))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn9"));
					((RadioButton) findViewById(R.id.button10))
							.setButtonDrawable(SkinEngineManager.getInstance()
									.getBitmapDrawable4Internal("aastock_btn10"));
					((RadioButton) findViewById(R.id.button11))
							.setButtonDrawable(SkinEngineManager
									.getInstance()
									.getBitmapDrawable4Internal(
											"aastock_btn11_h"));
					break;
				}
			}
			// Until each of the three groups has had a button checked since the activity was
			// created, nothing is saved or loaded. chartFrequency needs no check of its own, as it
			// is set in the same case as timeFrame.
			if (chartGroup == null || chartStyle == null || timeFrame == null) {
				return;
			}
			// ConcurrentHashMap.put throws on a null value; the check above, together with
			// chartFrequency being set alongside timeFrame, keeps all four values non-null here.
			chartSettings.put(chartFrequencyKey, chartFrequency);
			chartSettings.put(timeFrameKey, timeFrame);
			chartSettings.put(chartStyleKey, chartStyle);
			chartSettings.put(chartTypeKey, chartGroup);
			// Settings are saved before the load starts, so onResume restores this choice even if
			// the download fails.
			RuntimeData.getInstance().saveStockChartInfo(chartSettings);

			// Paired with the showProgressDialog(null) calls in the catch below and in
			// MapLoadTask.doStuffWithResult.
			showProgressDialog("");

			try {
				Language language = WinvestPreferenceManager.getInstance()
						.getLanguage();
				// The stock code comes from the argument the activity was launched with; the cast
				// assumes that argument is a String.
				String stockCode = (String) launchArgument.getArgumentValue();
				// Arguments follow the order getStockChartUrl declares: language, stock code, the
				// three choices as their getValue2 codes, then display height before width.
				// chartFrequency is not part of the URL.
				String url = marketService.getStockChartUrl(language,
						stockCode, timeFrame.getValue2(), chartStyle
								.getValue2(), chartGroup.getValue2(), String
								.valueOf(getWindowManager()
										.getDefaultDisplay().getHeight()),
						String.valueOf(getWindowManager().getDefaultDisplay()
								.getWidth()));
				// Each completed pick starts a new task and adds it to the inherited asyncTasks
				// list. Nothing here cancels earlier tasks, so images appear in the order their
				// tasks finish.
				MapLoadTask mapTask = new MapLoadTask(url);
				mapTask.execute((Object[]) null);
				asyncTasks.add(mapTask);
			} catch (Exception e1) {
				e1.printStackTrace();
				showProgressDialog(null);
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and only shows a toast; returning true keeps the default handling from
		// closing the activity, so the user leaves by turning to portrait.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Logr.e("****AAStockActivity disable back key**********");
			Toast.makeText(AAStockActivity.this,
			this.languageManager.getLabel("label_portrait_dismiss"),
					Toast.LENGTH_SHORT).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private MarketService marketService = new MarketService();

	/**
	 * Downloads the chart bitmap for one URL in the background and puts it into img_map when done.
	 */
	final class MapLoadTask extends RefreshListAsyncTask {
		private WeakReference<String> urlRef;
		// Holds the address strongly so urlRef stays set until the task reads it.
		private final String urlValue;

		public MapLoadTask(String url) {
			this.urlValue = url;
			this.urlRef = new WeakReference<String>(url);
		}

		/**
		 * Returns null when the URL is null or empty or when the download throws. The exception is
		 * printed, not rethrown, so the caller only sees that no bitmap arrived.
		 */
		private Bitmap loadBitmap() {
			Bitmap map = null;
			try {
				String url = urlRef.get();
				if (!Utils.isNullOrEmpty(url)) {
					BitmapFactory.Options opt = new BitmapFactory.Options();
					// An inSampleSize of 1 asks BitmapFactory for the full-size image with no
					// downsampling.
					opt.inSampleSize = 1;
					map = WinvestFileManager.getInstance().getBitmapFormUrl(
							url, opt);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return map;
		}

		@Override
		public Object doInBackground(Object[] params) {
			return loadBitmap();
		}

		@Override
		public void doStuffWithResult(Object object) {
			// The cast holds for what doInBackground returns: a Bitmap or null.
			Bitmap map = (Bitmap) object;
			// The progress call comes before the null check, so it runs even when no bitmap
			// arrived; a null bitmap leaves the previous chart shown.
			showProgressDialog(null);
			if (map != null) {
				try {
					ttlImageView chartImg = (ttlImageView) findViewById(R.id.img_map);
					if (chartImg != null) {
						// Clearing the drawable first drops the old chart before the new bitmap is
						// set.
						chartImg.setImageDrawable(null);
						chartImg.setImageBitmap(map);
					}
				} catch (Exception e) {
					// A failure while setting the image is only logged, and the previous chart
					// stays on screen.
					Logr.e("***" + getClass().getName() + ",exception:"
							+ e.getMessage());
				}
			}
		}
	}
}
