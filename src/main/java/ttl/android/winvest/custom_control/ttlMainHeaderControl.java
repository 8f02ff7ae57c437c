/*
 * Builds the themed top toolbar. initView inflates top_toolbar_layout, finds its buttons, images
 * and labels, and gives each one a skin resource id. The public setters switch which of the home
 * or back buttons is visible, swap the header content for the enter-order area, and set the title
 * text. onClick opens screen "100025" and finishes the host for home, only finishes it for back,
 * and opens "100006" with searchStockType for search. The context must be an Activity, because
 * onClick casts it on every click.
 */
package ttl.android.winvest.custom_control;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.pub.R;

public class ttlMainHeaderControl extends ttlLinearLayout implements
		View.OnClickListener {
	private ttlTextView backBtn;
	private ttlTextView homeBtn;
	private ttlCheckBox listCheckBox;
	private ttlImageView searchImage;
	private ttlTextView todayBtn;
	private ttlImageView moreImage;
	private ttlImageView marketImage;
	private ttlTextView headerTitle;
	private ttlTextView headerBottomText;
	private Context context;
	private ttlTextView toolBtn;
	private ttlTextView addBtn;
	private ttlLinearLayout tabLayout;
	private ttlTextView favoriteBtn;
	private ttlLinearLayout headerContentLayout;
	/**
	 * Holds the last value passed to enableHome and is read by getEnableHome; enableBack,
	 * disableHome and disableBackHome do not update it.
	 */
	private boolean enableHome = true;
	private ttlLinearLayout buttonLayout;
	private ttlLinearLayout enterOrderLayout;

	/**
	 * Passed as the launch argument when the search screen opens; it is "N" until
	 * setSearchStockType changes it.
	 */
	private String searchStockType = "N";

	public ttlMainHeaderControl(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	public ttlMainHeaderControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	private void initView(Context context) {
		// Inflated with attachToRoot false so it is added only outside edit mode; in the layout
		// editor the method returns here and every view field stays null.
		View topToolbarLayout = LayoutInflater.from(context).inflate(
				R.layout.top_toolbar_layout, this, false);
		if (isInEditMode()) {
			return;
		}
		addView(topToolbarLayout);

		ttlLinearLayout rootLayout = (ttlLinearLayout) topToolbarLayout
				.findViewById(R.id.rootLayout);
		// The background is cleared and replaced by a skin resource id, so the theme decides the
		// toolbar art.
		rootLayout.setBackgroundDrawable(null);
		rootLayout.setBackgroundRscID("main_toolbar");
		// viewHeight comes from the main_tool_height dimension, not from the measured layout.
		int imgHeader = getResources().getDimensionPixelSize(R.dimen.main_tool_height);
		setViewHeight(imgHeader);

		headerTitle = (ttlTextView) topToolbarLayout
				.findViewById(R.id.txtLayoutHeader);
		headerBottomText = (ttlTextView) topToolbarLayout
				.findViewById(R.id.txtLayoutHeaderBottom);
		headerTitle.setTextColorRscID("sys_top_header_font_color");
		// The title is refreshed at once so its colour id takes effect now; the bottom text only
		// gets the id.
		headerTitle.onThemeChanged();
		headerBottomText.setTextColorRscID("sys_top_header_font_color");
		tabLayout = (ttlLinearLayout) topToolbarLayout
				.findViewById(R.id.linearLayoutTab);

		homeBtn = (ttlTextView) topToolbarLayout.findViewById(R.id.txtHomeBtn);
		homeBtn.setOnClickListener(this);
		homeBtn.setTextColorStateRscID("top_toolbar_text_font_color_select");
		// Each changeHomeLeftDrawable call follows the lookup of the button it uses: true needs
		// homeBtn and false needs backBtn. Both buttons get the same "button_home_left" art.
		changeHomeLeftDrawable(true);

		backBtn = (ttlTextView) topToolbarLayout.findViewById(R.id.txtBackBtn);
		backBtn.setOnClickListener(this);
		backBtn.setTextColorStateRscID("top_toolbar_text_font_color_select");
		changeHomeLeftDrawable(false);

		searchImage = (ttlImageView) topToolbarLayout
				.findViewById(R.id.imgSearch);
		searchImage.setBackgroundDrawable(null);
		searchImage.setDrawableRscID("button_search_drawable_selector");
		// Only the home, back and search views get this listener; the other views found here have
		// no click handling in this class.
		searchImage.setOnClickListener(this);

		todayBtn = (ttlTextView) topToolbarLayout.findViewById(R.id.txtToday);
		todayBtn.setBackgroundDrawable(null);
		// a text view shows theme art as its background (the skin engine puts drawables on image views only)
		todayBtn.setBackgroundRscID("enterorder_index_drawable_selector");

		moreImage = (ttlImageView) topToolbarLayout
				.findViewById(R.id.imageMore);
		moreImage.setDrawableRscID("button_allow_drawable_selector");

		listCheckBox = (ttlCheckBox) topToolbarLayout
				.findViewById(R.id.ckbList);
		listCheckBox.setTextColorStateRscID("top_toolbar_text_font_color_select");

		toolBtn = (ttlTextView) topToolbarLayout.findViewById(R.id.txtToolBtn);
		toolBtn.setTextColorStateRscID("top_toolbar_text_font_color_select");

		addBtn = (ttlTextView) topToolbarLayout.findViewById(R.id.txtAddBtn);
		addBtn.setTextColorStateRscID("top_toolbar_text_font_color_select");
		addBtn.setBackgroundRscID("button_add_drawable_selector");

		marketImage = (ttlImageView) topToolbarLayout
				.findViewById(R.id.imgEnterOrderMarket);
		marketImage.setBackgroundDrawable(null);
		marketImage.setBackgroundRscID("hk");

		favoriteBtn = (ttlTextView) topToolbarLayout
				.findViewById(R.id.txtFavoriteBtn);
		favoriteBtn.setTextColorRscID("market_add_watch_enable_font_color");

		headerContentLayout = (ttlLinearLayout) topToolbarLayout
				.findViewById(R.id.layoutHeaderContent);

		buttonLayout = (ttlLinearLayout) topToolbarLayout
				.findViewById(R.id.linearLayoutButton);

		enterOrderLayout = (ttlLinearLayout) topToolbarLayout
				.findViewById(R.id.enterOrderLayout);

	}

	public void enableSearch(boolean enabled) {
		searchImage.setEnabled(enabled);
	}

	public void disableBackHome(boolean enable) {
		// true makes both the back and home buttons visible, and false hides both.
		int homeBtnVisibility = enable ? View.VISIBLE : View.GONE;
		backBtn.setVisibility(homeBtnVisibility);
		homeBtn.setVisibility(homeBtnVisibility);
	}

	/**
	 * The two buttons are exclusive: true shows home and hides back, and false does the opposite.
	 */
	public void enableHome(boolean enable) {
		this.enableHome = enable;
		int homeBtnVisibility = enableHome ? View.VISIBLE : View.GONE;
		int backBtnVisibility = enableHome ? View.GONE : View.VISIBLE;
		backBtn.setVisibility(backBtnVisibility);
		homeBtn.setVisibility(homeBtnVisibility);
	}

	public void enableHeaderBottom(boolean enable) {
		headerBottomText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/**
	 * Mirrors enableHome with the roles swapped, but leaves the enableHome field unchanged.
	 */
	public void enableBack(boolean enable) {
		int backBtnVisibility = enable ? View.VISIBLE : View.GONE;
		int homeBtnVisibility = enable ? View.GONE : View.VISIBLE;
		backBtn.setVisibility(backBtnVisibility);
		homeBtn.setVisibility(homeBtnVisibility);
	}
	
	/**
	 * true shows the button and enter-order layouts and hides the header content; false reverses
	 * all three.
	 */
	public void enableEnterOrderLayout(boolean enabled) {
		int activatedLayout = enabled ? View.VISIBLE : View.GONE;
		int inactivatedLayout = enabled ? View.GONE : View.VISIBLE;
		
		headerContentLayout.setVisibility(inactivatedLayout);
		buttonLayout.setVisibility(activatedLayout);
		enterOrderLayout.setVisibility(activatedLayout);
	}

	public void disableHome() {
		homeBtn.setVisibility(View.GONE);
	}

	public boolean getEnableHome() {
		return enableHome;
	}

	public void setBackText(String value) {

	}

	public void setBackLableID(String value) {

	}

	public void setSearchStockType(String type) {

		this.searchStockType = type;
	}

	public void setHeaderTitleTextColor(String rscID) {
		headerTitle.setTextColorRscID(rscID);
		headerTitle.onThemeChanged();
	}

	public void setHeaderLabelID(String labelID) {
		headerTitle.setLabelID(labelID);
	}

	public void setHeaderTitle(int resID) {
		headerTitle.setText(resID);
	}

	/**
	 * The same string is stored as the label id and also shown as the text.
	 */
	public void setHeaderTitle(String labelID) {
		this.setHeaderLabelID(labelID);
		headerTitle.setText(labelID);
	}

	public void setHeaderBottomTitle(String title) {
		headerBottomText.setText(title);
	}

	/**
	 * The background view is looked up by id on each call, and its resource comes from preferences
	 * for the given buy or sell side.
	 */
	public void setHeaderBackgroundColor(Side side) {
		ttlLinearLayout l = (ttlLinearLayout) findViewById(R.id.headerbackground);
		int resID = WinvestPreferenceManager.getInstance()
				.getBuySellHeaderBgBySide(side);
		l.setBackgroundResource(resID);
		l.invalidate();
	}

	/**
	 * Each call inflates one more tab and appends it to tabLayout; headerTab keeps only the last
	 * tab added.
	 */
	public void addHeaderTabs(HeaderTab tab) {
		headerTab = tab;
		View tabView = LayoutInflater.from(context).inflate(
				tab.getTabLayoutRscId(), tabLayout, false);
		tabLayout.addView(tabView);
	}

	private HeaderTab headerTab;

	@Override
	public void onClick(View v) {
		// The cast runs before the id switch, so every click needs an Activity context.
		Activity activity = (Activity) context;
		switch (v.getId()) {
			case R.id.txtHomeBtn:
				// The home screen opens first, and then the current activity finishes so it does
				// not stay on the back stack.
				Winvest.getInstance().launchActivity(context, "100025", new ActivityLaunchArgument());
				if (activity != null) {
					activity.finish();
				}
				break;
	
			case R.id.txtBackBtn:
				if (activity != null) {
					activity.finish();
				}
				break;
	
			case R.id.imgSearch:
				ActivityLaunchArgument args = new ActivityLaunchArgument(searchStockType);
				Winvest.getInstance().launchActivity(context,
						"100006", args);
				break;
	
		}
	}

	public int getViewHeight() {
		return viewHeight;
	}

	/**
	 * Only stores the value; it does not resize the view.
	 */
	public void setViewHeight(int viewHeight) {
		this.viewHeight = viewHeight;
	}

	private int viewHeight;

	public ttlTextView getTxtBackBtn() {
		return backBtn;
	}

	public void changeHomeLeftDrawable(boolean isHome) {
		// The drawable is fetched on every call, and its bounds are set to its minimum size
		// because setCompoundDrawables draws using the bounds already on the drawable.
		Drawable leftDrawable = SkinEngineManager.getInstance().getBitmapDrawable4Internal("button_home_left");
		leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
		if (isHome) {
			homeBtn.setCompoundDrawables(leftDrawable, null, null, null);
		} else {
			backBtn.setCompoundDrawables(leftDrawable, null, null, null);
		}
	}
}
