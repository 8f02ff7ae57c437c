/*
 * Fling item holding a text colour for "buy" and one for "sell", plus the string resource IDs for
 * those two labels. The constructor always sets the labels to label_buy and label_sell, and there
 * are no setters for them.
 */
package ttl.android.winvest.ui.adapter;

import ttl.android.winvest.pub.R;

public class BuySellColorFling extends ttlBaseFlingItem {
	
	/**
	 * These are colour ints passed directly to TextView.setTextColor by BuySellColorFlingAdapter.
	 */
	private int    buyTextColor;
	private int    sellTextColor;
	private int    buyTextRscId;
	private int    sellTextRscId;
	/**
	 * Starts false. BuySellColorFlingAdapter does not read this flag when drawing rows.
	 */
	private boolean isBuyGreen=false;
	
	public BuySellColorFling(int buyTextColor,int sellTextColor){
		this.buyTextColor = buyTextColor;
		this.sellTextColor = sellTextColor;
		this.buyTextRscId = R.string.label_buy;
		this.sellTextRscId = R.string.label_sell;
	}
	
	public void setBuyTextColor(int color){
		this.buyTextColor = color;
	}
	
	public void setSellTextColor(int color){
		this.sellTextColor = color;
	}
	
	public int getBuyTextColor(){
		return this.buyTextColor;
	}
	public int getSellTextColor(){
		return this.sellTextColor;
	}
	
	public int getBuyTextRscId(){
		return this.buyTextRscId;
	}
	public int getSellTextRscId(){
		return this.sellTextRscId;
	}
	public void setIsBuyGreen(boolean isGreen){
		isBuyGreen = isGreen;
	}
	
	public boolean getIsBuyGreen(){
		return isBuyGreen;
	}

}
