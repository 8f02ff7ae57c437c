/*
 * Groups the points of one moving-average line with its Android colour int and a tag.
 * LineChartRenderer sets the tag to "EMA" or "SMA", the same key under which it files the set in
 * its map.
 */
package com.zalvalin.model;

import java.util.List;

public class PointMADataSet {
    private List<PointMAData> pointMADataList;
    private int color;
    private String tagName;

    public PointMADataSet() {

    }

    /**
     * The list is stored by reference. The renderer makes a new list for each set, so sets do not
     * share lists.
     */
    public PointMADataSet(List<PointMAData> pointMADataList, int color, String tagName) {
        this.pointMADataList = pointMADataList;
        this.color = color;
        this.tagName = tagName;
    }

    public List<PointMAData> getPointMADataList() {
        return pointMADataList;
    }

    public void setPointMADataList(List<PointMAData> pointMADataList) {
        this.pointMADataList = pointMADataList;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
