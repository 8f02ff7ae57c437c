package com.zalvalin.renderer;

import com.zalvalin.model.Info;
import com.zalvalin.model.PointDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chart renderers: holds the data, the value range (max/min), the grid step
 * (interval) with its row count, and the scale from values to pixels. Subclasses fill
 * pointDataSets with the computed points.
 */
public class Renderer {
    protected List<Info> dataList;
    protected float maxValue;
    protected float minValue;
    protected float interval;
    protected float scale;
    protected float barWidth;
    protected float width;
    protected float height;
    protected int rowCount;
    protected List<PointDataSet> pointDataSets = new ArrayList<>();

    public Renderer() {
    }

    public Renderer(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns a round grid step (1, 2 or 5 times a power of ten, at least 0.01) that splits the
     * range into at most four rows. A range of 6 gives 2; a flat range gives 0.01, so the padded
     * range never becomes 0.
     */
    public float getInterval(float range) {
        float target = range / 4f;
        if (!(target > 0.01f))
            return 0.01f;
        double unit = Math.pow(10, Math.floor(Math.log10(target)));
        // The small tolerance keeps float noise (0.1f is slightly above 0.1) from doubling a step.
        double t = target / 1.0001;
        double step;
        if (t <= unit)
            step = unit;
        else if (t <= 2 * unit)
            step = 2 * unit;
        else if (t <= 5 * unit)
            step = 5 * unit;
        else
            step = 10 * unit;
        return (float) step;
    }

    public float getMax() {
        return maxValue;
    }

    public float getMin() {
        return minValue;
    }

    public float getScale() {
        return scale;
    }

    /**
     * The value distance between two grid rows.
     */
    public float getSpread() {
        return interval;
    }

    public int getRow() {
        return rowCount;
    }

    public List<PointDataSet> getPointDataSets() {
        return pointDataSets;
    }
}
