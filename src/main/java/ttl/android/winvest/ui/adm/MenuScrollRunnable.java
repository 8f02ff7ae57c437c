/*
 * Scrolls the activity's menu horizontally to the current section's tab offset, with vertical
 * position zero.
 */
package ttl.android.winvest.ui.adm;

final class MenuScrollRunnable implements Runnable {
	final FundamentalActivity activity;

	MenuScrollRunnable(FundamentalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.menuScrollView.scrollTo(activity.getTabScrollOffset(activity.currentSection), 0);
	}

}
