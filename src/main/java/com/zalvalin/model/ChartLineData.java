/*
 * Describes a line segment in data terms: two Date values on the x axis, two float values on the y
 * axis, and an int section tag. Every field is a plain get/set pair. The four-argument constructor
 * leaves section at 0.
 */
package com.zalvalin.model;

import java.util.Date;

public class ChartLineData {
    private Date startXValue, stopXValue;
    private float startYValue, stopYValue;
    private int section;

    public ChartLineData() {

    }

    /**
     * The start and stop dates are stored by reference, so later changes to those Date objects
     * show through the getters.
     */
    public ChartLineData(Date startXValue, Date stopXValue, float startYValue, float stopYValue) {
        this.startXValue = startXValue;
        this.stopXValue = stopXValue;
        this.startYValue = startYValue;
        this.stopYValue = stopYValue;
    }

    public ChartLineData(Date startXValue, Date stopXValue, float startYValue, float stopYValue, int section) {
        this.startXValue = startXValue;
        this.stopXValue = stopXValue;
        this.startYValue = startYValue;
        this.stopYValue = stopYValue;
        this.section = section;
    }

    public Date getStartXValue() {
        return startXValue;
    }

    public void setStartXValue(Date startXValue) {
        this.startXValue = startXValue;
    }

    public Date getStopXValue() {
        return stopXValue;
    }

    public void setStopXValue(Date stopXValue) {
        this.stopXValue = stopXValue;
    }

    public float getStartYValue() {
        return startYValue;
    }

    public void setStartYValue(float startYValue) {
        this.startYValue = startYValue;
    }

    public float getStopYValue() {
        return stopYValue;
    }

    public void setStopYValue(float stopYValue) {
        this.stopYValue = stopYValue;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }
}
