/*
 * Holds one entry mapped to screen coordinates, as built by the renderers' setChartValue methods,
 * plus the ChartInfo it came from. x is the centre of the entry's slot, and y is the distance in
 * pixels down from the top of the chart to the plotted value. The constructors fill more fields as
 * more values are passed. Fields that are not passed stay 0.
 */
package com.zalvalin.model;

public class PointData {
    /**
     * Centre of the slot. The renderers start the first slot at ChartConstant.PADDING and step
     * each following one by the slot width.
     */
    private float x;
    private float y;
    /**
     * The entry this point came from, kept so a caller can read the original values behind the
     * point.
     */
    private ChartInfo info;
    /**
     * Left edge of the drawn column, at x minus half the column width. It is set only by the
     * column and candle renderers.
     */
    private float xLeft;
    private float xRight;
    /**
     * Left edge of the whole slot, at x minus half the slot width, so the edges of neighbouring
     * slots meet.
     */
    private float xPaddingLeft;
    private float xPaddingRight;
    /**
     * Pixel offset from the top for the high price. It is filled only by the candle renderer, like
     * yLowest and yOpen.
     */
    private float yHighest;
    private float yLowest;
    private float yOpen;

    public PointData() {
    }

    public PointData(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public PointData(float x, float y, ChartInfo info) {
        this.x = x;
        this.y = y;
        this.info = info;
    }

    /**
     * Used by the line renderer: it sets the slot edges but leaves xLeft and xRight at 0.
     */
    public PointData(float x, float y, ChartInfo info, float xPaddingLeft, float xPaddingRight) {
        this.x = x;
        this.y = y;
        this.info = info;
        this.xPaddingLeft = xPaddingLeft;
        this.xPaddingRight = xPaddingRight;
    }

    public PointData(float x, float y, ChartInfo info, float xLeft, float xRight, float xPaddingLeft, float xPaddingRight) {
        this.x = x;
        this.y = y;
        this.info = info;
        this.xLeft = xLeft;
        this.xRight = xRight;
        this.xPaddingLeft = xPaddingLeft;
        this.xPaddingRight = xPaddingRight;
    }

    /**
     * Used by the candle renderer to add the high, low and open offsets to the column and slot
     * geometry.
     */
    public PointData(float x, float y, ChartInfo info, float xLeft, float xRight, float xPaddingLeft, float xPaddingRight, float yHighest, float yLowest, float yOpen) {
        this.x = x;
        this.y = y;
        this.info = info;
        this.xLeft = xLeft;
        this.xRight = xRight;
        this.xPaddingLeft = xPaddingLeft;
        this.xPaddingRight = xPaddingRight;
        this.yHighest = yHighest;
        this.yLowest = yLowest;
        this.yOpen = yOpen;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public ChartInfo getInfo() {
        return info;
    }

    public void setInfo(ChartInfo info) {
        this.info = info;
    }

    public float getXLeft() {
        return xLeft;
    }

    public void setXLeft(float xLeft) {
        this.xLeft = xLeft;
    }

    public float getXRight() {
        return xRight;
    }

    public void setXRight(float xRight) {
        this.xRight = xRight;
    }

    public float getXPaddingLeft() {
        return xPaddingLeft;
    }

    public void setXPaddingLeft(float xPaddingLeft) {
        this.xPaddingLeft = xPaddingLeft;
    }

    public float getXPaddingRight() {
        return xPaddingRight;
    }

    public void setXPaddingRight(float xPaddingRight) {
        this.xPaddingRight = xPaddingRight;
    }

    public float getYHighest() {
        return yHighest;
    }

    public void setYHighest(float yHighest) {
        this.yHighest = yHighest;
    }

    public float getYLowest() {
        return yLowest;
    }

    public void setYLowest(float yLowest) {
        this.yLowest = yLowest;
    }

    public float getYOpen() {
        return yOpen;
    }

    public void setYOpen(float yOpen) {
        this.yOpen = yOpen;
    }
}
