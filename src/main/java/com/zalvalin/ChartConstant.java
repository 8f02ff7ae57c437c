/*
 * Holds mutable static layout numbers (margins, item width and spacing, paddings) that chart code
 * reads as globals; none is final, so an assignment anywhere changes them for all later readers.
 */
package com.zalvalin;

public class ChartConstant {

	// 3K3D类型中有司令K线和三根控制线
	public static int STOCKK_LINE_NUMBER = 4;
	
	// Item的宽度
	public static int ITEM_WIDTH=0;
	
	// 每个Item之间的间距
	public static int ITEM_INTERVAL = 7;
	
	public static float MARGIN_LEFT = 65;
	
	public static float MARGIN_TOP = 25;
	
	public static float MARGIN_RIGHT = 20;
	
	public static float MARGIN_BOTTOM = 15;
	
	// X轴和Y轴的间距(除去由于左边和上边间距的区域)
	public static float PADDING = 10;
	
	public static float SYMBOL_MARGIN_LEFT = 15;
	
	public static int WEB_RANK_WIDTH = 50;
	
	public static int DISTANCE = 15;
}
