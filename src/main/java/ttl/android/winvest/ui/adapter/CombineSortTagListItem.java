/*
 * Serializable row model for the sort-tag list. It holds which sort or filter the row stands for,
 * the label resource ID to show, and whether the row is selected; the adapter shows a tick only
 * when selected is true.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;

public class CombineSortTagListItem extends CombineListItem implements Serializable {

	private static final long serialVersionUID = -7750458251373210821L;
	private CombineSortTagType operatorType;
	private String labelID;
	/**
	 * Starts false, so a new item shows no tick until setSelected(true) is called.
	 */
	private boolean selected = false;
	/**
	 * Defaults to false; the sort-tag adapter never reads it.
	 */
	private boolean enable;

	public CombineSortTagListItem() {
	}

	public CombineSortTagListItem(CombineSortTagType operatorType, String labelID) {
		this.operatorType = operatorType;
		this.labelID = labelID;
	}

	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

	public String getLabelID() {
		return labelID;
	}

	public CombineSortTagType getOperatorType() {
		return operatorType;
	}

	public void setOperatorType(CombineSortTagType operatorType) {
		this.operatorType = operatorType;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean getSelected() {
		return selected;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

}
