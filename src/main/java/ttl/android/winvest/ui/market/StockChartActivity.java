/*
 * Shows a full-screen price chart for one stock, whose market and stock codes arrive as launch
 * arguments. Every load runs two background tasks in order. StockQuoteLoader fetches the quote,
 * keeps its highest, lowest and open prices in fields, then starts StockHistoryLoader. That task's
 * result passes the history list and those prices to the shared ChartView, sizes it and puts it in
 * the chart container. Chart type buttons and the refresh button clear the container, show the
 * loading layout and start that chain again, while skin buttons only repaint. Turning the device
 * to portrait closes the screen.
 */
package ttl.android.winvest.ui.market;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zalvalin.ChartSkin;
import com.zalvalin.ChartType;
import com.zalvalin.ChartView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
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
 * Also acts as the click listener for the line, column, mix and skin buttons through its onClick
 * override.
 */
public class StockChartActivity extends ttlActivity {
	
	private ttlLinearLayout chartContainer;
	private ttlLinearLayout chartBar;
	private ttlButton refreshButton;
	/**
	 * Set by a StockQuoteLoader result and passed to ChartView.setChartData in
	 * StockHistoryLoader's result, so the chart uses whatever quote arrived last.
	 */
	private BigDecimal highestPrice;
	private BigDecimal lowestPrice;
	private BigDecimal openPrice;
	/**
	 * History rows from the latest StockHistoryLoader result; the same list is handed to
	 * chartView.
	 */
	private List<StockHistoryInfoResp> historyList;
	/**
	 * One ChartView is made in onCreate and reused for every load. Its stored chart type carries
	 * the user's choice from the click handlers to StockHistoryLoader.
	 */
	private ChartView chartView;
	private ttlButton lineButton;
	private ttlButton columnButton;
	private ttlButton mixButton;
	private ttlButton skin1Button;
	private ttlButton skin2Button;
	private ttlButton skin3Button;
	private String marketCode;
	private String stockCode;
	private ttlLinearLayout loadingLayout;
	
	private RadioButton chartGroupButton2;
	private RadioButton timeframeButton1;
	private RadioButton timeframeButton2;
	private RadioButton timeframeButton3;
	private RadioButton timeframeButton4;
	private RadioButton timeframeButton5;
	private RadioButton chartTypeButton1;
	private RadioButton chartTypeButton2;
	private RadioButton chartTypeButton3;
	private RadioButton chartGroupButton1;
	private RadioButton chartGroupButton3;
	/**
	 * Chart area in pixels, measured once in onCreate; StockHistoryLoader subtracts the chart bar
	 * height from screenHeight before sizing the chart.
	 */
	private int screenWidth;
	private int screenHeight;
	private MarketService marketService;
	
	/**
	 * Sets rootViewId and creates the MarketService that StockQuoteLoader calls for quotes.
	 */
	public StockChartActivity() {
		super(false);
		this.rootViewId	=	R.id.rootStockChartLayout;
		marketService = new MarketService();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.stock_chart_layout);
		
		this.chartContainer	=	(ttlLinearLayout) this.findViewById(R.id.chart_layout);
		this.chartBar = (ttlLinearLayout)this.findViewById(R.id.aastock_chart_bar);
		
		screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		
		// Without a navigation bar the status bar height is taken off the usable chart height
		if (!super.hasNavigationBar()) {
			// The platform status bar dimension is looked up by name. An id of 0 means no such
			// resource, and screenHeight is then kept. Example: a height of 720 with a 50 pixel
			// status bar leaves 670.
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android"); 
			if (resourceId > 0) {
			    screenHeight -= getResources().getDimensionPixelSize(resourceId); 
			}
		}
		
		// The market code comes from the second launch argument and the stock code from the first;
		// both are trimmed when a load starts.
		this.marketCode	=	(String) this.launchArgument.getArgumentValue2();
		this.stockCode	=	(String) this.launchArgument.getArgumentValue();
		
		// Created here but only added to chartContainer once history data arrives, so until then
		// the loading layout is what the user sees.
		this.chartView	=	new ChartView(this.getBaseContext());
		
		this.loadingLayout	=	(ttlLinearLayout)findViewById(R.id.first_loading_layout);
		this.loadingLayout.setVisibility(View.VISIBLE);
		
