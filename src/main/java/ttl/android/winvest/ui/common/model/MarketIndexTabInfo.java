/*
 * Describes one market index tab by name, tag, label ID, drawable selector name and an enable
 * flag. It only stores and returns these values, and isEnable reports false until setEnable(true)
 * is called.
 */
package ttl.android.winvest.ui.common.model;

public class MarketIndexTabInfo {

	private String tabName;
	private String tag;
	private String labelID;
	private String tabDrawableSelector;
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

	public String getTabDrawableSelector() {
		return tabDrawableSelector;
	}

	public void setTabDrawableSelector(String tabDrawableSelector) {
		this.tabDrawableSelector = tabDrawableSelector;
	}
}
