package ttl.android.view.wheel.widget.adapters;

import android.content.Context;

import ttl.android.view.wheel.widget.WheelAdapter;

/**
 * Wraps a WheelAdapter so it can feed a text wheel. Item count and item text are read from it on
 * every call.
 */
public class AdapterWheel extends AbstractWheelTextAdapter{

	private WheelAdapter wheelAdapter;

    /**
     * Constructor
     * @param context the current context
     * @param adapter the adapter containing wheel items
     */
    public AdapterWheel(Context context, WheelAdapter adapter) {
        super(context);
        // Kept by reference, so later changes in the wrapped adapter show up directly.
        wheelAdapter = adapter;
    }
    
    /**
     * Gets adapter
     * @return the adapter
     */
    public WheelAdapter getAdapter() {
    	return wheelAdapter;
    }
    
	/**
	 * Get number of items in the adapter
	 * @return the items count
	 */
	@Override
	public int getItemsCount() {
		return wheelAdapter.getItemsCount();
	}

	/**
	 * Returns text for specific item
	 * @param index the item index
	 * @return the item text
	 */
	@Override
	protected CharSequence getItemText(int index) {
		return wheelAdapter.getItem(index);
	}
}
