/*
 * Base for wheel adapters that keeps registered DataSetObservers in a lazily created list and
 * returns null for empty positions; subclasses supply item views and the item count.
 */
package ttl.android.view.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * Abstract wheel adapter provides common functionality for adapters.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
	
	// Observers
	protected List<DataSetObserver> observers;
	
	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return null;
	}
	
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// The list is created only on first registration, so unregistering before any registration
		// does nothing.
		if (observers == null) {
			observers = new LinkedList<DataSetObserver>();
		}
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observers != null) {
			observers.remove(observer);
		}
	}
}
