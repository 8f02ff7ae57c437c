/*
 * Draws a checkable calendar day cell, optionally with a small light-grey dot centred near its
 * bottom edge, shown when setHasCircle has been given true.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * An extension of CheckedTextView that can draw a small circle marker below the text.
 */
public class CalendarDayCell extends CheckedTextView {
    private Paint paint = new Paint();
    private boolean hasCircle = false;
    
    public CalendarDayCell(Context context) {
        super(context);
    }

    public CalendarDayCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the flag, so the caller must invalidate the view before the dot appears or
     * disappears.
     */
    public void setHasCircle(boolean hasCircle){
    	this.hasCircle = hasCircle;
    }
    
    @Override
    public void draw(Canvas canvas) {
        // The normal text and background are drawn first so the dot paints on top of them.
        super.draw(canvas);
        if(hasCircle){
        	paint.setTypeface(null);
            paint.setAntiAlias(true);
            paint.setShader(null);
            paint.setFakeBoldText(true);
            paint.setColor(0xffdddddd);
            paint.setUnderlineText(false);
            int w = this.getWidth(); 
            int h = this.getHeight();
            // For a 40x40 cell, the centre is (20, 33) with radius 4, so the dot spans y 29 to 37.
            canvas.drawCircle(w / 2, h-7, 4, paint);
        }            
    }
	
}
