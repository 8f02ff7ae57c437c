/*
 * Turns ChartInfo entries into candlestick geometry. It reuses LineChartRenderer's flow, in which
 * setMaxVsMin sets the range, the scale is worked out, setChartValue lays out points and then the
 * moving averages are mapped. It swaps in two final overrides that use each entry's high and low
 * for the range and also map the high, low and open prices to pixel offsets.
 */
package com.zalvalin.renderer;

import android.graphics.Color;

import com.zalvalin.ChartConstant;
import com.zalvalin.model.ChartInfo;
import com.zalvalin.model.Info;
import com.zalvalin.model.PointData;
import com.zalvalin.model.PointDataSet;

import java.util.ArrayList;
import java.util.List;

public class KLineChartRenderer extends LineChartRenderer {
    public KLineChartRenderer() {
    }

    /**
     * The parent constructor calls setMaxVsMin and setChartValue, which dispatch to the overrides
     * below. Init runs the same chain.
     */
    public KLineChartRenderer(List<Info> dataList,float width,float height) {
        super(dataList,width,height);
    }

    public KLineChartRenderer(List<Info> dataList) {
        super(dataList);
    }

    /**
     * Returns at once for a null or empty list, leaving the earlier range in place.
     */
    @Override
    final protected void setMaxVsMin() {
        if (dataList != null && dataList.size() > 0) {
            ChartInfo info = (ChartInfo) dataList.get(0);
            maxValue = info.getHighestPrice();
            minValue = info.getLowestPrice();
            // Starts from entry 0 and widens the range with every later high and low, so entries
            // lacking these values pull the range toward 0.
            for (int i = 1; i < dataList.size(); i++) {
                ChartInfo item = (ChartInfo) dataList.get(i);
                if (maxValue < item.getHighestPrice())
                    maxValue = item.getHighestPrice();
                if (minValue > item.getLowestPrice())
                    minValue = item.getLowestPrice();
            }

            // The step comes from the inherited getInterval for the high-to-low spread. One step
            // of margin is then added at each end.
            float div = maxValue - minValue;
            interval = getInterval(div);

            // Padding both ends means no candle touches the top or bottom edge.
            maxValue += interval;
            minValue -= interval;
            setRowCount(interval);
        }
    }

    /**
     * Does the same slot layout as the volume chart, but also stores the candle's open, high and
     * low as offsets from the top.
     */
    @Override
    final protected void setChartValue() {
        float xOrigin = ChartConstant.PADDING;
        float xMax = ChartConstant.PADDING;
        pointDatas = new ArrayList<>();
        pointDataSets.clear();
        if (dataList != null && dataList.size() > 0) {
            if (!dataList.isEmpty()) {
                float slotWidth = (width - xOrigin - xMax) / dataList.size();
                barWidth = slotWidth / 3f;
                float columnWidth = barWidth * 2;
                if (columnWidth >= xOrigin)
                    columnWidth = xOrigin - 1;
                for (int i = 0; i < dataList.size(); i++) {
                    ChartInfo info = (ChartInfo) dataList.get(i);
                    // Every price maps by distance below maxValue times scale, so a higher price
                    // gives a smaller y. The high therefore gives the smallest y and the low the
                    // largest.
                    float y = Math.abs(info.getPrice() - maxValue) * scale;
                    float yHeight = Math.abs(info.getHighestPrice() - maxValue) * scale;
                    float yLow = Math.abs(info.getLowestPrice() - maxValue) * scale;
                    float yOpen = Math.abs(info.getOpenPrice() - maxValue) * scale;
                    // The candle body spans y to yOpen between xLeft and xRight. The wick spans
                    // yHeight to yLow at x.
                    PointData pointData = new PointData(xOrigin, y, info, xOrigin - columnWidth / 2, xOrigin + columnWidth / 2,
                            xOrigin - slotWidth / 2, xOrigin + slotWidth / 2, yHeight, yLow, yOpen);
                    pointDatas.add(pointData);
                    xOrigin += slotWidth;
                }

                pointDataSets.add(new PointDataSet(pointDatas, Color.GREEN));

            }
        }
    }
}
