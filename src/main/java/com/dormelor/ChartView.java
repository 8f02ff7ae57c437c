/*
 * Shows one AbstractChart inside an Android View. The Context-and-chart constructor stores the
 * chart and sizes it to 200 by 200. Each onDraw then passes the canvas and a fresh Paint to the
 * chart's draw.
 */
package com.dormelor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dormelor.achart.AbstractChart;

public class ChartView extends View
{
    
    
    public ChartView(Context context)
    {
        super(context);
    }
    
    public ChartView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    
    public ChartView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    private AbstractChart chart = null;

    /**
     * Only this constructor sets chart, and onDraw needs it. The 200 height also recomputes the
     * chart's paddings.
     */
    public ChartView(Context context, AbstractChart chart)
    {
        super(context);
        this.chart = chart;
        this.chart.setHeight(200);
        this.chart.setWidth(200);
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // A new Paint on every frame means colours and styles a chart set last frame start from
        // defaults again.
        Paint paint = new Paint();
        chart.draw(canvas, paint);
    }

}
