/*
 * Data for one corporate-action group: header text, a count shown as a badge when it is above
 * zero, and the items of its nested list. The count is set separately and is not derived from the
 * list's size.
 */
package ttl.android.winvest.ui.adapter;

import java.util.List;

public class CorporateGroupInfo {

	private String headerName;
	private int itemCount;
	private List<CorporateGroupItemInfo> items;

	public CorporateGroupInfo() {
		
	}
	
	public CorporateGroupInfo(String headerName, int itemCount) {
		this.headerName = headerName;
		this.itemCount = itemCount;
	}

	public String getHeaderName() {
		return headerName;
	}

	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public List<CorporateGroupItemInfo> getSecondListModeInfos() {
		return items;
	}

	public void setSecondListModeInfos(
			List<CorporateGroupItemInfo> items) {
		this.items = items;
	}
}
