/*
 * Draws an intraday price line chart on an Android canvas, with a price grid, time labels, a
 * header and moving-average labels. The constructor builds a LineChartRenderer for the plot area
 * and takes its point and MA data sets from it. draw then paints the background, grid, price
 * paths, MAs, header labels and extra line data in that order. drawPriceLines fills stockCode,
 * marketId and tradingDate before the header reads them in the same pass. When drawingLine is set,
 * drawCrosshair labels the touched point and stores its MA values and price change in fields, and
 * the next normal draw shows the stored MA values once before clearing them.
 */
package com.zalvalin.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;

import com.zalvalin.ChartConstant;
import com.zalvalin.model.ChartInfo;
import com.zalvalin.model.ChartLineData;
import com.zalvalin.model.Info;
import com.zalvalin.model.PointData;
import com.zalvalin.model.PointDataSet;
import com.zalvalin.model.PointMAData;
import com.zalvalin.model.PointMADataSet;
import com.zalvalin.renderer.LineChartRenderer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.Winvest;

public class LineChart extends Chart {
	
	/**
	 * Filled from the first point of a data set by drawPriceLines; the header is drawn only when
	 * both this and marketId are non-empty.
	 */
	protected String stockCode = "";
	protected String marketId = "";
	protected String tradingDate;
	protected LineChartRenderer renderer;
	/**
	 * Passed straight to Paint.setTextSize, which takes pixels, for the header, price and MA
	 * labels; unlike labelPadding it is not converted from dp.
	 */
	protected int headerTextSize = 11;
	/**
	 * Added to the x position of the current price label; drawing the header sets it back to 0.
	 */
	protected float priceLabelOffset = 0;
	/**
	 * Change text such as "(+2.5%)" computed for the last selected point, reused by draw while
	 * selectedInfo is set.
	 */
	protected String cachedPriceText;
	protected int labelPadding = Utils.dip2px(Winvest.getInstance(), 5);
	/**
	 * Running x offset for MA labels: each label adds its text width plus 5, so EMA and SMA labels
	 * line up left to right in one row until the offset is reset to 0.
	 */
	protected float maLabelOffset = 0;
	/**
	 * MA values found under the touch point during the last crosshair draw, EMA here and SMA in
	 * secondaryMaSets; null or empty means the latest values are shown instead.
	 */
	protected List<MaSet> primaryMaSets = null;
	protected List<MaSet> secondaryMaSets = null;
	/**
	 * Point last picked by drawPriceChange; while non-null the header price shows it rather than
	 * the last point.
	 */
	protected ChartInfo selectedInfo = null;

	public LineChart() {
	}
	
	public LineChart(List<Info> infos,float width,
			float height,float chartDistanceLeft,float chartDistanceTop) {
		super(width,height,chartDistanceLeft,chartDistanceTop);
		
		// Margins are set before the renderer is built because the renderer is sized to the plot
		// area left inside them; the price and MA label rows are drawn above the plot top, inside
		// the doubled top margin.
		setChartMargin(ChartConstant.MARGIN_LEFT, ChartConstant.MARGIN_TOP*2, ChartConstant.MARGIN_RIGHT,
				ChartConstant.MARGIN_BOTTOM);

		
		this.renderer = new LineChartRenderer(infos,width-marginLeft-marginRight,
				height-marginBottom-marginTop);
		
		// Points in these lists carry plot-relative x and y, which draw shifts by the plot's
		// top-left corner.
		this.dataSets = renderer.getPointDataSets();
		this.maDataSets = renderer.getPointMADataMaps();
		
	}
	
	public LineChart(List<Info> infos,float width,float height) {
		this(infos,width,height,0f,0f);
	}
	
	public LineChart(List<ChartLineData> lineDataList, List<Info> infos,float width,float height) {
		this(lineDataList,infos,width,height, 0f, 0f);
	}

