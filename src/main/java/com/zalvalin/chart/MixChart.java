/*
 * Stacks a main chart, chosen by chart type, over a column chart built from the same data, and
 * passes drawing, touch and moving-average events to them. The main chart gets the top two thirds
 * of the height and the column chart the bottom third, placed at the main chart's height. Both go
 * into the inherited charts list.
 */
package com.zalvalin.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.zalvalin.ChartType;
import com.zalvalin.model.ChartLineData;
import com.zalvalin.model.Info;

import java.util.List;

/**
 * Main chart on top with a column chart below it.
 */
public class MixChart extends Chart {
	
	private Chart mainChart;
	private Chart columnChart ;
	
	public MixChart(List<Info> infos,float width,float height,ChartType chartType) {
		this(infos, width, height, 0f, 0f, chartType);
	}
	
	public MixChart(List<ChartLineData> lineDataList, List<Info> infos,float width, float height,ChartType chartType  ) {
		this(lineDataList, infos, width, height, 0f, 0f, chartType);
		
	}
	
	public MixChart(List<ChartLineData> lineDataList, List<Info> infos,float width, float height,float chartDistanceLeft, float chartDistanceTop,ChartType chartType  ) {
		super(width, height, chartDistanceLeft, chartDistanceTop);
		this.lineDataList = lineDataList; 
		// mainChart is read right after this chain, so chartType must be one of these three mix
		// types. Example: height 300 gives a main chart 200 high and a column chart 100 high
		// starting at y 200.
		if (chartType == ChartType.CHART_MIX_KLINE_COLUMN) {
			
			mainChart = new KLineChart(this.lineDataList, infos, width, 2*height/3);
		} else if (chartType == ChartType.CHART_MIX_LINE_COLUMN) {
			
			mainChart = new LineChart(this.lineDataList, infos, width, 2*height/3);
		} else if (chartType == ChartType.CHART_MIX_K3LINE_COLUMN) {
			
			mainChart = new K3LineChart(this.lineDataList, infos, width, 2*height/3);
		}
		
		 columnChart = new ColumnChart(this.lineDataList,
								infos, width, height/3 , 0 , mainChart.getHeight());
 
		 
		 charts.add(mainChart);
		 charts.add(columnChart);
	}

	public MixChart(List<Info> infos,float width, float height,float chartDistanceLeft, float chartDistanceTop,ChartType chartType) {
		this(null, infos, width, height, chartDistanceLeft, chartDistanceTop, chartType);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		
		mainChart.draw(canvas, paint);
		columnChart.draw(canvas, paint);
	}
	
	@Override
	public void onTouchEvent(MotionEvent event,Canvas canvas,Paint paint){
		
		// Listener and line-drawing flag are copied to both children before the event is passed
		// on, so each handles it with current settings.
		columnChart.setSaveListener(saveListener);
		mainChart.setSaveListener(saveListener);
		
		mainChart.setAllowDrawLineFlag(allowDrawLineFlag);
		columnChart.setAllowDrawLineFlag(allowDrawLineFlag);
		
		mainChart.onTouchEvent(event, canvas, paint);
		
		columnChart.onTouchEvent(event, canvas, paint);
		 
	}

	@Override
	public void onEMA(boolean flag) {

		// EMA and SMA switches reach only the main chart; in LineChart the click flag makes its
		// next draw show latest values.
		mainChart.setFlag_EMA(flag);
		mainChart.setFlag_EMA_Click(flag);

	}

	@Override
	public void onSMA(boolean flag) {

		mainChart.setFlag_SMA(flag);
		mainChart.setFlag_SMA_Click(flag);

	}
}
