/*
 * Describes one market tab: name, label ID, tag, a drawable resource ID and a selector name, an
 * enable flag and a default marker that is read from text.
 */
package ttl.android.winvest.ui.common.model;

public class MarketTabInfo {

	private String tabName;
	private String labelID;
	private String tag;
	/**
	 * An int that stays 0 until setDrawableTopRscId is called; the selector below is kept
	 * separately as text.
	 */
	private int drawableTopRscId;
	private String tabDrawableSelector;
	private String defaultValue;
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

	public int getDrawableTopRscId() {
		return drawableTopRscId;
	}

	public void setDrawableTopRscId(int drawableTopRscId) {
		this.drawableTopRscId = drawableTopRscId;
	}

	public String getTabDrawableSelector() {
		return tabDrawableSelector;
	}

	public void setTabDrawableSelector(String tabDrawableSelector) {
		this.tabDrawableSelector = tabDrawableSelector;
	}

	/**
	 * Case-insensitive match on "Y": "y" gives true, while null, "" or "N" give false.
	 */
	public boolean isDefault() {
		return "Y".equalsIgnoreCase(defaultValue);
	}

	public void setDefault(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
