/*
 * Shows an ordered list of (header, items) sections as one flat list of positions for a
 * section-header list view. Positions count items only, with no slot for headers. Position n falls
 * in the first section whose running total of earlier sizes plus its own size is greater than n.
 * Every position lookup walks sectionItems in order and sums the section sizes. The drag, swap and
 * remove methods edit the item list inside one section and then notify the view. The two sort
 * methods reorder either the sections or the items within each section, and both store the mode
 * they were given.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ttl.android.view.ttlSectionHeaderListAdapter;
import ttl.android.winvest.Winvest;

public class BaseAmazingSectionListViewAdapter<T> extends
		ttlSectionHeaderListAdapter {
	public static final int SORT_ORDERID_DESC = 250;
	public static final int SORT_MARKETVALUE_DESC = 251;
	public static final int SORT_SYMBOL_DESC = 252;
	public static final int SORT_DATE_DESC = 253;
	public static final int SORT_ASC = 25;
	public static final int SORT_DESC = 26;
	protected Context context;
	/**
	 * The only backing store. An item's position is the total size of the sections before it plus
	 * its index in its own list.
	 */
	private List<Pair<AmazingSectionHeaderInfo, List<T>>> sectionItems = new ArrayList<Pair<AmazingSectionHeaderInfo, List<T>>>();
	protected String priceFormat;
	protected String amountFormat;
	private int sortMode;

	public BaseAmazingSectionListViewAdapter(Context context) {
		this.context = context;
		// Reads the price and amount format strings once, when the adapter is built.
		priceFormat = (String) Winvest.getInstance().getCompanyProperty(
				"PriceFormat");
		amountFormat = (String) Winvest.getInstance().getCompanyProperty(
				"AmountFormat");
	}

	public List<Pair<AmazingSectionHeaderInfo, List<T>>> getSectionItems() {
		return sectionItems;
	}

	/**
	 * Appends the given sections after the ones already held. Call removeAll first to replace the
	 * contents.
	 */
	public void addItems(List<Pair<AmazingSectionHeaderInfo, List<T>>> items) {
		sectionItems.addAll(items);
		notifyDataSetChanged();
	}

	public void removeAll() {
		sectionItems.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Counts items only, not headers. For example, sections of 3 and 2 items give 5.
		int size = 0;
		for (int i = 0; i < sectionItems.size(); i++)
			size += ((List<T>) sectionItems.get(i).second).size();
		return size;
	}

	@Override
	public T getItem(int position) {
		// Finds the section containing the position, then indexes into it. With sizes 3 and 2,
		// position 4 is index 4-3=1 of the second section. A position outside every section
		// returns null.
		int size = 0;
		for (int i = 0; i < sectionItems.size(); i++) {
			if ((position >= size)
					&& (position < size + sectionItems.get(i).second.size()))
				return sectionItems.get(i).second
						.get(position - size);
			size += sectionItems.get(i).second.size();
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void bindSectionHeader(View v, int section, boolean displaySection) {
	}

	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}

	@Override
	public int getPositionForSection(int section) {
		// Clamps the section into [0, count-1], then returns the first position of that section.
		// With sizes 3 and 2, section 1 gives 3, and section 7 is clamped to 1 and also gives 3.
		// With no sections the loop never runs and the result is 0.
		if (section < 0)
			section = 0;
		if (section >= sectionItems.size()) {
			section = sectionItems.size() - 1;
		}
		int pos = 0;
		for (int i = 0; i < sectionItems.size(); i++) {
			if (section == i) {
				return pos;
			}
			pos += sectionItems.get(i).second.size();
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns -1 for a position outside every section. Callers below check for a negative
		// result before indexing.
		int size = 0;
		for (int i = 0; i < sectionItems.size(); i++) {
			if ((position >= size)
					&& (position < size + sectionItems.get(i).second.size()))
				return i;
			size += sectionItems.get(i).second.size();
		}
		return -1;
	}

	/**
	 * Uses the same walk as getSectionForPosition but does not override it. The subclass calls it
	 * when filling the pinned header.
	 */
	public int getSectionForPositionHeader(int position) {
		int size = 0;
		for (int i = 0; i < sectionItems.size(); i++) {
			if ((position >= size)
					&& (position < size + sectionItems.get(i).second.size()))
				return i;
			size += sectionItems.get(i).second.size();
		}
		return -1;
	}

	@Override
	public AmazingSectionHeaderInfo[] getSections() {
		AmazingSectionHeaderInfo[] sections = new AmazingSectionHeaderInfo[sectionItems
				.size()];
		for (int i = 0; i < sectionItems.size(); i++) {
			sections[i] = sectionItems.get(i).first;
		}
		return sections;
	}

	/**
	 * Moves dragItem into the slot of the item at position, within that position's section. Both
	 * indices come from indexOf, so each resolves to the first equal element, and dragItem must be
	 * in the same section. isSameSection lets a caller check this first.
	 */
	public void dragDrop(T dragItem, int position) {
		int section = getSectionForPosition(position);
		if (section < 0)
			return;
		List<T> items = sectionItems.get(section).second;
		T dropItem = getItem(position);
		if (dropItem != null) {
			if (items != null) {
				int size = items.size();
				int srcIndex = items.indexOf(dragItem);
				int dstIndex = items.indexOf(dropItem);
				// For neighbours, a plain swap of the two items is enough.
				if (Math.abs(srcIndex - dstIndex) == 1) {
					items.set(dstIndex, dragItem);
					items.set(srcIndex, dropItem);
				} else if (dstIndex == size - 1) {
					items.remove(srcIndex);
					items.add(dragItem);
				} else if (srcIndex - dstIndex > 0) {
					// bubble the dragged item up to the drop index
					for (; srcIndex > Math.abs(dstIndex); srcIndex--) {
						int j = srcIndex - 1;
						T dragItem4Swop = items.get(srcIndex);
						items.set(srcIndex, items.get(j));
						items.set(j, dragItem4Swop);
					}
				} else {
					// bubble the dragged item down to the drop index
					for (; srcIndex < Math.abs(dstIndex); srcIndex++) {
						int j = srcIndex + 1;
						T dragItem4Swop = items.get(srcIndex);
						items.set(srcIndex, items.get(j));
						items.set(j, dragItem4Swop);
					}
				}
			}
			notifyDataSetChanged();
		}

	}
	
	/**
	 * Swaps fromItem with the item at toPosition inside toPosition's section. fromItem must be in
	 * that same section's list.
	 */
	public void exchangeItemPosition(T fromItem, int toPosition) {
		int section = getSectionForPosition(toPosition);
		if (section < 0)
			return;
		List<T> items = sectionItems.get(section).second;
		T toItem = getItem(toPosition);
		if (toItem != null) {
			int fromIndex = items.indexOf(fromItem);
			int toIndex = items.indexOf(toItem);
			
			items.set(toIndex, fromItem);
			items.set(fromIndex, toItem);
			
			notifyDataSetChanged();
		}

	}

	/**
	 * The position only selects the section. The first element equal to dragItem is removed from
	 * it.
	 */
	public void remove(T dragItem, int position) {
		int section = getSectionForPosition(position);
		if (section < 0)
			return;
		Pair<AmazingSectionHeaderInfo, List<T>> sectionItem = sectionItems
				.get(section);
		if (sectionItem != null) {
			List<T> items = sectionItem.second;
			if (items != null) {
				int srcIndex = items.indexOf(dragItem);
				items.remove(srcIndex);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns false when either position lies outside every section.
	 */
	public boolean isSameSection(int srcPosition, int dropPosition) {
		int srcSection = getSectionForPosition(srcPosition);
		int dropSection = getSectionForPosition(dropPosition);
		if ((srcSection < 0) || (dropSection < 0))
			return false;
		return srcSection == dropSection;
	}

	/**
	 * Returns true when the item at this position is the first element of its section. Any
	 * exception is printed and reported as false.
	 */
	public boolean isFirstSectionItem(int position) {
		try {
			int section = getSectionForPosition(position);
			if (section < 0)
				return false;
			List<T> items = sectionItems.get(section).second;
			T item = getItem(position);
			if (item != null) {
				return items.indexOf(item) == 0;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void updateListSequence() {
	}

	public void resetHeader(View header, int position) {
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {

	}
	
	public int getCurrentSortMode() {
		return sortMode;
	}

	/**
	 * Reorders whole sections using HeaderComparator. SORT_DESC (26) gives descending order and
	 * any other mode gives ascending.
	 */
	public void sortHeader(int mode) {
		sortMode = mode;
		Collections.sort(sectionItems, new HeaderComparator(mode));
		notifyDataSetChanged();
	}

	/**
	 * Sorts the items inside each section. The items must be ttlBaseOrderSectionListItem. sortMode
	 * is shared with sortHeader, so getCurrentSortMode reports whichever sort ran last.
	 */
	public void sortValue(int mode) {
		sortMode = mode;
		if (sectionItems != null) {
			for (int i = 0; i < sectionItems.size(); i++)
				Collections.sort(sectionItems.get(i).second, new ItemComparator(
						mode));
		}
		notifyDataSetChanged();
	}

	/**
	 * Compares the section pairs by their headers' compareTo, which uses headerStrings. Mode 26
	 * swaps the operands to give descending order.
	 */
	final class HeaderComparator implements Comparator {
		private int sortOrder;

		public HeaderComparator(int sortOrder) {
			this.sortOrder = 25;

			this.sortOrder = sortOrder;
		}

		@Override
		public final int compare(Object lhs, Object rhs) {
			Pair accountIdItem_A = (Pair) lhs;
			Pair accountIdItem_B = (Pair) rhs;
			if (26 == this.sortOrder) {
				return (((AmazingSectionHeaderInfo) accountIdItem_B.first)
						.compareTo((AmazingSectionHeaderInfo) accountIdItem_A.first));
			} else {
				return (((AmazingSectionHeaderInfo) accountIdItem_A.first)
						.compareTo((AmazingSectionHeaderInfo) accountIdItem_B.first));
			}
		}
	}

	/**
	 * Casts both items to ttlBaseOrderSectionListItem and uses its compareTo. Mode 26 swaps the
	 * operands to give descending order.
	 */
	final class ItemComparator implements Comparator<T> {

		private int sortOrder;

		public ItemComparator(int sortOrder) {
			this.sortOrder = 25;

			this.sortOrder = sortOrder;
		}

		@Override
		public final int compare(T lhs, T rhs) {
			ttlBaseOrderSectionListItem order_A = (ttlBaseOrderSectionListItem) lhs;
			ttlBaseOrderSectionListItem order_B = (ttlBaseOrderSectionListItem) rhs;
			if (26 == this.sortOrder) {
				return (order_B.compareTo(order_A));
			} else {
				return (order_A.compareTo(order_B));
			}
		}
	}
}
