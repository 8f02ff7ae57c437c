/*
 * Selects which Chart subclass ChartView.init builds; the three mixed values are also handed to
 * the MixChart constructor.
 */
package com.zalvalin;

public enum ChartType 
{
	/*
	 * CHART_LINE:折线图, CHART_COLUMN:柱状图,
	 * 当此两者值传向ChartView.init()时创建LineChart和ColumnChart,
	 * LineChart和ColumnChart是Chart的子类;
	 */
	CHART_LINE,
	CHART_COLUMN,

	/*
	 * 当此三种值传向ChartView.init()时由MixChart来包装形成该图表
	 * MixChart是Chart的子类;
	 */
	CHART_MIX_LINE_COLUMN, CHART_MIX_KLINE_COLUMN, CHART_MIX_K3LINE_COLUMN
}
