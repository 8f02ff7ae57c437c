/*
 * Wheel of price values whose index 0 holds a null placeholder, which formatItem renders blank,
 * followed by the given prices in order. Each row's text goes through formatItem, so the item
 * content format applies if one is set.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class EnterOrderWheelPriceAdapter extends	EnterOrderWheelAdapter<BigDecimal> {
	
	public EnterOrderWheelPriceAdapter(Context context,List<BigDecimal> items) {
		super(context, R.layout.enterorder_keyboard_wheel_item);
		this.items = new ArrayList<BigDecimal>();
		// The blank first entry offsets every given price by one position.
		this.items.add(null);
		this.items.addAll(items);
	}
	
	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		convertView = super.getItem(index, convertView, parent);
		
		ttlTextView txtvItem = (ttlTextView) convertView.findViewById(R.id.wheel_item_text);
		txtvItem.setText(formatItem(getItemContent(index)));
		
		return convertView;
	}
}
