package ttl.android.winvest.custom_control;

import ttl.android.winvest.ui.adapter.DragMenusAdapter;

/**
 * interface for delete zone listener
 * 
 * 
 */
public interface DeleteZoneListener {

	/**
	 * Callback that receives the menu adapter involved in a delete-zone event.
	 */
	void OnDeleteZoneListener(DragMenusAdapter item);
}
