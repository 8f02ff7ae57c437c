/*
 * Wheel-dialog adapter for choosing an order type. The base adapter inflates each wheel row, and
 * getItem restyles its text and fills in the item's localised label.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class OrderTypeWheelAdapter extends EnterOrderWheelAdapter<OrderTypeFling>{
	
	public OrderTypeWheelAdapter(Context context, List<OrderTypeFling> items){
		// The public constructor delegates to the private one. The byte argument is not read.
		this(context, items, (byte) 0);
	}

	private OrderTypeWheelAdapter(Context context, List<OrderTypeFling> items, byte b) {
		super(context, R.layout.wheel_dialog_item);
		// Copies the caller's items into the adapter's own list, so later changes to the caller's
		// list don't alter the wheel.
		this.items = new ArrayList<OrderTypeFling>();
		this.items.addAll(items);
	}
	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		View view = super.getItem(index, cachedView, parent);
		ttlTextView textView = (ttlTextView)view.findViewById(R.id.wheel_item_text);
		// The dimension is read in pixels, so the size is set with COMPLEX_UNIT_PX to avoid
		// scaling it twice.
		int font_size = context.getResources().getDimensionPixelOffset(R.dimen.font_size_super_largest);
		textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, font_size);
		textView.setTextColorRscID("neworder_selectordialog_item_font_color");
		textView.onThemeChanged();
		
		OrderTypeFling object = getItemContent(index);
		
		if(object != null)
		{
			textView.setLabelID(object.getFlingLabelID());
			textView.changeLanguage();
		}
		
		return view;
	}
}
