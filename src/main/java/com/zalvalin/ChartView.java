/*
 * Android view that turns stock history records and three moving-average values into Info objects,
 * builds a Chart of the requested type from them in init, and draws it in onDraw with the current
 * skin colors. init takes a snapshot of chartData, so data set afterwards appears only after init
 * runs again. chart is used without null checks, so init must come before drawing, bitmap export
 * and touch handling. Touch handling reuses the canvas and paint saved by the last onDraw.
 */
package com.zalvalin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalvalin.chart.Chart;
import com.zalvalin.chart.ColumnChart;
import com.zalvalin.chart.LineChart;
import com.zalvalin.chart.MixChart;
import com.zalvalin.model.ChartInfo;
import com.zalvalin.model.ChartLineData;
import com.zalvalin.model.Info;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.ui.market.StockHistoryInfoResp;

public class ChartView extends View {

	/**
	 * Canvas and paint from the most recent onDraw, handed on to chart.onTouchEvent; both are null
	 * until the first draw.
	 */
	private Canvas canvas;
	private Paint paint;
	private float width;
	private float height;
	/**
	 * These stay 0 until set, and init copies them into every ChartInfo through buildInfoList.
	 */
	private float ma1Value;
	private float ma2Value;
	private float ma3Value;
	/**
	 * Stored only for the getter and setter; init takes a ChartType and ignores this field.
	 */
	private int chartType;
	protected List<ChartLineData> pointLineDataLists;
	private List<StockHistoryInfoResp> chartData;
	private ChartSkin skin;
	private Chart chart;

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChartView(Context context) {
		super(context);
	}

	public ChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Chart init(float width, float height) {
		return init(width, height, ChartType.CHART_LINE);
	}

	public Chart init(float width, float height, ChartType chartType) {
		return init(width, height, chartType, null);
	}

	public Chart init(float width, float height, ChartType chartType,
			ChartSkin skin) {
		return init(width, height, chartType, skin, 1);
	}

	/**
	 * A null type matches no branch and leaves chart unchanged, which is null on a first call. A
	 * null skin is allowed because onDraw falls back to skin 1. The layout size truncates, so
	 * 320.7 by 240.9 becomes 320 by 240.
	 */
	public Chart init(float width, float height, ChartType chartType,
			ChartSkin skin, int mixChartNum) {
		// 按类型创建图表
		this.width = width;
		this.height = height;
		if (ChartType.CHART_LINE == chartType) {
			chart = new LineChart(pointLineDataLists, buildInfoList(), width,
					height);
		} else if (ChartType.CHART_COLUMN == chartType) {
			chart = new ColumnChart(pointLineDataLists, buildInfoList(), width,
					height);
		} else if (ChartType.CHART_MIX_KLINE_COLUMN == chartType
				|| ChartType.CHART_MIX_LINE_COLUMN == chartType
				|| ChartType.CHART_MIX_K3LINE_COLUMN == chartType) {
			chart = new MixChart(pointLineDataLists, buildInfoList(), width,
					height, chartType);
		}

		this.skin = skin;

		setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));
		return chart;
	}

	public void setChartData(List<StockHistoryInfoResp> chartData) {
		this.chartData = chartData;
	}

	public void setChartData(List<StockHistoryInfoResp> chartData,
	                                   BigDecimal ma1Value, 
	                                   BigDecimal ma2Value,
	                                   BigDecimal ma3Value)
	{
		this.chartData = chartData;
		setChartData(ma1Value, ma2Value, ma3Value);
	}
	
	
/**
 * A null argument keeps that average's previous value rather than clearing it.
 */
