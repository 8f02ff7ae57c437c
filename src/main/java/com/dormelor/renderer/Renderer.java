/*
 * Base class for chart renderers: it stores an optional chart-data list and the fixed layout sizes
 * that subclasses use for scaling.
 */
package com.dormelor.renderer;

import com.dormelor.model.ChartInfo;

import java.util.List;

/**
 * 股票图表色彩类
 * 抽象各种图表的父类,显示左右间距
 *
 */
public abstract class Renderer {
    protected List<ChartInfo> chartInfos;
    
    // 控件height
    protected float mvHeight = 600;
    
    // 四周的空白的宽
    protected float leftMargin = mvHeight / 20;
    /**
     * With mvHeight 600 each margin is 30, leaving a plotWidth of 540. These are computed once at
     * construction, so a later setMvHeight changes neither.
     */
    protected float rightMargin = mvHeight / 20;
    
    // 画图表区域宽
    protected float plotWidth = mvHeight - leftMargin - rightMargin;

    public Renderer(){
    	chartInfos = null;
    }
    
    public Renderer(List<ChartInfo> chartInfos) {
    	this.chartInfos = chartInfos;
    }

	public List<ChartInfo> getChartInfos() {
		return chartInfos;
	}

	public void setChartInfos(List<ChartInfo> chartInfos) {
		this.chartInfos = chartInfos;
	}

	public float getMvHeight() {
		return mvHeight;
	}

	public void setMvHeight(float mvHeight) {
		this.mvHeight = mvHeight;
	}
    
}
