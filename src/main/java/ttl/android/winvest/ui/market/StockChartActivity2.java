/*
 * Shows a price chart for one stock, taking the market name and stock code from the launch
 * argument. onCreate wires the toolbar and radio groups, then starts a QuoteTask. Its result
 * stores the day's highest, lowest and open prices and chains a HistoryTask, whose result fills
 * historyInfos and calls updateLoginStatus to build a fresh Chart inside the shared ChartView.
 * Drawn trend lines, the SMA/EMA/draw-line toggles and the chosen chart type live in fields, so
 * every rebuild (after a reload or a window focus change) reapplies them. A failed quote or
 * history fetch hides the spinner and shows the invalid-data layout.
 */
package ttl.android.winvest.ui.market;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zalvalin.ChartSkin;
import com.zalvalin.ChartType;
import com.zalvalin.ChartView;
import com.zalvalin.chart.Chart;
import com.zalvalin.model.ChartLineData;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.StockAllHistoryResp;
import ttl.android.winvest.model.ui.market.StockHistoryInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.mvc.controller.market.MarketQuoteController;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.service.market.MarketService;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;

/**
 * Also acts as the chart's save listener, so lines the user draws are collected here and survive
 * rebuilds.
 */
public class StockChartActivity2 extends ttlActivity implements Chart.onSavePointLineListener, View.OnClickListener {

