package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter backed by a list of fling items.
 */
public class ttlBaseFlingAdapter<T> extends BaseAdapter{
	
	private ArrayList<T> items = null;
	private Context context = null;
	
	/**
	 * The constructor of ttlBaseFlingAdapter object to setup the context and list.
	 * 
	 * @param context
	 *            The Context.
	 * @param items
	 *            The List of ttlBaseFlingItem.
	 */
	public ttlBaseFlingAdapter(Context context, List<T> items) {
		this.context = context;
		// The list must be an ArrayList, or this cast throws. It is kept by reference, so the
		// caller's changes show up here. A null list fails in getCount.
		this.items = (ArrayList<T>) items;
	}

	/**
	 * To get the Context
	 * 
	 * @return the Context
	 */
	public Context getContext() {
		return this.context;
	}

	/**
	 * Get gets the list of ttlBaseFlingItem.
	 * 
	 * @return the list.
	 */
	public ArrayList<T> getItems() {
		return this.items;
	}

	/**
	 * Get gets the index of input ttlBaseFlingItem.
	 * 
	 * @param item
	 *            the ttlBaseFlingItem.
	 * @return the index of the ttlBaseFlingItem.
	 */
	public int getPosition(T item) {
		// Returns -1 when the item is absent.
		return this.items.indexOf(item);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public T getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// IDs are positions, so they change when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Subclasses must override this to show rows.
		return null;
	}

}
