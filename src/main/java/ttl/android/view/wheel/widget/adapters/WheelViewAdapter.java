package ttl.android.view.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface WheelViewAdapter {

	/**
	 * Gets view for a specific position.
	 * 
	 * @param index the item index
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel item view
	 */
	View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * Gets view for an empty position.
	 * 
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the empty item view
	 */
	View getEmptyItem(View convertView, ViewGroup parent);
	
	/**
	 * Get number of items in the adapter
	 * @return the items count
	 */
    int getItemsCount();

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * @param observer the observer to be registered.
     */
	void registerDataSetObserver(DataSetObserver observer);
	
    /**
     * Unregister an observer that has previously been registered with this adapter via
     * {@link #registerDataSetObserver}.
     * @param observer the object to unregister
     */
	void unregisterDataSetObserver(DataSetObserver observer);	
}
