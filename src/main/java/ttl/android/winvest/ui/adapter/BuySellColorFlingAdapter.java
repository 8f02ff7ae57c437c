/*
 * Draws each BuySellColorFling as a row with a buy label and a sell label. The text comes from the
 * item's string resource IDs and the colours from its two colour ints. A new row is inflated on
 * every call.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class BuySellColorFlingAdapter extends ttlBaseFlingAdapter<BuySellColorFling> {
	/**
	 * These fields are overwritten on every getView call, so they only ever refer to the labels of
	 * the row built most recently.
	 */
	private ttlTextView buyLabel = null;
	private ttlTextView sellLabel = null;
	
	public BuySellColorFlingAdapter(Context context, ArrayList<BuySellColorFling> result) {
		super(context,result);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		convertView = inflater.inflate(R.layout.buysell_color_item, null);
		buyLabel = (ttlTextView) convertView.findViewById(R.id.label_Buy_text);
		sellLabel = (ttlTextView) convertView.findViewById(R.id.label_Sell_text);
		BuySellColorFling item = getItem(position);
		
		if(item != null){
			// The int overload of setText treats the value as a string resource ID, not as literal
			// text.
			buyLabel.setText(item.getBuyTextRscId());
			sellLabel.setText(item.getSellTextRscId());
			buyLabel.setTextColor(item.getBuyTextColor());
			sellLabel.setTextColor(item.getSellTextColor());
			buyLabel.changeLanguage();
			sellLabel.changeLanguage();
		}
		return convertView;
	}

}
