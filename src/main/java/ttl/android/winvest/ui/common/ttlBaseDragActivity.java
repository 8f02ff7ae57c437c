package ttl.android.winvest.ui.common;

import com.slidingmenu.SlidingMenu;

import ttl.android.winvest.custom_control.ttlSlidingLeftMenuView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;

public class ttlBaseDragActivity extends ttlActivity {

	private SlidingMenu slidingMenu;
	private boolean leftMenuEnabled = false;

	private ttlSlidingLeftMenuView leftMenuView;

	public ttlBaseDragActivity(boolean bShowExitBox) {
		super(bShowExitBox);
		// The property is unboxed, so a missing or null value throws NullPointerException here.
		leftMenuEnabled = (Boolean) winvest.getCompanyProperty("LeftSlidMenuEnable");
	}

	/**
	 * The menu is built only when both conditions hold; otherwise slidingMenu and leftMenuView
	 * stay null.
	 */
	protected final void attachSlidingMenu(boolean isFromHome) {
		if (isFromHome && leftMenuEnabled){
			slidingMenu = new SlidingMenu(this);
			// configure the SlidingMenu
			slidingMenu.setMode(0);
			slidingMenu.setTouchModeAbove(1);
			slidingMenu.setShadowWidthRes(R.dimen.page_indicator_height);
			slidingMenu.setShadowDrawable(R.drawable.shadow);
			slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
			slidingMenu.setFadeDegree(0.55f);
			slidingMenu.attachToActivity(this,	1);

			leftMenuView = new ttlSlidingLeftMenuView(this);

			slidingMenu.setMenu(leftMenuView);
		}
	}

	/**
	 * Follows the header's home state: with home shown the left menu opens by a swipe anywhere,
	 * with back shown (a screen opened from another one) only by a swipe from the edge.
	 */
	protected final void updateHomeButton(boolean enableHome) {
		if (slidingMenu != null) {
			slidingMenu.setTouchModeAbove(enableHome ? SlidingMenu.TOUCHMODE_FULLSCREEN : SlidingMenu.TOUCHMODE_MARGIN);
		}
	}

	public void onChangelanguagemenuview() {
		if (leftMenuEnabled) {
			// leftMenuView is only set by attachSlidingMenu(true), so that must have run first.
			leftMenuView.onChange();
		}

	}
}
