/*
 * Base class for each chart part: it holds the drawing size and paddings that subclasses lay out
 * against, and leaves draw to them.
 */
package com.dormelor.achart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dormelor.utils.Helper;

public abstract class AbstractChart
{
    /**
     * Width starts at 900 and xPadding at Helper.X_CHART_PADDING; setWidth changes neither
     * padding.
     */
    protected float width = 900, xPadding = Helper.X_CHART_PADDING;
    /**
     * These are derived from the height, initially 600: both paddings are 30 and innerHeight
     * is 540. setHeight recomputes them.
     */
    protected float height = 600, topPadding = height/20, bottomPadding=height/20, innerHeight=height-topPadding-bottomPadding;

    public abstract void draw(Canvas canvas, Paint paint);
    
    public float getWidth()
    {
        return width;
    }

    public void setWidth(float width)
    {
        this.width = width;
    }

    public float getHeight()
    {
        return height;
    }

    /**
     * Both paddings are a twentieth of the height, so 200 gives paddings of 10 and innerHeight of
     * 180.
     */
    public void setHeight(float height)
    {
        this.height = height;
        this.topPadding = height/20;
        this.bottomPadding = height/20;
        this.innerHeight = height-topPadding-bottomPadding;
    }
}
