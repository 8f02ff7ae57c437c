/*
 * Wraps an AmazingListView in a vertical pull-to-refresh container and keeps the adapter it was
 * given. createRefreshableView builds the inner list and gives it the standard list id, and
 * setAdapter records the adapter before passing it to the base class.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * Pull-to-refresh wrapper around an {@link AmazingListView} (pinned section headers).
 */
public class ttlSectionRefreshListView extends PullToRefreshAdapterViewBase<AmazingListView> {
	private ListAdapter adapter;

	public ttlSectionRefreshListView(Context context) {
		super(context);
	}

	public ttlSectionRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected AmazingListView createRefreshableView(Context context, AttributeSet attrs) {
		AmazingListView listView = new AmazingListView(context, attrs);
		// Lets lookups by android.R.id.list find the inner list.
		listView.setId(android.R.id.list);
		return listView;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Stored before handing on, so getAdapter returns the caller's own object rather than
		// anything the list wraps it in.
		this.adapter = adapter;
		super.setAdapter(adapter);
	}

	/** The adapter given to setAdapter (not the header/footer wrapper of the list). */
	public ListAdapter getAdapter() {
		return adapter;
	}
}
