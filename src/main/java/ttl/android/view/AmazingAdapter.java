package ttl.android.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * Adapter of an {@link AmazingListView}: rows come from getAmazingView, each row is told whether it
 * starts a section (bindSectionHeader), and the list asks for the state of the header pinned at its
 * top (getPinnedHeaderState, configurePinnedHeader).
 */
public abstract class AmazingAdapter extends BaseAdapter implements SectionIndexer {
	/** No pinned header is drawn. */
	public static final int PINNED_HEADER_GONE = 0;
	/** The pinned header is drawn at the top of the list. */
	public static final int PINNED_HEADER_VISIBLE = 1;
	/** The pinned header is pushed up by the header of the next section. */
	public static final int PINNED_HEADER_PUSHED_UP = 2;

	private boolean showSectionHeaders = true;

	public abstract View getAmazingView(int position, View convertView, ViewGroup parent);

	public abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

	public abstract void configurePinnedHeader(View header, int position, int alpha);

	public void setShowSectionHeaders(boolean showSectionHeaders) {
		this.showSectionHeaders = showSectionHeaders;
		notifyDataSetChanged();
	}

	/** True when position is the first row of its section. */
	protected boolean isSectionStart(int position) {
		int section = getSectionForPosition(position);
		return section >= 0 && getPositionForSection(section) == position;
	}

	public int getPinnedHeaderState(int position) {
		if (!showSectionHeaders || position < 0 || position >= getCount())
			return PINNED_HEADER_GONE;
		int section = getSectionForPosition(position);
		if (section < 0)
			return PINNED_HEADER_GONE;
		int next = position + 1;
		if (next < getCount() && getSectionForPosition(next) != section && isSectionStart(next))
			return PINNED_HEADER_PUSHED_UP;
		return PINNED_HEADER_VISIBLE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = getAmazingView(position, convertView, parent);
		bindSectionHeader(row, position, showSectionHeaders && isSectionStart(position));
		return row;
	}
}
