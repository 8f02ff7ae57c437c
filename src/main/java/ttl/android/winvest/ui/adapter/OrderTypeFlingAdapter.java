/*
 * Renders a list of OrderTypeFling items as order-type labels. Each row's text comes from the
 * item's fling label ID, resolved through changeLanguage.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class OrderTypeFlingAdapter extends ttlBaseFlingAdapter<OrderTypeFling>{

	public OrderTypeFlingAdapter(Context context, List<OrderTypeFling> items)
	{
		super(context, items);
	}
	
	/**
	 * convertView is ignored and a new row is inflated on every call, so nothing from a recycled
	 * view carries over.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		//Always return new view
		View item = LayoutInflater.from(getContext()).inflate(R.layout.order_type_fling_item, null);
		
		///Get View
		ttlTextView textView = (ttlTextView)item.findViewById(R.id.label_order_type_text);
		
		//Set content to text
		OrderTypeFling object = getItem(position);
		if(object != null)
		{
			textView.setLabelID(object.getFlingLabelID());
			textView.changeLanguage();
		}
		
		return item;
	}
}
