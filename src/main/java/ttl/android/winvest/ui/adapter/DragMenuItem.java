package ttl.android.winvest.ui.adapter;

import android.view.View;

import java.io.Serializable;

/**
 * Holds one function entry of the draggable grid menu. isNative selects how DragMenusAdapter
 * renders it. Native items use functionImageName as a drawable resource name plus the label id.
 * Other items load functionImageName as a URL and show functionText as literal text.
 */
public class DragMenuItem implements Serializable, Comparable<DragMenuItem> {

	/**
	 * Items are Serializable, yet they hold a Class and an OnClickListener, so those fields must
	 * also be serializable for this to succeed.
	 */
	private static final long serialVersionUID = 7404376008199805880L;
	
	public static final String FUNCTION_ARGUMENT_ARRY = "FUNCTION_ARGUMENT_ARRY";
	
	/** Indicate if the item is deletable. */
	private boolean isDelete = true;
	
	/** Login Require Default true */
	private boolean loginRequire = true;
	
	/** Native Flag Default True */
	private boolean nativeFlag = true;
	
	/** Item's Sequence */
	private int itemSequence;
	
	private String itemLabelID;
	
	/** Target Activity Class */
	private Class<?> targetActivity;
	
	/** Function image resource ID. */
	private int functionImageRscId;
	
	/**
	 * Means a drawable resource name when native, and an image URL otherwise.
	 */
	private String functionImageName;
	
	/** Function Text for display. */
	private int functionTextRscId;
	
	private String functionText;
	
	private String activityCode;
	
	/** The "onClick" event listener. */
	private View.OnClickListener onClickListener;

	
	/**Function Image Argument */
	private String[] functionArgument;
	
	
	public void setItemSequence(int value) {
		itemSequence = value;
	}
	
	public int getItemSequence(){
		return itemSequence;
	}
	
	
	public void setLoginRequire(boolean value) {
		loginRequire = value;
	}
	
	public boolean getLoginRequire() {
		return loginRequire;
	}
	
	
	/**
	 * Set Item Label ID.
	 * @param value
	 */
	public void setItemLabelID(String value) {
		itemLabelID = value;
	}
	
	/**
	 * Get Item Label ID.
	 */
	public String getItemLabelID() {
		return itemLabelID;
	}
	
	/**
	 * Set Target Activity
	 */
	public void setTargetActivity(Class<?> value) {
		targetActivity = value;
	}
	
	public Class<?> getTargetActivity() {
		return targetActivity;
	}
	
	/**
	 * Set the resource ID of the product icon.
	 * @param value The resource ID of the function icon.
	 */
	public void setFunctionImageRscId(int value) {
		functionImageRscId = value;
	}
	
	/**
	 * Get product icon resource ID.
	 * @return The resource ID of the product icon.
	 */
	public int getFunctionImageRscId() {
		return functionImageRscId;
	}
	
	/**
	 * Setting the product icon name or URL. 
	 * @param value the image name or URL of the function icon.
	 */
	public void setFunctionImageName(String value) {
		functionImageName = value;
	}
	
	/**
	 * Get the image name or URL of the product icon.
	 * @return The image name or URL of the product icon.
	 */
	public String getFunctionImageName() {
		return functionImageName;
	}
	
	/**
	 * Setting the Resource ID of the function description label.
	 * @param value The resource ID of the function.
	 */
	public void setFunctionTextRscId(int value) {
		functionTextRscId = value;
	}
	
	/**
	 * Get the function description label's resource ID. 
	 * @return Resource ID of the function text label.
	 */
	public int getFunctionTextRscId() {
		return functionTextRscId;
	}
	
	/**
	 * Setting the product description label in the form of the literal.
	 * @param value The text of the function description label.
	 */
	public void setFunctionText(String value) {
		functionText = value;
	}
	
	/**
	 * Get product descriptive label, using literal form.
	 * @return The text of the function description label.
	 */
	public String getFunctionText() {
		return functionText;
	}
	
	public void setActivityCode(String value) {
		activityCode = value;
	}
	
	public String getActivityCode() {
		return activityCode;
	}
	
	/**
	 * Return the "onClick" event listener.
	 * 
	 * @return the "onClick" event listener.
	 */
	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}
	
	/**
	 * Setting "onClick" event listener.
	 * 
	 * @param listener the "onClick" event listener.
	 */
	public void setOnClickListener(View.OnClickListener listener) {
		this.onClickListener = listener;
	}
	
	/**
	 * Setting if the product can be deleted. Default is, the product is deletable.
	 * @param value the whether to delete the product.
	 */
	public void setIsDelete(boolean value) {
		isDelete = value;
	}
	
	/**
	 * To inquire whether the product is deletable. Default is the product is deletable.
	 * @return whether the Product is deletable.
	 */
	public boolean getIsDelete() {
		return isDelete;
	}
	
	public boolean isNative() {
		return nativeFlag;
	}
	
	public void setNative(boolean value) {
		nativeFlag = value;
	}
	
	public String[] getFunctionArgument() {
		return functionArgument;
	}
	
	public void setFunctionArgument(String[] arg) {
		functionArgument = arg;
	}

	@Override
	public int compareTo(DragMenuItem another) {
		if (another != null) {
			// Items are compared by their sequence numbers, so 2 comes before 10. A null argument
			// compares as equal.
			return Integer.compare(getItemSequence(), another.getItemSequence());
		} else {
			return 0;
		}
	}
}
