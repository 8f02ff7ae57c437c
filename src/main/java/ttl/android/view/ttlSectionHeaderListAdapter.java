/*
 * An abstract AmazingAdapter that only adds two stored layout resource IDs, one for section
 * headers and one for content rows. Both are 0 until set.
 */
package ttl.android.view;

public abstract class ttlSectionHeaderListAdapter extends AmazingAdapter {
	private int sectionHeaderLayoutId;
	public int getSectionHeaderLayoutID() {
		return sectionHeaderLayoutId;
	}
	
	public void setSectionHeaderLayoutID(int sectionHeaderLayoutId) {
		this.sectionHeaderLayoutId = sectionHeaderLayoutId;
	}

	private int sectionContentLayoutId;
	public int getSectionContentLayoutID() {
		return sectionContentLayoutId;
	}
	
	public void setSectionContentLayoutID(int sectionContentLayoutId) {
		this.sectionContentLayoutId = sectionContentLayoutId;
	}
}
