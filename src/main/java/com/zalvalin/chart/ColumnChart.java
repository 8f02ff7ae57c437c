/*
 * Draws a column chart of one data set onto an Android Canvas, inside a rectangle of the given
 * size at offsetX/offsetY. The constructor sets the margins, sizes a ColumnChartRenderer to the
 * plot area inside them, and takes its point data sets, whose coordinates are relative to the plot
 * area's top-left corner. draw paints both backgrounds, the value grid with Y labels, the vertical
 * grid lines, the columns and the drawLineData overlay for BOTTOM_SECTION. When drawingLine is set
 * it also highlights the point under moveX. One Paint is shared and restyled before each step.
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
import com.zalvalin.renderer.ColumnChartRenderer;

import java.math.BigDecimal;
import java.util.List;

public class ColumnChart extends Chart
{

	/**
	 * 绘图数据 
	 */
	private ColumnChartRenderer renderer;
	
	/**
	 * Fill colour for every column, fully opaque. drawColumns reads it on each call, so
	 * setColumnGraphItemColor takes effect on the next draw.
	 */
	private int columnGraphItemColor = Color.argb(0xFF, 0x0F, 0xFF, 0x0F);
	
	public ColumnChart(List<Info> dataList, float width, float height,
			float offsetX, float offsetY)
	{
		super(width, height, offsetX, offsetY);

		// Margins must be set before the renderer is built, because the renderer's size is the
		// chart size minus these margins.
		this.setChartMargin(ChartConstant.MARGIN_LEFT, 0, ChartConstant.MARGIN_RIGHT, ChartConstant.MARGIN_BOTTOM/2.0F);
		
		this.renderer = new ColumnChartRenderer(dataList, width - this.marginLeft - this.marginRight, height - this.marginBottom- this.marginTop);

		// The points in these data sets already carry plot-area coordinates from the renderer, so
		// drawing only adds xBase and yBase.
		this.dataSets = this.renderer.getPointDataSets();
		
	}
	
	public ColumnChart(List<Info> dataList, float width, float height)
	{
		this(dataList, width, height, 0, 0);
	}
	
	public ColumnChart(List<ChartLineData> lineDataList, List<Info> dataList, float width, float height,
			float offsetX, float offsetY)
	{
		this(dataList, width, height, offsetX, offsetY);
		
		this.lineDataList = lineDataList;
		
	}
	
	public ColumnChart(List<ChartLineData> lineDataList, List<Info> dataList, float width, float height)
	{
		this(lineDataList, dataList, width, height, 0, 0);
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		// 图表背景
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(this.chartBackgroundColor);
		canvas.drawRect(this.offsetX, this.offsetY, this.offsetX + this.width, this.offsetY
				+ this.height, paint);
		
		// 坐标系背景
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(this.xyGridBackgroundColor);
		canvas.drawRect(this.offsetX + this.marginLeft, this.offsetY + this.marginTop, this.offsetX + this.width
				- this.marginRight, this.offsetY + this.height - this.marginBottom, paint);
		
		// 水平
		float yBase = (this.offsetY + this.marginTop);
		float xBase = (this.offsetX + this.marginLeft);
		// Y labels count down from the renderer's maximum by spread per grid row. scale converts
		// value units to pixels, so row i sits i*spread*scale below the plot top.
		float start2YLabel = renderer.getMax();
		int row = renderer.getRow();
		float spread = renderer.getSpread();
		float scale = renderer.getScale();
		// Holds the plot-area width, which is the length of each horizontal grid line and the
		// basis for the vertical line count.
		float bottom = (this.width - this.marginLeft - this.marginRight);

		for (int i = 0; i <= row; i++)
		{
			// 水平线
			paint.setColor(this.xyGridlinesColor);
			canvas.drawLine(xBase, i * spread * scale + yBase, 
					xBase + bottom, i * spread * scale
					+ yBase, paint);
			
			// Y轴刻度
			if (i != 0 && i != row)
			{
				paint.setColor(this.tabelTextColor);
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setTextSize(this.yLabelTextSize);
				// The top and bottom lines get no label. The label is max minus i*spread, built
				// from decimal strings and rounded up to two places: max 100, spread 25, i 1 gives
				// 75.00. The baseline is moved down half a text size to centre the label on its
				// line.
				BigDecimal tep = new BigDecimal(String.valueOf(i * spread));
				canvas.drawText(
						String.valueOf(new BigDecimal(String.valueOf(start2YLabel)).subtract(tep)
								.setScale(2, BigDecimal.ROUND_UP)), 
						(this.offsetX + ChartConstant.SYMBOL_MARGIN_LEFT),
						(i * spread * scale + yBase + paint.getTextSize() / 2), 
						paint);
			}
		}

	
		// 垂直
		if (dataSets != null && !dataSets.isEmpty())
		{
			PointDataSet dataSet0 = dataSets.get(0);
			List<PointData> listDatas = dataSet0.getListDatas();
			
			// 需要刻画的线数
			int line = (int) (bottom / ChartConstant.WEB_RANK_WIDTH) + 1;
			// 间隔多少个point
			int pointCount = listDatas.size() / line + 1;
			
			// line is the plot width divided by WEB_RANK_WIDTH, plus one, and a vertical line goes
			// on every pointCount-th point of the first data set. If the division gives 3, line is
			// 4; with 10 points pointCount is 10/4+1 = 3, so lines fall at indexes 0, 3, 6 and 9,
			// and index 12 ends the loop.
			int startIndex;
			for (int i = 0; i <= line; i++)
			{
				startIndex = pointCount * i;
				if(listDatas.size() - 1 < startIndex)
				{
					break;
				}
				
				PointData pointData = listDatas.get(startIndex);
				paint.setColor(this.xyGridlinesColor);
				canvas.drawLine(pointData.getX() + xBase, yBase,
						pointData.getX() + xBase, this.offsetY + this.height
								- this.marginBottom, paint);
			}
		}
	

		// 历史交易图
		drawColumns(canvas, paint, xBase, yBase);

		// Called after drawColumns so the overlay lines lie over the columns. The selection is
		// drawn last, on top of both.
		drawLineData(canvas, paint, xBase, yBase, renderer, BOTTOM_SECTION);

		// 3.选中点
		if (this.drawingLine)
		{
			drawSelectedPoint(canvas, paint, xBase, yBase);
		}

	}

	/**
	 * 绘制价格柱形图
	 * @param canvas
	 * @param paint
	 * @param xOffset
	 * @param yOffset
	 * @return void
	 */
	private void drawColumns(Canvas canvas, Paint paint, float xOffset,
			float yOffset)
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

			paint.setStyle(Paint.Style.FILL);
			paint.setColor(this.columnGraphItemColor);

			for (int i = 0; i < listDatas.size(); i++)
			{
				PointData pointData = listDatas.get(i);
				// Each column spans its point's xLeft to xRight. It runs from the point's y down
				// to the plot's bottom edge, with x and y shifted by the plot origin.
				canvas.drawRect(pointData.getXLeft() + xOffset, pointData
						.getY()
						+ yOffset, pointData.getXRight()
						+ xOffset, this.offsetY + this.height - this.marginBottom, paint);
				
			}
		}
	}

	/**
	 * 绘制选中节点
	 * @param canvas
	 * @param paint
	 * @param xOffset
	 * @param yOffset
	 * @return void
	 */
	private void drawSelectedPoint(Canvas canvas, Paint paint,  float xOffset, float yOffset)
	{
		// Colour for the vertical marker line drawn when cross lines are not allowed.
		paint.setARGB(0xFF, 0xBB, 0xAB, 0x9B);
		
		if(this.dataSets == null || this.dataSets.isEmpty())
		{
			return;
		}
		
		PointDataSet dataSet = this.dataSets.get(0);
		List<PointData> listDatas = dataSet.getListDatas();
		PointData pointData;
		ChartInfo info;
		for(int i = 0; i < listDatas.size(); i++)
		{
			// A point is selected when moveX falls within its padded x-range shifted by xOffset.
			// Only the first data set is tested.
			pointData = listDatas.get(i);

			info = pointData.getInfo();

			// 添加选点判断
			if ((pointData.getXPaddingLeft() + xOffset) <= moveX
					&& moveX <= (pointData.getXPaddingRight() + xOffset))
			{
				// Without cross-line permission a plain vertical line marks the point. With it,
				// drawCrossLine is called after the loop instead.
				if (!allowDrawLineFlag)
				{
					canvas.drawLine(pointData.getX() + xOffset, this.offsetY + this.marginTop, pointData
							.getX()
							+ xOffset, this.offsetY + this.height - this.marginBottom, paint);
				}

				// 左边Y轴显示成交量
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(this.selectedRectColor);
				// The value box on the left axis is filled, then outlined in black. It runs from
				// the symbol margin to 3 pixels left of the plot and extends half a text size plus
				// 2 above and below the point's y.
				canvas.drawRect((this.offsetX + ChartConstant.SYMBOL_MARGIN_LEFT),
						pointData.getY() + yOffset -this.yLabelTextSize/2 - 2, xOffset - 3, pointData
								.getY()
								+ yOffset + this.yLabelTextSize/2 + 2, paint);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.BLACK);
				canvas.drawRect((this.offsetX + ChartConstant.SYMBOL_MARGIN_LEFT),
						pointData.getY() + yOffset -this.yLabelTextSize/2 - 2, xOffset - 3, pointData
								.getY()
								+ yOffset + this.yLabelTextSize/2 + 2, paint);
				paint.setColor(Color.GREEN);
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setTextSize(this.yLabelTextSize);
				// Shows the point's volume rounded up to two decimals, with the text vertically
				// centred on the point's y.
				canvas.drawText(
						String.valueOf(new BigDecimal(info.getVolume()).setScale(2,
								BigDecimal.ROUND_UP)), 
						(this.offsetX + ChartConstant.SYMBOL_MARGIN_LEFT),
						(pointData.getY() + yOffset + paint.getTextSize() / 2), 
						paint);

				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.RED);
				// Red dot of radius 3 on the selected point itself.
				canvas.drawCircle(pointData.getX() + xOffset, pointData.getY()
						+ yOffset, 3, paint);
			}
		}
		
		// 如果不允许画线，直接返回
		if(!this.allowDrawLineFlag)
		{
			return;
		}
		
		drawCrossLine(canvas, paint, xOffset, renderer, BOTTOM_SECTION);
	}

	public int getColumnGraphItemColor() {
		return columnGraphItemColor;
	}

	public void setColumnGraphItemColor(int columnGraphItemColor) {
		this.columnGraphItemColor = columnGraphItemColor;
	}
}
