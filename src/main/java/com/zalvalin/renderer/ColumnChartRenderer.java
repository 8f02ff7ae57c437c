/*
 * Turns a list of ChartInfo entries into screen-space bars for a volume chart. setMaxVsMin sets
 * the vertical range from zero up to the largest volume plus a banded interval and works out
 * rowCount. setScale turns that range into pixels per unit, and setChartValue lays out one
 * PointData per entry and wraps them all in a single green PointDataSet. The three steps share
 * inherited fields, so they must run in that order, as init and the sizing constructor do.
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

public class ColumnChartRenderer extends Renderer {
    /**
     * Replaced with a new list on each setChartValue call, so a list handed out earlier keeps the
     * old layout.
     */
    private List<PointData> pointDatas = new ArrayList<>();

    public ColumnChartRenderer() {
    }

    /**
     * Only stores the list. Nothing is computed until init supplies a size.
     */
    public ColumnChartRenderer(List<Info> dataList) {
        this.dataList = dataList;
    }

    public ColumnChartRenderer(List<Info> dataList, float width, float height) {
        super(width, height);
        this.dataList = dataList;
        setMaxVsMin();
        setScale();
        setChartValue();
    }

    /**
     * Sets the chart size and computes the chart values.
     *
     * @param width
     * @param height
     */
    public void init(float width, float height) {
        // The size must be set before the three steps, because setScale reads height and
        // setChartValue reads width.
        this.height = height;
        this.width = width;
        setMaxVsMin();
        setScale();
        setChartValue();
    }

    /**
     * set max Y-Value, min Y-Value
     */
    public void setMaxVsMin() {
        // With a null list the previous range, interval and rowCount stay in place.
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                ChartInfo info = (ChartInfo) dataList.get(i);
                // The first entry seeds the maximum, and the minimum is pinned to 0 so every bar
                // grows up from a zero baseline.
                if (i == 0) {
                    maxValue = info.getVolume();
                    minValue = 0;
                }
                if (maxValue < info.getVolume())
                    maxValue = info.getVolume();
            }
            // Picks the grid step from the span in bands of 20000. For example, a top volume of
            // 35000 falls in the band up to 40000, so interval becomes 10000. Any span above
            // 100000 uses 30000.
            float div = maxValue - minValue;
            if (div <= 20000)
                interval = 5000;
            else if (div <= 40000)
                interval = 10000;
            else if (div <= 60000)
                interval = 15000;
            else if (div <= 80000)
                interval = 20000;
            else if (div <= 100000)
                interval = 25000;
            else
                interval = 30000;

            // Adds one interval of headroom. In the example, maxValue becomes 45000 and rowCount
            // becomes Math.round(4.5), which is 5.
            maxValue += interval;
            setRowCount(interval);
        }
    }

    /**
     * set scale
     */
    public void setScale() {
        // Pixels per volume unit. For example, a height of 450 over a range of 45000 gives 0.01.
        scale = height / Math.abs(maxValue - minValue);
    }

    /**
     * The number of grid rows, rounded to the nearest whole step of the range.
     */
    public void setRowCount(float interval) {
        rowCount = Math.round((maxValue - minValue) / interval);
    }

    /**
     * set value for column chart
     */
    public void setChartValue() {
        // A fresh list is used and the old sets are cleared, so calling this again does not add
        // duplicates.
        pointDatas = new ArrayList<>();
        pointDataSets.clear();
        float xOrigin = ChartConstant.PADDING;
        float xMax = ChartConstant.PADDING;
        if (dataList != null && dataList.size() > 0) {
            if (!dataList.isEmpty()) {
                // The width inside both paddings is split evenly. For example, 600 pixels over 10
                // entries gives slotWidth 60, barWidth 20 and columnWidth 40.
                float slotWidth = (width - xOrigin - xMax) / dataList.size();
                barWidth = slotWidth / 3f;
                float columnWidth = barWidth * 2;
                // Caps the column width at PADDING minus 1, whatever the slot width. A small
                // padding therefore narrows every bar.
                if (columnWidth >= xOrigin)
                    columnWidth = xOrigin - 1;
                for (int i = 0; i < dataList.size(); i++) {
                    ChartInfo info = (ChartInfo) dataList.get(i);
                    // The distance down from the top. With scale 0.01 and maxValue 45000, a volume
                    // of 35000 gives y = 100, and a volume of 0 gives 450, the bottom edge.
                    float y = Math.abs(info.getVolume() - maxValue) * scale;
                    // The column edges use columnWidth and the slot edges use slotWidth. Each slot
                    // is centred on xOrigin, which starts at PADDING.
                    PointData pointData = new PointData(xOrigin, y, info, xOrigin - columnWidth / 2, xOrigin + columnWidth / 2,
                            xOrigin - slotWidth / 2, xOrigin + slotWidth / 2);
                    pointDatas.add(pointData);
                    xOrigin += slotWidth;
                }

                // All bars go into one set, so the chart has exactly one PointDataSet afterwards.
                pointDataSets.add(new PointDataSet(pointDatas, Color.GREEN));

            }
        }
    }
}
