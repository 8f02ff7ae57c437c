/*
 * Carries the filter and sort tag lists for a combined dialog as one object. Both lists are held
 * by the reference passed in, so later changes a caller makes to either list show up through the
 * getters.
 */
package ttl.android.winvest.ui.common.model;

import java.util.List;

import ttl.android.winvest.ui.adapter.CombineFilterTagListItem;
import ttl.android.winvest.ui.adapter.CombineSortTagListItem;

public class CombineDialogInfo {
	private List<CombineFilterTagListItem> filterItemList; // 設置過濾資料
	private List<CombineSortTagListItem> sortItemList; // 設置排序資料

	public CombineDialogInfo() {
	}

	/**
	 * Either argument may be null, since nothing is checked or copied here. The no-argument
	 * constructor leaves both lists null until the setters run.
	 */
	public CombineDialogInfo(
			List<CombineFilterTagListItem> filterItemList,
			List<CombineSortTagListItem> sortItemList) {
		this.filterItemList = filterItemList;
		this.sortItemList = sortItemList;
	}

	public List<CombineFilterTagListItem> getFilterItemList() {
		return filterItemList;
	}

	public void setFilterItemList(List<CombineFilterTagListItem> filterItemList) {
		this.filterItemList = filterItemList;
	}

	public List<CombineSortTagListItem> getSortItemList() {
		return sortItemList;
	}

	public void setSortItemList(List<CombineSortTagListItem> sortItemList) {
		this.sortItemList = sortItemList;
	}
}
