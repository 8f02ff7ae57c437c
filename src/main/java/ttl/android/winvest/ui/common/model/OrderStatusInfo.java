/*
 * Holds an order status's label ID and its background and foreground color ints, each color paired
 * with its own enable flag. Both colors start at 0 and both flags start false.
 */
package ttl.android.winvest.ui.common.model;

public class OrderStatusInfo {

	private String labelID;
	private int bgColor;
	private int fgColor;
	private boolean bgEnable;
	private boolean fgEnable;

	public String getLabelID() {
		return labelID;
	}

	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

	public int getBGColor() {
		return bgColor;
	}

	public void setBGColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public int getFGColor() {
		return fgColor;
	}

	public void setFGColor(int fgColor) {
		this.fgColor = fgColor;
	}

	public boolean isBGEnable() {
		return bgEnable;
	}

	public void setBGEnable(boolean bgEnable) {
		this.bgEnable = bgEnable;
	}

	public boolean isFGEnable() {
		return fgEnable;
	}

	public void setFGEnable(boolean fgEnable) {
		this.fgEnable = fgEnable;
	}

}
