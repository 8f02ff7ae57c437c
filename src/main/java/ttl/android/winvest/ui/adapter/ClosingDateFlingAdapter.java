/*
 * Draws each ClosingDateFling as a row with two values. It inflates a new row on every call, sets
 * the left and right text and colour names, and then calls changeLanguage and onThemeChanged on
 * both views.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class ClosingDateFlingAdapter extends ttlBaseFlingAdapter<ClosingDateFling> {
	/**
	 * These fields are replaced on every getView call and only point at the views of the most
	 * recently built row.
	 */
	private ttlTextView leftValueView = null;
	private ttlTextView rightValueView = null;
	
	public ClosingDateFlingAdapter(Context context, ArrayList<ClosingDateFling> result) {
		super(context,result);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		convertView = inflater.inflate(R.layout.fundamental_earnings_summary_text_layout, null);
		leftValueView = (ttlTextView) convertView.findViewById(R.id.value_left);
		rightValueView = (ttlTextView) convertView.findViewById(R.id.value_right);
		ClosingDateFling item = getItem(position);
		
		if(item != null){
			leftValueView.setText(item.getLeftText());
			rightValueView.setText(item.getRightText());
			leftValueView.setTextColorRscID(item.getLeftTextColorRscId());
			rightValueView.setTextColorRscID(item.getRightTextColorRscId());
			leftValueView.changeLanguage();
			rightValueView.changeLanguage();
			// Each view gets its colour name before onThemeChanged is called, the same order
			// BrancherListAdapter uses for its labels.
			leftValueView.onThemeChanged();
			rightValueView.onThemeChanged();
		}
		return convertView;
	}

}
