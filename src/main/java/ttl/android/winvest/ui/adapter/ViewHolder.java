package ttl.android.winvest.ui.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Caches child views of a view in a SparseArray stored as the view's tag, so
 * that repeated lookups avoid findViewById.
 */
public class ViewHolder {

	@SuppressWarnings("unchecked")
	/**
	 * This function get the view at the specified id
	 * @param view
	 * @param id
	 * @return the child view
	 */
	public static <T extends View> T get(View view, int id) {
		// Uses the view's plain tag. The tag must be unset or this cache, or the cast fails.
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		// An ID that is not found is cached as null and looked up again on the next call.
		if (childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}

	@SuppressWarnings("unchecked")

	/**
	 * This function get the view at the specified id, using the cache stored under the given tag key
	 */
	public static <T extends View> T get(View view, int id, int key) {
		// key must be an application resource ID, as View.setTag(int, Object) requires.
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag(key);
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(key, viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}
}
