/*
 * Wheel of stock strings whose index 0 holds an empty entry, followed by the given list, which may
 * be null. Each row shows its string as it is, without formatItem, so any item content format has
 * no effect here.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class EnterOrderWheelStockAdapter extends EnterOrderWheelAdapter<String> {
	public EnterOrderWheelStockAdapter(Context context,
			List<String> items) {
		super(context, R.layout.enterorder_keyboard_wheel_item);
		this.items = new ArrayList<String>();
		
		this.items.add("");
		if (items != null) {
			this.items.addAll(items);
		}
	}
	
	
	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		convertView = super.getItem(index, convertView, parent);
		ttlTextView txtvItem = (ttlTextView) convertView.findViewById(R.id.wheel_item_text);
		txtvItem.setText(getItemContent(index));
		return convertView;
	}
}
