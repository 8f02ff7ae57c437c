/*
 * Describes a theme by ID, version, cover and package URLs and sizes, and three name variants.
 * getThemeName picks one of the names from the current language each time it is called.
 */
package ttl.android.winvest.ui.common.model;

import java.io.Serializable;

import ttl.android.view.i18n.LanguageManager;

public class SkinInfo implements Serializable {
	private static final long serialVersionUID = 2985724180654289309L;
	/**
	 * Every other string starts empty and the sizes start at 0, while themeCName, themeCTName and
	 * themeEName start null.
	 */
	private String themeName="";
	private String themeCName;
	private String themeEName;
	private String themeCTName;
	private String themeID="";
	private String versionNo="";
	private String coverurl="";
	private String packageurl="";
	private long packageSize=0;
	private long coverSize=0;
	
	/**
	 * Reads the language ID from LanguageManager on every call. "zh_CN" picks getThemeCName,
	 * "zh_TW" picks getThemeCTName, and "en_US", any other ID or null picks getThemeEName. The
	 * chosen name is written into themeName before it is returned, so it replaces any value from
	 * setThemeName, and the result is null if that variant was never set.
	 */
	public String getThemeName() {
		String languageID = LanguageManager.getInstance()
				.getCurrentLanguageID();
		if(!"en_US".equals(languageID)){
			if("zh_CN".equals(languageID)){
				themeName = getThemeCName();
			}else if("zh_TW".equals(languageID)){
				themeName = getThemeCTName();
			}else{
				themeName = getThemeEName();
			}
		}else{
			themeName = getThemeEName();
		}
		return themeName;
	}
	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public String getThemeID() {
		return themeID;
	}
	public void setThemeID(String themeID) {
		this.themeID = themeID;
	}
	public String getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}
	public String getCoverurl() {
		return coverurl;
	}
	public void setCoverurl(String coverurl) {
		this.coverurl = coverurl;
	}
	public String getPackageurl() {
		return packageurl;
	}
	public void setPackageurl(String packageurl) {
		this.packageurl = packageurl;
	}
	public long getPackageSize() {
		return packageSize;
	}
	public void setPackageSize(long packageSize) {
		this.packageSize = packageSize;
	}
	public long getCoverSize() {
		return coverSize;
	}
	public void setCoverSize(long coverSize) {
		this.coverSize = coverSize;
	}
	public String getThemeCName() {
		return themeCName;
	}
	public void setThemeCName(String themeCName) {
		this.themeCName = themeCName;
	}
	public String getThemeCTName() {
		return themeCTName;
	}
	public void setThemeCTName(String themeCTName) {
		this.themeCTName = themeCTName;
	}
	public String getThemeEName() {
		return themeEName;
	}
	public void setThemeEName(String themeEName) {
		this.themeEName = themeEName;
	}
}
