/*
 * Draws a fixed row of indicator names along the bottom margin, starting at xPadding and placed
 * labelSpacing apart.
 */
package com.dormelor.achart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class KBottomChart extends AbstractChart
{
    
    public KBottomChart(){
        super();
    }
    
    /**
     * labelBaseline is fixed when the object is built, from the default height 600 and
     * bottomPadding 30, giving 585; setHeight does not move it.
     */
    private float labelSpacing = 50, labelBaseline = height - bottomPadding/2;
    
    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText("Turnover", xPadding, labelBaseline, paint);
        canvas.drawText("MACD", xPadding+labelSpacing, labelBaseline, paint);
        canvas.drawText("LWR", xPadding+labelSpacing*2, labelBaseline, paint);
        canvas.drawText("BIAS", xPadding+labelSpacing*3, labelBaseline, paint);
        canvas.drawText("KDJ", xPadding+labelSpacing*4, labelBaseline, paint);
        canvas.drawText("ROC", xPadding+labelSpacing*5, labelBaseline, paint);
        canvas.drawText("RSI", xPadding+labelSpacing*6, labelBaseline, paint);
        canvas.drawText("W&R", xPadding+labelSpacing*7, labelBaseline, paint);
        canvas.drawText("SLOWD", xPadding+labelSpacing*8, labelBaseline, paint);
        
        
    }
    
}
