/*
 * Inflates a layout holding a list, fills it with sort-tag items through loadingView, and tracks
 * which item is highlighted. loadingView must run before taps do anything, since it installs the
 * adapter and registers this view as the click handler. A tap then moves the highlight to the
 * tapped row, redraws the list and reports the chosen item to the listener set through
 * setOnTypeSelectListener.
 */
package ttl.android.winvest.ui.common.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlListView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.CombineSortTagAdapter;
import ttl.android.winvest.ui.adapter.CombineSortTagListItem;
import ttl.android.winvest.ui.adapter.CombineSortTagType;

public class CombineSortTagLayout extends ttlLinearLayout implements AdapterView.OnItemClickListener {

	private ttlListView 									listView;
	private CombineSelectedListener selectedListener;
	private CombineSortTagType						type;
	private Context												context;
	private CombineSortTagAdapter					adapter;
	private CombineSortTagListItem				selectedItem;

	public CombineSortTagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CombineSortTagLayout(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Flags each item whose operator type is the same reference as type and clears the rest; when
	 * several match, all stay flagged but selectedItem ends as the last one. A null list leaves
	 * any earlier adapter and click handler in place.
	 */
	public void loadingView(CombineSortTagType type, List<CombineSortTagListItem> listItems) {
		this.type = type;
		if (listItems != null) {
			for (CombineSortTagListItem item : listItems) {
				if (this.type == item.getOperatorType()) {
					this.selectedItem = item;
					item.setSelected(true);
				} else {
					item.setSelected(false);
				}
			}
			adapter = new CombineSortTagAdapter(context, listItems);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		}
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View root = inflater.inflate(R.layout.combine_sort_layout, this);
		// Both constructors go through here, so listView is set before loadingView can be called.
		this.listView = (ttlListView) root.findViewById(R.id.list_top);
	}

	public void setOnTypeSelectListener(CombineSelectedListener eventListener) {
		this.selectedListener = eventListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The item is read from the row view's tag, not from position, so the adapter must tag
			// each row; any failure in this handler is printed and swallowed.
			CombineSortTagListItem item = (CombineSortTagListItem) view.getTag();
			if (this.selectedItem != null)
				this.selectedItem.setSelected(false);
			this.selectedItem = item;
			item.setSelected(true);
			adapter.notifyDataSetChanged();
			if (this.selectedListener != null)
				this.selectedListener.onSelectedEvent(item, CombineDialog.COMBINETOP);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
