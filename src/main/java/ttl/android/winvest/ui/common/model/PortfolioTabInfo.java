/*
 * Describes one portfolio tab by name, tag, label ID and enable flag. It only stores and returns
 * these values, with the flag starting false and the strings null.
 */
package ttl.android.winvest.ui.common.model;

public class PortfolioTabInfo {

	private String tabName;
	private String tag;
	private String labelID;
	private boolean enable;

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
