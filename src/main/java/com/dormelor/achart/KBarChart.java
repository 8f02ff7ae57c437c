/*
 * Draws the candlestick band of a stock chart from the entries a KChartRenderer supplies. For each
 * entry it draws a candle with its two wicks and extends three moving-average paths, then strokes
 * the paths and calls drawFlagGrid for a frame, grid and price labels. Renderer y values are
 * heights above a baseline at two-thirds of innerHeight below topPadding, so each is subtracted
 * from the baseline to get a canvas y. The grid is drawn after the data, so its lines lie over the
 * candles.
 */
package com.dormelor.achart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.dormelor.model.KChartRendererInfo;
import com.dormelor.model.MARendererInfo;
import com.dormelor.model.StockRendererInfo;
import com.dormelor.renderer.KChartRenderer;
import com.dormelor.renderer.Renderer;
import com.dormelor.utils.Helper;

import java.math.BigDecimal;
import java.util.List;

public class KBarChart extends AbstractChart
{
    /**
     * Set only by the Renderer constructor; draw and drawFlagGrid both read from it.
     */
    private KChartRenderer kChartRenderer=null;
    
    public KBarChart(){
        super();
    }
    
    public KBarChart(Renderer renderer){
        // The cast throws ClassCastException if the renderer is not a KChartRenderer.
        this.kChartRenderer = (KChartRenderer)renderer;
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        // With the default height of 600 (topPadding 30, innerHeight 540) the baseline is 360+30 =
        // 390, the bottom edge of the frame drawn in drawFlagGrid.
        float baseLine = (innerHeight*2/3)+topPadding;
        List<KChartRendererInfo> kChartRendererInfosList = kChartRenderer.getKChartRendererInfosList();
        
        Path path5 = new Path();
        Path path10 = new Path();
        Path path30 = new Path();
        // A null list draws nothing at all, grid included.
        if(kChartRendererInfosList!=null){
            for(int i=0;i<kChartRendererInfosList.size();i++){
                KChartRendererInfo kChartRendererInfo = kChartRendererInfosList.get(i);
                // Null entries are skipped, and an entry's candle and moving-average parts are
                // each drawn only when present.
                if(kChartRendererInfo!=null){
                    StockRendererInfo sri = kChartRendererInfo.getStockRendererInfo();
                    if(sri!=null){
                        //得到去渲染的数据
                        float stockX = sri.getX();
                        float stockY_max = sri.getY_max();
                        float stockY_min = sri.getY_min();
                        float stockY_opening =sri.getY_opening();
                        float stockY_closing = sri.getY_closing();
                        float stockWidth = sri.getWidth();
                        // isRising true draws a filled green body and false a red outline. Both
                        // wicks use the paint set here.
                        if(sri.isRising()){
                            //定义渲染的风格
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(Color.GREEN);
                            //定义渲染的图形 
                            //上影线,画线
                            canvas.drawLine(stockX, baseLine-stockY_max, stockX, baseLine-stockY_opening,paint);
                            canvas.drawRect(stockX-stockWidth/2, baseLine-stockY_opening, stockX+stockWidth/2, baseLine-stockY_closing, paint);
                            //下影线
                            canvas.drawLine(stockX, baseLine-stockY_closing, stockX, baseLine-stockY_min, paint);
                        }
                        else{
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setColor(Color.RED);
                            //上影线,画线
                            canvas.drawLine(stockX, baseLine-stockY_max, stockX, baseLine-stockY_opening,paint);
                            canvas.drawRect(stockX-stockWidth/2, baseLine-stockY_opening, stockX+stockWidth/2, baseLine-stockY_closing, paint);
                            //下影线
                            canvas.drawLine(stockX, baseLine-stockY_closing, stockX, baseLine-stockY_min, paint);
                        }
                    }
                    // The three moving averages take the same baseline as the candles, so they
                    // share the candles' scale.
                    MARendererInfo mri = kChartRendererInfo.getMaRendererInfo();
                    if(mri!=null){
                        //得到去渲染的数据
                        float maX = mri.getX();
                        float ma5 = mri.getMa5();
                        float ma10 = mri.getMa10();
                        float ma30 = mri.getMa30();
                        //定义一条线图
                        if(i==0){
                            path5.moveTo(maX,baseLine-ma5);
                            path10.moveTo(maX,baseLine-ma10);
                            path30.moveTo(maX,baseLine-ma30);
                        }
                        // All three control points equal the end point, so each segment is a
                        // straight line from the previous point to this one.
                        path5.cubicTo(maX,baseLine-ma5,maX,baseLine-ma5,maX,baseLine-ma5);
                        path10.cubicTo(maX,baseLine-ma10,maX,baseLine-ma10,maX,baseLine-ma10);
                        path30.cubicTo(maX,baseLine-ma30,maX,baseLine-ma30,maX,baseLine-ma30);
                    }
                }
            }
            //定义路径的渲染风格，风格路径
            paint.setStyle(Paint.Style.STROKE);
            //5天均线
            paint.setColor(Color.BLUE);
            // The paint stays in STROKE style, which drawFlagGrid also sets for the frame.
            canvas.drawPath(path5, paint);
            //10天均线
            paint.setColor(Color.argb(255, 237, 45, 239));
            canvas.drawPath(path10, paint);
            //30天均线
            paint.setColor(Color.argb(255, 2, 48, 2));
            canvas.drawPath(path30, paint);
            //画出网格
            drawFlagGrid(canvas,paint);
        }
    }
    
