/*
 * Draws candlestick charts: a LineChart whose renderer is replaced by a KLineChartRenderer, with
 * data sets and moving-average maps taken from that renderer. drawPriceLines paints one candle per
 * point. The final header methods drawPriceChange and drawCurrentPrice write open, high/low, close
 * and a change figure above the plot, formatted by formatPriceLabel and formatHighLow.
 */
package com.zalvalin.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalvalin.ChartConstant;
import com.zalvalin.model.ChartInfo;
import com.zalvalin.model.ChartLineData;
import com.zalvalin.model.Info;
import com.zalvalin.model.PointData;
import com.zalvalin.model.PointDataSet;
import com.zalvalin.renderer.KLineChartRenderer;

import java.math.BigDecimal;
import java.util.List;

import ttl.android.view.i18n.LanguageManager;

/**
 * 
 initialize and draw Kline chart
 *
 */
public class KLineChart extends LineChart{

	/**
	 * Text size for the header line, applied in both header methods. No setter is shown.
	 */
	private int labelTextSize = 11;
	
	/**
	 * Sets nothing itself, so no K-line renderer or data sets are created here.
	 */
	public KLineChart()
	{
		
	}
	
	public KLineChart(List<Info> dataList, float width, float height,
	float offsetX, float offsetY)
	{
		super(dataList, width, height, offsetX, offsetY);
		
		
		// New K-line renderer
		this.renderer = new KLineChartRenderer(dataList, width - this.marginLeft - this.marginRight, height - this.marginBottom- this.marginTop);
		// The renderer is built after super so that the margins it subtracts are already set.
		// dataSets and maDataSets are then read from this renderer so that drawing matches it.
		this.dataSets = this.renderer.getPointDataSets();
		this.maDataSets = this.renderer.getPointMADataMaps();

	}
	
	public KLineChart(List<Info> dataList, float width, float height)
	{
		this(dataList, width, height, 0, 0);
	}
	
	public KLineChart(List<ChartLineData> lineDataList, List<Info> dataList, float width, float height)
	{
		this(lineDataList, dataList, width, height, 0, 0);
	}
	
	public KLineChart(List<ChartLineData> lineDataList, List<Info> dataList, float width, float height,
			float offsetX, float offsetY)
	{
		this(dataList, width, height, offsetX, offsetY);
		
		this.lineDataList = lineDataList;
		
	}
	
