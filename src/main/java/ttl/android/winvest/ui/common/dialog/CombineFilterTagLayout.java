/*
 * List of filter choices that tracks one selected item and reports each tap to a
 * CombineSelectedListener as CombineDialog.COMBINEBOTTOM. loadingView must run before taps are
 * handled, since it creates the adapter and registers the click listener.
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
import ttl.android.winvest.ui.adapter.CombineFilterTagAdapter;
import ttl.android.winvest.ui.adapter.CombineFilterTagListItem;
import ttl.android.winvest.ui.adapter.CombineFilterTagType;

public class CombineFilterTagLayout extends ttlLinearLayout implements AdapterView.OnItemClickListener{
	private CombineFilterTagAdapter adapter;
	private ttlListView listView;
	private Context context;
	private CombineFilterTagType operatorType;
	private CombineFilterTagListItem selectedItem;
	private CombineSelectedListener selectedListener;
		
	public CombineFilterTagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public CombineFilterTagLayout(Context context){
		super(context);
		init(context);
	}
	
	private void init(Context context){
		this.context = context;
		// The layout is inflated into this view itself, so the list is looked up inside it.
		View view = LayoutInflater.from(this.context).inflate(R.layout.combine_filter_layout, this);
		listView = (ttlListView)view.findViewById(R.id.list_bottom);
	}
	
	public void loadingView(CombineFilterTagType type,List<CombineFilterTagListItem> items){
		operatorType = type;
		// With null items only the type is stored: no adapter or click listener is installed.
		if(items == null) return;
		for(CombineFilterTagListItem item : items){
			// Items are compared with the type by reference; if several match, all are marked and
			// the last becomes selectedItem.
			if(operatorType == item.getOperatorType()){
				selectedItem = item;
				item.setSelected(true);
			}else{
				item.setSelected(false);
			}
		}
		adapter = new CombineFilterTagAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	public void setOnTypeSelectListener(CombineSelectedListener listener){
		this.selectedListener = listener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try{
			// The item comes from the clicked row's tag. The previous selection is cleared before
			// the new one is set, and the adapter redraws both. Any exception, such as a failed
			// cast, is printed and the tap ignored.
			CombineFilterTagListItem item = (CombineFilterTagListItem)view.getTag();
			if(selectedItem != null) selectedItem.setSelected(false);
			selectedItem = item;
			item.setSelected(true);
			adapter.notifyDataSetChanged();
			if(selectedListener != null) 
				selectedListener.onSelectedEvent(item,CombineDialog.COMBINEBOTTOM);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
