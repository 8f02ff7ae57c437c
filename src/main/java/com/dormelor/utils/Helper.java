/*
 * Holds two mutable static float padding values used as global settings.
 */
package com.dormelor.utils;

public class Helper {
	
	public static float X_CHART_PADDING = 75.0f;
	public static float X_PADDING = 15.0f;
}
