/*
 * Holds an order type's label ID, an enable flag and three separate text values: value, hkValue
 * and usValue. Each getter returns only its own field, with no fallback from one value to another.
 */
package ttl.android.winvest.ui.common.model;

public class OrderTypeInfo {
	private String labelID;
	private boolean enable;

	private String value;
	private String hkValue;
	private String usValue;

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

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setHkValue(String hkValue) {
		this.hkValue = hkValue;
	}

	public String getHkValue() {
		return hkValue;
	}

	public void setUsValue(String usValue) {
		this.usValue = usValue;
	}

	public String getUsValue() {
		return usValue;
	}
}