	public LineChart(List<ChartLineData> lineDataList, List<Info> infos,float width, float height,float chartDistanceLeft,
					 float chartDistanceTop) {
		this(infos,width, height, chartDistanceLeft, chartDistanceTop);
		this.lineDataList = lineDataList;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {

		// Chart background
		paint.setStyle(Style.FILL);
		paint.setColor(chartBackgroundColor);
		canvas.drawRect(offsetX, offsetY, offsetX + width, offsetY + height, paint);

		
			// XY grid background
			paint.setStyle(Style.FILL);
			paint.setColor(xyGridBackgroundColor);
			// The grid background covers only the plot area inside the margins.
			canvas.drawRect(offsetX + marginLeft , offsetY + marginTop , offsetX
					+ width - marginRight, offsetY + height - marginBottom, paint);
			
			// Top-left corner of the plot area; every point coordinate from the renderer is offset
			// by these two values.
			float rightPaddingY = offsetY + marginTop   ;
			float rightPaddingX = offsetX + marginLeft   ;
			float renderMax = renderer.getMax();
			int renderRow = renderer.getRow();
			float renderSpread = renderer.getSpread();
			
			//Grid 
			float scaleY = renderer.getScale();
			 BigDecimal dectemp;
			// Draws renderRow + 1 horizontal lines, renderSpread value units apart and scaled to
			// pixels by scaleY; each label is max - i * spread rounded to two decimals, so max 10,
			// spread 0.5 and 4 rows give 10.00, 9.50, 9.00, 8.50 and 8.00 from top to bottom.
			for (int i = 0; i <= renderRow; i++) {
				paint.setColor( xyGridlinesColor);
				canvas.drawLine(rightPaddingX, rightPaddingY + i * renderSpread * scaleY,
						rightPaddingX + (width - marginLeft - marginRight),
						rightPaddingY + i * renderSpread * scaleY, paint);
				
				paint.setColor(tabelTextColor);	
				paint.setTextSize(yLabelTextSize);
				dectemp = new BigDecimal(i * renderSpread);
				// Adding half the text size to the baseline roughly centres the label on its grid
				// line.
				canvas.drawText(String.valueOf(new BigDecimal(renderMax).subtract(dectemp).setScale(2, BigDecimal.ROUND_HALF_UP)), offsetX + ChartConstant.SYMBOL_MARGIN_LEFT, rightPaddingY + i * renderSpread * scaleY + paint.getTextSize() / 2f, paint);
			}
			
			// Vertical grid lines and time labels
			if (dataSets != null && !dataSets.isEmpty()) {
				
				List<PointData> listDatas = dataSets.get(0).getListDatas();
				
				// Number of x-axis labels that fit the grid width
				int labelRow = (int) ((width-marginLeft-marginRight) / ChartConstant.WEB_RANK_WIDTH) + 1;
				// Number of points between two labels
				int labelRowCount = listDatas.size() / (labelRow) + 1;
				
				// Labels go on every labelRowCount-th point of the first data set. A plot 3.5
				// label widths wide gives labelRow 4; with 50 points labelRowCount is 50 / 4 + 1 =
				// 13, so indexes 0, 13, 26 and 39 get a line and a time, and 52 is past the end
				// and skipped.
				for (int i = 0; i <= labelRow; i++) {
					
					int _index = labelRowCount * i;
					if (listDatas.size() - 1 >= _index) {
						
						PointData pointData = listDatas.get(_index);
						paint.setColor(xyGridlinesColor);
						
							canvas.drawLine(pointData.getX()
									+ rightPaddingX, rightPaddingY,
									pointData.getX() + rightPaddingX, offsetY
									+ height - marginBottom, paint);
						
						paint.setTextSize(xLabelTextSize);
						paint.setColor(tabelTextColor);
						
						paint.setTextAlign(Align.CENTER);
	
							
								canvas.drawText(pointData.getInfo().getTime(),
										pointData.getX() + rightPaddingX, offsetY
										+ height - marginBottom
										+ paint.getTextSize(), paint);
						
					}

				}
			}
			// drawPriceLines runs before the header so stockCode, marketId and tradingDate are
			// current for this pass.
			drawPriceLines(canvas, paint, rightPaddingX, rightPaddingY);
			drawMovingAverages(canvas, paint, rightPaddingX, rightPaddingY);


			// Header
			paint.setColor(tabelTextColor);
			paint.setTextSize(headerTextSize);
			// Resets the centre alignment left behind by the time labels.
			paint.setTextAlign(Align.LEFT);
			
			
			// The header appears only when both code and market ID are non-empty; priceLabelOffset
			// is then reset so the price label starts at the left.
			if( (stockCode != "" && stockCode.equals("") == false) && (marketId != "" && marketId.equals("") == false) ){
				
				canvas.drawText( stockCode     + " (" + marketId     + ")" + "  "	+
								 
								 LanguageManager.getInstance().getLabel("Delayed_chart") + " ("+ LanguageManager.getInstance().getLabel("Intraday")+")"+"  " + tradingDate  ,
					  
				offsetX + ChartConstant.SYMBOL_MARGIN_LEFT, offsetY + paint.getTextSize(), paint);
				
				priceLabelOffset = 0;
			}
			
			// Outside crosshair mode draw writes the MA and price labels itself; in crosshair mode
			// drawCrosshair writes them for the touched point instead.
			if (!drawingLine) {

				if(flag_EMA){

					// The click flag or an empty stored set shows each EMA's latest value;
					// otherwise the values stored by the last crosshair draw are shown. The click
					// flag is cleared so it acts for one draw only.
					if(primaryMaSets == null || primaryMaSets.isEmpty() || primaryMaSets.size() <= 0 || flag_EMA_CLick) {
						drawMaLabels(canvas, paint, emaDataSets, rightPaddingY);
						flag_EMA_CLick = false;
					}else{
						drawMaSetLabels(canvas, paint, primaryMaSets, rightPaddingY);
					}
				}

				if(flag_SMA){

					// maLabelOffset is not reset between the two checks, so SMA labels continue
					// the row after the EMA ones.
					if(secondaryMaSets == null || secondaryMaSets.isEmpty() || secondaryMaSets.size() <= 0 || flag_SMA_CLick){
						drawMaLabels(canvas, paint, smaDataSets, rightPaddingY);
						flag_SMA_CLick = false;
					}else{
						drawMaSetLabels(canvas, paint, secondaryMaSets, rightPaddingY);
					}
				}

				// Stored crosshair MA values are dropped after one normal draw, so later draws
				// show latest values; the offset reset lets the next row start at the left.
				primaryMaSets = null;
				secondaryMaSets = null;
				maLabelOffset = 0;

				if(selectedInfo == null){

					// The last point of the first data set is the current price.
					List<PointData> listDatas = (dataSets != null && !dataSets.isEmpty()) ? dataSets.get(0).getListDatas() : null;
					String change ="(";
					float deltaPercent = 0;
					float delta = 0;

					if (listDatas != null && !listDatas.isEmpty()) {
						ChartInfo dataInfo;
						ChartInfo dataInfoPrev;

						dataInfo = listDatas.get(listDatas.size() - 1).getInfo();
						// With a single point, delta and percent stay 0 and the text becomes
						// "(0.0%)". Example: previous 20.00, last 20.50 gives delta 0.5 and
						// "(+2.5%)".
						if (listDatas.size() > 1) {
							dataInfoPrev = listDatas.get(listDatas.size() - 2).getInfo();
							delta = dataInfo.getPrice() - dataInfoPrev.getPrice();
							if (delta > 0){
								change = "(+";
							} else if (delta < 0) {
								change = "(-";
							} else {
								change = "(";
							}
							// A zero previous price yields Infinity, or NaN when delta is also 0,
							// both caught below.
							deltaPercent = (Math.abs(delta)/dataInfoPrev.getPrice())*100;
						}
						// A previous price of zero gives no percentage.
						if (Float.isInfinite(deltaPercent) || Float.isNaN(deltaPercent)) {
							change = "";
						} else {
							dectemp = new BigDecimal(deltaPercent);
							change = change + String.valueOf(dectemp.setScale(1, BigDecimal.ROUND_HALF_UP)) +"%)";
						}
						drawCurrentPrice(canvas, paint, rightPaddingY, dataInfo, change);
					}

				} else {
					// A point stored by drawPriceChange keeps showing with its cached change text
					// instead of the latest price.
					drawCurrentPrice(canvas, paint, rightPaddingY, selectedInfo, cachedPriceText);
				}

			}

			// Extra line data is drawn in both modes, after the labels.
			drawLineData(canvas,paint,rightPaddingX,rightPaddingY,renderer,TOP_SECTION);

		
		if(drawingLine) {

			drawCrosshair(canvas, paint, rightPaddingX, rightPaddingY);
		}
	}


	/**
	 * Draws the price line of every data set and remembers the header info of the first point.
	 * @param canvas
	 * @param paint
	 */
	protected void drawPriceLines(Canvas canvas,Paint paint,float rightPaddingX,float rightPaddingY) {
		
		if (dataSets != null && !dataSets.isEmpty()) {
			
			for (PointDataSet dataSet : dataSets) {
				
				List<PointData> listDatas = dataSet.getListDatas();
				
				Path path = new Path();
				if (listDatas != null && !listDatas.isEmpty()) {
					
					path.moveTo(listDatas.get(0).getX() + rightPaddingX, listDatas.get(0).getY() + rightPaddingY);
					
					for (int i = 0;i < listDatas.size(); i++) {
						
						
						PointData pointData = listDatas.get(i);
							
						
							// Each data set overwrites the header fields from its first point, so
							// with several sets the last set's first point wins.
							if ( i == 0 ){
								
								stockCode = pointData.getInfo().getStockCode();
								marketId  = pointData.getInfo().getMarketID();
								tradingDate = pointData.getInfo().getTradingDate();
							}
							// Control points equal the end point, so each cubic draws a straight
							// segment; the first one has zero length from the moveTo point.
							path.cubicTo(pointData.getX() + rightPaddingX,
									pointData.getY() + rightPaddingY,
									pointData.getX() + rightPaddingX,
									pointData.getY() + rightPaddingY, 
									pointData.getX() + rightPaddingX,
									pointData.getY() + rightPaddingY);

						
					}
	
					paint.setAntiAlias(true);
					// Only the stroke width is saved and restored; style, colour and anti-aliasing
					// stay as set here.
					float strokeWidth = paint.getStrokeWidth();
					paint.setStrokeWidth(lineStrokeWidth);
					paint.setStyle(Style.STROKE);
					paint.setColor(dataSet.getColor());
					canvas.drawPath(path, paint);
					paint.setStrokeWidth(strokeWidth);
				}
					
			}
			
		}
		
	}

	/**
	 * Writes each MA set's last value as tag(indicate):value in the label row. Each set's list
	 * must be non-empty, as its last element is read without a check. The value is rounded to two
	 * decimals and turned back into a float, so trailing zeros drop: 12.50 prints as 12.5.
	 */
	private void drawMaLabels(Canvas canvas, Paint paint, List<PointMADataSet> maDataSets, float rightPaddingY){

		//draw MA value
		if(maDataSets!=null) {

			for (PointMADataSet dataSet : maDataSets) {

				List<PointMAData> datas = dataSet.getPointMADataList();
				PointMAData selectedData = datas.get(datas.size() - 1);

				paint.setColor(dataSet.getColor());
				paint.setTextSize(headerTextSize);
				paint.setTextAlign(Align.LEFT);
				//Render left top infoSet of MA
				String infoText = dataSet.getTagName() + "(" + selectedData.getMAInfo().getIndicate() + "):" + new BigDecimal(selectedData.getMAInfo().getValue()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
				canvas.drawText(infoText,
						offsetX + ChartConstant.SYMBOL_MARGIN_LEFT + maLabelOffset + ChartConstant.DISTANCE,
						rightPaddingY - paint.getTextSize() / 2, paint);
				//set Label offset for EMA/SMA values at top
				maLabelOffset = maLabelOffset + paint.measureText(infoText) + 5;


			}

		}
	}

	/**
	 * Same label row as drawMaLabels, but using the MA points stored by drawMaSets during the last
	 * crosshair draw.
	 */
	private void drawMaSetLabels(Canvas canvas, Paint paint, List<MaSet> maSets, float rightPaddingY){

		//draw MA value
		if(maSets!=null) {

			for (MaSet set : maSets) {

				paint.setColor(set.getColor());
				paint.setTextSize(headerTextSize);
				paint.setTextAlign(Align.LEFT);
				//Render left top infoSet of MA
				String infoText = set.getTagName() + "(" + set.getMaData().getMAInfo().getIndicate() + "):" + new BigDecimal(set.getMaData().getMAInfo().getValue()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
				canvas.drawText(infoText,
						offsetX + ChartConstant.SYMBOL_MARGIN_LEFT + maLabelOffset + ChartConstant.DISTANCE,
						rightPaddingY - paint.getTextSize() / 2, paint);
				//set Label offset for EMA/SMA values at top
				maLabelOffset = maLabelOffset + paint.measureText(infoText) + 5;


			}

		}
	}

	/**
	 * Price label in green, two text heights above the plot top, one row over the MA labels that
	 * sit half a text height above it.
	 */
	protected void drawCurrentPrice(Canvas canvas, Paint paint, float rightPaddingY, ChartInfo info, String change){

		paint.setColor(Color.GREEN);
		paint.setTextSize(headerTextSize);
		paint.setTextAlign(Align.LEFT);
		canvas.drawText(formatPriceLabel("Current_price", info.getPrice()) + change, offsetX + priceLabelOffset+ ChartConstant.SYMBOL_MARGIN_LEFT + ChartConstant.DISTANCE,
				rightPaddingY - paint.getTextSize() * 2, paint);

	}

	/**
	 * Draws the crosshair and the labels of the point under the touch position.
	 * @param canvas
	 * @param paint
	 * @param rightPaddingX
	 * @param rightPaddingY
	 */
	private void drawCrosshair(Canvas canvas,Paint paint,float rightPaddingX,float rightPaddingY) {
		
		// Colour for the crosshair lines; the label steps below set their own colours.
		paint.setARGB(255, 187, 171, 155);
		
		if (dataSets != null && !dataSets.isEmpty()) {
			
			List<PointData> listDatas = dataSets.get(0).getListDatas();
			
			for (int i = 0; i < listDatas.size(); i++) {
				
				PointData pointData = listDatas.get(i);
				ChartInfo info    = pointData.getInfo();
					
						// A point is picked when moveX falls inside its touch range, the span
						// between its left and right padding x values shifted onto the plot.
						if (pointData.getXPaddingLeft() + rightPaddingX <= moveX
								&& moveX <= pointData.getXPaddingRight()
										+ rightPaddingX) {
							
							
							// With line drawing allowed, the crosshair lines are skipped and
							// drawCrossLine runs after the loop.
							if (!allowDrawLineFlag) {
								
								canvas.drawLine(pointData.getX()
										+ rightPaddingX, offsetY + marginTop,
										pointData.getX() + rightPaddingX,
										offsetY + height - marginBottom, paint);

								canvas.drawLine(offsetX + marginLeft,
										pointData.getY() + rightPaddingY,
										offsetX + width - marginRight,
										pointData.getY() + rightPaddingY, paint);
								
							}
							
							//Draw selected text on the x axis
							paint.setTextSize(xLabelTextSize);
							// The x-axis box is the time text width plus 6, widened by 2 on each
							// side and textSize + 3 high, filled and then outlined in black.
							float length = paint.measureText(info.getTime()) + 6;
							paint.setStyle(Style.FILL);
							paint.setColor(selectedRectColor);
							canvas.drawRect(pointData.getX()
											+ rightPaddingX - length / 2 - 2,
									offsetY + height - marginBottom, pointData.getX()
											+ rightPaddingX + length / 2 + 2,
									offsetY + height - marginBottom + paint.getTextSize()+3, 
									paint);
							
							paint.setStyle(Style.STROKE);
							paint.setColor(Color.BLACK);
							canvas.drawRect(pointData.getX()
											+ rightPaddingX - length / 2 - 2,
									offsetY + height - marginBottom, pointData.getX()
											+ rightPaddingX + length / 2 + 2,
									offsetY + height - marginBottom + paint.getTextSize()+3, 
								paint);
						
							
							paint.setColor(Color.GREEN);
							paint.setTextAlign(Align.CENTER);
							paint.setTextSize(xLabelTextSize);
							canvas.drawText(info.getTime(), pointData.getX()
									+ rightPaddingX, offsetY + height
									- marginBottom + paint.getTextSize(), paint);
							
							//Draw selected text on the y axis
							paint.setStyle(Style.FILL);
							paint.setColor(selectedRectColor);
							// The y-axis box runs from the left symbol margin to 3 px short of the
							// plot, centred on the point's y with a half-height of yLabelTextSize
							// / 2 + 2.
							canvas.drawRect(offsetX + ChartConstant.SYMBOL_MARGIN_LEFT,
												pointData.getY() + rightPaddingY
												- yLabelTextSize / 2 - 2, 
												rightPaddingX - 3,
												pointData.getY() + rightPaddingY
												+ yLabelTextSize / 2 + 2,
							paint);
							
							paint.setStyle(Style.STROKE);
							paint.setColor(Color.BLACK);
							canvas.drawRect(offsetX + ChartConstant.SYMBOL_MARGIN_LEFT,
												pointData.getY() + rightPaddingY
												- yLabelTextSize / 2 - 2, 
												rightPaddingX - 3,
												pointData.getY() + rightPaddingY
												+ yLabelTextSize / 2 + 2,
							paint);
							
						 
							
							paint.setColor(Color.GREEN);
							paint.setTextAlign(Align.LEFT);
							paint.setTextSize(yLabelTextSize);
							BigDecimal removeDecimalPriceY = new BigDecimal(Float.toString(info.getPrice()));  
							canvas.drawText(removeDecimalPriceY.setScale(2, BigDecimal.ROUND_HALF_UP)+"", offsetX + ChartConstant.SYMBOL_MARGIN_LEFT,
									pointData.getY() + rightPaddingY
											+ paint.getTextSize() / 2, paint);
							
							
							
							// Marker on the selected point
							paint.setStyle(Style.FILL);
							paint.setColor(Color.RED);
							canvas.drawCircle(pointData.getX() + rightPaddingX, pointData.getY() + rightPaddingY, 3, paint);
						
							// Also stores selectedInfo and the change text for draw to reuse after
							// crosshair mode ends.
							drawPriceChange(canvas, paint, info, rightPaddingY, listDatas, i );

							//**************************************************************************
							//*Method to set MA Label
							//*Setting different colors for EMA&SMA LABEL
							//**************************************************************************

							if(flag_EMA){

								// Matching EMA labels are written first and SMA labels after, both
								// advancing maLabelOffset along one row.
								primaryMaSets = drawMaSets(canvas, paint, emaDataSets, rightPaddingX, rightPaddingY);
							}

							if(flag_SMA){

								secondaryMaSets = drawMaSets(canvas, paint, smaDataSets, rightPaddingX, rightPaddingY);
							}
							// Reset so the next crosshair draw starts its MA labels at the left.
							maLabelOffset = 0;


						}

				
			}
			
			// drawCrossLine runs once after the scan, whether or not any point matched.
			if(allowDrawLineFlag)
				drawCrossLine(canvas, paint, rightPaddingX, renderer, TOP_SECTION);
		}
		

	}

	/**
	 * Writes and collects every MA point, across all sets, whose touch range contains moveX.
	 * Returns null for null input and an empty list when nothing matches, which draw treats like
	 * null and shows latest values.
	 */
	private List<MaSet> drawMaSets(Canvas canvas, Paint paint, List<PointMADataSet> maDataSets, float rightPaddingX, float rightPaddingY){

		List<MaSet> maSets = null;

		if(maDataSets != null) {

			maSets = new ArrayList<MaSet>();

			for (PointMADataSet dataSet : maDataSets) {
				List<PointMAData> maDatas = dataSet.getPointMADataList();

				for (PointMAData pointMAData : maDatas) {

					if (pointMAData.getX_Padding_Left() + rightPaddingX <= moveX && moveX <= (pointMAData.getX_Padding_Right() + rightPaddingX)) {

						paint.setColor(dataSet.getColor());
						paint.setTextSize(headerTextSize);
						paint.setTextAlign(Align.LEFT);
						//Render left top infoSet of MA
						String infoText = dataSet.getTagName() + "(" + pointMAData.getMAInfo().getIndicate() + "):" + new BigDecimal(pointMAData.getMAInfo().getValue()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
						canvas.drawText(infoText,
								offsetX + ChartConstant.SYMBOL_MARGIN_LEFT + maLabelOffset + ChartConstant.DISTANCE,
								rightPaddingY - paint.getTextSize() / 2, paint);
						//*set Label offset for EMA/SMA label text width
						maLabelOffset = maLabelOffset + paint.measureText(infoText) + 5;

						// Tag, point and colour are captured so drawMaSetLabels can repeat the
						// label without the touch position.
						maSets.add(new MaSet(dataSet.getTagName(), pointMAData, dataSet.getColor()));

					}

				}
			}

		}

		return maSets;

	}
	
	/**
	 * Draws the price of the selected point and its change against the previous point.
	 * @param canvas
	 * @param paint
	 */
	protected void drawPriceChange(Canvas canvas,Paint paint,ChartInfo info, float rightPaddingY, List<PointData> dataSets,int index) {
		
		//draw price change
		
		paint.setColor(Color.GREEN);
		paint.setTextSize(headerTextSize);
		paint.setTextAlign(Align.LEFT);
		String change = "";
		BigDecimal removeDecimalChange;
		 
		// The first point has no previous price: the label shows the price alone and the stored
		// selection is left as it was.
		if(index != 0){
			
			ChartInfo dataInfo = dataSets.get(index - 1).getInfo();
			float delta = info.getPrice() - dataInfo.getPrice();
			
			if (delta > 0)
				change = "(+";
			else if (delta < 0)
				change = "(-";
			else
				change = "(";
			// Example: previous 20.00, selected 19.50 gives delta -0.5 and 2.5, shown as
			// "(-2.5%)". A previous price of zero gives no percentage.
			float deltaPercent = (Math.abs(delta)/dataInfo.getPrice())*100;
			if (dataInfo.getPrice() != 0) {
				removeDecimalChange = new BigDecimal(deltaPercent);  
				change = change + String.valueOf(removeDecimalChange.setScale(1, BigDecimal.ROUND_HALF_UP)) + "%)";
			} else {
				change = "";
			}
			
			// Stored so draw keeps this label after crosshair mode ends.
			selectedInfo = info;
			cachedPriceText = change;
		}

		canvas.drawText(formatPriceLabel("Current_price", info.getPrice()) + change, offsetX + priceLabelOffset+ ChartConstant.SYMBOL_MARGIN_LEFT + ChartConstant.DISTANCE,
				rightPaddingY - paint.getTextSize() * 2, paint);
	}

	protected static String formatPriceLabel(String chartKey, float price){

		// Rounding applies to the float's decimal text, so 1.005 gives 1.01. Price 12.5 gives the
		// label text followed by "12.50" and two spaces.
		return LanguageManager.getInstance().getLabel(chartKey) + String.valueOf(new BigDecimal(Float.toString(price)).setScale(2,BigDecimal.ROUND_HALF_UP)) + "  ";

	}

	public int getHeaderTextSize() {
		return headerTextSize;
	}

	public void setHeaderTextSize(int headerTextSize) {
		this.headerTextSize = headerTextSize;
	}
	
	/**
	 * Stroke width used for each price path in drawPriceLines.
	 */
	public float getStrokeWidth() {
		return lineStrokeWidth;
	}
	
	public void setStrokeWidth(float strokeWidth) {
		this.lineStrokeWidth = strokeWidth;
	}

	/**
	 * One MA label's tag, point and colour as picked under the touch point, kept for repeating
	 * that label after crosshair mode.
	 */
	protected class MaSet {

		private String tagName;
		private PointMAData maData;
		private int color;

		protected MaSet(String tagName, PointMAData maData, int color){
			this.tagName = tagName;
			this.maData = maData;
			this.color = color;
		}

		public String getTagName() {
			return tagName;
		}

		public void setTagName(String tagName) {
			this.tagName = tagName;
		}

		public PointMAData getMaData() {
			return maData;
		}

		public void setMaData(PointMAData maData) {
			this.maData = maData;
		}

		public void setColor(int color){
			this.color = color;
		}

		public int getColor(){
			return color;
		}
	}
}
