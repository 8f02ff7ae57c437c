/*
 * Base class for a chart area drawn on an Android Canvas that turns a finger gesture into a line
 * stored as dates and values, and draws moving-average paths. onTouchEvent records the press and
 * move points. The subclass's drawing pass calls drawCrossLine, which draws the gesture line
 * clamped to the margin box. It then converts its pixel ends into dates, using the PointData of
 * the first data set, and into values, using the Renderer's scale and max. On ACTION_UP those
 * values become a ChartLineData that is handed to the save listener, and the list it returns is
 * what drawLineData projects back to pixels on later passes. So drawCrossLine must run between the
 * move and the release for a line to be saved.
 */
package com.zalvalin.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.zalvalin.ChartConstant;
import com.zalvalin.model.ChartInfo;
import com.zalvalin.model.ChartLineData;
import com.zalvalin.model.PointData;
import com.zalvalin.model.PointDataSet;
import com.zalvalin.model.PointMAData;
import com.zalvalin.model.PointMADataSet;
import com.zalvalin.renderer.Renderer;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 
 * 监听图表中的触屏事件，负责管理图表数据和绘制图表
 */
public abstract class Chart implements onMAListeners {
	
    /** 开始绘制的锚点类型*/
    private static int ANCHOR_START = 1;
    /** 结束绘制的锚点类型*/
    private static int ANCHOR_END = 2;

    /** 用来区分线条所在的图表区域 */
    public static int TOP_SECTION = 1;
    /**
     * Together with TOP_SECTION, this is the section argument passed to drawCrossLine and
     * drawLineData: a finished line is saved with it and is redrawn only by the drawLineData call
     * that passes the same value.
     */
    public static int BOTTOM_SECTION = 2;

    /**
     * Written into the Calendar SECOND field by parseStartDate; a lenient Calendar rolls the
     * minute back, so 10:15:30 becomes 10:13:00.
     */
    private static int startSecondOffset = -120;  //开始值-2分钟
    /**
     * Written into the SECOND field by parseEndDate, which rolls forward, so 10:15:30 becomes
     * 10:20:00.
     */
    private static int endSecondOffset = 300;  //结束值 +5分钟

    //图表边框宽和高
	protected float width;
	/**
	 * With offsetX/offsetY, gives the chart's box in canvas pixels; the margins shrink it to the
	 * area where drawCrossLine accepts a press.
	 */
	protected float height;

	// onTouch移动点x,y
	protected float moveX;
	/**
	 * Latest pointer position; it also places the crosshair and the value label, and is reset to 0
	 * on ACTION_UP.
	 */
	protected float moveY;

	// 绘制图表位置的偏移值
	protected float offsetX;
	/**
	 * Canvas position of this chart; drawCrossLine and drawLineData also take their own offsetX
	 * argument, and both are used in their arithmetic.
	 */
	protected float offsetY;

	// 图标上下左右的边距
	protected float marginTop;
	protected float marginLeft;
	protected float marginBottom;
	/**
	 * Insets inside width/height; drawCrossLine clamps the line end to offset+margin on each side.
	 */
	protected float marginRight;

	// canvas画布中整体背景色
	protected int chartBackgroundColor = Color.argb(255, 0, 0, 0);
	// 图表X,Y坐标背景色
	protected int xyGridBackgroundColor = Color.argb(225, 0, 0, 72); 
	// 图表X,Y坐标轴背景中网格线条的颜色
	protected int xyGridlinesColor = Color.argb(75, 255, 255, 255); 
	// 图表X,Y坐标轴中的label文字的颜色
	protected int tabelTextColor = Color.argb(225, 255, 255, 255); 
	// 选中值显示框的背景色
	protected int selectedRectColor = Color.argb(225, 125, 125, 125); 
	// 图表X,Y坐标轴标签的文字大小，默认是11px
	protected int yLabelTextSize = 11;
	/**
	 * Used as pixel sizes for the label text and for the height of the label rectangle in
	 * drawCrossLine.
	 */
	protected int xLabelTextSize = 11;
	
	// 判断当前是否正在触摸划线
	protected boolean drawingLine = false;
	// 判断当前是否有划线
	protected boolean hasLine = false;
	
	//绘图时候使用
	protected List<PointDataSet> dataSets;
	//点线时候的起点和终点
	protected ChartLineData lineData;
	/**
	 * Replaced on each ACTION_UP by whatever the save listener returns; drawLineData draws from it
	 * and returns early while it is null or empty.
	 */
	protected List<ChartLineData> lineDataList = null;
	//划线的起始位置
	protected float downX;
	/**
	 * Press point, set on ACTION_DOWN and not cleared on ACTION_UP.
	 */
	protected float downY;
	//记录最近的移动点
	protected float lastPointX;
	/**
	 * End point as actually drawn, clamped to the margin box; stopXValue and stopYValue are
	 * derived from it rather than from the raw move point.
	 */
	protected float lastPointY;
	
	//划线时候起点和终点的值
	protected Date startXValue;
	/**
	 * Start and stop values are refilled by every drawCrossLine pass and read by ACTION_UP to
	 * build the ChartLineData.
	 */
	protected float startYValue;

	protected Date stopXValue;
	/**
	 * Value at lastPointY, kept to 8 decimal places.
	 */
	protected float stopYValue;

