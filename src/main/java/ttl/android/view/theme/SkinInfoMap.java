/*
 * Holds one theme's descriptive data (id, three names, version, cover and package links with their
 * byte sizes) while the map itself holds that theme's resource entries keyed by string. The fields
 * are plain properties with no checks: strings stay null and sizes 0 until set. Map lookups of a
 * missing key return null, and putting an existing key replaces the earlier entry.
 */
package ttl.android.view.theme;

import java.util.HashMap;

/**
 * One theme of theme_config.xml: its names, version and download links, and (once read) the
 * resources of its resource_config.xml keyed by resid.
 */
public class SkinInfoMap extends HashMap<String, ThemeResuouceInfo> {

	/**
	 * Fixed so serialized instances keep matching while the class shape stays the same.
	 */
	private static final long serialVersionUID = 1L;

	private String themeID;
	private String themeCName;
	private String themeCTName;
	private String themeEName;
	private String versionNo;
	private String coverurl;
	private String packageurl;
	/**
	 * Both sizes are longs, so archives over 2 GB still fit.
	 */
	private long coverSize;
	private long packageSize;

	public String getThemeID() {
		return themeID;
	}

	public void setThemeID(String themeID) {
		this.themeID = themeID;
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

	public long getCoverSize() {
		return coverSize;
	}

	public void setCoverSize(long coverSize) {
		this.coverSize = coverSize;
	}

	public long getPackageSize() {
		return packageSize;
	}

	public void setPackageSize(long packageSize) {
		this.packageSize = packageSize;
	}
}
