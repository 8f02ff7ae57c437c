/*
 * Adapter that draws each MarketFling as an image plus a label whose text is resolved from the
 * label ID in the current language.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ttl.android.view.ttlImageView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class MarketFlingAdapter extends ttlBaseFlingAdapter<MarketFling> {

	public MarketFlingAdapter(Context context, List<MarketFling> marketFlingList) {
		super(context, marketFlingList);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		// Inflates a new row on every call and ignores convertView.
		View view 						= LayoutInflater.from(this.getContext()).inflate(R.layout.market_fling_item, null);
		ttlImageView imageFlingItem 	= (ttlImageView) view.findViewById(R.id.img_item);
		ttlTextView labelFlingItem 		= (ttlTextView) view.findViewById(R.id.txt_item);
		
		MarketFling fling = (MarketFling) getItem(position);
		
		if (fling != null) {
			// The image is set as the view's background rather than its content.
			imageFlingItem.setBackgroundResource(fling.getFlingImgRscId());
			labelFlingItem.setLabelID(fling.getFlingLabelID());
			// Needed after setLabelID so the label text is actually rendered in the current
			// language.
			labelFlingItem.changeLanguage();
		}
		return view;
	}
	
}
