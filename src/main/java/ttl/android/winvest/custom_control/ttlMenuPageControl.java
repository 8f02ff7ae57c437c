/*
 * Builds a page of draggable menu icons from menu_page_layout. It links the grid, the drag layer
 * and the delete zone so a drag started in the grid goes through the layer to the delete zone.
 * When the grid reports a delete, the page passes itself and whether the adapter is empty to the
 * OnUpdatePageMenuListener, if one is set.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import ttl.android.view.drag.DeleteZone;
import ttl.android.view.drag.DragLayer;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;
import ttl.android.winvest.ui.common.OnUpdatePageMenuListener;

public class ttlMenuPageControl extends ttlLinearLayout implements
		DeleteZoneListener {
	private ttlDragGridView menuGridView;
	private DragLayer dragLayer;
	private DragMenusAdapter menusAdapter;
	private OnUpdatePageMenuListener pageMenuListener;
	
	public ttlMenuPageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ttlMenuPageControl(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		View mView = LayoutInflater.from(context).inflate(
				R.layout.menu_page_layout, this, false);
		addView(mView);
		// These lookups search this layout, so they only work after addView has attached the
		// inflated view.
		menuGridView = (ttlDragGridView) findViewById(R.id.menu_grid_view);
		dragLayer = (DragLayer) findViewById(R.id.drag_layer);
		// The grid drags through dragLayer, the delete zone uses dragLayer as its controller, and
		// dragLayer reports drag events back to the delete zone.
		menuGridView.setDragger(dragLayer);
		menuGridView.setOnDeleteZoneListener(this);
		DeleteZone delZone = (DeleteZone) findViewById(R.id.delete_zone);
		delZone.setDragController(dragLayer);
		dragLayer.setDragListener(delZone);
	}
	
	public void setDragMenusAdapter(DragMenusAdapter adapter) {
		menusAdapter = adapter;
		// The grid gets the adapter even when it is null; a refresh is requested only for a
		// non-null adapter.
		menuGridView.setAdapter(menusAdapter);
		if (menusAdapter != null) {			
			menusAdapter.notifyDataSetChanged();
		}
		
	}
	
	public DragMenusAdapter getDragMenuAdapter() {
		return menusAdapter;
	}
	
	public void setOnUpdatePageMenuListener(OnUpdatePageMenuListener l) {
		pageMenuListener = l;
	}

	@Override
	public void OnDeleteZoneListener(DragMenusAdapter menusAdapter) {
		if (pageMenuListener != null) {
			// The adapter passed in is checked, not the stored one. A null adapter counts as not
			// empty, so a page is reported empty only when its adapter's isEmpty() is true.
			pageMenuListener.onPageDelete(this, menusAdapter == null ? false
					: menusAdapter.isEmpty());
		}
	}

}
