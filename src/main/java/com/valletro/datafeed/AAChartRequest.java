package com.valletro.datafeed;

import android.content.Context;
import android.os.Handler;

import com.valletro.datafeed.listener.AAChartRequestListener;

import java.lang.ref.WeakReference;

public class AAChartRequest {
	
	public static final String Bar = "Bar";
	public static final String Candle = "Candle";

	public static final String Daily = "Daily";
	public static final String Default_chart_style = "Line";
	/**
	 * Default_color_scheme and White share "1", as do Default_title_style and Style1, so each
	 * default equals that choice.
	 */
	public static final String Default_color_scheme = "1";
	// Default Values
	public static final String Default_duration = "1day";
	public static final String Default_freq = "5min";
	public static final String Default_title_style = "1";
	
	// Dark Blue
	public static final String DarkBlue = "3";
	public static final String Line = "Line";
	
	public static final String Monthly = "Monthly";
	public static final String _10day = "10day";
	
	public static final String _10min = "10min";
	public static final String _1day = "1day";
	public static final String _1month = "1month";
	public static final String _1year = "1year";
	public static final String _20day = "20day";
	public static final String _3day = "3day";
	public static final String _3min = "3min";
	public static final String _15min = "15min";
	public static final String _30min = "30min";
	public static final String _60min = "60min";
	public static final String _3month = "3month";
	public static final String _3year = "3year";
	public static final String _5day = "5day";
	public static final String _5min = "5min";
	public static final String _6month = "6month";
	public static final String _8year = "8year";
	// Title Style
	public static final String Style1 = "1";
	public static final String Style2 = "2";
	
	public static final String Weekly = "Weekly";
	// Color
	public static final String White = "1";
	
	// Chart Request Handler
	final ChartRequestHandler messageHandler = new ChartRequestHandler(this);
	
	
	/**
	 * Handler() binds to the Looper of the constructing thread, so this object must be created on
	 * a thread that has a Looper. pollRunnable runs on that thread.
	 */
	private Handler handler = new Handler();
	private Runnable pollRunnable = new ChartRequestRunnable(this);
	ChartRequestTask pollTask;
	AAChartRequestListener listener;
	
	
	boolean realTime;
	
	
	/**
	 * Weak so this request does not keep the Context alive. get() returns null once the Context is
	 * collected or after destroy().
	 */
	WeakReference contextRef;
	
	boolean success = false;
	AAError error = null;
	
	String chartUrl;
	boolean chartRealTime = false;
	
	String symbol;
	String market;
	String title;
	String frequency;
	String duration;
	String chartStyle;
	String adjustment;
	String titleStyle;
	String colorScheme;
	String sessionKey;
	
	public AAChartRequest(Context context){
		contextRef = new WeakReference(context);
	}
	
	/**
	 * Cancel all pending requests for chart
	 */
	private void cancelPending(){
		// Removes a queued poll that has not run yet and cancels the task with cancel(true), so a
		// restart does not leave the previous poll behind.
		handler.removeCallbacks(pollRunnable);
		if(pollTask != null)
			pollTask.cancel(true);
	}
	
	/**
	 * Destroy the Chart Request Obj
	 */
	public void destroy(){
		cancelPending();
		// After this the handler is null, so start() must not be called again: it would throw
		// NullPointerException.
		handler = null;
		pollRunnable = null;
		pollTask = null;
		contextRef.clear();
	}
	
	/**
	 * AAChart Request Listener
	 */
	public AAChartRequestListener getAAChartRequestListener(){
		return listener;
	}
	
	/**
	 * @return AAError
	 */
	public AAError getAAError(){
		return error;
	}
	
	/**
	 * @return Return Chart URL
	 */
	public String getChartUrl(){
		return this.chartUrl;
	}
	
	/**
	 * If chart data is realtime or not
	 */
	public boolean isChartRealTime(){
		return chartRealTime;
	}
	
	/**
	 * @return Whether getting chart data was successful or not
	 */
	public boolean isSuccess(){
		return success;
	}
	
	/**
	 * Set AAChartRequest Listener
	 */
	public void setAAChartRequestListener(AAChartRequestListener listener){
		this.listener = listener;
	}
	
	/**
	 * Unsupported frequency, duration, chart style, title style or color scheme
	 * values fall back to the defaults.
	 * 
	 * @param symbol (required)
	 * @param market (required)
	 * @param title (required)
	 * @param frequency (required)
	 * @param duration (required)
	 * @param chartStyle (required)
	 * @param adjustment (optional if realtime, required if delay)
	 * @param titleStyle (required)
	 * @param colorScheme (required)
	 * @param realTime (required)
	 * @param sessionKey session key
	 */
	public void start(String symbol, String market, String title, String frequency, String duration, 
			String chartStyle, String adjustment, String titleStyle, String colorScheme, boolean realTime, 
			String sessionKey) {
		
		// Real-time charts need access level 3; otherwise error 6000 is stored, and message 1 is
		// sent only if a listener is set. This return comes before cancelPending, so an earlier
		// request keeps running.
		if( realTime && ValleTroDatafeedManager.getInstance((Context) contextRef.get()).getAccessLevel() != 3){
			this.success = false;
			this.error = new AAError(6000);
			
			if(listener != null)
				messageHandler.obtainMessage(1).sendToTarget();
			
			return;
		}
		
		cancelPending();
		
		// symbol, market, title, adjustment and sessionKey are stored unchecked. The other strings
		// must not be null because equals is called on them. They are matched case-sensitively,
		// and unknown values fall back silently, e.g. "2min" becomes "5min" and "2day" becomes
		// "1day".
		this.symbol = symbol;
		this.market = market;
		this.title = title;
		this.adjustment = adjustment;
		this.realTime = realTime;
		this.sessionKey = sessionKey;
		
		//======================= Set Frequency =============================
		if(frequency.equals(_3min) || frequency.equals(_5min) || frequency.equals(_10min) || frequency.equals(_15min) 
				|| frequency.equals(_30min) || frequency.equals(_60min) || frequency.equals(Daily) 
				|| frequency.equals(Weekly) || frequency.equals(Monthly))
			this.frequency = frequency;
		else
			this.frequency = Default_freq;
		
		//======================= Set Duration =============================
		if(duration.equals(_1day) || duration.equals(_3day) || duration.equals(_5day) || duration.equals(_10day) 
				|| duration.equals(_20day) || duration.equals(_1month) || duration.equals(_3month) 
				|| duration.equals(_6month) || duration.equals(_1year) || duration.equals(_3year) 
				|| duration.equals(_8year))
			this.duration = duration;
		else
			this.duration = Default_duration;
		
		//======================= Set Chart Style =============================
		if(chartStyle.equals(Line) || chartStyle.equals(Bar) || chartStyle.equals(Candle))
			this.chartStyle = chartStyle;
		else
			this.chartStyle = Default_chart_style;
		
		//======================= Set Title Style =============================
		if(titleStyle.equals(Style1) || titleStyle.equals(Style2))
			this.titleStyle = titleStyle;
		else
			this.titleStyle = Default_title_style;
		
		//======================= Set Color Scheme =============================
		if(colorScheme.equals(White) || colorScheme.equals(DarkBlue))
			this.colorScheme = colorScheme;
		else
			this.colorScheme = Default_color_scheme;
		
		// Only queues the poll: start() returns before anything is fetched.
		handler.post(pollRunnable);
	}
}
