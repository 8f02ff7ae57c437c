/*
 * Describes one service entry: where to launch it (package and class names, or scheme), how to
 * label and illustrate it, and two flags.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class ServicesItemResp extends UIModelBase {

	private static final long serialVersionUID = 2697671123681042402L;

	private String packageName;
	private String className;
	private String labelName;
	private String imageUrl;
	private String code;
	private String lang;
	private String labelID;
	private String imageRscID;
	/**
	 * Both flags default to true. An item whose flags were never set reports true from isIsDelete
	 * and isLoginRequire.
	 */
	private boolean isDelete = true;
	private boolean loginRequire = true;
	
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * Defaults to null. It is declared between accessors rather than with the other fields.
	 */
	private String scheme = null;

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getLabelID() {
		return labelID;
	}

	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

	public String getImageRscID() {
		return imageRscID;
	}

	public void setImageRscID(String imageRscID) {
		this.imageRscID = imageRscID;
	}

	/**
	 * The accessor is named isIsDelete because the field itself is called isDelete.
	 */
	public boolean isIsDelete() {
		return isDelete;
	}

	public void setIsDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public boolean isLoginRequire() {
		return loginRequire;
	}

	public void setLoginRequire(boolean loginRequire) {
		this.loginRequire = loginRequire;
	}
	
}