	@Override
	protected void drawPriceLines(Canvas canvas, Paint paint,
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
				
				if( i == 0 )
				{
					// The first point of each data set records the stock code, market ID and
					// trading date into the inherited fields.
					this.stockCode = pointData.getInfo().getStockCode();
					this.marketId = pointData.getInfo().getMarketID();
					this.tradingDate = pointData.getInfo().getTradingDate(); 
				}
				
				// Open above close: a red wick from high to low, then a red body spanning the open
				// y and the close y.
				if (info.getOpenPrice() > info.getPrice())
				{
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(Color.RED);
					canvas.drawLine(pointData.getX() + xOffset,
							pointData.getYHighest() + yOffset, 
							pointData.getX() + xOffset, 
							pointData.getYLowest() + yOffset, 
							paint);
					canvas.drawRect(pointData.getXLeft() + xOffset,
							pointData.getYOpen() + yOffset, 
							pointData.getXRight() + xOffset, 
							pointData.getY() + yOffset, 
							paint);
					
				}
				else if( info.getOpenPrice() < info.getPrice() )
				{
					// Close above open: a green wick and body, with the close y passed as the
					// first y edge.
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(Color.GREEN);
					canvas.drawLine(pointData.getX() + xOffset, 
							pointData.getYHighest() + yOffset, 
							pointData.getX() + xOffset, 
							pointData.getYLowest() + yOffset, 
							paint);
					
					canvas.drawRect(pointData.getXLeft() + xOffset,
							pointData.getY() + yOffset, 
							pointData.getXRight() + xOffset, 
							pointData.getYOpen() + yOffset, 
							paint);
				} else if( info.getOpenPrice() == info.getPrice() )
				{
					// Equal prices: the body collapses to a horizontal line at the close. NaN
					// prices match no branch, so nothing is drawn for that point.
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(Color.GREEN);
					canvas.drawLine(pointData.getX() + xOffset, 
							pointData.getYHighest() + yOffset, 
							pointData.getX() + xOffset, 
							pointData.getYLowest() + yOffset, 
							paint);
					
					canvas.drawLine(pointData.getXLeft() + xOffset,
							pointData.getY() + yOffset,
							pointData.getXRight() + xOffset,
							pointData.getY() + yOffset,
							paint);
					
				}
				
			}
			
		}
	}

	@Override
	protected final void drawPriceChange(Canvas canvas, Paint paint,
			ChartInfo info, float yBase, List<PointData> dataList, int i)
	{
		paint.setColor(Color.GREEN);
		paint.setTextSize(labelTextSize);
		paint.setTextAlign(Paint.Align.LEFT);
		
		String riseAndPercent = "";
		
		// 验证是否是第一个
		
		if (i != 0) {
		
			// Percentage change from the previous point's close. From 20 to 21 gives "(+5.0%)",
			// rounded half up to one decimal. A previous price of zero gives no percentage.
			ChartInfo beforeData = dataList.get(i - 1).getInfo();

			float riseAndFall = info.getPrice() - beforeData.getPrice();// 比较前一节点和当前结点值，进行升降判断
			String symbol; // 判断加减符号
			// Sign prefix with the opening bracket. Zero change gets no sign, giving "(0.0%)".
			if (riseAndFall > 0) {
				symbol = "(+";
			} else if (riseAndFall < 0) {
				symbol = "(-";
			} else {
				symbol = "(";
			}
			float symbolFloat = Math.abs(riseAndFall);
			if (beforeData.getPrice() != 0) {
				float percent = symbolFloat / beforeData.getPrice() * 100;// 升降百分比
				// Built from the float's exact binary value before the rounding below.
				BigDecimal percentValue = new BigDecimal(percent);
				// 格式化
				riseAndPercent = symbol
						+ String.valueOf(percentValue.setScale(1, BigDecimal.ROUND_HALF_UP)) + "%)";
			}
			
			// Only non-first points update these inherited fields. For i of 0 they keep their
			// earlier values and the header shows no percentage.
			selectedInfo = info;
			cachedPriceText = riseAndPercent;
		}

		// The header line sits two text heights above yBase, shifted right by priceLabelOffset.
		canvas.drawText(formatPriceLabel("Open_Price", info.getOpenPrice())+formatHighLow("Hightes_Lowest", info.getHighestPrice(), 
				info.getLowestPrice()) + formatPriceLabel("Close_Price", info.getPrice())+riseAndPercent,
				this.offsetX + this.priceLabelOffset + ChartConstant.SYMBOL_MARGIN_LEFT+ChartConstant.DISTANCE,
				(yBase - 2 * paint.getTextSize()), paint);
	}

	/**
	 * 绘制最后一个数据
	 * @param canvas
	 * @param paint
	 * @param yBase
	 * @param info
	 * @param change
	 * @return void
	 */
	@Override
	protected final void drawCurrentPrice(Canvas canvas, Paint paint,
			float yBase, ChartInfo info, String change ) {
		// Uses the same colour, size and alignment as drawPriceChange so the two headers look
		// alike.
		paint.setColor(Color.GREEN);
		paint.setTextSize(labelTextSize);
		paint.setTextAlign(Paint.Align.LEFT);

		// Same header as drawPriceChange, with change in place of the percentage.
		canvas.drawText(formatPriceLabel("Open_Price", info.getOpenPrice())+formatHighLow("Hightes_Lowest", info.getHighestPrice(), 
				info.getLowestPrice()) +formatPriceLabel("Close_Price", info.getPrice()) + change,
				this.offsetX + this.priceLabelOffset + ChartConstant.SYMBOL_MARGIN_LEFT+ChartConstant.DISTANCE,
				(yBase - 2 * paint.getTextSize()), paint);
	}
	
	/**
	 * Prefixes the localized label for key to the highest and lowest values. Each is rounded half
	 * up to two places from its Float.toString form, so 12.345f gives 12.35 from the string
	 * "12.345". Two trailing spaces separate it from the next field.
	 */
	private static String formatHighLow(String key,float highest,float lowest){
		return LanguageManager.getInstance().getLabel(key)+String.valueOf(new BigDecimal(Float.toString(highest)).setScale(2, BigDecimal.ROUND_HALF_UP))+"/"
		+String.valueOf(new BigDecimal(Float.toString(lowest)).setScale(2, BigDecimal.ROUND_HALF_UP))+"  ";
	}
}
