/*
 * Holds one tab layout resource id, fixed at construction and read back.
 */
package ttl.android.winvest.custom_control;

public class HeaderTab {
	private int tabLayoutRscId;

	public HeaderTab(int tabLayoutRscId) {
		this.tabLayoutRscId = tabLayoutRscId;
	}

	public int getTabLayoutRscId() {
		return tabLayoutRscId;
	}

}
