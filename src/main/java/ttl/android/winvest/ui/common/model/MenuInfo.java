/*
 * Holds one menu entry's image name, text, activity code, argument array and three flags. It is
 * Serializable, so an instance can be written out and read back as a whole.
 */
package ttl.android.winvest.ui.common.model;

import java.io.Serializable;

public class MenuInfo implements Serializable {
	/**
	 * If this value changes, streams written with the old value fail to deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = -92301118050285079L;

	private String functionImageName;
	private String functionText;
	private String activityCode;
	/**
	 * isDelete, loginRequire and nativeFlag all default to true, so an entry built without setters
	 * requires login and reports true from isNative.
	 */
	private boolean isDelete = true;
	private boolean loginRequire = true;
	private String[] functionArgument;
	private boolean nativeFlag = true;

	public void setLoginRequire(boolean loginRequire) {
		this.loginRequire = loginRequire;
	}

	public boolean getLoginRequire() {
		return loginRequire;
	}

	public void setFunctionImageName(String functionImageName) {
		this.functionImageName = functionImageName;
	}

	public String getFunctionImageName() {
		return functionImageName;
	}

	public void setFunctionText(String functionText) {
		this.functionText = functionText;
	}

	public String getFunctionText() {
		return functionText;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setIsDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public boolean getIsDelete() {
		return isDelete;
	}

	public boolean isNative() {
		return nativeFlag;
	}

	public void setNative(boolean isNative) {
		this.nativeFlag = isNative;
	}

	public String[] getFunctionArgument() {
		return functionArgument;
	}

	/**
	 * Stores the array reference itself, so later changes to the caller's array are visible
	 * through getFunctionArgument.
	 */
	public void setFunctionArgument(String[] functionArgument) {
		this.functionArgument = functionArgument;
	}

}