	private ttlLinearLayout chartLayout;
	private ttlLinearLayout chartBar;
	private ttlImageView refreshButton;
	private ttlImageView clearButton;
	private ttlImageView drawLineButton;
	private ttlImageView emaButton;
	private ttlImageView smaButton;
	private String marketName;
	private String stockCode;
	private ChartView chartView;
	/**
	 * Price series from the last successful HistoryTask; stays at its old value when a later
	 * history fetch fails.
	 */
	private List<StockHistoryInfoResp> historyInfos;
	/**
	 * Filled together with lowestPrice and openPrice only when a quote response carries a non-null
	 * quote.
	 */
	private BigDecimal highestPrice;
	private BigDecimal lowestPrice;
	private BigDecimal openPrice;
	/**
	 * Pixel height left for the chart, computed in onWindowFocusChanged and passed to
	 * ChartView.init.
	 */
	private int chartHeight;
	private int screenWidth;
	private ttlLinearLayout loadingLayout;
	private ttlLinearLayout invalidLayout;
	/**
	 * Rebuilt by every updateLoginStatus call; the draw-line, EMA and SMA toggles act on whichever
	 * chart was built last.
	 */
	private Chart chart;
	private MarketService marketService;
	private ttlRadioButton timeframeButton1;
	private ttlRadioButton timeframeButton2;
	private ttlRadioButton timeframeButton3;
	private ttlRadioButton timeframeButton4;
	private ttlRadioButton timeframeButton5;
	private ttlRadioButton chartTypeButton6;
	private ttlRadioButton chartTypeButton7;
	private ttlRadioButton chartTypeButton8;
	private ttlRadioButton chartGroupButton9;
	private ttlRadioButton chartGroupButton10;
	private ttlRadioButton chartGroupButton11;
	/**
	 * Toggle states kept outside the chart so updateLoginStatus can push them into each newly
	 * built chart.
	 */
	private boolean drawLineEnabled = Boolean.FALSE;
	/**
	 * Lines gathered through onSaveListener and handed back to ChartView on each rebuild; only the
	 * clear button or setChartLineDataLists resets it.
	 */
	private List<ChartLineData> pointLineDataLists = new ArrayList<ChartLineData>();
	/**
	 * True from QuoteTask.onPreExecute until the quote/history chain ends, either with an error or
	 * with the chart drawn.
	 */
	private boolean loading = Boolean.FALSE;
	private boolean emaEnabled = Boolean.FALSE;
	private boolean smaEnabled = Boolean.FALSE;
	/**
	 * Shared by all three radio groups and told apart by comparing the group with each view looked
	 * up by id. Each case sets the highlighted background on the checked button and the plain one
	 * on its siblings.
	 */
	RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public final void onCheckedChanged(RadioGroup group, int checkedId) {
			// Timeframe buttons only change their look; no reload is started here.
			if(group == findViewById(R.id.aastock_chart_timeframe)) {
				switch(checkedId) {
					case R.id.button1:
						timeframeButton1.setBackgroundResource(R.drawable.aastock_btn1_h);
						timeframeButton2.setBackgroundResource(R.drawable.aastock_btn2);
						timeframeButton3.setBackgroundResource(R.drawable.aastock_btn3);
						timeframeButton4.setBackgroundResource(R.drawable.aastock_btn4);
						timeframeButton5.setBackgroundResource(R.drawable.aastock_btn5);						
						break;
					case R.id.button2:
						timeframeButton2.setBackgroundResource(R.drawable.aastock_btn2_h);
						timeframeButton1.setBackgroundResource(R.drawable.aastock_btn1);
						timeframeButton3.setBackgroundResource(R.drawable.aastock_btn3);
						timeframeButton4.setBackgroundResource(R.drawable.aastock_btn4);
						timeframeButton5.setBackgroundResource(R.drawable.aastock_btn5);
						break;
					case R.id.button3:
						timeframeButton3.setBackgroundResource(R.drawable.aastock_btn3_h);
						timeframeButton2.setBackgroundResource(R.drawable.aastock_btn2);
						timeframeButton1.setBackgroundResource(R.drawable.aastock_btn1);
						timeframeButton4.setBackgroundResource(R.drawable.aastock_btn4);
						timeframeButton5.setBackgroundResource(R.drawable.aastock_btn5);						
						break;
					case R.id.button4:
						timeframeButton4.setBackgroundResource(R.drawable.aastock_btn4_h);
						timeframeButton2.setBackgroundResource(R.drawable.aastock_btn2);
						timeframeButton3.setBackgroundResource(R.drawable.aastock_btn3);
						timeframeButton1.setBackgroundResource(R.drawable.aastock_btn1);
						timeframeButton5.setBackgroundResource(R.drawable.aastock_btn5);
						break;
					case R.id.button5:
						timeframeButton5.setBackgroundResource(R.drawable.aastock_btn5_h);
						timeframeButton2.setBackgroundResource(R.drawable.aastock_btn2);
						timeframeButton3.setBackgroundResource(R.drawable.aastock_btn3);
						timeframeButton4.setBackgroundResource(R.drawable.aastock_btn4);
						timeframeButton1.setBackgroundResource(R.drawable.aastock_btn1);
						break;
				}
			} else if(group == findViewById(R.id.aastock_chart_charttype)) {
				// Choosing a chart type stores the button id as the type, clears the current
				// chart, shows the spinner and reloads quote then history; updateLoginStatus later
				// maps the stored id to a ChartType.
				switch(checkedId) {
					case R.id.button6:					
						chartTypeButton6.setBackgroundResource(R.drawable.aastock_btn6_h);
						chartTypeButton7.setBackgroundResource(R.drawable.aastock_btn7);
						chartTypeButton8.setBackgroundResource(R.drawable.aastock_btn8);
						loadingLayout.setVisibility(View.VISIBLE);
						invalidLayout.setVisibility(View.GONE);
						chartLayout.removeAllViews();						
						
						// The radio button id itself is the chart type value that
						// updateLoginStatus switches on.
						chartView.setChartType(checkedId);
						new QuoteTask(MarketID.getMarketIDbyName(marketName), Utils.trim(stockCode)).execute();
						
						break;
					case  R.id.button7:
						chartTypeButton6.setBackgroundResource(R.drawable.aastock_btn6);
						chartTypeButton7.setBackgroundResource(R.drawable.aastock_btn7_h);
						chartTypeButton8.setBackgroundResource(R.drawable.aastock_btn8);
						loadingLayout.setVisibility(View.VISIBLE);
						invalidLayout.setVisibility(View.GONE);
						chartLayout.removeAllViews();
						
						chartView.setChartType(checkedId);
						new QuoteTask(MarketID.getMarketIDbyName(marketName), Utils.trim(stockCode)).execute();
						break;
					case R.id.button8:						
						chartTypeButton6.setBackgroundResource(R.drawable.aastock_btn6);
						chartTypeButton7.setBackgroundResource(R.drawable.aastock_btn7);
						chartTypeButton8.setBackgroundResource(R.drawable.aastock_btn8_h);
						loadingLayout.setVisibility(View.VISIBLE);
						invalidLayout.setVisibility(View.GONE);
						chartLayout.removeAllViews();
						
						chartView.setChartType(checkedId);
						new QuoteTask(MarketID.getMarketIDbyName(marketName), Utils.trim(stockCode)).execute();
						break;
				}
			} else if(group == findViewById(R.id.aastock_chart_chartgroup)) {
				// Chart group buttons, like the timeframe ones, only swap backgrounds.
				switch(checkedId) {
					case R.id.button9:
						chartGroupButton9.setBackgroundResource(R.drawable.aastock_btn9_h);
						chartGroupButton10.setBackgroundResource(R.drawable.aastock_btn10);
						chartGroupButton11.setBackgroundResource(R.drawable.aastock_btn11);
						break;
					case R.id.button10:
						chartGroupButton10.setBackgroundResource(R.drawable.aastock_btn10_h);
						chartGroupButton9.setBackgroundResource(R.drawable.aastock_btn9);
						chartGroupButton11.setBackgroundResource(R.drawable.aastock_btn11);
						break;
					case R.id.button11:
						chartGroupButton11.setBackgroundResource(R.drawable.aastock_btn11_h);
						chartGroupButton9.setBackgroundResource(R.drawable.aastock_btn9);
						chartGroupButton10.setBackgroundResource(R.drawable.aastock_btn10);
						break;
				}
			}		
		}
	};
	
	/**
	 * The MarketService made here is what QuoteTask calls in the background.
	 */
	public StockChartActivity2() {
		super(Boolean.FALSE);
		rootViewId = R.id.rootStockChartLayout;
		marketService = new MarketService();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.achartview_layout);
		// The first value returned by getScreenPix is used as the chart width.
		screenWidth = Utils.getScreenPix(getApplicationContext())[0];
		mainHeader=(ttlMainHeaderControl)findViewById(R.id.AchartHeader);
		mainHeader.setHeaderTitle(R.string.Achart_Title);
		mainHeader.setHeaderLabelID("Achart_Title");
		refreshButton = (ttlImageView)findViewById(R.id.bt_refrend);
		clearButton = (ttlImageView)findViewById(R.id.bt_clear);
		drawLineButton = (ttlImageView)findViewById(R.id.bt_drawLine);
		emaButton = (ttlImageView)findViewById(R.id.bt_ema);
		smaButton = (ttlImageView)findViewById(R.id.bt_sma);
		refreshButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		drawLineButton.setOnClickListener(this);
		emaButton.setOnClickListener(this);
		smaButton.setOnClickListener(this);
		
		chartLayout = (ttlLinearLayout)findViewById(R.id.chart_layout);
		chartBar = (ttlLinearLayout)findViewById(R.id.aastock_chart_bar);
		
		// Argument two is the market name, argument one the stock code; both are trimmed before
		// each fetch.
		marketName = (String) launchArgument.getArgumentValue2();
		stockCode = (String) launchArgument.getArgumentValue();
		chartView = new ChartView(this);
		
		loadingLayout = (ttlLinearLayout)findViewById(R.id.first_loading_layout);
		loadingLayout.setVisibility(View.VISIBLE);
		
		invalidLayout = (ttlLinearLayout)findViewById(R.id.invalid_layout);
		invalidLayout.setVisibility(View.GONE);
		
		timeframeButton1 = (ttlRadioButton)findViewById(R.id.button1);
		timeframeButton2 = (ttlRadioButton)findViewById(R.id.button2);
		timeframeButton3 = (ttlRadioButton)findViewById(R.id.button3);
		timeframeButton4 = (ttlRadioButton)findViewById(R.id.button4);
		timeframeButton5 = (ttlRadioButton)findViewById(R.id.button5);
		chartTypeButton6 = (ttlRadioButton)findViewById(R.id.button6);
		chartTypeButton7 = (ttlRadioButton)findViewById(R.id.button7);
		chartTypeButton8 = (ttlRadioButton)findViewById(R.id.button8);
		chartGroupButton9 = (ttlRadioButton)findViewById(R.id.button9);
		chartGroupButton10 = (ttlRadioButton)findViewById(R.id.button10);
		chartGroupButton11 = (ttlRadioButton)findViewById(R.id.button11);
		// Starts on the line-chart type (button7), matching the default branch of
		// updateLoginStatus.
		chartTypeButton7.setBackgroundResource(R.drawable.aastock_btn7_h);
		
		chartView.setChartType(R.id.button7);
		((ttlRadioGroup)findViewById(R.id.aastock_chart_timeframe)).setOnCheckedChangeListener(checkedChangeListener);
		((ttlRadioGroup)findViewById(R.id.aastock_chart_charttype)).setOnCheckedChangeListener(checkedChangeListener);
		((ttlRadioGroup)findViewById(R.id.aastock_chart_chartgroup)).setOnCheckedChangeListener(checkedChangeListener);
		// Fixed toolbar height of 33dp; onWindowFocusChanged subtracts it from the content height,
		// so the chart fills only the rest.
		chartBar.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 33);
		
		// Every toolbar button is forced to 35x25dp, converted to pixels for this screen's
		// density.
		timeframeButton1.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		timeframeButton1.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		timeframeButton2.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		timeframeButton2.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		timeframeButton3.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		timeframeButton3.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		timeframeButton4.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		timeframeButton4.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		timeframeButton5.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		timeframeButton5.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		chartTypeButton6.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		chartTypeButton6.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		chartTypeButton7.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		chartTypeButton7.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		chartTypeButton8.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		chartTypeButton8.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		chartGroupButton9.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		chartGroupButton9.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		chartGroupButton10.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		chartGroupButton10.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		chartGroupButton11.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		chartGroupButton11.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		refreshButton.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		refreshButton.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		clearButton.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		clearButton.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		drawLineButton.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		drawLineButton.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		emaButton.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		emaButton.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		smaButton.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 35);
		smaButton.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 25);
		
		// The spinner is set to 48dp square and the two labels below to 14dp text, given in pixels
		// so the size follows density.
		View firstProgressBar = (ProgressBar) findViewById(R.id.first_progress);
		firstProgressBar.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 48);
		firstProgressBar.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 48);
		
		((ttlTextView)findViewById(R.id.pull_to_refresh_refreshing_label)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(Winvest.getInstance(), 14));
		((ttlTextView)findViewById(R.id.invalid_data_label)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(Winvest.getInstance(), 14));
		
		// First load; QuoteTask chains HistoryTask on success.
		new QuoteTask(MarketID.getMarketIDbyName(marketName), Utils.trim(stockCode)).execute();
	}
	
	/**
	 * Builds a new Chart from the current prices, history and saved lines, then swaps the shared
	 * ChartView back into the layout. Called both after history arrives and on every window focus
	 * change.
	 */
	private void updateLoginStatus() {		
		// Takes whatever data the fields hold now, so a rebuild between fetches reuses the
		// previous series and prices.
		chartView.setChartData(historyInfos, highestPrice, lowestPrice, openPrice);
		
		chartView.setPointLineDataLists(pointLineDataLists);  
				
		// Maps the stored button id to a chart kind: button6 K-line, button7 line, button8
		// K3-line, anything else line; each is mixed with a column chart on skin 1.
		switch(chartView.getChartType()) {
			case R.id.button6:
				chart = chartView.init(screenWidth, chartHeight, ChartType.CHART_MIX_KLINE_COLUMN, ChartSkin.getInstance(1));
				break;
			case R.id.button7:
				chart = chartView.init(screenWidth, chartHeight, ChartType.CHART_MIX_LINE_COLUMN, ChartSkin.getInstance(1));
				break;
			case R.id.button8:
				chart = chartView.init(screenWidth, chartHeight, ChartType.CHART_MIX_K3LINE_COLUMN, ChartSkin.getInstance(1));
				break;
			default:
				chart = chartView.init(screenWidth, chartHeight, ChartType.CHART_MIX_LINE_COLUMN, ChartSkin.getInstance(1));
			break;
		}
		
		// The same ChartView instance is added every time; removing all children first keeps it
		// from being added while it still has a parent, which Android rejects with an exception.
		chartLayout.removeAllViews();		
		// Re-registers this activity as save listener and reapplies the SMA, EMA and draw-line
		// flags, because the chart was just created without them.
		chart.setSaveListener(this);
		chart.onSMA(smaEnabled);
		chart.onEMA(emaEnabled);
		chart.setAllowDrawLineFlag(drawLineEnabled);
		
		chartLayout.addView(chartView);
	}
	
	/**
	 * Exposes the same list instance the chart is given, not a copy.
	 */
	public List<ChartLineData> getChartLineDataLists() {
		return pointLineDataLists;
	}

	/**
	 * Replaces the list; the next rebuild or clear uses the new one.
	 */
	public void setChartLineDataLists(List<ChartLineData> pointLineDataLists) {
		this.pointLineDataLists = pointLineDataLists;
	}
	
	/**
	 * Called by the chart with newly saved lines; appends them to the running list and returns the
	 * whole list, so duplicates passed twice are kept twice.
	 */
	@Override
	public List<ChartLineData> onSaveListener(List<ChartLineData> pointLineDataList) {
		pointLineDataLists.addAll(pointLineDataList);
		return pointLineDataLists;
	}

	/**
	 * Refresh reloads data, clear drops drawn lines, and the other three flip a toggle, swap the
	 * button image and apply it to the current chart.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// Same reload path as a chart type change, but the chart type stays as is.
			case R.id.bt_refrend:
				loadingLayout.setVisibility(View.VISIBLE);
				invalidLayout.setVisibility(View.GONE);
				chartLayout.removeAllViews();
				new QuoteTask(MarketID.getMarketIDbyName(marketName), Utils.trim(stockCode)).execute();
				break;
			// Clears the list in place, so the chart keeps sharing it; the view is only updated
			// right away when no load is running, otherwise the next rebuild picks up the empty
			// list.
			case R.id.bt_clear:
				if(pointLineDataLists != null) {
					pointLineDataLists.clear();
				}
				if(! loading) {
					chartView.setPointLineDataLists(pointLineDataLists);
					chartView.invalidate();
				}
				break;
			// The flag is stored before it is applied so later rebuilds keep it.
			case R.id.bt_drawLine:
				if(drawLineEnabled) {
					drawLineButton.setBackgroundResource(R.drawable.aastock_btn_drawline);
					drawLineEnabled = false;
				} else {
					drawLineButton.setBackgroundResource(R.drawable.aastock_btn_drawline_h);
					drawLineEnabled = true;
				}
				chart.setAllowDrawLineFlag(drawLineEnabled);
				break;
			// EMA and SMA reuse the btn10 and btn9 images, and the view is invalidated so the
			// change shows without a rebuild.
			case R.id.bt_ema:
				if(emaEnabled) {
					emaButton.setBackgroundResource(R.drawable.aastock_btn10);
					emaEnabled = false;
				} else {
					emaButton.setBackgroundResource(R.drawable.aastock_btn10_h);
					emaEnabled = true;
				}
				chart.onEMA(emaEnabled);
				chartView.invalidate();
				break;
			case R.id.bt_sma:
				if(smaEnabled) {
					smaButton.setBackgroundResource(R.drawable.aastock_btn9);
					smaEnabled = false;
				} else {
					smaButton.setBackgroundResource(R.drawable.aastock_btn9_h);
					smaEnabled = true;
				}
				chart.onSMA(smaEnabled);
				chartView.invalidate();
				break;
		}
	}

	/**
	 * Runs on both focus gain and loss, so each focus change recomputes the height and rebuilds
	 * the chart.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Content height minus toolbar and header; e.g. 720px content, toolbar 33dp at density 2
		// (66px) and a 96px header leave 558px.
		chartHeight = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getHeight() - chartBar.getLayoutParams().height-
					  mainHeader.getViewHeight();
		updateLoginStatus();
	}
	
	/**
	 * Turning to portrait closes the chart screen; landscape keeps it open with no action.
	 */
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
        		
        } else if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
        		finish();
        }
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){

		// Back is consumed and only shows a hint, so rotating to portrait (see
		// onConfigurationChanged) is the way out of this screen.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Toast.makeText(StockChartActivity2.this, languageManager.getLabel("label_portrait_dismiss"), Toast.LENGTH_SHORT).show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}	
	}
	
	/**
	 * Second step of a load: fetches the price history for the market name and code and draws the
	 * chart.
	 */
	final class HistoryTask extends RefreshListAsyncTask {

		/**
		 * Both values are read back with get() when the fetch runs.
		 */
		private WeakReference<String> marketRef;
		private WeakReference<String> codeRef;

		public HistoryTask(String marketCode, String code) {
			this.marketRef = new WeakReference<String>(marketCode);
			this.codeRef = new WeakReference<String>(code);
		}

		/**
		 * Returns null on any exception, which doStuffWithResult treats as a failed load.
		 */
		@Override
		public final Object doInBackground(Object[] param) {
			return fetchHistory();
		}
		
		/**
		 * On success, loadingLayout is hidden after the chart is rebuilt; invalidLayout is not
		 * touched because the reload paths hid it before starting.
		 */
		@Override
		public final void doStuffWithResult(Object result) {
			StockAllHistoryResp stockHistoryResp = (StockAllHistoryResp) result;
			// Ends the load with the invalid-data layout and keeps the previous historyInfos.
			if(stockHistoryResp == null) {
				// the history request failed
				loadingLayout.setVisibility(View.GONE);
				invalidLayout.setVisibility(View.VISIBLE);
				loading = false;
				return;
			}
			// The rebuild uses the prices saved by the QuoteTask that started this fetch.
			historyInfos = stockHistoryResp.getHistorys();
			updateLoginStatus();
			
			loadingLayout.setVisibility(View.GONE);
			loading = false;
		}
		
		/**
		 * A new controller is made for each fetch; every exception is printed and turned into a
		 * null result.
		 */
		private StockAllHistoryResp fetchHistory() {
			StockAllHistoryResp stockHistoryResp = null;
			try {
				MarketQuoteController marketQuoteController = new MarketQuoteController();
				stockHistoryResp = marketQuoteController.getVNAllHistoris(marketRef.get(), codeRef.get());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return stockHistoryResp;
		}
	}
	
	/**
	 * First step of a load: fetches a quote for the market id and code, and starts HistoryTask
	 * only when the quote is present.
	 */
	final class QuoteTask extends RefreshListAsyncTask {

		/**
		 * MarketID is resolved from the market name by the caller, while HistoryTask is given the
		 * name itself.
		 */
		private WeakReference<MarketID> marketIdRef;
		private WeakReference<String> codeRef;

		public QuoteTask(MarketID marketID, String code) {
			this.marketIdRef = new WeakReference<MarketID>(marketID);
			this.codeRef = new WeakReference<String>(code);
		}

		/**
		 * Errors come back as null through fetchQuote.
		 */
		@Override
		public final Object doInBackground(Object[] param) {
			return fetchQuote();
		}
		
		/**
		 * Both a null response and a response with no quote end the load the same way: spinner
		 * hidden, invalid layout shown, loading cleared, and no history fetch.
		 */
		@Override
		public final void doStuffWithResult(Object result) {
			StockQuoteResp stockQuoteResp = (StockQuoteResp) result;
			
			if(stockQuoteResp != null) {
				if(stockQuoteResp.getQuote() != null) {
					highestPrice = stockQuoteResp.getQuote().getHighestPrice();
					lowestPrice = stockQuoteResp.getQuote().getLowestPrice();
					openPrice = stockQuoteResp.getQuote().getOpenPrice();
					// The loading flag stays set; HistoryTask's result handling clears it.
					new HistoryTask(Utils.trim(marketName), Utils.trim(stockCode)).execute();
				} else {
					loadingLayout.setVisibility(View.GONE);
					invalidLayout.setVisibility(View.VISIBLE);
					loading = false;
				}
			}
			else{
				loadingLayout.setVisibility(View.GONE);
				invalidLayout.setVisibility(View.VISIBLE);
				loading = false;
			}
		}
		
		private StockQuoteResp fetchQuote() {
			StockQuoteResp stockQuoteResp = null;
			try {		
				// Uses the service created in the constructor; any exception is printed and yields
				// null.
				stockQuoteResp = marketService.getVNStockQuote(codeRef.get(), marketIdRef.get());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return stockQuoteResp;
		}
		
		/**
		 * Runs before the background fetch, so a clear pressed during the load only empties the
		 * list and waits for the rebuild.
		 */
		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
			// Set when the quote fetch starts and cleared when the load ends, by a failed quote or
			// by HistoryTask's result handling.
			loading = true;
		}
	}
}
