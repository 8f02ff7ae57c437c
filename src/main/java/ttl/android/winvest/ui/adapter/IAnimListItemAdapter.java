/*
 * Contract for list adapters that keep one current animated row layout, restyle a row's text by
 * position and can switch item clicks on or off.
 */
package ttl.android.winvest.ui.adapter;

import android.view.View;

import ttl.android.winvest.custom_control.AnimListItemLayout;

public interface IAnimListItemAdapter
{
	public void setCurrentAnimItem(AnimListItemLayout layout);
	
	public AnimListItemLayout getCurrentAnimItem();
	
	public void changeAnimItemTextStyle(int position, View currentItemView);
	
	public void setOnClickItemEnable(boolean enable);
}
