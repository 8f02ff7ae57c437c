/*
 * Holds a line segment in screen coordinates, from (startX, startY) to (stopX, stopY), as four
 * floats with plain get/set pairs. Unlike ChartLineData it uses pixel values rather than dates and
 * data values. The no-argument constructor leaves all four at 0.
 */
package com.zalvalin.model;

public class PointLineData {
    private float startX, startY, stopX, stopY;

    public PointLineData() {

    }

    public PointLineData(float startX, float startY, float stopX, float stopY) {
        this.startX = startX;
        this.startY = startY;
        this.stopX = stopX;
        this.stopY = stopY;
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public float getStopX() {
        return stopX;
    }

    public void setStopX(float stopX) {
        this.stopX = stopX;
    }

    public float getStopY() {
        return stopY;
    }

    public void setStopY(float stopY) {
        this.stopY = stopY;
    }


}
