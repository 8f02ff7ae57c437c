/*
 * Draws the volume band under the candles from the same KChartRenderer entries that KBarChart
 * uses. For each entry it draws a bar that rises from the bottom baseline and extends two volume
 * moving-average paths, then strokes the paths and calls drawVolumeGrid. The band covers the lower
 * third of innerHeight; at the default height it runs from y = 390 down to 570.
 */
package com.dormelor.achart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.dormelor.model.KChartRendererInfo;
import com.dormelor.model.VolRendererInfo;
import com.dormelor.renderer.KChartRenderer;
import com.dormelor.renderer.Renderer;
import com.dormelor.utils.Helper;

import java.util.List;

public class KPillarChart extends AbstractChart
{
    /**
     * Set only by the Renderer constructor; draw and drawVolumeGrid both read from it.
     */
    private KChartRenderer kChartRenderer=null;
    
    public KPillarChart(){
        super();
    }
    
    public KPillarChart(Renderer renderer){
        this.kChartRenderer = (KChartRenderer)renderer;
    }
    
    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        // Bars and paths are measured up from the bottom padding, 600-30 = 570 at the default
        // height.
        float baseLine = height-bottomPadding;
        List<KChartRendererInfo> kChartRendererInfosList = kChartRenderer.getKChartRendererInfosList();
        
        Path path5 = new Path();
        Path path10 = new Path();
        // A null list draws nothing, grid included. Null entries, or entries without volume info,
        // are skipped.
        if(kChartRendererInfosList!=null){
            for(int i=0;i<kChartRendererInfosList.size();i++){
                KChartRendererInfo kChartRendererInfo = kChartRendererInfosList.get(i);
                if(kChartRendererInfo!=null){
                    VolRendererInfo vri = kChartRendererInfo.getVolRendererInfo();
                    if(vri!=null){
                        //得到去渲染的数据
                        float volX = vri.getX();
                        float volWidth = vri.getWidth();
                        float vol = vri.getVol();
                        float volma5 = vri.getVolma5();
                        float volma10 = vri.getVolma10();
                        // isRising true fills a green bar and false outlines a red one.
                        if(vri.isRising()){
                            //定义渲染的风格
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(Color.GREEN);
                            //定义渲染的图形 
                            canvas.drawRect(volX-volWidth/2, baseLine-vol, volX+volWidth/2, baseLine, paint);
                        }
                        else{
                            //定义渲染的风格
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setColor(Color.RED);
                            //定义渲染的图形 
                            canvas.drawRect(volX-volWidth/2, baseLine-vol, volX+volWidth/2, baseLine, paint);
                        }
                        //定义一条线图
                        if(i==0){
                            path5.moveTo(volX,baseLine-volma5);
                            path10.moveTo(volX,baseLine-volma10);
                        }
                        path5.cubicTo(volX,baseLine-volma5,volX,baseLine-volma5,volX,baseLine-volma5);
                        path10.cubicTo(volX,baseLine-volma10,volX,baseLine-volma10,volX,baseLine-volma10);
                    }
                }
            }
            //定义路径的渲染风格，风格路径
            paint.setStyle(Paint.Style.STROKE);
            // The 5-period average is drawn first, then the 10-period one.
            paint.setColor(Color.argb(255, 214, 107, 193));
            canvas.drawPath(path5, paint);
            
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.argb(255, 213, 167, 37));
            canvas.drawPath(path10, paint);
            //画网格
            drawVolumeGrid(canvas,paint);
        }
    }
    
    /**
     * Frames the volume band, then draws 9 vertical lines and 5 horizontal rows with volume
     * labels. flagArray holds the maximum at index 0 and the minimum at index 1.
     */
    private void drawVolumeGrid(Canvas canvas, Paint paint){
        //定义渲染风格，空心
        paint.setStyle(Paint.Style.STROKE);
        //设置渲染颜色
        paint.setColor(Color.rgb(196, 49, 186));
        //画边框，坐标，结束坐标,paint
        canvas.drawRect(xPadding, (innerHeight*2)/3+topPadding, width, height-bottomPadding, paint);
        
        float[] flagArray = kChartRenderer.getMaxVsMinForVolInfo();
        //y轴的成交量值
        float flagMaxVal = flagArray[0];
        float flagMinVal = flagArray[1];
        //平分数
        float everyNum = (flagMaxVal-flagMinVal)/5;
        
        float totalHeight = innerHeight/3;
        // With innerHeight 540 the band is 180 high, so rows are 36 apart: y = 570, 534, 498, 462
        // and 426, rising from the baseline.
        float diffHeight = (totalHeight/5);
        //x轴的宽度
        float totalWidth = width;
        // A width of 900 puts the vertical lines every 100 from xPadding.
        float diffWidth = totalWidth/9;
        for(int i=0;i<9;i++){
            paint.setColor(Color.argb(75, 203, 197, 197));
            //画竖线
            canvas.drawLine(xPadding+diffWidth*i, (innerHeight*2)/3+topPadding, xPadding+diffWidth*i, height-bottomPadding, paint);
        }
        for(int i=0;i<5;i++){
            //画左边的小点
            paint.setColor(Color.RED);
            //画点
            canvas.drawRect(xPadding-0.5f, height-bottomPadding-diffHeight*i-1, xPadding+0.5f, height-bottomPadding-diffHeight*i+1, paint);
            paint.setColor(Color.argb(75, 203, 197, 197));
            //画线
            canvas.drawLine(xPadding, height-bottomPadding-diffHeight*i, totalWidth, height-bottomPadding-diffHeight*i, paint);
        }
        //画出成交量
        paint.setStyle(Paint.Style.FILL);
        // Labels read everyNum*(5-i), counting from 0 rather than from the minimum. A maximum of
        // 1000 and a minimum of 0 give 0.0, 200.0, 400.0, 600.0 and 800.0, each drawn 8 below its
        // row line.
        for(int i=5;i>0;i--){
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(everyNum*(5-i)), Helper.X_PADDING, height-bottomPadding-diffHeight*(5-i)+8, paint);
        }
    }
}