	//监听回调函数
	protected onSavePointLineListener saveListener;
	
	//开启划线的标志位
	protected boolean allowDrawLineFlag;
	
	/**
	 * Only exposed through getCharts/setCharts in this class.
	 */
	protected List<Chart> charts = new ArrayList<Chart>();
	
	/**
	 * Section of the line drawn since the last press: set by drawCrossLine when it draws, and
	 * reset to 0 on ACTION_UP.
	 */
	private int section = 0;
	
	//点线结束后，把ChartLineData对象集合交给外部，并使用返回的集合
    public interface onSavePointLineListener {
		/**
		 * Receives a one-element list with the just-finished line; its return value replaces
		 * lineDataList, so a null or empty result leaves drawLineData with nothing to draw.
		 */
		public List<ChartLineData> onSaveListener(List<ChartLineData> lineDataList);
	}
    
    /**
     * Leaves every size, offset and margin at 0 until the setters are called.
     */
    public Chart() {

	}
	
	/**
	 * Sets the box size and its canvas position; margins stay 0 until setChartMargin.
	 */
	public Chart(float width, float height, float offsetX,
			float offsetY) {
		super();
		this.height = height;
		this.width = width;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

    /**
     * Sets only the size; offsets stay 0.
     */
    public Chart(float width, float height) {
		super();
		this.height = height;
		this.width = width;
	}
    
    /**
     * Subclasses render here; the protected final helpers below draw with the canvas and paint
     * they are given.
     */
    public abstract void draw(Canvas canvas, Paint paint);

    //处理触屏事件，记录划线的起点和移动点
    public void onTouchEvent(MotionEvent event, Canvas canvas,Paint paint) {
		float x = event.getX();
		float y = event.getY();
			   
		 // DOWN sets both the press and the move point, so the first drawCrossLine pass draws a
		 // zero-length line at the press; MOVE updates only the move point.
		 switch (event.getAction()) {
		 case MotionEvent.ACTION_DOWN:
			 downX = x;
			 downY = y;
			 drawingLine = true;
			 moveX = x;
			 moveY = y;
			 break;
		 case MotionEvent.ACTION_MOVE:
			 drawingLine = true;
			 moveX = x;
			 moveY = y;
			break;
		 case MotionEvent.ACTION_UP:
			// hasLine is true only if drawCrossLine drew a line after the press, so a tap with no
			// drawing pass in between saves nothing.
			if (hasLine) {
				lineDataList = new ArrayList<ChartLineData>();
				lineData = new ChartLineData(startXValue, stopXValue,startYValue,stopYValue, section);
				lineDataList.add(lineData);
				// saveListener is dereferenced without a check, so it must be set before any line
				// is completed.
				lineDataList = saveListener.onSaveListener(lineDataList);
			}
		    // Clears the gesture state so the next press starts fresh; section 0 matches neither
		    // TOP_SECTION nor BOTTOM_SECTION.
		    drawingLine = false;
		    hasLine = false;
		    section = 0;
		    moveX = 0;
			moveY = 0;
			lastPointX = 0;
			lastPointY = 0;
			break;
		 default:
				 break;
		 }
    }
    
    /**
     * Argument order is left, top, right, bottom, which differs from the field order.
     */
    public void setChartMargin(float left, float top, float right, float bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }
    
    /**
     * Pixel distance from currPoint toward targetPoint in proportion to how far x lies in time
     * between them. Example: points 60 s and 40 px apart, x 15 s after currPoint gives 15*40/60 =
     * 10 px. The time offset is absolute, so a date before currPoint also yields a positive
     * distance.
     */
    private static float interpolateX(PointData currPoint, PointData targetPoint,Date x) {
    	long offset = 0;
    	long seconds = 0;
		try {
			 // A parse failure is printed and leaves seconds and offset at 0.
			 seconds = secondsBetween(getDateTimeString(currPoint.getInfo()), getDateTimeString(targetPoint.getInfo()));
			 offset = secondsBetweenDate(getDateTimeString(currPoint.getInfo()),x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		float pointX=0;
		try {
			// The expression is float arithmetic, so a zero time gap gives Infinity or NaN, which
			// BigDecimal rejects; the catch then returns 0. Dividing by 1 and setting scale 8 only
			// rounds the result.
			pointX = new BigDecimal(offset * (targetPoint.getX() - currPoint.getX()) / seconds).divide(new BigDecimal(1)).setScale(8, BigDecimal.ROUND_HALF_UP).floatValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pointX;
    }
    
    /**
     * Maps date x to a pixel distance when no neighbouring data point brackets it. ANCHOR_START
     * spreads the span from the point's start anchor to the point over pixels 0..X: point 10:15:30
     * at X=20, anchor 10:13:00 (150 s), x=10:14:15 gives 75*20/150 = 10. ANCHOR_END spreads the
     * span from the point to its end anchor over the plot width left after X: 270 s over 90 px, x
     * 30 s after the point gives 10.
     */
    private float interpolateValue(PointData currPoint, Date x,int direction) {
    	BigDecimal b = null;
    	try {
    		if (direction == ANCHOR_START) {
    			long seconds = Chart.secondsFromDate(Chart.parseStartDate(getDateTimeString(currPoint.getInfo())), getDateTimeString(currPoint.getInfo()));
        		Date startDate = Chart.parseStartDate(getDateTimeString(currPoint.getInfo()));
        		long offset = Math.abs(x.getTime() / 1000 - startDate.getTime() / 1000);
        		b = new BigDecimal(offset * currPoint.getX() / seconds);
    		} else if (direction == ANCHOR_END) {
    			long seconds = secondsBetweenDate(getDateTimeString(currPoint.getInfo()), parseEndDate(getDateTimeString(currPoint.getInfo())));
        		long offset = secondsBetweenDate(getDateTimeString(currPoint.getInfo()),x);
        		b = new BigDecimal(offset * (width - marginLeft - marginRight - currPoint.getX()) / seconds);
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		float pointX = 0;
		try {
			// If direction matched neither anchor, b is still null; the resulting exception is
			// caught here and 0 is returned.
			pointX = b.divide(new BigDecimal(1)).setScale(8, BigDecimal.ROUND_HALF_UP).floatValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pointX;
    }
    
    
    //////////////////////////两种不同的绘制线段的方式///////////////////////////////////////
    //第一种，利用列表中记录的线段数据信息，画上去。
    //第二种，监听手指touch move得到的变量，画上去。当UP的时候，把线段信息反映到数据上去。
    
    //画已经保存的相关画线
    protected final void drawLineData(Canvas canvas, Paint paint, float offsetX, float offsetY, Renderer renderer, int section) {
        // Re-projects each saved line of this section from its dates back to pixels, using the
        // current data points, so saved lines follow the data as it shifts.
        if (lineDataList == null || lineDataList.isEmpty() || lineDataList.size() <= 0){
			return;
		}
        for (ChartLineData lineData : lineDataList){
        	//首先判断某个线条的属于哪个section，决定着画在哪里
        	if (lineData.getSection() != section ) {
        		continue;
        	}
        	if (lineData == null){
        		continue;
        	}
        	// Both ends stay at 0 when no data point places them.
        	float stopX = 0;
        	float startX = 0;
        	boolean findStart = true;
        	boolean findStop = true;
        	paint.setColor(Color.RED);
        	// findStart and findStop are shared across all data sets, so the first set that places
        	// an end fixes it.
        	if (dataSets != null && !dataSets.isEmpty() && dataSets.size() > 0) {
        	for (PointDataSet set : dataSets) {
    			List<PointData> dataList = set.getListDatas();
    			if (dataList == null || dataList.isEmpty() || dataList.size() <= 0) {
    				continue;
    			}
    			// Index of currPoint in dataList, needed to reach the previous point for
    			// interpolation.
    			int offset = 0;
				for (PointData currPoint : dataList) {
					//判断记录的第一个点所在位置
					if (findStart) {
						// The start goes in front of the first point later than it: against the
						// start anchor if that is the first point, otherwise between the previous
						// point and this one. A start later than the last point is extrapolated
						// from the last point toward its end anchor.
						try {
							Date startValue = lineData.getStartXValue();
							String pointTime = getDateTimeString(currPoint.getInfo());
							if (startValue.before(new SimpleDateFormat(
									"MM/dd/yyyy HH:mm:ss").parse(pointTime))) {
								if (offset == 0) {
									startX = offsetX + interpolateValue(currPoint,lineData.getStartXValue(), ANCHOR_START);
									findStart = false;
								} else {
									float pointOffset = interpolateX(dataList.get(offset - 1), currPoint, lineData.getStartXValue());
									startX = dataList.get(offset - 1).getX() + offsetX + pointOffset;
									findStart = false;
								}
							} else if (lineData.getStartXValue().after(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
										.parse(getDateTimeString(dataList.get(dataList.size() - 1).getInfo()))) && offset == dataList.size() - 1) {
								float pointOffset = interpolateValue(currPoint, lineData.getStartXValue(), ANCHOR_END);
								startX = dataList.get(offset).getX() + offsetX + pointOffset;
								findStart = false;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					//判断第二个点所在位置
					if (findStop) {
						try {
							// A stop equal to the start anchor of the point being scanned is
							// pinned to the left edge, offsetX; otherwise the stop is placed by
							// the same rules as the start.
							if (lineData.getStopXValue().equals(Chart.parseStartDate(getDateTimeString(currPoint.getInfo())))) {
								stopX = offsetX;
								findStop = false;
							} else if (lineData.getStopXValue().before(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
										.parse(getDateTimeString(currPoint.getInfo())))) {
								if (offset == 0) {
									stopX = offsetX + interpolateValue(currPoint,lineData.getStopXValue(), ANCHOR_START);
									findStop = false;
								} else {
									float pointOffset = interpolateX(dataList.get(offset - 1), currPoint,lineData.getStopXValue());
									stopX = dataList.get(offset - 1).getX() + offsetX + pointOffset;
									findStop = false;
								}
							} else if (lineData.getStopXValue().after(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
										.parse(getDateTimeString(dataList.get(dataList.size() - 1).getInfo()))) && offset == dataList.size() - 1) {
								float pointOffset = interpolateValue(currPoint,lineData.getStopXValue(), ANCHOR_END);
								stopX = dataList.get(offset).getX() + offsetX + pointOffset;
								findStop = false;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					offset++;
				}
    		}
        	}
        	
        	// Value to pixel: offsetY + |value - max| * scale. With max 100, scale 2 and value 95,
        	// the point sits 10 px below offsetY.
        	float scale = renderer.getScale();
    		float max = renderer.getMax();
    		canvas.drawLine(startX, 
				offsetY + Math.abs(lineData.getStartYValue() - max) * scale,
				stopX,
				offsetY + Math.abs(lineData.getStopYValue() - max) * scale,
				paint);
		} //end for
     }
	
    //在平面划线
    protected final void drawCrossLine(Canvas canvas, Paint paint, float offsetX,Renderer renderer, int section) {
        // Draws the rubber-band line only when the press lies inside the margin box. The end
        // follows the finger while it stays inside; outside, it is clamped to the nearest edge or
        // corner. A press outside the box draws nothing and leaves hasLine false.
        paint.setColor(Color.RED);
    	//onTouch开始到有效区域
		if (this.offsetX + marginLeft <= this.downX &&
				this.downX <= this.offsetX + width - marginRight &&
				this.offsetY + marginTop <= this.downY &&
				this.downY <= this.offsetY + height - marginBottom){
			
			//如果onTouch在move时候，落在区域内，则线段就画到move点
			if (this.offsetX + marginLeft <= this.moveX 
	    			&& this.moveX  <= this.offsetX + width - marginRight
	    			&& this.offsetY + marginTop <= this.moveY  
	    			&& this.moveY  <= this.offsetY + height - marginBottom) {
				
			    // Finger inside the box: draw straight to it and remember it as the end point.
			    canvas.drawLine(this.downX, this.downY, this.moveX, this.moveY, paint);
			    
			    lastPointX = this.moveX;
			    lastPointY = this.moveY;
			    
			    // Marking hasLine and the section here is what lets ACTION_UP save the line under
			    // this chart's section.
			    hasLine = true;
			    this.section = section;
			    
			//超出区域，move完成后，则把横线画到区域的左边
			} else if (this.offsetX + marginLeft > this.moveX && 
	    		this.offsetY + marginTop <= this.moveY  && 
	    		this.moveY <= this.offsetY + height - marginBottom){
			    // Finger left of the box but within its height: the end keeps the finger's y and
			    // is pinned to the left edge.
			    canvas.drawLine(this.downX, this.downY, this.offsetX + marginLeft , this.moveY,paint);
			    
			    lastPointX = this.offsetX + marginLeft;
			    lastPointY = this.moveY;
			    
			    hasLine = true;
			    this.section = section;
			    
			//超出区域，move完成后，则把横线画到区域的右边
			} else if (this.moveX > this.offsetX + width - marginRight && 
					this.offsetY + marginTop <= this.moveY  && 
					this.moveY <= this.offsetY + height - marginBottom){
				
			    canvas.drawLine(this.downX, this.downY, this.offsetX + width - marginRight , this.moveY,paint);
			    
			    lastPointX = this.offsetX + width - marginRight;
			    lastPointY = this.moveY;
			    
			    hasLine = true;
			    this.section = section;
			    
			//超出区域，move完成后，则把竖线画到区域的上边
			} else if (this.offsetY + marginTop > this.moveY && 
					this.offsetX + marginLeft <= this.moveX && 
					this.moveX <= this.offsetX + width - marginRight){
				
			    // Finger above the box but within its width: the end keeps the finger's x and is
			    // pinned to the top edge.
			    canvas.drawLine(this.downX, this.downY, this.moveX , this.offsetY + marginTop,paint);
			    
			    lastPointX = this.moveX;
			    lastPointY = this.offsetY + marginTop;
			    
			    hasLine = true;
			    this.section = section;
			    
			//超出区域，move完成后，则把竖线画到区域的下边
			} else if (this.moveY > this.offsetY + height - marginBottom &&  
					this.offsetX + marginLeft <= this.moveX && 
					this.moveX <= this.offsetX + width - marginRight ){
				
			    canvas.drawLine(this.downX, this.downY, this.moveX , this.offsetY + height - marginBottom,paint);
			    
			    lastPointX = this.moveX;
			    lastPointY = this.offsetY + height - marginBottom;
			    
			    hasLine = true;
			    this.section = section;
			    
			 //超出左上角，那么表示画到左上角
			} else if (this.offsetX + marginLeft > this.moveX  && this.offsetY + marginTop > this.moveY){
				
			    // The four corner cases pin both coordinates when the finger is outside on both
			    // axes.
			    canvas.drawLine(this.downX, this.downY, this.offsetX + marginLeft , this.offsetY + marginTop,paint);
			    
			    lastPointX = this.offsetX + marginLeft;
			    lastPointY = this.offsetY + marginTop;
			    
			    hasLine = true;
			    this.section = section;
			    
			 //超出右上角，那么表示画到右上角
			} else if (this.moveX > this.offsetX + width - marginRight && this.offsetY + marginTop > this.moveY){
				
			    canvas.drawLine(this.downX, this.downY, this.offsetX + width - marginRight , this.offsetY + marginTop,paint);
			    
			    lastPointX = this.offsetX + width - marginRight;
			    lastPointY = this.offsetY + marginTop;
			    
			    hasLine = true;
			    this.section = section;
			    
			 //超出左下角，那么表示画到左下角
			} else if (this.offsetX + marginLeft > this.moveX  && this.moveY > this.offsetY + height - marginBottom){
				
			    canvas.drawLine(this.downX, this.downY, this.offsetX + marginLeft , this.offsetY + height - marginBottom, paint);
			    
			    lastPointX = this.offsetX + marginLeft;
			    lastPointY = this.offsetY + height - marginBottom;
			    
			    hasLine = true;
			    this.section = section;
			    
			 //超出右下角，那么表示画到右下角
			} else if (this.moveX > this.offsetX + width - marginRight && this.moveY > this.offsetY + height - marginBottom){
				
			    canvas.drawLine(this.downX, this.downY, this.offsetX + width - marginRight , this.offsetY + height - marginBottom,paint);
			    
			    lastPointX = this.offsetX + width - marginRight;
			    lastPointY = this.offsetY + height - marginBottom;
			    
			    hasLine = true;
			    this.section = section;
			}
		}
        
        //求上Touch移动的点的 Date类型
        if (this.dataSets != null && !this.dataSets.isEmpty() && this.dataSets.size() > 0) {
			// Pixel to date conversion uses only the first data set. Each point owns the band from
			// its left padding to its right padding, and the band is split at X into a half toward
			// the previous point and a half toward the next. The loop never breaks, so a later
			// matching iteration overwrites an earlier one.
			List<PointData> dataList = this.dataSets.get(0).getListDatas();
			for (int i = 0; i < dataList.size(); i++) {
				PointData currPoint = dataList.get(i);
				
				// The band test uses moveX, but the date is interpolated from lastPointX, the
				// clamped end that was actually drawn.
				if (currPoint.getXPaddingLeft() + offsetX <= this.moveX  && this.moveX  < currPoint.getX() + offsetX) {
					if (i == 0) {
						// Before the first point, the start anchor of that point serves as the
						// previous point.
						stopXValue = shiftDate(Chart.parseStartDate(getDateTimeString(currPoint.getInfo())), currPoint,lastPointX , offsetX);
					} else {
						stopXValue = interpolateDate(dataList.get(i - 1), currPoint,lastPointX ,offsetX);
					}
				} else if (offsetX > moveX) {
					// Finger left of offsetX: the stop becomes the first point's start anchor.
					stopXValue = Chart.parseStartDate(getDateTimeString(dataList.get(0).getInfo()));
				} else if (currPoint.getX() + offsetX <= this.moveX 
						&& this.moveX  <= currPoint.getXPaddingRight() + offsetX) {
					
					if (i == dataList.size() - 1) {
						//已经是最后一个点了，则以该点的结束时间计算
						stopXValue = shiftDateTo(currPoint, Chart.parseEndDate(getDateTimeString(currPoint.getInfo())), lastPointX, offsetX);
					} else {
						stopXValue = interpolateDate(currPoint, dataList.get(i + 1),lastPointX ,offsetX);
					}
				} else if (dataList.get(dataList.size() - 1).getXPaddingRight() + offsetX < this.moveX) {
					// This branch can fire on every iteration; the value left after the loop comes
					// from the last point.
					stopXValue = shiftDateTo(currPoint, Chart.parseEndDate(getDateTimeString(dataList.get(dataList.size() - 1).getInfo())), lastPointX, offsetX);
				}
				
				//求出按下点的 Date类型
				if (currPoint.getXPaddingLeft() + offsetX <= this.downX && this.downX < currPoint.getX() + offsetX) {
					if (i == 0) {
						startXValue = shiftDate(Chart.parseStartDate(getDateTimeString(currPoint.getInfo())), currPoint, this.downX,offsetX);
					} else {
						startXValue = interpolateDate(dataList.get(i - 1), currPoint, this.downX ,offsetX);
					}
				} else if (currPoint.getX() + offsetX <= this.downX && this.downX <= currPoint.getXPaddingRight() + offsetX) {
					if (i == dataList.size() - 1) {
						//已经是最后一个点了，则以该点的结束时间计算
						startXValue = shiftDateTo(currPoint, Chart.parseEndDate(getDateTimeString(currPoint.getInfo())), this.downX, offsetX);
					} else {
						startXValue = interpolateDate(currPoint, dataList.get(i + 1), this.downX, offsetX);
					}
				} else if (dataList.get(dataList.size() - 1).getXPaddingRight() + offsetX < this.downX) {
					startXValue = shiftDateTo(currPoint, Chart.parseEndDate(getDateTimeString(dataList.get(dataList.size() - 1).getInfo())), this.downX, offsetX);
				}
			}
		}
        
        
        //画上去以后，需要把这个划线的准确数据也返回回去
        float scale = renderer.getScale();
        float max = renderer.getMax();
        float min = renderer.getMin();
        
        // Pixel to value: max - (pixel - offsetY - marginTop) / scale. With max 100, scale 2,
        // offsetY 0, marginTop 10 and pixel 50, this gives 80.
        float moveYValue = (this.moveY - offsetY - marginTop) / scale;
        // Rounded to 2 places for the label, while the stored start and stop values keep 8.
        float yValue = new BigDecimal(max - moveYValue).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        
        float lastPointYValue = (this.lastPointY - offsetY - marginTop) / scale;
        // The stop value uses lastPointY, so a line clamped to an edge stores the edge's value.
        stopYValue = new BigDecimal(max - lastPointYValue).setScale(8, BigDecimal.ROUND_HALF_UP).floatValue();
        float downYValue = (this.downY - offsetY - marginTop) / scale;
        startYValue = new BigDecimal(max - downYValue).setScale(8, BigDecimal.ROUND_HALF_UP).floatValue();
        
        //同时画出目前准线的价格
        if (this.moveY < offsetY + height - marginBottom && this.moveY > offsetY + marginTop 
        		&& yValue <= max && yValue >= min) {
        	//画出坐标号的矩形
        	paint.setStyle(Paint.Style.FILL);
        	paint.setColor(selectedRectColor);
        	// yLabelTextSize/2 is integer division: 11 gives 5, so the box runs from moveY-7 to
        	// moveY+7. It spans from this.offsetX + SYMBOL_MARGIN_LEFT to the argument offsetX -
        	// 3.
        	canvas.drawRect(this.offsetX + ChartConstant.SYMBOL_MARGIN_LEFT, 
        			this.moveY - yLabelTextSize / 2 - 2,
        			offsetX - 3,
        			this.moveY + yLabelTextSize / 2 + 2, 
        			paint);
        	//为矩形添加border
        	paint.setStyle(Paint.Style.STROKE);
        	paint.setColor(Color.BLACK);
        	canvas.drawRect(this.offsetX + ChartConstant.SYMBOL_MARGIN_LEFT, 
        			this.moveY - yLabelTextSize / 2 - 2,
					offsetX - 3,
					this.moveY + yLabelTextSize / 2 + 2, 
					paint);
        	//绘制
        	paint.setColor(Color.GREEN);
        	paint.setTextAlign(Paint.Align.LEFT);
        	paint.setTextSize(yLabelTextSize);
        	// The baseline is pushed down half the text size so the text sits roughly centered on
        	// moveY.
        	canvas.drawText(String.valueOf(yValue), 
        			this.offsetX + ChartConstant.SYMBOL_MARGIN_LEFT,
					this.moveY + paint.getTextSize() / 2,
					paint);
        }
        
        //画出目前准线
		paint.setARGB(255, 187, 171, 155);
		// Crosshair: a vertical line through moveX spanning the box height, and a horizontal line
		// through moveY spanning the box width.
		canvas.drawLine(moveX, offsetY + marginTop,moveX,offsetY + height - marginBottom, paint);
		canvas.drawLine(this.offsetX + marginLeft, moveY, this.offsetX + width - marginRight, moveY, paint);
    }
    
    
    /**
     * Builds "tradingDate time", which every parser here reads with the pattern MM/dd/yyyy
     * HH:mm:ss.
     */
    private static String getDateTimeString(ChartInfo chartInfo) {
		String tradingDate = chartInfo.getTradingDate();
		String time = chartInfo.getTime();
		return tradingDate + " " + time;
    }
    
    //解析时间，并把秒字段设为startSecondOffset
    private static Date parseStartDate(String fromDateStr) {
		// A new formatter per call, so no parser state is shared between calls.
		DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date desDate = null;
		try {
			desDate = sdf.parse(fromDateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar desCalendar = Calendar.getInstance();
		desCalendar.setTime(desDate);
		int secondOffset = startSecondOffset;
		// Setting SECOND to -120 on a lenient Calendar rolls back: 10:15:30 becomes 10:15:00 minus
		// 120 s, that is 10:13:00.
		desCalendar.set(Calendar.SECOND, secondOffset);
		desDate = desCalendar.getTime();
		return desDate;
	}

    //解析时间，并把秒字段设为endSecondOffset
	private static Date parseEndDate(String fromDateStr) {
		DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date desDate = null;
		try {
			desDate = sdf.parse(fromDateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar desCalendar = Calendar.getInstance();
		desCalendar.setTime(desDate);
		int secondOffset = endSecondOffset;
		// SECOND set to 300 rolls forward: 10:15:30 becomes 10:15:00 plus 300 s, that is 10:20:00.
		desCalendar.set(Calendar.SECOND, secondOffset);
		desDate = desCalendar.getTime();
		return desDate;
	}
	
	//fromDateStr相减到toDateStr
	private static long secondsBetween(String fromDateStr,String toDateStr) throws ParseException {
		// Absolute difference in whole seconds; each time is cut to seconds before subtracting, so
		// the argument order does not matter.
		long seconds = 0;
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		SimpleDateFormat formatterEnd = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date date = formatter.parse(fromDateStr);
		Date dateEnd = formatterEnd.parse(toDateStr);
		seconds = Math.abs(dateEnd.getTime()/1000 - date.getTime()/1000);
		return seconds;
	}
	
	//fromDateStr减到toDate
	private static long secondsBetweenDate(String fromDateStr, Date toDate) throws ParseException {
		long seconds = 0;
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date date = formatter.parse(fromDateStr);
		// Absolute, like secondsBetween, so the result does not show whether toDate is before or
		// after the string's time.
		seconds = Math.abs(toDate.getTime() / 1000 - date.getTime() / 1000);
		return seconds;
	}
	
	//toStr减到fromDate
	private static long secondsFromDate(Date fromDate, String toStr) throws ParseException {
		long seconds = 0;
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date date = formatter.parse(toStr);
		// Same absolute difference, with the Date and the string in the other roles.
		seconds = Math.abs(date.getTime() / 1000 - fromDate.getTime() / 1000);
		return seconds;
	}
	
	//开始点和结束点时间的插值
	private static Date interpolateDate(PointData currentPoint,
			PointData targetPoint, float x, float offsetX) {
		// Pixel to date between two points, the inverse of interpolateX: gap seconds * (x -
		// offsetX - currentX) / (targetX - currentX), cut to whole seconds and added to
		// currentPoint's time. Example: 60 s gap, X at 100 and 140, offsetX 10, x 130 gives
		// 60*20/40 = 30 s later. The offset is signed here, unlike in shiftDate and shiftDateTo.
		DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		long seconds = 0;
		try {
			seconds = secondsBetween(getDateTimeString(currentPoint.getInfo()),
					getDateTimeString(targetPoint.getInfo()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		int pixels = (int) (seconds * (x - offsetX - currentPoint.getX()) / (targetPoint
				.getX() - currentPoint.getX()));
		Date desDate = null;
		try {
			desDate = sdf.parse(getDateTimeString(currentPoint.getInfo()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// 计算偏移了多少秒
		Calendar desCalendar = Calendar.getInstance();
		desCalendar.setTime(desDate);
		int secondOffset = pixels;
		desCalendar.add(Calendar.SECOND, secondOffset);
		desDate = desCalendar.getTime();
		return desDate;
	}
	
	/** 
     * 根据currentPoint的时，推算出offsetX点的时间
     * 
     * @param currenePointDate
     * @param targetPoint
     * @param moveX
     * @param offsetX
     * @return
     */
    private static Date shiftDate(Date currenePointDate, PointData targetPoint,float moveX, float offsetX) {
		// Pixel to date before the first point: the seconds from the start anchor to the point are
		// spread over pixels 0..X. Example: anchor 10:13:00, point 10:15:30 at X=20 (150 s), moveX
		// - offsetX = 8 gives 150*8/20 = 60 s, so 10:14:00.
		long seconds = 0;
		try {
			seconds = secondsFromDate(currenePointDate,getDateTimeString(targetPoint.getInfo()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		int pixels = (int) (seconds * (moveX - offsetX) / (targetPoint.getX()));
		Calendar desCalendar = Calendar.getInstance();
		desCalendar.setTime(currenePointDate);
		// The absolute value means a pixel left of offsetX still moves the date forward.
		int secondOffset = Math.abs(pixels);
		desCalendar.add(Calendar.SECOND, secondOffset);
		currenePointDate = desCalendar.getTime();
		return currenePointDate;
	}
	
	//currentPoint与结束点的时间的插值
	private Date shiftDateTo(PointData currentPoint, Date targetPoint,float moveX, float offsetX) {
		DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		long seconds = 0;
		try {
			seconds = secondsBetweenDate(getDateTimeString(currentPoint.getInfo()),targetPoint);
		} catch (Exception e) {
			e.printStackTrace();
		}
		int pixels = (int) (seconds * (moveX - offsetX - currentPoint.getX()) / (Chart.this.offsetX + width - marginRight - offsetX - currentPoint.getX()));
		Date desDate = null;
		try {
			desDate = sdf.parse(getDateTimeString(currentPoint.getInfo()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		//计算偏移了多少秒
		Calendar desCalendar = Calendar.getInstance();
		desCalendar.setTime(desDate);
		int secondOffset = Math.abs(pixels);
		desCalendar.add(Calendar.SECOND, secondOffset);
		desDate = desCalendar.getTime();
		return desDate;
	}
    
  //////////////////////////////////均线画线部分////////////////////////////////////////
    protected float lineStrokeWidth = 1;
	protected List<PointMADataSet> smaDataSets;
	protected List<PointMADataSet> emaDataSets;
	/**
	 * Only the keys "EMA" and "SMA" are read here; each maps to the sets drawn for that average.
	 */
	protected Map<String, List<PointMADataSet>> maDataSets = new HashMap<String, List<PointMADataSet>>();
	/**
	 * flag_EMA and flag_SMA gate drawing; the click flags are only stored and exposed in this
	 * class.
	 */
	protected boolean flag_EMA = false;
	protected boolean flag_SMA = false;
	protected boolean flag_EMA_CLick = false;
	protected boolean flag_SMA_CLick = false;
	
    /**
     * EMA sets are drawn before SMA sets, so where both are enabled the SMA paths end up on top.
     */
    protected final void drawMovingAverages(Canvas canvas, Paint paint, float offsetX, float offsetY) {       
        emaDataSets = this.maDataSets.get("EMA");
        if (emaDataSets != null && (!emaDataSets.isEmpty() || emaDataSets.size() > 0)) {
        	if (flag_EMA) {
        		drawMovingAverageLine(canvas, paint, emaDataSets, offsetX, offsetY);
        	}
        }
       
        smaDataSets = this.maDataSets.get("SMA");
        if (smaDataSets != null && (!smaDataSets.isEmpty() || smaDataSets.size() > 0)) {
        	if (flag_SMA) {
        		drawMovingAverageLine(canvas, paint, smaDataSets, offsetX, offsetY);
        	}
        }
    }
    
    /**
     * One path per data set, drawn in that set's color. moveTo the first point, then cubicTo with
     * all three control points equal to each point, which gives straight segments; the first
     * segment has zero length.
     */
    private void drawMovingAverageLine(Canvas canvas, Paint paint,
			List<PointMADataSet> mavDataSets, float offsetX, float offsetY) {
		float oldStroke = paint.getStrokeWidth();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(lineStrokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		Path path = null;
		for (PointMADataSet pointsDataSet : mavDataSets) {
			path = new Path();

			List<PointMAData> datas = pointsDataSet.getPointMADataList();
			if (datas != null && !datas.isEmpty()) {
				path.moveTo(datas.get(0).getX() + offsetX, datas.get(0).getY() + offsetY);

				for (int i = 0; i < datas.size(); i++) {
					PointMAData currentPoint = datas.get(i);
					path.cubicTo(currentPoint.getX() + offsetX, 
							currentPoint.getY() + offsetY,
							currentPoint.getX() + offsetX, 
							currentPoint.getY() + offsetY,
							currentPoint.getX() + offsetX,
							currentPoint.getY() + offsetY);
				}
				paint.setColor(pointsDataSet.getColor());
				canvas.drawPath(path, paint);
			}
		}
        // Only the stroke width is restored; anti-aliasing, STROKE style and the last set color
        // stay on the paint for later drawing.
        paint.setStrokeWidth(oldStroke);
	}
    
    
    public float getHeight() {
		return height;
	}
	public void setHeight(float height) {
		this.height = height;
	}
	public float getWidth() {
		return width;
	}
	public void setWidth(float width) {
		this.width = width;
	}
	public float getOffsetX() {
		return offsetX;
	}
	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}
	public float getOffsetY() {
		return offsetY;
	}
	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	public float getMarginTop() {
		return marginTop;
	}
	public void setMarginTop(float marginTop) {
		this.marginTop = marginTop;
	}
	public float getMarginLeft() {
		return marginLeft;
	}
	public void setMarginLeft(float marginLeft) {
		this.marginLeft = marginLeft;
	}
	public float getMarginBottom() {
		return marginBottom;
	}
	public void setMarginBottom(float marginBottom) {
		this.marginBottom = marginBottom;
	}
	public float getMarginRight() {
		return marginRight;
	}
	public void setMarginRight(float marginRight) {
		this.marginRight = marginRight;
	}
	public int getXYGridlinesColor() {
		return xyGridlinesColor;
	}
	public void setXYGridlinesColor(int XYGridlinesColor) {
		this.xyGridlinesColor = XYGridlinesColor;
	}
	
	public int getXYGridBackgroundColor() {
		return xyGridBackgroundColor;
	}
	public void setXYGridBackgroundColor(int XYGridBackgroundColor) {
		this.xyGridBackgroundColor = XYGridBackgroundColor;
	}
	
	public int getChartBackgroundColor() {
		return chartBackgroundColor;
	}
	public void setChartBackgroundColor(int chartBackgroundColor) {
		this.chartBackgroundColor = chartBackgroundColor;
	}

    public int getYLabelTextSize() {
		return yLabelTextSize;
	}
	public void setYLabelTextSize(int textSize) {
		yLabelTextSize = textSize;
	}

	public int getXLabelTextSize() {
		return xLabelTextSize;
	}
	public void setXLabelTextSize(int xLabelTextSize) {
		this.xLabelTextSize = xLabelTextSize;
	}

    public int getTabelTextColor() {
		return tabelTextColor;
	}
	public void setTabelTextColor(int tabelTextColor) {
		this.tabelTextColor = tabelTextColor;
	}
	
	public int getSelectedRectColor() {
		return selectedRectColor;
	}
	public void setSelectedRectColor(int selectedRectColor) {
		this.selectedRectColor = selectedRectColor;
	}
	/**
	 * charts is returned and replaced as the list instance itself.
	 */
	public List<Chart> getCharts() {
		return charts;
	}
	public void setCharts(List<Chart> charts) {
		this.charts = charts;
	}
	public onSavePointLineListener getSaveListener() {
		return saveListener;
	}
	/**
	 * Must be set before a drawn line is released, since ACTION_UP calls it directly.
	 */
	public void setSaveListener(onSavePointLineListener saveListener) {
		this.saveListener = saveListener;
	}
	public boolean isAllowDrawLineFlag() {
		return allowDrawLineFlag;
	}
	
	public void setAllowDrawLineFlag(boolean allowDrawLineFlag) {
		this.allowDrawLineFlag = allowDrawLineFlag;
	}

	public boolean isFlag_EMA() {
		return flag_EMA;
	}

	public void setFlag_EMA(boolean flag_EMA) {
		this.flag_EMA = flag_EMA;
	}

	public boolean isFlag_SMA() {
		return flag_SMA;
	}

	public void setFlag_SMA(boolean flag_SMA) {
		this.flag_SMA = flag_SMA;
	}

	public boolean isFlag_EMA_Click() {
		return flag_EMA_CLick;
	}

	public void setFlag_EMA_Click(boolean flag_EMA_CLick) {
		this.flag_EMA_CLick = flag_EMA_CLick;
	}

	public boolean isFlag_SMA_Click() {
		return flag_SMA_CLick;
	}

	public void setFlag_SMA_Click(boolean flag_SMA_CLick) {
		this.flag_SMA_CLick = flag_SMA_CLick;
	}
    
    /**
     * onEMA and onSMA do nothing here; subclasses can override them.
     */
    @Override
	public void onEMA(boolean flag) {
	}

	@Override
	public void onSMA(boolean flag) {
	}
}
