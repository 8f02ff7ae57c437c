/*
 * Describes one transaction history tab by label ID, enable flag, name and tag, storing and
 * returning each value without checks; enable starts false and the strings start null.
 */
package ttl.android.winvest.ui.common.model;

public class TransactionHistoryTabInfo {

	private String labelID;
	private boolean enable;
	private String tabName;
	private String tag;

	public String getLabelID() {
		return labelID;
	}

	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTabName() {
		return tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

}
