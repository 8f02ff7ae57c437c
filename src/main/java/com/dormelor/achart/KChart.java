/*
 * Builds the full chart from four parts that share one Renderer: a header, the candle band, the
 * volume band and the bottom labels. draw calls them in that order on the same Canvas and Paint,
 * so each part sets the colour and style it needs.
 */
package com.dormelor.achart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dormelor.renderer.Renderer;

public class KChart extends AbstractChart
{
    
    public KChart(){
        super();
    }
    
    public KHeaderTextChart kHeaderTextChart;
    public KBarChart kBarChart;
    public KPillarChart kPillarChart;
    public KBottomChart kBottomChart;
    
    /**
     * Only this constructor creates the parts. Each part keeps its own size fields, so setWidth or
     * setHeight on this object does not reach them.
     */
    public KChart(Renderer renderer){
        this.kHeaderTextChart = new KHeaderTextChart();
        this.kBarChart = new KBarChart(renderer);
        this.kPillarChart = new KPillarChart(renderer);
        this.kBottomChart = new KBottomChart();
    }
    
    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        kHeaderTextChart.draw(canvas, paint);
        kBarChart.draw(canvas, paint);
        kPillarChart.draw(canvas, paint);
        kBottomChart.draw(canvas, paint);
    }

}
