/*
 * Fling item with a left text, a right text and a colour resource name for each side.
 * ClosingDateFlingAdapter applies those names through setTextColorRscID. Both texts start as null.
 */
package ttl.android.winvest.ui.adapter;

public class ClosingDateFling extends ttlBaseFlingItem{
	private String leftText;
	private String rightText;
	/**
	 * Colours here are resource name strings, not colour ints as in BuySellColorFling. The adapter
	 * resolves them through the theme.
	 */
	private String leftTextColorRscId;
	private String rightTextColorRscId;
	
	public ClosingDateFling(String leftTextColorRscId,String rightTextColorRscId){
		this.leftTextColorRscId = leftTextColorRscId;
		this.rightTextColorRscId = rightTextColorRscId;
	}
	
	/**
	 * This constructor gives both sides the same colour name.
	 */
	public ClosingDateFling(String TextColorRscId){
		this.leftTextColorRscId = TextColorRscId;
		this.rightTextColorRscId = TextColorRscId;
	}
	
	public String getLeftText() {
		return leftText;
	}
	public void setLeftText(String leftText) {
		this.leftText = leftText;
	}
	
	public String getRightText() {
		return rightText;
	}
	public void setRightText(String rightText) {
		this.rightText = rightText;
	}
	
	public String getLeftTextColorRscId() {
		return leftTextColorRscId;
	}
	public void setLeftTextColorRscId(final String leftTextColorRscId) {
		this.leftTextColorRscId = leftTextColorRscId;
	}
	
	public String getRightTextColorRscId() {
		return rightTextColorRscId;
	}
	public void setRightTextColorRscId(final String rightTextColorRscId) {
		this.rightTextColorRscId = rightTextColorRscId;
	}
}
