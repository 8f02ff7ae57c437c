/*
 * Binds a list of sort-tag items to rows that each show a label and a tick mark. The tick is
 * visible only for a selected item. Sizes, text size and padding are fixed in dp and converted to
 * pixels on every bind. Each row is tagged with its item so a click handler can read it back.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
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

public class CombineSortTagAdapter extends BaseAdapter {

	private Context context;
	private List<CombineSortTagListItem> items;

	public CombineSortTagAdapter() {

	}

	/**
	 * Use this constructor. With the empty one, both fields stay null and getCount throws. The
	 * list is kept by reference, so after changing it a caller must call notifyDataSetChanged for
	 * rows to refresh.
	 */
	public CombineSortTagAdapter(Context context,
			List<CombineSortTagListItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public CombineSortTagListItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		if (view == null)
			view = LayoutInflater.from(context).inflate(
					R.layout.combine_sort_list_item, null);

		// Inflating with a null parent leaves the root without layout params, so they are set here
		// to fill the width and wrap the height.
		view.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		ttlImageView imageView = (ttlImageView) view.findViewById(R.id.imgTick);
		ttlTextView labelView = (ttlTextView) view
				.findViewById(R.id.label_type);

		imageView.getLayoutParams().height = Utils
				.dip2px(Winvest.getInstance(), 19);
		imageView.getLayoutParams().width = Utils
				.dip2px(Winvest.getInstance(), 23);
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Utils.dip2px(Winvest.getInstance(), 14));
		// Padding is 3 dp on the left, top and bottom and none on the right.
		int padding = Utils.dip2px(Winvest.getInstance(), 3);
		view.setPadding(padding, padding, 0, padding);

		CombineSortTagListItem item = getItem(position);
		if (item != null) {
			// INVISIBLE, unlike GONE, keeps the tick's space, so ticked and unticked labels stay
			// aligned.
			imageView.setVisibility(item.getSelected() ? View.VISIBLE
					: View.INVISIBLE);
			labelView.setLabelID(item.getLabelID());
			labelView.changeLanguage();
			view.setTag(item);
		}
		return view;
	}

}
