/*
 * Supplies one of three preset color sets (outer background, grid area, grid lines, text) through
 * a static factory that also stores the last set it built; ChartView copies the four colors into
 * its charts before drawing.
 */
package com.zalvalin;

import android.graphics.Color;

public class ChartSkin 
{

	public static int BACK_BLUE_SKIN = 1;
	public static int YELLOW_WHITE_SKIN = 2;
	public static int SHALLOW_BLUE_WHITE_SKIN = 3;
	private static ChartSkin instance=null;
	private int inSideColor;
	private int outSideColor;
	private int gridlinesColor;
	private int textColor;
	
	/*
	 * 获取一个皮肤风格
	 */
	public static ChartSkin getInstance(int skin)
	{
		
		// Skins 1 to 3 each build a new object, so setter changes made to an earlier one are
		// discarded; any other number returns the stored instance, which is null if none was built
		// yet.
		if(1 == skin)
			instance = new ChartSkin(Color.argb(255, 0, 0, 0), Color.argb(255,0,0,72), Color.argb(75,255,255,255), Color.argb(255, 255, 255, 255));
		else if(2 == skin)
			instance = new ChartSkin(Color.argb(255, 255, 255, 219), Color.argb(255,255,255,255), Color.argb(255,216,216,216), Color.argb(255, 0, 0, 0));
		else if(3 == skin)
			instance = new ChartSkin(Color.argb(205, 96, 143, 191), Color.argb(255,255,255,255), Color.argb(50,96,96,96), Color.argb(255, 0, 0, 0));
		return instance;
	}
	
	/**
	 * The first argument becomes the outer color and the second the inner one.
	 */
	private ChartSkin(int _outColor, int _insideColor, int _gridlinesColor, int _textColor)
	{
		outSideColor = _outColor;
		inSideColor = _insideColor;
		gridlinesColor = _gridlinesColor;
		textColor = _textColor;
	}

	public int getOutSideColor() {
		return outSideColor;
	}

	public void setOutSideColor(int outSideColor) {
		this.outSideColor = outSideColor;
	}

	public int getInSideColor() {
		return inSideColor;
	}

	public void setInSideColor(int inSideColor) {
		this.inSideColor = inSideColor;
	}

	public int getGridlinesColor() {
		return gridlinesColor;
	}

	public void setGridlinesColor(int gridlinesColor) {
		this.gridlinesColor = gridlinesColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
	
}
