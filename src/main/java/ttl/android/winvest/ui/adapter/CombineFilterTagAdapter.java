/*
 * Shows a list of filter tags, each as a tick image beside a label. The tick is visible only for
 * selected items. A left icon is drawn when the item has a drawable resource, and the label text
 * is driven by the item's label ID. Sizes are given in dp and converted to pixels with
 * Utils.dip2px on every getView call, and convertView is reused when supplied.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.pub.R;

public class CombineFilterTagAdapter extends BaseAdapter{
	private List<CombineFilterTagListItem> items;
	private Context context;
	
	/**
	 * This constructor leaves items and context null. getCount, getItem and getView all
	 * dereference them, so only the two-argument constructor produces a working adapter.
	 */
	public CombineFilterTagAdapter(){}
	
	public CombineFilterTagAdapter(Context context,List<CombineFilterTagListItem> items){
		this.context = context;
		this.items = items;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public CombineFilterTagListItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.combine_filter_list_item,null);
		}
		
		// The layout params are reset on every call so that rows fill the list width and wrap
		// their content height.
		convertView.setLayoutParams(new AbsListView.LayoutParams(
									AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		
		ttlImageView imageView = (ttlImageView) convertView.findViewById(R.id.imgTick);
		ttlTextView label_type = (ttlTextView) convertView.findViewById(R.id.label_type);
		//init view
		imageView.getLayoutParams().height =Utils.dip2px(Winvest.getInstance(),19);
		imageView.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(),23);
		label_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(Winvest.getInstance(), 14));
		
		convertView.setPadding(Utils.dip2px(Winvest.getInstance(),3),Utils.dip2px(Winvest.getInstance(),3),0,Utils.dip2px(Winvest.getInstance(),3));
			
		CombineFilterTagListItem item = getItem(position);
		
		if(item!=null){
			// INVISIBLE rather than GONE keeps the tick's space, so labels stay aligned whether or
			// not the item is selected.
			imageView.setVisibility(item.getSelected()?View.VISIBLE:View.INVISIBLE);
			// Cleared first because a reused row may still carry an icon from an earlier item that
			// has none.
			label_type.setCompoundDrawables(null, null, null, null);
			// A resource ID of 0 means no icon. setCompoundDrawables uses the drawable's existing
			// bounds, so they are set to 22 by 20 dp before the call.
			if(item.getDrawableRscID() != 0){
				Drawable mDrawable = context.getResources().getDrawable(item.getDrawableRscID());
				mDrawable.setBounds(0, 0, Utils.dip2px(Winvest.getInstance(),22), Utils.dip2px(Winvest.getInstance(),20));
				label_type.setCompoundDrawables(mDrawable, null, null, null);
			}
			label_type.setLabelID(item.getLabelID());
			label_type.changeLanguage();
			convertView.setTag(item);
		}
		return convertView;
	}
}
