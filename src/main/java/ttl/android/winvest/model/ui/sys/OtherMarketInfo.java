/*
 * Mutable holder for a market's name, URL, auth user and password, and enabled flag, each written
 * through its setter and read through its getter with no checks.
 */
package ttl.android.winvest.model.ui.sys;

public class OtherMarketInfo {
	private String name;
	private String marketUrl;
	private String authUser;
	private String authPassword;
	/**
	 * Defaults to false until setEnable is called; it is read through getEnable rather than an
	 * is-prefixed getter.
	 */
	private boolean enable;
	
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	public boolean getEnable() {
		return enable;
	}
	public void setMarketUrl(String marketUrl) {
		this.marketUrl = marketUrl;
	}
	public String getMarketUrl() {
		return marketUrl;
	}
	public String getAuthUser() {
		return authUser;
	}
	public void setAuthUser(String authUser) {
		this.authUser = authUser;
	}
	public String getAuthPassword() {
		return authPassword;
	}
	public void setAuthPassword(String authPassword) {
		this.authPassword = authPassword;
	}
}
