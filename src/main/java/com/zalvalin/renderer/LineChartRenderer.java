/*
 * Turns ChartInfo prices into line-chart points and moving-average overlays. setMaxVsMin sets a
 * padded price range and rowCount, and the caller then works out scale from height. setChartValue
 * then places one PointData per entry, and setMADataSets computes 5- and 10-period EMA and SMA
 * series and maps them onto the x positions of those points. The MA mapping looks up points by
 * index, so setChartValue must run before setMADataSets; init and the sizing constructor keep that
 * order.
 */
package com.zalvalin.renderer;

import android.graphics.Color;

import com.zalvalin.ChartConstant;
import com.zalvalin.model.ChartInfo;
import com.zalvalin.model.Info;
import com.zalvalin.model.PointData;
import com.zalvalin.model.PointDataSet;
import com.zalvalin.model.PointMAData;
import com.zalvalin.model.PointMADataSet;
import com.zalvalin.model.PointMAInfo;
import com.zalvalin.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineChartRenderer extends Renderer {
    /**
     * Rebuilt on each setChartValue call. setMADataSets reads x and the slot edges from it by
     * index.
     */
    protected List<PointData> pointDatas = new ArrayList<>();
    /**
     * Working list that setMADataSets reassigns for each series. Afterwards it refers to the last
     * SMA series built.
     */
    protected List<PointMAData> pointMADataList = new ArrayList<>();

    /**
     * Maps "EMA" and "SMA" to their drawable line sets. Both keys are overwritten on each
     * setMADataSets call.
     */
    protected Map<String, List<PointMADataSet>> pointMADataMaps = new HashMap<>();
    /**
     * Raw moving-average values for each key, one inner list per period, in the order 5 then 10.
     */
    protected Map<String, List<List<PointMAInfo>>> maInfoMaps = new HashMap<>();

    /**
     * These keys link maInfoMaps to pointMADataMaps and become the tag of each PointMADataSet.
     */
    protected static String emaKey = "EMA";
    protected static String smaKey = "SMA";
    /**
     * Colours for EMA lines, picked by series position: index 0 for period 5 and index 1 for
     * period 10.
     */
    protected int[] upColors = {Color.argb(205, 255, 255, 50),
            Color.argb(205, 251, 124, 0),
            Color.argb(205, 232, 147, 253)};

    /**
     * Colours for SMA lines, picked the same way by series position.
     */
    protected int[] downColors = {Color.argb(205, 50, 255, 255),
            Color.argb(205, 255, 50, 255),
            Color.argb(205, 187, 255, 114)};

    public LineChartRenderer() {
    }

    /**
     * Only stores the list. Points and averages appear once init is called.
     */
    public LineChartRenderer(List<Info> dataList) {
        this.dataList = dataList;
    }

    /**
     * Runs the same chain as init, with scale set from the range before any point is placed.
     */
    public LineChartRenderer(List<Info> dataList, float width, float height) {
        super(width, height);
        this.dataList = dataList;
        setMaxVsMin();
        // Pixels per price unit over the padded range.
        scale = this.height / Math.abs(maxValue - minValue);
        setChartValue();
        setMADataSets();
    }

    /**
     * Sets the chart size and computes the chart values.
     *
     * @param width
     * @param height
     */
    public void init(float width, float height) {
        this.height = height;
        this.width = width;
        setMaxVsMin();
        // The scale must come after setMaxVsMin, because it divides by the range just computed.
        scale = this.height / Math.abs(maxValue - minValue);
        setChartValue();
        setMADataSets();
    }

    /**
     * set max Y-Value, min Y-Value
     */
    protected void setMaxVsMin() {
        // The first entry seeds both ends of the range, and every later price widens it.
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                ChartInfo info = (ChartInfo) dataList.get(i);
                if (i == 0) {
                    maxValue = info.getPrice();
                    minValue = info.getPrice();
                }
                if (maxValue < info.getPrice())
                    maxValue = info.getPrice();
                if (minValue > info.getPrice())
                    minValue = info.getPrice();
            }
            // Example: prices from 90 to 110 give div 20. If getInterval returns 5, the range
            // becomes 85 to 115 and rowCount is round(30 / 5) = 6.
            float div = maxValue - minValue;
            interval = getInterval(div);

            maxValue += interval;
            minValue -= interval;
            // This computes the same rowCount that setRowCount would.
            rowCount = Math.round((maxValue - minValue) / interval);
        }
    }

    /**
     * Final, so subclasses share one row-count rule. KLineChartRenderer calls it after padding its
     * range.
     */
    final protected void setRowCount(float interval) {
        rowCount = Math.round((maxValue - minValue) / interval);
    }

    /**
     * set value for line chart
     */
    protected void setChartValue() {
        int itemWidth = ChartConstant.ITEM_WIDTH;
        float xOrigin = ChartConstant.PADDING;
        float xMax = ChartConstant.PADDING;
        pointDatas = new ArrayList<>();
        pointDataSets.clear();
        if (dataList != null && dataList.size() > 0) {
            if (!dataList.isEmpty()) {
                // Slots are laid out as in the other renderers: the inner width is split evenly
                // across the entries.
                float slotWidth = (width - xOrigin - xMax) / dataList.size();
                barWidth = slotWidth / 3f;
                float columnWidth = barWidth * 2;
                for (int i = 0; i < dataList.size(); i++) {
                    ChartInfo info = (ChartInfo) dataList.get(i);
                    // The distance from the top. A price at maxValue gives 0, and a price at
                    // minValue gives height.
                    float y = Math.abs(info.getPrice() - maxValue) * scale;
                    // Only the slot edges are set here. xLeft and xRight stay at 0 for line
                    // points.
                    PointData lineData = new PointData(xOrigin, y, info, xOrigin - slotWidth / 2, xOrigin + slotWidth / 2);
                    pointDatas.add(lineData);
                    // The step is columnWidth + barWidth, which is 3 × barWidth and so equal to
                    // slotWidth. Spacing therefore matches the column and candle layouts.
                    xOrigin = xOrigin + columnWidth + barWidth;
                }

                pointDataSets.add(new PointDataSet(pointDatas, Color.GREEN));

            }
        }
    }

    /**
     * Recomputes the averages from the current prices and then maps each series to screen points
     * with the same scale and maxValue as the price line. Each series becomes one PointMADataSet.
     */
    private void setMADataSets() {
        setMAInfos();
        // Both keys are always present, because setMAInfos stores them just before.
        List<List<PointMAInfo>> emaInfoLists = maInfoMaps.get(emaKey);
        List<List<PointMAInfo>> smaInfoLists = maInfoMaps.get(smaKey);

        List<PointMADataSet> emaDataSets = new ArrayList<>();
        if (pointDatas != null) {
            // There is one pass per EMA period. A new list per series keeps the sets from sharing
            // points.
            for (int i = 0; i < emaInfoLists.size(); i++) {
                pointMADataList = new ArrayList<>();
                List<PointMAInfo> maInfos = emaInfoLists.get(i);
                if (maInfos != null) {
                    for (int j = 0; j < maInfos.size(); j++) {
                        PointMAInfo maInfo = maInfos.get(j);
                        // Uses the same value-to-pixel mapping as the price points, so the average
                        // lines line up with the price line.
                        float y = (float) (Math.abs(maInfo.getValue() - maxValue) * scale);
                        // The index must lie between 0 and pointDatas.size() - 1, or get throws
                        // IndexOutOfBoundsException. The MA point takes its x and slot edges from
                        // the price point at that index.
                        PointMAData maData = new PointMAData(pointDatas.get(maInfo.getIndex()).getX(), y, maInfo,
                                pointDatas.get(maInfo.getIndex()).getXPaddingLeft(),
                                pointDatas.get(maInfo.getIndex()).getXPaddingRight());
                        pointMADataList.add(maData);
                    }
                    // The colour follows the series position i. A null series is skipped, but the
                    // later series still keep their own colours.
                    emaDataSets.add(new PointMADataSet(pointMADataList, upColors[i], emaKey));
                }
            }
            pointMADataMaps.put(emaKey, emaDataSets);

            List<PointMADataSet> smaDataSets = new ArrayList<>();
            // Same mapping as above for each SMA period.
            for (int i = 0; i < smaInfoLists.size(); i++) {
                pointMADataList = new ArrayList<>();
                List<PointMAInfo> maInfos = smaInfoLists.get(i);
                if (maInfos != null) {
                    for (PointMAInfo maInfo : maInfos) {
                        float y = (float) (Math.abs(maInfo.getValue() - maxValue) * scale);
                        PointMAData maData = new PointMAData(pointDatas.get(maInfo.getIndex()).getX(), y, maInfo,
                                pointDatas.get(maInfo.getIndex()).getXPaddingLeft(),
                                pointDatas.get(maInfo.getIndex()).getXPaddingRight());
                        pointMADataList.add(maData);
                    }
                    // SMA lines draw from downColors, so the EMA and SMA lines for the same period
                    // get different colours.
                    smaDataSets.add(new PointMADataSet(pointMADataList, downColors[i], smaKey));
                }
            }

            // Only reached when pointDatas is non-null. Otherwise both map entries keep their
            // previous sets.
            pointMADataMaps.put(smaKey, smaDataSets);
        }
    }

    /**
     * Widens each float price to a double for the moving-average helpers. A null or empty data
     * list gives an empty list.
     */
    private List<Double> getPriceList() {
        List<Double> priceLists = new ArrayList<>();
        if (dataList != null) {
            if (!dataList.isEmpty()) {
                if (dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        ChartInfo info = (ChartInfo) dataList.get(i);
                        priceLists.add((double) info.getPrice());
                    }
                }
            }
        }
        return priceLists;
    }

    /**
     * Builds two series per kind, for periods 5 and 10, from the same price list. The order in
     * which they are added sets the colour index that setMADataSets uses.
     */
    private void setMAInfos() {
        List<Double> priceLists = getPriceList();
        List<List<PointMAInfo>> listEMA = new ArrayList<>();
        // The result lists come from utils; their length and the index stored in each PointMAInfo
        // depend on that helper.
        List<PointMAInfo> emaList5 = utils.getEMALists(priceLists, 5);
        List<PointMAInfo> emaList10 = utils.getEMALists(priceLists, 10);
        listEMA.add(emaList5);
        listEMA.add(emaList10);

        List<List<PointMAInfo>> listSMA = new ArrayList<>();
        List<PointMAInfo> smaList5 = utils.getSMALists(priceLists, 5);
        List<PointMAInfo> smaList10 = utils.getSMALists(priceLists, 10);
        listSMA.add(smaList5);
        listSMA.add(smaList10);

        // Replaces any earlier series under each key, so repeated init calls do not pile up.
        maInfoMaps.put(emaKey, listEMA);
        maInfoMaps.put(smaKey, listSMA);
    }

    /**
     * Returns the field itself, so callers see the sets rebuilt on the next init.
     */
    public Map<String, List<PointMADataSet>> getPointMADataMaps() {
        return pointMADataMaps;
    }

    public void setPointMADataMaps(Map<String, List<PointMADataSet>> pointMADataMaps) {
        this.pointMADataMaps = pointMADataMaps;
    }
}
