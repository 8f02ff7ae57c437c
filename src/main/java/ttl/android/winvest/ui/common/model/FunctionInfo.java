/*
 * Stores one function entry's code, label ID, sequence, image path, class name and four flags
 * through plain getters and setters, with no logic between them.
 */
package ttl.android.winvest.ui.common.model;

public class FunctionInfo {
	private String functionCode;
	private String labelID;
	/**
	 * The sequence is kept as a String, so a text comparison puts "10" before "9" unless the
	 * caller converts it to a number first.
	 */
	private String itemSequence;
	private String imgPath;
	private String className;
	private boolean functionEnable;
	/**
	 * Display defaults to true, while the enable, login and delete flags default to false. An
	 * entry that never calls setFunctionDisplay still reports true from getFunctionDisplay.
	 */
	private boolean functionDisplay = true;
	private boolean loginRequire;
	private boolean isDelete;

	public String getFunctionCode() {
		return functionCode;
	}

	public void setItemSequence(String itemSequence) {
		this.itemSequence = itemSequence;
	}

	public String getItemSequence() {
		return itemSequence;
	}

	public void setFunctionCode(String functionCode) {
		this.functionCode = functionCode;
	}

	public String getLabelID() {
		return labelID;
	}

	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

	public boolean getIsFunctionEnable() {
		return functionEnable;
	}

	public void setFunctionEnable(boolean functionEnable) {
		this.functionEnable = functionEnable;
	}

	public boolean getFunctionDisplay() {
		return functionDisplay;
	}

	public void setFunctionDisplay(boolean functionDisplay) {
		this.functionDisplay = functionDisplay;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public boolean getIsLoginrequire() {
		return loginRequire;
	}

	public void setLoginrequire(boolean loginRequire) {
		this.loginRequire = loginRequire;
	}

	public boolean getIsIsDelete() {
		return isDelete;
	}

	public void setIsDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}
}
