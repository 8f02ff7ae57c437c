/*
 * Draws a pie chart whose items carry percent values as fractions of the whole, filling each slice
 * with the item's color and outlining it in black. setGeometry supplies the drawing box, and
 * setChartData supplies the items and arms the view. onDraw paints only when state is 1 and then
 * sets it to 2, so later redraws draw nothing until setChartData or setState(1) runs again.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;
import java.util.List;

public class ttlChartView extends View {

	private Paint fillPaint = new Paint();
	private Paint strokePaint = new Paint();

	private float currentAngle;
	private float sweepAngle;
	private int overlay;
	private int width;
	private int height;

	private int paddingLeft;
	private int paddingRight;
	private int paddingTop;
	private int paddingBottom;

	private int skin;

	/**
	 * Starts at 0; setChartData sets 1 (ready to draw) and onDraw sets 2 after one full pass.
	 */
	private int state = 0;

	private int maxValue = 100;

	private List<ChartDetailsItem> items;

	public ttlChartView(Context context) {
		super(context);
	}

	public ttlChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);

		if(state != 1){
			return;
		}

		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(0x88FF0000);
		fillPaint.setStrokeWidth(0.5f);

		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(0xff000000);
		strokePaint.setStrokeWidth(0.5f);

		// Uses the size passed to setGeometry, not the view's measured size.
		RectF rect = new RectF(paddingLeft,paddingTop,width-paddingRight,height-paddingBottom);

		// The first slice starts 30 degrees clockwise from the three o'clock position, and each
		// later slice starts where the previous one ended.
		currentAngle = 30;

		for(int i=0;i<items.size();i++){
			ChartDetailsItem item = items.get(i);

			fillPaint.setColor(item.getColor());

			BigDecimal percentValue = item.getPercentValue();

			String percentValueStr = "0";
			if(percentValue != null)
				percentValueStr = percentValue.toString();

			// Example: a percent value of 0.25 gives a 90-degree slice, and a null percent value
			// gives 0 degrees.
			sweepAngle = Float.parseFloat(percentValueStr)*360;
			c.drawArc(rect, currentAngle, sweepAngle, true, fillPaint);
			c.drawArc(rect, currentAngle, sweepAngle, true, strokePaint);

			currentAngle += sweepAngle;
		}

		state = 2;
	}

	public void setOverlay(int overlay) {
		this.overlay = overlay;
	}

	public void setGeometry(int width, int height, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
		this.width = width;
		this.height = height;
		this.paddingLeft = paddingLeft;
		this.paddingRight = paddingRight;
		this.paddingTop = paddingTop;
		this.paddingBottom = paddingBottom;
	}

	public void setSkinParams(int skin){
		this.skin = skin;
	}

	public void setChartData(List<ChartDetailsItem> items ){
		this.items = items;
		this.state = 1;
	}

	public void setState(int state){
		this.state = state;
	}

	/**
	 * Out-of-range indexes are clamped: a negative index gives the first item's color and an index
	 * past the end gives the last item's color; with no item list set it returns 0.
	 */
	public int getColorValue(int value){
		if(items == null){
			return 0;
		}
		else{
			if(value < 0){
				return items.get(0).getColor();
			}
			else
				if(value >= items.size()){
					return items.get(items.size()-1).getColor();
				}
		}
		return items.get(value).getColor();
	}
}
