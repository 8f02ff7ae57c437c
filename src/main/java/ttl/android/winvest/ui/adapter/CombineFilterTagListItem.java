/*
 * Item for one filter tag: its order-book operator type, a label ID for the text, an optional
 * drawable resource ID, a selected flag and an enable flag. CombineFilterTagAdapter shows the tick
 * from the selected flag and the icon from the drawable ID.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;

public class CombineFilterTagListItem extends CombineListItem implements Serializable{
	private static final long serialVersionUID = 4950918769595117516L;

	private CombineFilterTagType operatorType;
	private String labelID;
	/**
	 * The default 0 means no icon; CombineFilterTagAdapter skips the drawable when it sees 0.
	 */
	private int drawableRscID;
	private boolean selected = false;
	/**
	 * Defaults to false. CombineFilterTagAdapter does not read this flag.
	 */
	private boolean enable;
	
	/**
	 * Leaves operatorType and labelID null until their setters are called.
	 */
	public CombineFilterTagListItem(){}
	
	public CombineFilterTagListItem(CombineFilterTagType operatorType,String labelID){
		this.operatorType = operatorType;
		this.labelID = labelID;
	}
	
	public void setDrawableRscID(int drawableRscID){
		this.drawableRscID = drawableRscID;
	}
	
	public int getDrawableRscID(){
		return this.drawableRscID;
	}
	
	public void setLabelID(String labelID){
		this.labelID = labelID;
	}
	
	public String getLabelID(){
		return this.labelID;
	}
	
	public CombineFilterTagType getOperatorType() {
		return operatorType;
	}
	
	public void setOperatorType(CombineFilterTagType operatorType) {
		this.operatorType = operatorType;
	}
	
	public void setSelected(boolean selected){
		this.selected = selected;
	}
	
	
	public boolean getSelected(){
		return this.selected;
	}
	
	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

}
