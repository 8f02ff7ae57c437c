/*
 * Holds one computed moving-average value with an int index and an int indicate field. The
 * renderer treats index as a position in its price list and reads the matching point's x from it.
 */
package com.zalvalin.model;

public class PointMAInfo {
    private double value;
    private int index;
    private int indicate;

    public PointMAInfo() {

    }

    /**
     * The arguments come in the order value, index, indicate.
     */
    public PointMAInfo(double value, int index, int indicate) {
        this.index = index;
        this.value = value;
        this.indicate = indicate;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndicate() {
        return indicate;
    }

    public void setIndicate(int indicate) {
        this.indicate = indicate;
    }
}
