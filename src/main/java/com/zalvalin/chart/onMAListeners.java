/*
 * Callbacks that switch EMA or SMA display on or off.
 */
package com.zalvalin.chart;

public interface onMAListeners {
	
	public void onEMA(boolean flag);
	
	public void onSMA(boolean flag);
	
}
