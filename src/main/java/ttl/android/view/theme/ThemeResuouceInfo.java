package ttl.android.view.theme;

/**
 * One item of a theme's xml/resource_config.xml: type 1 state-list XML in drawable/, 2 PNG in
 * the density folder, 3 and 4 a plain value such as a colour.
 */
public class ThemeResuouceInfo {

	private int type;
	private String resourceID;
	private String resourceValue;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	public String getResourceValue() {
		return resourceValue;
	}

	public void setResourceValue(String resourceValue) {
		this.resourceValue = resourceValue;
	}
}