		this.lineButton	=	(ttlButton) this.findViewById(R.id.Line);
		this.columnButton	=	(ttlButton) this.findViewById(R.id.Column);
		this.mixButton	=	(ttlButton) this.findViewById(R.id.MiX);
		
		this.lineButton.setOnClickListener(this);
		this.columnButton.setOnClickListener(this);
		this.mixButton.setOnClickListener(this);
		
		this.skin1Button	=	(ttlButton) this.findViewById(R.id.Skin1);
		this.skin2Button	=	(ttlButton) this.findViewById(R.id.Skin2);
		this.skin3Button	=	(ttlButton) this.findViewById(R.id.Skin3);
		
		this.skin1Button.setOnClickListener(this);
		this.skin2Button.setOnClickListener(this);
		this.skin3Button.setOnClickListener(this);
		
		this.timeframeButton1	=	(RadioButton) findViewById(R.id.button1);
		this.timeframeButton2	=	(RadioButton) findViewById(R.id.button2);
		this.timeframeButton3	=	(RadioButton) findViewById(R.id.button3);
		this.timeframeButton4	=	(RadioButton) findViewById(R.id.button4);
		this.timeframeButton5	=	(RadioButton) findViewById(R.id.button5);
		this.chartTypeButton1	=	(RadioButton) findViewById(R.id.button6);
		this.chartTypeButton2	=	(RadioButton) findViewById(R.id.button7);
		this.chartTypeButton3	=	(RadioButton) findViewById(R.id.button8);
		this.chartGroupButton1	=	(RadioButton) findViewById(R.id.button9);
		this.chartGroupButton2	=	(RadioButton) findViewById(R.id.button10);
		this.chartGroupButton3	=	(RadioButton) findViewById(R.id.button11);
		
		// Starts with the middle chart type highlighted and stored on the chart, so the first load
		// draws CHART_MIX_LINE_COLUMN.
		this.chartTypeButton2.setButtonDrawable(R.drawable.aastock_btn7_h);
		this.chartView.setChartType(R.id.button7);
		
		RadioGroup tfRadioGroup	=	(RadioGroup) findViewById(R.id.aastock_chart_timeframe);
		// One listener serves all three radio groups and tells them apart by comparing the group
		// with each group view in the layout.
		tfRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
		
		RadioGroup ctRadioGroup	=	(RadioGroup) findViewById(R.id.aastock_chart_charttype);
		ctRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
		
		RadioGroup cgRadioGroup	=	(RadioGroup) findViewById(R.id.aastock_chart_chartgroup);
		cgRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
		
		this.refreshButton	=	(ttlButton) findViewById(R.id.bt_refrend);
		// Refresh keeps the chart type stored on chartView and reruns the quote then history
		// chain.
		this.refreshButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loadingLayout.setVisibility(View.VISIBLE);
						// Removing the chart leaves only the loading layout visible until
						// StockHistoryLoader adds the chart back.
						chartContainer.removeAllViews();
						
