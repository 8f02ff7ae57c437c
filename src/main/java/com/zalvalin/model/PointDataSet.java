/*
 * Groups a list of points with the colour to draw them in. The renderers build one set per chart
 * and pass Android colour ints such as Color.GREEN.
 */
package com.zalvalin.model;

import java.util.List;

public class PointDataSet {
    /**
     * Stored by reference; the renderer's pointDatas list is the same object.
     */
    private List<PointData> listDatas;
    private int color;

    public PointDataSet() {
    }

    public PointDataSet(List<PointData> listDatas, int color) {
        this.listDatas = listDatas;
        this.color = color;
    }

    public List<PointData> getListDatas() {
        return listDatas;
    }

    public void setListDatas(List<PointData> listDatas) {
        this.listDatas = listDatas;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
