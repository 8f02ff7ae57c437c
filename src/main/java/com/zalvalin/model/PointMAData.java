/*
 * Holds one moving-average point mapped to the screen. LineChartRenderer.setMADataSets copies x
 * and the slot edges from the price point at the same index and works out y from the average
 * value. The slot-edge accessors use underscored names, unlike the matching ones in PointData.
 */
package com.zalvalin.model;

public class PointMAData {
    private float x, y, xPaddingLeft, xPaddingRight;
    private PointMAInfo maInfo;

    public PointMAData() {
    }

    /**
     * The maInfo argument keeps the raw average value and its index, so the point can be traced
     * back to its price entry.
     */
    public PointMAData(float x, float y, PointMAInfo maInfo, float xPaddingLeft, float xPaddingRight) {
        this.x = x;
        this.y = y;
        this.maInfo = maInfo;
        this.xPaddingLeft = xPaddingLeft;
        this.xPaddingRight = xPaddingRight;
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

    public PointMAInfo getMAInfo() {
        return maInfo;
    }

    public void setMAInfo(PointMAInfo maInfo) {
        this.maInfo = maInfo;
    }

    public float getX_Padding_Left() {
        return xPaddingLeft;
    }

    public void setX_Padding_Left(float xPaddingLeft) {
        this.xPaddingLeft = xPaddingLeft;
    }

    public float getX_Padding_Right() {
        return xPaddingRight;
    }

    public void setX_Padding_Right(float xPaddingRight) {
        this.xPaddingRight = xPaddingRight;
    }
}
