/*
 * Describes one tab by name, tag, label ID and drawable selector, with enabled, selected and
 * default flags. Only the default flag is stored as text and interpreted when read.
 */
package ttl.android.winvest.ui.common.model;

public class FundamentalTabInfo {
	private String tabName;
	private String tag;
	private String labelID;
	private String tabDrawableSelector;
	private String defaultValue;
	
	private boolean selected;

	private boolean enable;

	public String getTabName() {
		return tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getLabelID() {
		return labelID;
	}

	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

	public String getTabDrawableSelector() {
		return tabDrawableSelector;
	}

	public void setTabDrawableSelector(String tabDrawableSelector) {
		this.tabDrawableSelector = tabDrawableSelector;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	/**
	 * True only for "Y" or "y"; null, "N" or "Yes" all give false, so an unset value means not
	 * default.
	 */
	public boolean isDefault() {
		return "Y".equalsIgnoreCase(defaultValue);
	}

	/**
	 * Takes the raw text rather than a boolean, and isDefault converts it on every read.
	 */
	public void setDefault(String defaultValue) {
		this.defaultValue = defaultValue;
	}
    
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Pairs with isSelected; the flag starts false.
	 */
	public void setIsSelected(boolean selected) {
		this.selected = selected;
	}
}
