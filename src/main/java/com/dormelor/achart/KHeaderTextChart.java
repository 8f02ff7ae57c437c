/*
 * Draws a header line of fixed text: a date placeholder, then label and value pairs for open,
 * high, low, close, rise and volume, placed on one baseline at half the top padding.
 */
package com.dormelor.achart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dormelor.utils.Helper;

public class KHeaderTextChart extends AbstractChart
{
    
    public KHeaderTextChart(){
        super();
        // Uses Helper.X_PADDING instead of the chart padding, the same x where KBarChart and
        // KPillarChart draw their axis labels.
        this.xPadding = Helper.X_PADDING;
    }
    
    /**
     * Pair k has its label at xPadding+firstColumnWidth+(gap+columnWidth)*k and its value gap
     * further right. With 75, 20 and 75, Open sits at +75 with its value at +95, and High at +170
     * with its value at +190.
     */
    private float firstColumnWidth = 75, gap = 20, columnWidth = 75;
    
    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        // With the default height, topPadding/2 puts the text baseline at y = 15.
        canvas.drawText("yymmdd", xPadding, topPadding/2, paint);
        
        canvas.drawText("Open:", xPadding+firstColumnWidth, topPadding/2, paint);
        canvas.drawText("35641.25", xPadding+firstColumnWidth+gap, topPadding/2, paint);
        
        canvas.drawText("Hight:", xPadding+firstColumnWidth+gap+columnWidth, topPadding/2, paint);
        canvas.drawText("75452.25", xPadding+firstColumnWidth+gap*2+columnWidth, topPadding/2, paint);
        
        canvas.drawText("Low:", xPadding+firstColumnWidth+gap*2+columnWidth*2, topPadding/2, paint);
        canvas.drawText("25641.25", xPadding+firstColumnWidth+gap*3+columnWidth*2, topPadding/2, paint);
        
        canvas.drawText("Close", xPadding+firstColumnWidth+gap*3+columnWidth*3, topPadding/2, paint);
        canvas.drawText("45641.25", xPadding+firstColumnWidth+gap*4+columnWidth*3, topPadding/2, paint);
        
        canvas.drawText("Rise:", xPadding+firstColumnWidth+gap*4+columnWidth*4, topPadding/2, paint);
        canvas.drawText("0.245%", xPadding+firstColumnWidth+gap*5+columnWidth*4, topPadding/2, paint);
        
        canvas.drawText("Volume:", xPadding+firstColumnWidth+gap*5+columnWidth*5, topPadding/2, paint);
        canvas.drawText("355641.25", xPadding+firstColumnWidth+gap*6+columnWidth*5, topPadding/2, paint);
    }
}