    /**
     * Draws the frame over the candle band, then flagNum rows and columns with a price label per
     * row. flagArray holds the maximum at index 0 and the minimum at index 1.
     */
    private void drawFlagGrid(Canvas canvas, Paint paint){
        //定义渲染风格，空心
        paint.setStyle(Paint.Style.STROKE);
        //设置渲染颜色
        paint.setColor(Color.rgb(196, 132, 68));
        //画边框，坐标，结束坐标,paint
        canvas.drawRect(xPadding, topPadding, width, (innerHeight*2)/3+topPadding, paint);
        
        int flagNum = kChartRenderer.getFlagCount();
        float[] flagArray = kChartRenderer.getMaxVsMinForStockInfo();
        //y轴的价格值
        float flagMaxVal = flagArray[0];
        float flagMinVal = flagArray[1];
        //平分数
        float everyNum = (flagMaxVal-flagMinVal)/flagNum;
        //y轴的高度
        float totalHeight = innerHeight*2/3;
        // Row spacing is stretched by 1.1. With totalHeight 360 and flagNum 10 that gives 39.6, so
        // rows fall at y = 30, 69.6, and so on down to 386.4 for i=9.
        float diffHeight = (totalHeight/flagNum)*1.1f;
        //x轴的宽度
        float totalWidth = width;
        // Columns divide the full width, so a width of 900 and flagNum of 10 give lines every 90
        // from xPadding.
        float diffWidth = totalWidth/flagNum;
        for(int i=0;i<flagNum;i++){
            //画左边的小点
            paint.setColor(Color.RED);
            //画点
            canvas.drawRect(xPadding-0.5f, topPadding+diffHeight*i-1, xPadding+0.5f, topPadding+diffHeight*i+1, paint);
            paint.setColor(Color.argb(75, 203, 197, 197));
            // Row 5 gets a darker line than the others.
            if(i==5){
                paint.setColor(Color.argb(75, 41, 38, 38));
            }
            //画线
            canvas.drawLine(xPadding, topPadding+diffHeight*i, totalWidth, topPadding+diffHeight*i, paint);
            //画竖线
            paint.setColor(Color.argb(75, 203, 197, 197));
            canvas.drawLine(xPadding+diffWidth*i, topPadding, xPadding+diffWidth*i, (innerHeight*2)/3+topPadding, paint);
            //画出价格
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            // The label for row i is flagMinVal+everyNum*(flagNum-i), rounded half-up to two places. Max 120,
            // min 100 and flagNum 10 give 120.0 on the top row down to 102.0 on the last.
            BigDecimal price  = new BigDecimal(flagMinVal+everyNum*(flagNum-i)).setScale(2,BigDecimal.ROUND_HALF_UP);
            // Labels sit at Helper.X_PADDING, 9 below their row line, and show the float form of
            // the rounded price, such as "120.0".
            canvas.drawText(String.valueOf(price.floatValue()), Helper.X_PADDING, topPadding+diffHeight*i+9, paint);
        }
    }
}
