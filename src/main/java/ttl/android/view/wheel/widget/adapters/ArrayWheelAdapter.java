package ttl.android.view.wheel.widget.adapters;

import android.content.Context;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	
	// items
    private T items[];

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);
        
        // The array is kept by reference, so later edits to its elements show on the wheel.
        this.items = items;
    }
    
	/**
	 * Returns text for specific item
	 * @param index the item index
	 * @return the item text or null
	 */
    @Override
    public CharSequence getItemText(int index) {
        // Any index outside 0..length-1 yields null instead of throwing.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            // CharSequence items are returned as they are, so styled text keeps its spans. Other
            // types go through toString.
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

	/**
	 * Get number of items in the adapter
	 * @return the items count
	 */
    @Override
    public int getItemsCount() {
        return items.length;
    }
}