						new StockQuoteLoader(MarketID.getMarketIDbyName(marketCode), Utils.trim(stockCode)).execute();
					}
				}
			);
		
		// First load, run with the button7 chart type set above.
		new StockQuoteLoader(MarketID.getMarketIDbyName(marketCode), Utils.trim(stockCode)).execute();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// Landscape only logs. Portrait closes the activity, which is the way out because
		// onKeyDown consumes the back key.
		if( this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
			Logr.i("info", "aastock landscape");
		}
		else if( this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ) {
			Logr.i("info", "aastock portrait");
			this.finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is disabled here; the chart is closed by turning the device to portrait
		if( keyCode == KeyEvent.KEYCODE_BACK ){
			Logr.e("****StockChartActivity disable back key**********");
			// Returning true consumes the back key so the activity stays open; all other keys go
			// to the base class.
			Toast.makeText(this, languageManager.getLabel("label_portrait_dismiss"), Toast.LENGTH_SHORT).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		// The base class handles every click first.
		super.onClick(v);
		
		if( v.getId() == R.id.Skin1 ){
			// Skin buttons change only the look and repaint without fetching. A later reload goes
			// through ChartView.init, which every branch calls with skin 1, so the chosen skin
			// does not survive it.
			this.chartView.setChartSkin(ChartSkin.getInstance(1));
			this.chartView.invalidate();
		}
		else if( v.getId() == R.id.Skin2 ){
			this.chartView.setChartSkin(ChartSkin.getInstance(2));
			this.chartView.invalidate();
		}
		else if( v.getId() == R.id.Skin3 ){
			this.chartView.setChartSkin(ChartSkin.getInstance(3));
			this.chartView.invalidate();
		}
		else {
			// Any other clicked view's id is stored as the chart type. In the history result, Line
			// and Column draw their own chart, and Mix (like any id other than button6 to button8)
			// draws line plus column.
			this.loadingLayout.setVisibility(View.VISIBLE);
			this.chartContainer.removeAllViews();
			
			this.chartView.setChartType(v.getId());
			
			new StockQuoteLoader(MarketID.getMarketIDbyName(marketCode), Utils.trim(stockCode)).execute();
		}
	}
	
	/**
	 * Timeframe and chart group changes only swap button images between normal and highlighted
	 * (_h) drawables; only chart type changes reload data.
	 */
	RadioGroup.OnCheckedChangeListener checkedChangeListener	=	new RadioGroup.OnCheckedChangeListener() {
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if( group == StockChartActivity.this.findViewById(R.id.aastock_chart_timeframe) ){
				// Each case highlights the checked button and resets the other four, so the
				// checked one is the only highlighted timeframe image.
				switch( checkedId ){
				case R.id.button1:
					StockChartActivity.this.timeframeButton1.setButtonDrawable(R.drawable.aastock_btn1_h);
					StockChartActivity.this.timeframeButton2.setButtonDrawable(R.drawable.aastock_btn2);
					StockChartActivity.this.timeframeButton3.setButtonDrawable(R.drawable.aastock_btn3);
					StockChartActivity.this.timeframeButton4.setButtonDrawable(R.drawable.aastock_btn4);
					StockChartActivity.this.timeframeButton5.setButtonDrawable(R.drawable.aastock_btn5);
					break;
				case R.id.button2:
					StockChartActivity.this.timeframeButton2.setButtonDrawable(R.drawable.aastock_btn2_h);
					StockChartActivity.this.timeframeButton1.setButtonDrawable(R.drawable.aastock_btn1);
					StockChartActivity.this.timeframeButton3.setButtonDrawable(R.drawable.aastock_btn3);
					StockChartActivity.this.timeframeButton4.setButtonDrawable(R.drawable.aastock_btn4);
					StockChartActivity.this.timeframeButton5.setButtonDrawable(R.drawable.aastock_btn5);
					break;
				case R.id.button3:
					StockChartActivity.this.timeframeButton3.setButtonDrawable(R.drawable.aastock_btn3_h);
					StockChartActivity.this.timeframeButton2.setButtonDrawable(R.drawable.aastock_btn2);
					StockChartActivity.this.timeframeButton1.setButtonDrawable(R.drawable.aastock_btn1);
					StockChartActivity.this.timeframeButton4.setButtonDrawable(R.drawable.aastock_btn4);
					StockChartActivity.this.timeframeButton5.setButtonDrawable(R.drawable.aastock_btn5);
					break;
				case R.id.button4:
					StockChartActivity.this.timeframeButton4.setButtonDrawable(R.drawable.aastock_btn4_h);
					StockChartActivity.this.timeframeButton2.setButtonDrawable(R.drawable.aastock_btn2);
					StockChartActivity.this.timeframeButton3.setButtonDrawable(R.drawable.aastock_btn3);
					StockChartActivity.this.timeframeButton1.setButtonDrawable(R.drawable.aastock_btn1);
					StockChartActivity.this.timeframeButton5.setButtonDrawable(R.drawable.aastock_btn5);
					break;
				case R.id.button5:
					StockChartActivity.this.timeframeButton5.setButtonDrawable(R.drawable.aastock_btn5_h);
					StockChartActivity.this.timeframeButton2.setButtonDrawable(R.drawable.aastock_btn2);
					StockChartActivity.this.timeframeButton3.setButtonDrawable(R.drawable.aastock_btn3);
					StockChartActivity.this.timeframeButton4.setButtonDrawable(R.drawable.aastock_btn4);
					StockChartActivity.this.timeframeButton1.setButtonDrawable(R.drawable.aastock_btn1);
					break;
				}
			}
			else if( group == StockChartActivity.this.findViewById(R.id.aastock_chart_charttype) ){
				switch( checkedId ){
				// Each case sets the images, then clears the chart, stores the button id as chart
				// type and starts a fresh quote then history load. StockHistoryLoader maps button6
				// to CHART_MIX_KLINE_COLUMN, button7 to CHART_MIX_LINE_COLUMN and button8 to
				// CHART_MIX_K3LINE_COLUMN.
				case R.id.button6:
					StockChartActivity.this.chartTypeButton1.setButtonDrawable(R.drawable.aastock_btn6_h);
					StockChartActivity.this.chartTypeButton2.setButtonDrawable(R.drawable.aastock_btn7);
					StockChartActivity.this.chartTypeButton3.setButtonDrawable(R.drawable.aastock_btn8);
					
					StockChartActivity.this.loadingLayout.setVisibility(View.VISIBLE);
					StockChartActivity.this.chartContainer.removeAllViews();
					StockChartActivity.this.chartView.setChartType(R.id.button6);
					new StockQuoteLoader(MarketID.getMarketIDbyName(marketCode), Utils.trim(stockCode)).execute();
					break;
				case R.id.button7:
					StockChartActivity.this.chartTypeButton1.setButtonDrawable(R.drawable.aastock_btn6);
					StockChartActivity.this.chartTypeButton2.setButtonDrawable(R.drawable.aastock_btn7_h);
					StockChartActivity.this.chartTypeButton3.setButtonDrawable(R.drawable.aastock_btn8);
					
					StockChartActivity.this.loadingLayout.setVisibility(View.VISIBLE);
					StockChartActivity.this.chartContainer.removeAllViews();
					StockChartActivity.this.chartView.setChartType(R.id.button7);
					new StockQuoteLoader(MarketID.getMarketIDbyName(marketCode), Utils.trim(stockCode)).execute();
					break;
				case R.id.button8:
					StockChartActivity.this.chartTypeButton1.setButtonDrawable(R.drawable.aastock_btn6);
					StockChartActivity.this.chartTypeButton2.setButtonDrawable(R.drawable.aastock_btn7);
					StockChartActivity.this.chartTypeButton3.setButtonDrawable(R.drawable.aastock_btn8_h);
					
					StockChartActivity.this.loadingLayout.setVisibility(View.VISIBLE);
					StockChartActivity.this.chartContainer.removeAllViews();
					StockChartActivity.this.chartView.setChartType(R.id.button8);
					new StockQuoteLoader(MarketID.getMarketIDbyName(marketCode), Utils.trim(stockCode)).execute();
					break;
				}
			}
			else if( group == StockChartActivity.this.findViewById(R.id.aastock_chart_chartgroup) ){
				// Chart group choices only change images; nothing here reloads or alters the
				// chart.
				switch( checkedId ){
				case R.id.button9:
					StockChartActivity.this.chartGroupButton1.setButtonDrawable(R.drawable.aastock_btn9_h);
					StockChartActivity.this.chartGroupButton2.setButtonDrawable(R.drawable.aastock_btn10);
					StockChartActivity.this.chartGroupButton3.setButtonDrawable(R.drawable.aastock_btn11);
					break;
				case R.id.button10:
					StockChartActivity.this.chartGroupButton2.setButtonDrawable(R.drawable.aastock_btn10_h);
					StockChartActivity.this.chartGroupButton1.setButtonDrawable(R.drawable.aastock_btn9);
					StockChartActivity.this.chartGroupButton3.setButtonDrawable(R.drawable.aastock_btn11);
					break;
				case R.id.button11:
					StockChartActivity.this.chartGroupButton3.setButtonDrawable(R.drawable.aastock_btn11_h);
					StockChartActivity.this.chartGroupButton1.setButtonDrawable(R.drawable.aastock_btn9);
					StockChartActivity.this.chartGroupButton2.setButtonDrawable(R.drawable.aastock_btn10);
					break;
				}
			}
		}
	};
	
	
	/**
	 * First step of every load. It fetches the quote for the MarketID and trimmed stock code, then
	 * starts StockHistoryLoader only when a quote came back. Its arguments are held through weak
	 * references.
	 */
	final class StockQuoteLoader extends RefreshListAsyncTask {
		private WeakReference<String>			codeRef;
		private WeakReference<MarketID>	marketIdRef;
		
		public StockQuoteLoader(MarketID marketId, String code) {
			super();
			
			this.marketIdRef	=	new WeakReference<MarketID>(marketId);
			this.codeRef	=	new WeakReference<String>(code);
		}
		
		@Override
		public Object doInBackground(Object[] params) {
			return this.fetchQuote();
		}

		@Override
		public void doStuffWithResult(Object result) {
			StockQuoteResp quoteResponse	=	(StockQuoteResp) result;
			
			// With no response, or no quote inside it, the history load never starts, so the
			// loading layout stays visible and the container stays empty.
			if (quoteResponse != null && quoteResponse.getQuote() != null) {
				highestPrice	=	quoteResponse.getQuote().getHighestPrice();
				lowestPrice	=	quoteResponse.getQuote().getLowestPrice();
				openPrice	=	quoteResponse.getQuote().getOpenPrice();
				
				// The history load takes the market as a trimmed string, not the MarketID used for
				// the quote.
				new StockHistoryLoader(Utils.trim(marketCode), Utils.trim(stockCode)).execute();
			} 
		}
		
		private StockQuoteResp fetchQuote() {
			StockQuoteResp response	=	null;
			
			try {
				// Any exception is printed and null is returned, which doStuffWithResult treats as
				// no quote.
				response	=	marketService.getVNStockQuote(this.codeRef.get(), this.marketIdRef.get());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return response;
		}
	}
	
	/**
	 * Second step: fetches the full price history and builds the chart from it and the prices
	 * stored by StockQuoteLoader.
	 */
	final class StockHistoryLoader extends RefreshListAsyncTask {
		private WeakReference<String> codeRef;
		private WeakReference<String> marketRef;
		
		public StockHistoryLoader(String market, String code) {
			super();
			marketRef	=	new WeakReference<String>(market);
			codeRef	=	new WeakReference<String>(code);
		}
		
		@Override
		public Object doInBackground(Object[] params) {
			return this.fetchAllHistory();
		}

		@Override
		public void doStuffWithResult(Object result) {
			StockAllHistoryResp quoteResponse	=	(StockAllHistoryResp) result;
			// A null result leaves the loading layout shown and the chart removed.
			if (quoteResponse == null) {
				return;
			}

			historyList = quoteResponse.getHistorys();
			// The prices are the fields last set by a StockQuoteLoader result; this task is only
			// started right after such a result sets them.
			chartView.setChartData(historyList, highestPrice, lowestPrice, openPrice);
			
			// The stored chart type picks the ChartType, and any other id, such as the Mix
			// button's, falls to CHART_MIX_LINE_COLUMN. Height example: a screenHeight of 670 with
			// an 80 pixel chart bar gives the chart 590.
			switch( chartView.getChartType() ){
			case R.id.button6:
				chartView.init(screenWidth, screenHeight - chartBar.getLayoutParams().height, ChartType.CHART_MIX_KLINE_COLUMN, ChartSkin.getInstance(1));
				break;
			case R.id.button7:
				chartView.init(screenWidth, screenHeight - chartBar.getLayoutParams().height, ChartType.CHART_MIX_LINE_COLUMN, ChartSkin.getInstance(1));
				break;
			case R.id.button8:
				chartView.init(screenWidth, screenHeight - chartBar.getLayoutParams().height, ChartType.CHART_MIX_K3LINE_COLUMN, ChartSkin.getInstance(1));
				break;
			case R.id.Line:
				chartView.init(screenWidth, screenHeight - chartBar.getLayoutParams().height, ChartType.CHART_LINE, ChartSkin.getInstance(1));
				break;
			case R.id.Column:
				chartView.init(screenWidth, screenHeight - chartBar.getLayoutParams().height, ChartType.CHART_COLUMN, ChartSkin.getInstance(1));
				break;
			default:
				chartView.init(screenWidth, screenHeight - chartBar.getLayoutParams().height, ChartType.CHART_MIX_LINE_COLUMN, ChartSkin.getInstance(1));
				break;
			}
			
			// Clearing first detaches chartView if an earlier load added it, because Android's
			// addView throws when the view already has a parent.
			chartContainer.removeAllViews();
			chartContainer.addView(chartView);
			loadingLayout.setVisibility(View.GONE);
		}
		
		private StockAllHistoryResp fetchAllHistory() {
			StockAllHistoryResp response = null;

			try {
				// A new controller is made for each fetch. Failures are logged and printed, and
				// null is returned.
				MarketQuoteController callController = new MarketQuoteController();
				response	=	callController.getVNAllHistoris(marketRef.get(), codeRef.get());
			} catch (Exception e) {
				Logr.e("**************Stock Chart********HksMobileVNAllHistoryResponse:" + e.toString());
				e.printStackTrace();
			}
			
			return response;
		}
	}
}