public void setChartData(BigDecimal ma1Value, 
	                                   BigDecimal ma2Value,
	                                   BigDecimal ma3Value)
	{
		if (null!=ma1Value)
		{
			this.ma1Value = ma1Value.floatValue();
		}
		
		if (null!=ma2Value)
		{
			this.ma2Value = ma2Value.floatValue();
		}
		
		if (null!=ma3Value)
		{
			this.ma3Value = ma3Value.floatValue();
		}
	}
	
	/**
	 * Builds one ChartInfo per record in list order, each carrying the same three averages; volume
	 * passes through a BigDecimal before becoming a float. With no data the list is empty, not
	 * null.
	 */
	private List<Info> buildInfoList() {
		List<Info> infoList = new ArrayList<Info>();

		if (null != chartData) {
			for (StockHistoryInfoResp chartInfo : chartData) {
				infoList.add(new ChartInfo(chartInfo.getMarketID().getCode(), chartInfo
						.getSymbol(), 
						chartInfo.getTime(), chartInfo
								.getMatchedPrice().floatValue(), chartInfo
								.getTradingDate(), new BigDecimal(chartInfo.getVolume()).floatValue(),
								ma1Value, ma2Value, ma3Value));
			}
		}

		return infoList;
	}

	@Override
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);

		// With no skin set, a new skin-1 object is fetched on every draw.
		ChartSkin skin = null == this.skin ? ChartSkin
				.getInstance(ChartSkin.BACK_BLUE_SKIN) : this.skin;
				
		// Colors go to the chart itself only when it has no sub-charts; otherwise only the
		// sub-charts are colored.
		if (chart.getCharts().isEmpty()||(chart.getCharts().size()<=0)) {
			chart.setChartBackgroundColor(skin.getOutSideColor());
			chart.setXYGridBackgroundColor(skin.getInSideColor());
			chart.setXYGridlinesColor(skin.getGridlinesColor());
			chart.setTabelTextColor(skin.getTextColor());
		} else {
			for (Chart c : chart.getCharts()) {
				c.setChartBackgroundColor(skin.getOutSideColor());
				c.setXYGridBackgroundColor(skin.getInSideColor());
				c.setXYGridlinesColor(skin.getGridlinesColor());
				c.setTabelTextColor(skin.getTextColor());
			}
		}
		
		Paint paint = new Paint();
		this.canvas = canvas;
		this.paint = paint;
		// Without data nothing is painted beyond the view's own background; with data a black
		// rectangle of width by height is laid down first, then the chart.
		if (null != chartData && !chartData.isEmpty())
		{
			// 画一个矩型做背景(可以设置画布的背景)
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.BLACK);
			canvas.drawRect(0, 0, width, height, paint);
			
			chart.draw(canvas, paint);
		}
		
	}
	
	/**
	 * Renders off screen at the size given to init, with a black background in every case and the
	 * chart only when data exists. Before init the size is 0, which Bitmap.createBitmap rejects
	 * with an exception.
	 */
	public Bitmap getBitMap() {
		Bitmap bitmap = Bitmap.createBitmap((int) width,(int) height, Bitmap.Config.ARGB_8888);
		bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvasTemp = new Canvas(bitmap);
				Paint paint = new Paint();
		
				// 画一个矩型做背景(可以设置画布的背景)
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.BLACK);
				canvasTemp.drawRect(0, 0, width, height, paint);
		
				if (null != chartData && !chartData.isEmpty())
				{
					chart.draw(canvasTemp, paint);			
				}
		
		return bitmap;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Down, move and up each forward the event and request a redraw; other actions are
		// ignored. Returning true keeps the view receiving the rest of the gesture after the down
		// event.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			chart.onTouchEvent(event, canvas, paint);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			chart.onTouchEvent(event, canvas, paint);
			invalidate();
			break;
		}
		super.onTouchEvent(event);
		return true;
	}

	public int getChartType() {
		return chartType;
	}

	public void setChartType(int chartType) {
		this.chartType = chartType;
	}

	public ChartSkin getChartSkin() {
		return skin;
	}

	public void setChartSkin(ChartSkin chartSkin) {
		this.skin = chartSkin;
	}

	public List<ChartLineData> getPointLineDataLists() {
		return pointLineDataLists;
	}

	public void setPointLineDataLists(List<ChartLineData> pointLineDataLists) {
		this.pointLineDataLists = pointLineDataLists;
	}

}
