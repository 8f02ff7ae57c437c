/*
 * Describes one order type tab: label ID, enable flag, an enum value kept as text, a default flag,
 * and the supported markets, also kept as text and tested by substring.
 */
package ttl.android.winvest.ui.common.model;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.MarketID;

public class OrderTypeTabInfo {
	private String labelID;
	private boolean enable;
	private String enumValue;
	private String supportMarket;
	private boolean defaultValue;

	public OrderTypeTabInfo() {
	}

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

	public String getEnumValue() {
		return enumValue;
	}

	public void setEnumValue(String enumValue) {
		this.enumValue = enumValue;
	}

	public void setSupportMarket(String supportMarket) {
		this.supportMarket = supportMarket;
	}

	/**
	 * Returns false when supportMarket is null or empty according to Utils.isNullOrEmpty.
	 * Otherwise it is true if id.getCode() appears anywhere in the text, so a supportMarket of
	 * "A,B" matches a code of "A" or "B". A null id throws only when the text is non-empty.
	 */
	public boolean isSupportMarket(MarketID id) {
		return !Utils.isNullOrEmpty(supportMarket) && supportMarket.contains(id.getCode());
	}

	public boolean isDefault() {
		return defaultValue;
	}

	public void setDefault(boolean defaultValue) {
		this.defaultValue = defaultValue;
	}
}
