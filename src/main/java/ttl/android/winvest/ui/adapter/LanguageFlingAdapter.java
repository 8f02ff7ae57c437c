/*
 * Adapter that draws each LanguageFling as a single text row, setting both its text resource and
 * its label ID.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class LanguageFlingAdapter extends ttlBaseFlingAdapter<LanguageFling> {

	public LanguageFlingAdapter(Context context, ArrayList<LanguageFling> flingList) {
		super(context, flingList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		// Inflates a new row on every call and ignores convertView, so no views are recycled.
		View view 						= LayoutInflater.from(this.getContext()).inflate(R.layout.language_fling_item, null);
		ttlTextView labelFlingItem 	= (ttlTextView) view.findViewById(R.id.txt_item);
		
		LanguageFling fling = (LanguageFling) getItem(position);
		
		if (fling != null) {
			// The text is first set from the resource ID and then the label ID is assigned from
			// the same item.
			labelFlingItem.setText(fling.getFlingTextRscId());
			labelFlingItem.setLabelID(fling.getFlingLabelID());
		}
		return view;
	}
}
