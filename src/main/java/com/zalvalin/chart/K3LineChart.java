/*
 * A KLineChart variant that draws each period as an open-high-low-close bar instead of a filled
 * candle. Every constructor passes straight to KLineChart, so the renderer and data sets come from
 * there. Only drawPriceLines differs, and it is final.
 */
package com.zalvalin.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalvalin.model.ChartInfo;
import com.zalvalin.model.ChartLineData;
import com.zalvalin.model.Info;
import com.zalvalin.model.PointData;
import com.zalvalin.model.PointDataSet;

import java.util.List;

/**
 * 根据开收来判断颜色
 *
 */
public class K3LineChart extends KLineChart
{
	public K3LineChart()
	{
		super();
	}
	
	public K3LineChart(List<Info> dataList, float width, float height)
	{
		super(dataList, width, height);
	}
	
	public K3LineChart(List<ChartLineData> lineDataList, List<Info> dataList, float width, float height)
	{
		super(lineDataList, dataList, width, height);
	}

	public K3LineChart(List<Info> dataList, float width, float height,
			float offsetX, float offsetY)
	{
		super(dataList, width, height, offsetX, offsetY);
	}
	
	public K3LineChart(List<ChartLineData> lineDataList, List<Info> dataList, float width, float height,
			float offsetX, float offsetY)
	{
		super(lineDataList, dataList, width, height, offsetX, offsetY);
	}
	
	@Override
	protected final void drawPriceLines(Canvas canvas, Paint paint,
			float xOffset, float yOffset)
	{
		if (this.dataSets == null || this.dataSets.isEmpty())
		{
			return;
		}

		for (PointDataSet dataSet : this.dataSets)
		{
			List<PointData> listDatas = dataSet.getListDatas();
			if (listDatas == null || listDatas.isEmpty())
			{
				continue;
			}

			for (int i = 0; i < listDatas.size(); i++)
			{
				PointData pointData = listDatas.get(i);
				
				ChartInfo info = pointData.getInfo();
				
				// The first point of each data set records the stock code, market ID and trading
				// date into the inherited fields.
				if( i == 0 )
				{
					this.stockCode = pointData.getInfo().getStockCode();
					this.marketId = pointData.getInfo().getMarketID();
					this.tradingDate = pointData.getInfo().getTradingDate(); 
				}
				
				// Red when open is above close, green otherwise. A NaN price fails all three
				// comparisons and leaves the previous paint colour, but the bar is still drawn.
				if (info.getOpenPrice() > info.getPrice())
				{
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(Color.RED);
				}
				else if( info.getOpenPrice() <= info.getPrice() )
				{
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(Color.GREEN);
				}
				else if( info.getOpenPrice() == info.getPrice() )
				{
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(Color.GREEN);
				}
				
				// Vertical line from the high to the low at the point's centre x.
				canvas.drawLine(pointData.getX() + xOffset,
						pointData.getYHighest()  + yOffset,
						pointData.getX()  + xOffset,
						pointData.getYLowest() + yOffset,
						paint);
				
				// Left tick at the open, from xLeft to the centre.
				canvas.drawLine(pointData.getXLeft() + xOffset,
						pointData.getYOpen() + yOffset,
						pointData.getX() + xOffset,
						pointData.getYOpen() + yOffset,
						paint);
				
				// Right tick at the close (the point's y), from the centre to xRight.
				canvas.drawLine(pointData.getX() + xOffset,
						pointData.getY() + yOffset,
						pointData.getXRight() + xOffset,
						pointData.getY() + yOffset,
						paint);
				
			}
			
		}
	}
}
