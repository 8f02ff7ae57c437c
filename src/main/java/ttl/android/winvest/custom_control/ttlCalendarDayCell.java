/*
 * Draws one calendar day as a focusable view: a background bitmap chosen by today, selected or
 * focused state, the day number centred over it, and a small dot when the day has events. setData
 * fills in the date and flags before drawing, and getDate rebuilds a Calendar from them. Touch
 * release and the Enter or D-pad center key both call doItemClick, which hands the cell to the
 * registered listener. While a touch is down the cell draws as focused and fades in from half
 * opacity.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import java.util.Calendar;

import ttl.android.winvest.pub.R;

public class ttlCalendarDayCell extends View {

	/**
	 * Length in milliseconds of the press fade; the field is static, so every cell shares it.
	 */
	public static int ANIM_ALPHA_DURATION = 100;

	/**
	 * Fixed pixel size set by the constructor; the background bitmap is scaled to these values,
	 * not to the measured view size.
	 */
	private int width  = 45;
	private int height = 45;

	private int year  = 0;
	private int month = 0;
	private int day   = 0;

	private OnCalendarDayCellClick clickListener = null;

	private Paint  paint     = new Paint();
	private RectF  rectF	 = new RectF();

	private String dayText = "";

	private boolean selected = false;

	private boolean isCurrentMonth = false;
	private boolean isToday        = false;
	private boolean isWeekend      = false;

	private boolean pressed		   = false;
	
	private boolean hasEvent	   = false;



	public ttlCalendarDayCell(Context context, int width, int height) {
		super(context);

		setFocusable(true);
		
		this.width = width;
		this.height = height;
		
		setLayoutParams(new LinearLayout.LayoutParams(this.width, this.height));
		
	}

	public boolean getSelected()
	{
		return this.selected;
	}

	@Override
	public void setSelected(boolean selected) {
		if(this.selected != selected) {
			this.selected = selected;
			invalidate();
		}
	}

	public void setOnCalendarDayCellClick(OnCalendarDayCellClick clickListener) {
		this.clickListener = clickListener;
	}

	public void setData(int year, int month, int day, boolean today, boolean weekend, int currentMonth, boolean hasEvent)
	{
		this.year  = year;
		this.month = month;
		this.day   = day;
		
		this.hasEvent = hasEvent;
		
		this.dayText   = Integer.toString(day);

		// Only the month number is compared, not the year; a cell outside the shown month is drawn
		// faded.
		this.isCurrentMonth = this.month == currentMonth;
		this.isToday		= today;
		this.isWeekend		= weekend;
	}

	public Calendar getDate()
	{
		Calendar c = Calendar.getInstance();

		// clear() zeroes the time-of-day fields, so every call for the same day gives an equal
		// time; the month stays zero-based, as Calendar expects.
		c.clear();

		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, day);

		return c;
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,Rect previouslyFocusedRect) 
	{
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

		invalidate();
	}

	public boolean isViewFocused()
	{
		// Counting pressed as focused makes a touched cell draw with the selected background until
		// release or cancel.
		return isFocused() || pressed;
	}

	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{
		boolean b = super.onKeyDown(keyCode, event);

		switch (keyCode) 
		{
			case KeyEvent.KEYCODE_ENTER:
			case KeyEvent.KEYCODE_DPAD_CENTER:
				doItemClick();
				break;
		}

		return b;
	}

	@Override
	public boolean onKeyUp (int keyCode, KeyEvent event)
	{
		boolean b = super.onKeyUp(keyCode, event);

		return b;
	}

	/**
	 * Only down, cancel and up are consumed; for any other action the method returns false.
	 */
	@Override
	public boolean onTouchEvent (MotionEvent event) {

		boolean handled = false;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			handled = true;

			pressed = true;

			invalidate();

			startAlphaAnimIn(this);
		}

		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			handled = true;

			pressed = false;

			invalidate();
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			handled = true;

			pressed = false;

			invalidate();

			// A click fires on any up event, even when the finger has moved off the cell.
			doItemClick();
		}

		return handled;
	}

	public static void startAlphaAnimIn(View buttonView)
	{
		Animation alpha = new AlphaAnimation( 0.5f, 1.0f);

		alpha.setDuration(ANIM_ALPHA_DURATION);

		alpha.startNow();

		buttonView.startAnimation(alpha);
	}

	public void doItemClick()
	{
		if (clickListener != null)
			clickListener.OnClick(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		rectF.set(0, 0, getWidth(), getHeight());

		// Shrinks the text box by one pixel on each side, matching the one-pixel offset used when
		// the bitmap is drawn.
		rectF.inset(1, 1);

		drawDayNumber(canvas, isViewFocused());
	}

	public void drawDayNumber(Canvas canvas, boolean focused)
	{
		paint.setTypeface(null);
		paint.setAntiAlias(true);
		paint.setShader(null);

		paint.setFakeBoldText(true);
		paint.setTextSize(28);
		paint.setUnderlineText(false);

		int dateTextLength = (int) paint.measureText(dayText);
		int dateTextHeight = (int) (-paint.ascent() + paint.descent());

		int x0 = (int) rectF.right  - dateTextLength;
		int y0 = (int) rectF.bottom + (int) (-paint.ascent()) - dateTextHeight;

		// Centring example: a 45-pixel cell gives a 43-wide box whose right edge is 44; for text
		// 20 pixels wide, marginX is 21 − 10 = 11, so x0 = 44 − 20 − 11 = 13 and the text spans 13
		// to 33 around the middle. The vertical offset uses the same idea with the font height.
		int marginX = ((int)rectF.width() >> 1) - ((int)paint.measureText(dayText) >> 1);
		int marginY = ((int)rectF.height() >> 1) - ((int)(-paint.ascent() + paint.descent()) >> 1);

		x0 -= marginX;
		y0 -= marginY;

		int resId;

		if (isToday)
			resId = R.drawable.date_today;
		else
			resId = R.drawable.datebg;

		// A selected or focused state takes priority over today's background.
		if(selected || focused)
			resId = R.drawable.date_selected;

		BitmapFactory.Options options=new BitmapFactory.Options();
		// inScaled false decodes the resource at its own pixel size, so the matrix below alone
		// sets the final size of width by height.
		options.inScaled=false;

		Bitmap image=BitmapFactory.decodeResource(getResources(), resId, options);

		int w = image.getWidth();
		int h = image.getHeight();

		int newWidth = width;
		int newHeight = height;

		// calculate the scale 
		float scaleWidth = ((float) newWidth) / w;
		float scaleHeight = ((float) newHeight) / h;

		// create a matrix for the manipulation
		Matrix matrix = new Matrix();

		matrix.postScale(scaleWidth, scaleHeight);

		// create the new Bitmap object
		Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, w, h,matrix, true);

		canvas.drawBitmap(resizedBitmap, 1,1, null);
	
		// The paint is reused between draws, so a selected or focused cell keeps whatever color
		// the paint last held.
		if(!selected && !focused) 
			paint.setColor(0xffddddDD);

		if(!isCurrentMonth)
			paint.setAlpha(136);

		// The event dot is a 3-pixel circle centred horizontally, 4 pixels above the bottom. It
		// uses the text paint, so it shares that paint's color and fade.
		if(hasEvent)
			canvas.drawCircle(newWidth/2, newHeight-4, 3, paint);

		canvas.drawText(dayText, x0, y0 + 1, paint);

		paint.setUnderlineText(false);
	}


}
