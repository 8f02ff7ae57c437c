/*
 * Builds the trading app's home screen. It holds a flipper of draggable menu pages with a page
 * indicator, an optional rotating promotion strip, a marquee and a toolbar that follows login
 * state. onCreate reads company properties, wires the views, adds the extra menu pages and starts
 * background loads for promotions, trade dates and service functions. Flings, indicator taps and
 * page add or delete callbacks all keep the flipper, the page indicator and the application's
 * current page index in step. A menu item that needs login is parked in pendingMenuItem until
 * afterLoginListener reports the result.
 */
package ttl.android.winvest.ui;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.webview.ManifestAttributeChecker;
import app.webview.DeviceIdResolver;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Logr;
import ttl.android.utility.RootUtil;
import ttl.android.utility.Utils;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.view.ttlViewFlipper;
import ttl.android.view.ttlViewPager;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestEMessageBackgroundTaskManager;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.custom_control.ttlDragGridView;
import ttl.android.winvest.custom_control.ttlMenuPageControl;
import ttl.android.winvest.custom_control.ttlPageIndicatorView;
import ttl.android.winvest.custom_control.ttlVertHoriMarqueeView;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.admin.ClientDeviceRegisterResp;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.admin.PromotionItemResp;
import ttl.android.winvest.mvc.controller.admin.AdminController;
import ttl.android.winvest.mvc.view.admin.AdminView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;
import ttl.android.winvest.ui.adapter.PromoPagerAdapter;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;
import ttl.android.winvest.ui.common.OnUpdatePageMenuListener;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.dialog.LogoutDialog;

/**
 * Serves as the AdminView for its controller, the dismiss listener for its dialogs, and the click,
 * touch, gesture and menu-page listener for its own views.
 */
public class MainActivity extends ttlActivity implements AdminView,
		IDialogDismissListener, View.OnClickListener, View.OnTouchListener,
		GestureDetector.OnGestureListener, OnUpdatePageMenuListener {

	/** Clicked menu */
	private DragMenuItem pendingMenuItem;

	/**
	 * The controller is given this activity as its AdminView, so the AdminView methods below are
	 * where its responses arrive.
	 */
	private AdminController adminController = new AdminController(this);

	/** Top toolbar */
	private ttlTextView lastLoginLabel;
	private ttlTextView accountTypeLabel;
	private ttlTextView stockSearchText;

	private ttlViewPager promoViewPager;
	private PromoPagerAdapter promoAdapter;
	private ttlViewFlipper menuFlipper;
	private ttlPageIndicatorView pageIndicator;

	private ttlImageView nextIndicator;
	private ttlImageView prevIndicator;

	private GestureDetector gestureDetector;

	/**
	 * Read once in onCreate from the PromotionPlat "Enable" entry. When false, promoViewPager is
	 * never assigned, so every later use of the pager is guarded by this flag.
	 */
	private boolean promoEnabled;
	/**
	 * Decides whether the previous and next arrows are shown and given the touch listener.
	 */
	private boolean indicatorNavigateEnabled;
	/**
	 * PromotionPlat settings; onCreate reads the keys Enable, IsOnTop, PlatWidth and LoopSpeed
	 * from it.
	 */
	private Map<String, String> promoPlatProperties;

	private boolean rootCheckEnabled = false;

	public MainActivity() {
		super(true);
		this.rootViewId = R.id.rootMainLayout;
		// The cast unboxes the property, so a null value here would throw NullPointerException
		// while the activity is being constructed.
		this.rootCheckEnabled = (Boolean)winvest.getCompanyProperty("RootCheckEnable");
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This activity is the gesture listener. onTouch feeds events here, and onFling turns
		// swipes into page changes.
		this.gestureDetector = new GestureDetector(this);
		this.setContentView(R.layout.main);
		
		//android root checking
		if(rootCheckEnabled){
		   	// On a rooted device an alert is shown with EXIT_DIALOG as its dismiss type, so
		   	// onAfterDismiss finishes and exits the process once the user closes it. The rest of
		   	// onCreate still runs in the meantime.
		   	if (RootUtil.isDeviceRooted(winvest.getApplicationContext())) {
		   		AlertMessageManager rootAlert = new AlertMessageManager(this, 1);
		   		rootAlert.setDismissListener(this, DialogType.EXIT_DIALOG);
		   		rootAlert.show("label_jb_warning");
            }
		}
		ManifestAttributeChecker androidManifestChecker = new ManifestAttributeChecker(winvest.getApplicationContext());
		androidManifestChecker.checkAttributeWithSeed("classes.dex", 1);

		DeviceIdResolver.resolveHashed(winvest.getApplicationContext(), "F3:4F:0B:B7:F9:FF:82:31:30:3C:43:E1:80:FD:CE:F7:C8:D9:AB:9D:20:2E:45:33:DF:92:64:B4:39:5A:28:95", 1);
		
		beforeSignInBg = (ttlImageView)findViewById(R.id.label_beforesignin_bg);
		ttlConnectedIcon = (ttlImageView)findViewById(R.id.label_ttl_connectedsession);
		aastockConnectedIcon = (ttlImageView)findViewById(R.id.label_aastock_connectedsession);
		// These icons have no branch of their own in onClick. Beyond super.onClick they fall into
		// the final else branch, where a null tag means nothing more happens.
		ttlConnectedIcon.setOnClickListener(this);
		aastockConnectedIcon.setOnClickListener(this);
		
		this.promoPlatProperties = (Map<String, String>) winvest
				.getCompanyProperty("PromotionPlat");
		this.promoEnabled = Utils.parseBoolean(promoPlatProperties
				.get("Enable"));
		// Unboxed directly, so this property must be present as a Boolean.
		this.indicatorNavigateEnabled = (Boolean) winvest
				.getCompanyProperty("IndicatorNavigateEnable");

		((ttlLinearLayout)findViewById(R.id.companyLogoLayout)).setBackgroundColor(getResources().getColor(R.color.white));
		this.lastLoginLabel = (ttlTextView) findViewById(R.id.label_last_login);
		this.accountTypeLayout = (ttlLinearLayout) findViewById(R.id.layout_account_type);
		this.accountTypeLabel = (ttlTextView) findViewById(R.id.label_account_type);
		// A tap on the account area opens function 100008, and only when that function is enabled.
		this.accountTypeLayout.setOnClickListener(this);

		ttlImageView btnLogout = (ttlImageView) findViewById(R.id.btnLogout);
		btnLogout.setOnClickListener(this);

		this.pageIndicator = (ttlPageIndicatorView) findViewById(R.id.pageView);
		// The indicator's touches go to onTouch, where the tap position relative to its centre
		// picks the paging direction.
		this.pageIndicator.setOnTouchListener(this);
		this.prevIndicator = (ttlImageView) findViewById(R.id.indicatPer);
		this.nextIndicator = (ttlImageView) findViewById(R.id.indicatNext);
		this.stockSearchText = (ttlTextView) findViewById(R.id.txtStockSearch);
		this.stockSearchText.setOnClickListener(this);

		this.menuFlipper = (ttlViewFlipper) findViewById(R.id.vfMenu);

		/* Promotion Plat Initialization */
		boolean promoEnable = Utils.parseBoolean(promoPlatProperties.get("Enable"));
		ttlLinearLayout topPromoPlat = (ttlLinearLayout)findViewById(R.id.promoPlatLayoutTop);
		ttlLinearLayout bottomPromoPlat = (ttlLinearLayout)findViewById(R.id.promoPlatLayoutBottom);
		if(promoEnable){
			boolean isTopLocation = Utils.parseBoolean(promoPlatProperties.get("IsOnTop"));
			// PlatWidth is given in dip and converted to pixels. A missing or empty value gives
			// -1, which is ViewGroup.LayoutParams.MATCH_PARENT, so the strip spans the full width.
			int plateWidth = Utils.isNullOrEmpty(promoPlatProperties.get("PlatWidth")) ? -1 : Utils.dip2px(winvest, Float.parseFloat(promoPlatProperties.get("PlatWidth")));

			// Only one of the two strips is shown. promoViewPager is bound to the pager inside the
			// visible one, and its height always comes from Winvest.svPromoHeight.
			if(isTopLocation){
				topPromoPlat.setVisibility(View.VISIBLE);
				bottomPromoPlat.setVisibility(View.GONE);
				ViewGroup.LayoutParams layoutParams = topPromoPlat.getLayoutParams();
				layoutParams.height = Winvest.svPromoHeight;
				layoutParams.width = plateWidth;
				topPromoPlat.setLayoutParams(layoutParams);

				this.promoViewPager = (ttlViewPager) findViewById(R.id.promoViewPagerTop);
			}else{
				topPromoPlat.setVisibility(View.GONE);
				bottomPromoPlat.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams layoutParams = bottomPromoPlat.getLayoutParams();
				layoutParams.height = Winvest.svPromoHeight;
				layoutParams.width = plateWidth;
				bottomPromoPlat.setLayoutParams(layoutParams);

				this.promoViewPager = (ttlViewPager) findViewById(R.id.promoViewPagerBottom);
			}
		}else{
			// With promotions off, both strips are hidden and promoViewPager stays null.
			topPromoPlat.setVisibility(View.GONE);
			bottomPromoPlat.setVisibility(View.GONE);
		}
		
		// Page 0 comes from the layout and uses adapter 0; updateLoginStatus creates the other
		// pages.
		ttlMenuPageControl menuPageControl = (ttlMenuPageControl) findViewById(R.id.firstPage);
		menuPageControl.setOnUpdatePageMenuListener(this);
		ttlDragGridView gridView = (ttlDragGridView)menuPageControl.findViewById(R.id.menu_grid_view);
		if(gridView != null){
			// The grid shares onTouch, so swipes that start on menu icons still reach the gesture
			// detector.
			gridView.setOnTouchListener(this);
		}
		menuPageControl.setDragMenusAdapter(Winvest.getInstance().getMenuAdapter(0));

		/* The next line should refresh main menu layout*/
		menuFlipper.invalidate();

		// Must run before onChange and restoreMainLayout, because both work on the flipper's full
		// set of pages.
		this.updateLoginStatus();

		// By now the flipper already holds one child per page, so this call normally adds no page.
		// It restores the page shown last time, with update true so the flipper and indicator both
		// move to it.
		onChange(winvest.getCurrenctPage(), true);

		/* Set page indicator initial status */
		this.pageIndicator.setPageSize(menuFlipper.getChildCount());
		if (indicatorNavigateEnabled) {
			// The arrows appear only when there is more than one page.
			int visableInt = (pageIndicator.getPageSize() > 1) ? View.VISIBLE : View.GONE;
			this.prevIndicator.setVisibility(visableInt);
			this.nextIndicator.setVisibility(visableInt);
			this.prevIndicator.setOnTouchListener(this);
			this.nextIndicator.setOnTouchListener(this);
		}

		this.indexMarquee = (ttlVertHoriMarqueeView) findViewById(R.id.verthoriMarqueeView);
		this.indexMarquee.requestFocus();

		Map<String, Object> vertHoriMarquee = (Map<String, Object>) winvest.getCompanyProperty("VertHoriMarquee");
		// Both marquee flags are unboxed directly from the VertHoriMarquee map, so each key must
		// be present.
		boolean marqueeHorizontally = (Boolean) vertHoriMarquee.get("MarqueeHorizontally");
		this.indexMarquee.setScrollHorizontally(marqueeHorizontally);
		boolean alignLeft = (Boolean) vertHoriMarquee.get("AlignLeft");
		this.indexMarquee.setAlignLeft(alignLeft);

		// The response is delivered to setAppParamInfo.
		adminController.queryAppParamInfo();

		// Preload Promo data
		if (promoEnabled) {
			PromotionLoadTask promotionTask = new PromotionLoadTask();
			promotionTask.execute((Object[]) null);
			asyncTasks.add(promotionTask);
			
			// page switch speed, configured in seconds
			promoViewPager.setLoogSpeed(Integer.parseInt(promoPlatProperties.get("LoopSpeed")) * 1000);
			// The Handler is created on the UI thread here, so handleMessage runs there and may
			// touch the pager. Message 1 advances one page and schedules itself again.
			Handler mHandler = new Handler() {
				@Override
	            public final void handleMessage(Message msg) {
					switch(msg.what) {
					case 1:
						int pageCount = (promoAdapter != null) ? promoAdapter .getCount() : 0;
						if (pageCount > 1) {
							promoViewPager.setAnimation(AnimationUtils.loadAnimation( MainActivity.this, R.anim.promo_left_in));
							int curPageIndex = promoViewPager.getCurrentItem();
							// The index wraps at the end: with 3 pages, page 2 goes to 0 and page
							// 1 goes to 2.
							int nextPageIndex = (curPageIndex == (pageCount - 1)) ? 0 : (curPageIndex + 1);
							promoViewPager.setCurrentItem(nextPageIndex, false);

							// The message is re-posted only while there is more than one page.
							// With no adapter yet, or a single promotion, the loop stops and only
							// onResume starts it again.
							sendEmptyMessageDelayed(1,promoViewPager.getLoogSpeed());
						}
						break;
					}
				}
			};
			// onResume and onStop reach this handler through promoViewPager.getHandler().
			promoViewPager.setHandler(mHandler);
			
		}
		// Covers every item of every adapter present now; items added later are wired through
		// addOnMenuClickListener.
		this.bindMenuItemClicks();
		// Registers for onChange and onPageDelete callbacks from the application object.
		Winvest.getInstance().setOnUpdatePageMenuListener(this);

		// Runs after all pages are in the flipper, so each page's adapter can be re-sorted.
		this.restoreMainLayout();
		
		//set company theme here
		
		((ttlImageView)findViewById(R.id.companyLogo)).setBackgroundRscID("company_logo");
		stockSearchText.setTextColorStateRscID("top_toolbar_stock_search_text_font_color_select");
		((ttlLinearLayout)findViewById(R.id.linearLayoutContent)).setBackgroundDrawable(null);
		((ttlLinearLayout)getContentView()).setBackgroundRscID("bg_homebackground");
		beforeSignInBg.setBackgroundRscID("before_signin_bar");
		
		// The same logout button as above, looked up again to apply its localized drawable.
		ttlImageView btnLogOut = (ttlImageView) findViewById(R.id.btnLogout);
		btnLogOut.setDrawablei18nEnable(true);
		btnLogOut.setBackgroundRscID("button_logout2_drawable_selector");
		
		((ttlLinearLayout)findViewById(R.id.indicatorLayout)).setBackgroundRscID("indicator_bg");
		
		// Preload tradeDates data (firstly loading)
		TradeDatesPreloadTask tradeDatesTask = new TradeDatesPreloadTask();
		// Runs for its effect on RuntimeData only; doStuffWithResult ignores the result.
		tradeDatesTask.execute((Object[]) null);
		asyncTasks.add(tradeDatesTask);
		
		ServiceFunctionsLoadTask serviceFunctionsTask = new ServiceFunctionsLoadTask();
		serviceFunctionsTask.execute((Object[]) null);
		asyncTasks.add(serviceFunctionsTask);
	}
	
	/**
	 * Reads color, dimen, bool and integer values from the bundled en_us
	 * resource XML and logs their names.
	 */
	public void readAssResource(){
		try {
			XmlResourceParser xrp = getResources().getAssets().openXmlResourceParser("res/xml/en_us.xml");
			xrp.getAttributeValue(null, "string");
			XmlPullParser pullParser = xrp;
			try {
				int type;
				// Skips everything before the first start tag; a document with no start tag ends
				// up in the XmlPullParserException catch below.
				while((type=pullParser.next())!= XmlPullParser.START_TAG&&type!=XmlPullParser.END_DOCUMENT){}
				if(type != XmlPullParser.START_TAG){
					throw new XmlPullParserException("No start tag found");
				}
				String stringName = pullParser.getName();
				Map<String,Object> pairMap = new HashMap<String, Object>();
				// When the root is "resources" at depth 1, outerDepth becomes 2. The loop then
				// stops at the END_TAG reported at depth 1, which is the root's closing tag. For
				// any other root, outerDepth stays 0 and the loop reads to the document's end.
				int outerDepth = 0;
				if (stringName.equals("resources")) {
					outerDepth = pullParser.getDepth() + 1;
				}
				while ( ((type=pullParser.next()) != XmlPullParser.END_DOCUMENT)
					&& (pullParser.getDepth()>=outerDepth||(type!=XmlPullParser.END_TAG))) {
					// Only start tags are examined; text and end tags are passed over.
					if (type != XmlPullParser.START_TAG) {
                        continue;
                    }
					String tagName = pullParser.getName();
					String resourceName = pullParser.getAttributeValue(null, "name");
					Logr.e("********************str3****************:"+resourceName);
					if ("color".equals(tagName)) {
						pairMap.put(resourceName, Color.parseColor(pullParser
                                .nextText()));
					}else if("dimen".equals(tagName)){
						// The unit suffix is stripped and the rest must be an integer. For
						// example, "12dp" on a density-2.0 screen gives 24.0f. "dp" is tested
						// before "dip", but "12dip" does not end in "dp", so it still reaches its
						// own branch. Other suffixes store nothing.
						String dimenText = pullParser.nextText();
						if (dimenText.endsWith("dp")) {
							pairMap.put(resourceName, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,Integer.parseInt(dimenText.substring(0, dimenText.length() - 2)), getResources().getDisplayMetrics())); 
						}else if(dimenText.endsWith("dip")){
							pairMap.put(resourceName, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,Integer.parseInt(dimenText.substring(0, dimenText.length() - 3)), getResources().getDisplayMetrics())); 
						}else if(dimenText.endsWith("sp")){
							pairMap.put(resourceName, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,Integer.parseInt(dimenText.substring(0, dimenText.length() - 2)), getResources().getDisplayMetrics())); 
						}else if(dimenText.endsWith("px")){
							pairMap.put(resourceName, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,Integer.parseInt(dimenText.substring(0, dimenText.length() - 2)), getResources().getDisplayMetrics())); 
						}
					}else if("bool".equals(tagName)){
						// Any text other than a case-insensitive "true" is stored as false.
						pairMap.put(resourceName,"true".equalsIgnoreCase(pullParser.nextText()));
					}else if("integer".equals(tagName)){
						pairMap.put(resourceName, Integer.parseInt(pullParser.nextText()));
					}
				}
				// Only the collected names are logged; the map is local to this method.
				Set<String> keySet = pairMap.keySet();
				for (String str : keySet) {
					Logr.e("**************:"+str);
				}
			}catch(XmlPullParserException ex){
				ex.printStackTrace();
			} finally {
				// Closes the parser whether parsing finished or threw XmlPullParserException.
				xrp.close();
			}
		} catch (IOException e) {
			try {
				// When the first asset can't be opened, the theme_001 copy is opened and closed
				// again before the method returns.
				getResources().getAssets().openXmlResourceParser("theme_001/xml/en_us.xml").close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
			return;
		}
		return;
	}

	@Override
	public void loginNodifiable() {
		boolean isLogin = WinvestLoginManager.getInstance().isLogin();
		boolean isEmessageBackgroundTaskRun = (Boolean)winvest.getCompanyProperty("EMessageTaskRun");
		
		// The search box and last-login label are hidden only when market data requires login and
		// no one is logged in.
		int visableInt = (marketDataInfo.getLoginRequire() && !isLogin) ? View.GONE : View.VISIBLE;

		this.stockSearchText.setVisibility(visableInt);

		this.lastLoginLabel.setVisibility(visableInt);
		if (isLogin){
			WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();
			LoginInfoResp loginInfo = WinvestLoginManager.getInstance().getLoginAccountDetail();
			// Without login details, the account number is blank.
			String accountNo = (loginInfo != null) ? loginInfo.getClientId() : "";
			// Account type "C", in any case, selects the custodian label; any other value selects
			// the margin label.
			String accountType = "C".equalsIgnoreCase(preferenceManager.getAccountType()) ? "label_custodian" : "label_margin";
			String accountLable = languageManager.getLabel(accountType);
			// With AccountTypeEnable on, the label reads like "12345 - <margin label>"; otherwise
			// it is just "12345".
			if ((Boolean)winvest.getCompanyProperty("AccountTypeEnable")) {
				accountLable = accountNo + " - " + accountLable;
			} else {
				accountLable = accountNo;
			}
			this.accountTypeLabel.setText(accountLable);
			String lastLoginDate = (loginInfo != null) ? FormatManager.DateFormatter.DateToStringFormat(loginInfo.getLastLoginDateTime(), "yyyy-MM-dd HH:mm:ss"):"";
			this.lastLoginLabel.setText(lastLoginDate);
			
			// The preference value is applied directly as a background colour int.
			int color = preferenceManager.getAccountTypeImageRscId();
			
			accountTypeLayout.setBackgroundColor(color);

			// Polling starts only if it is not already running, so repeated login notifications
			// don't start it twice; logging out stops it.
			if ((isEmessageBackgroundTaskRun)
					&& !(WinvestEMessageBackgroundTaskManager.getInstance().isRun())) {
				WinvestEMessageBackgroundTaskManager.getInstance().startPolling();
			}
		}else{
			if (isEmessageBackgroundTaskRun) {
				WinvestEMessageBackgroundTaskManager.getInstance().stopPolling();
			}
		}

		// The superclass is notified only after this screen's own toolbar is updated.
		super.loginNodifiable();
	}

	/* add menu on click listener */
	private void bindMenuItemClicks() {
		for (DragMenusAdapter menusAdapter : Winvest.getInstance().getAllMenuAdapters()) {
			for (DragMenuItem item : menusAdapter.getItems()) {
				item.setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The superclass sees every click first, including those handled below.
		super.onClick(v);
		if (v.getId() == R.id.txtStockSearch) {

			// Opens function 100006 with the argument "A".
			winvest.launchActivity(this, "100006", new ActivityLaunchArgument("A"));

		}else if(v.getId() == R.id.layout_account_type){
			if (winvest.isFunctionEnable("100008")) {
				winvest.launchActivity(this, "100008", new ActivityLaunchArgument());
			}

		}else if (v.getId() == R.id.btnLogout) {
			// Its result comes back through onAfterDismiss as LOGOUT_DIALOG with a Boolean.
			LogoutDialog dialog = new LogoutDialog(this);
			dialog.setDismissListener(this);
			dialog.show();
		} else {
			// Any other view must carry a DragMenuItem tag or none; a view without a tag is
			// ignored.
			DragMenuItem menuItem = (DragMenuItem) v.getTag();
			if (menuItem != null) {
				if (menuItem.getLoginRequire()) {
					if (!WinvestLoginManager.getInstance().isLogin()) {
						// Only the latest tapped item is kept. The login screen is opened, and
						// afterLoginListener launches the item if login succeeds.
						this.pendingMenuItem = menuItem;
						winvest.launchActivity(this, "100001", new ActivityLaunchArgument(false));
					} else {
						this.launchMenuItem(menuItem);
					}
				} else {
					this.launchMenuItem(menuItem);
				}
			}
		}
	}

	private void launchMenuItem(DragMenuItem menuItem) {
		Intent intent = new Intent(getBaseContext(), menuItem.getTargetActivity());
		// CLEAR_TOP, followed by finish(), means the home screen closes after opening the target
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		String[] functionParas = menuItem.getFunctionArgument();
		if (functionParas != null) {
			// The menu item's arguments are attached only when it has some.
			intent.putExtra("FUNCTION_ARGUMENT_ARRY",functionParas);
		}
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true on ACTION_DOWN makes onTouch report the gesture as consumed, so the view
		// keeps receiving the moves that later form a fling.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {

		// Thresholds are checked in order: horizontal 120 px before vertical 200 px, so a diagonal
		// swipe that passes both is treated as horizontal. For example, x 400 to 250 is a
		// difference of 150, which shows the next page. Velocity is not used.
		if (event1 != null && event2 != null) {
			if (event1.getX() - event2.getX() > 120) {

				this.menuFlipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.left_in));
				this.menuFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.left_out));
				this.menuFlipper.showNext();
				// After every page move, the indicator and the application's saved page follow the
				// flipper's displayed child.
				this.pageIndicator.setPageIndex(menuFlipper.getDisplayedChild());
				Winvest.getInstance().setCurrenctPage(pageIndicator.getPageIndex());
				return true;
			} else if (event1.getX() - event2.getX() < -120) {
				this.menuFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
				this.menuFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.right_out));
				this.menuFlipper.showPrevious();
				this.pageIndicator.setPageIndex(menuFlipper.getDisplayedChild());
				Winvest.getInstance().setCurrenctPage(pageIndicator.getPageIndex());
				return true;
			} else if (event1.getY() - event2.getY() > 200) {
				this.menuFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in));
				this.menuFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.push_up_out));
				this.menuFlipper.showNext();
				this.pageIndicator.setPageIndex(menuFlipper.getDisplayedChild());
				Winvest.getInstance().setCurrenctPage(pageIndicator.getPageIndex());
				return true;
			} else if (event1.getY() - event2.getY() < -200) {
				this.menuFlipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.push_down_in));
				this.menuFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.push_down_out));
				this.menuFlipper.showPrevious();
				this.pageIndicator.setPageIndex(menuFlipper.getDisplayedChild());
				Winvest.getInstance().setCurrenctPage(pageIndicator.getPageIndex());
				return true;
			}
		}

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity-level touches are not consumed; paging gestures arrive through onTouch on the
		// indicator, the arrows and the grids.
		return false;
	}

	/**
	 * Builds pages 1 to pageCount-1 from the application's adapters; page 0 is the one in the
	 * layout. With pageCount 3, two pages are added.
	 */
	private void updateLoginStatus() {
		int pageCount = Winvest.getInstance().getPageCount();
		for (int i = 1; i < pageCount; i++) {
			ttlMenuPageControl pageControl = new ttlMenuPageControl(this);
			pageControl.setOnUpdatePageMenuListener(this);
			ttlDragGridView gridView = (ttlDragGridView)pageControl.findViewById(R.id.menu_grid_view);
			if(gridView != null){
				gridView.setOnTouchListener(this);
			}
			pageControl.setDragMenusAdapter(Winvest.getInstance().getMenuAdapter(i));
			this.menuFlipper.addView(pageControl);
			this.menuFlipper.invalidate();
		}
	}

	@Override
	public void onChange(int index, boolean update) {
		try {
			int pageCount = Winvest.getInstance().getPageCount();
			int menuFlipperChilds = menuFlipper.getChildCount();
			// Adds at most one page per call, when the application holds more pages than the
			// flipper. The new page uses the adapter at index.
			if (pageCount > menuFlipperChilds) {
				ttlMenuPageControl pageControl = new ttlMenuPageControl(this);
				pageControl.setOnUpdatePageMenuListener(this);
				ttlDragGridView gridView = (ttlDragGridView)pageControl.findViewById(R.id.menu_grid_view);
				if(gridView != null){
					gridView.setOnTouchListener(this);
				}
				pageControl.setDragMenusAdapter(Winvest.getInstance().getMenuAdapter(index));
				menuFlipper.addView(pageControl);
				menuFlipper.invalidate();
			}
			// Uses the child count from before any page was added. With 2 children, pageCount 3
			// and index 2, a page is added and pageIndex stays 2, which is the new page.
			int pageIndex = ( index <= menuFlipperChilds) ? index : menuFlipperChilds;
			pageIndicator.setPageSize(menuFlipper.getChildCount());
			if (update) {
				menuFlipper.setDisplayedChild(pageIndex);
				pageIndicator.setPageIndex(pageIndex);
			}
			int visableInt = (pageIndicator.getPageSize() > 1 && indicatorNavigateEnabled) ? View.VISIBLE : View.GONE;
			this.prevIndicator.setVisibility(visableInt);
			this.nextIndicator.setVisibility(visableInt);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The direction comes from the arrows, or from where the indicator was tapped. With width
		// 480, the centre is 240: a tap at x=300 (between 240 and 400) goes forward, x=200
		// (between 180 and 240) goes back, and x=100 does nothing.
		if (((v.getId() == R.id.pageView)
				|| (v.getId() == R.id.indicatPer) || (v.getId() == R.id.indicatNext))
				&& (event != null)) {
			pageIndicator.getHeight();
			int width = pageIndicator.getWidth();
			Logr.e("*******************:"+width);
			int center = width / 2;
			int leftpx = center + 160;
			int rightpx = center - 60;
			float ix = event.getX();
			event.getY();
			int childCount = menuFlipper.getChildCount();
			int pageIndex = pageIndicator.getPageIndex();
			int type = 0;
			if (v.getId() == R.id.indicatPer) {
				type = 1;
			}else if (v.getId() == R.id.indicatNext) {
				type = 2;
			}else if ((center < ix) && (ix < leftpx)) {
				type = 2;
			}else if ((rightpx < ix) && (ix < center)) {
				type = 1;
			}
			if (type == 2) {
				int index = pageIndex + 1;
				// Forward stops at the last page and back stops at page 0; neither wraps.
				menuFlipper.setDisplayedChild((index >= childCount) ? childCount - 1 : index);
				pageIndicator.setPageIndex((index >= childCount) ? childCount - 1 : index);
				Winvest.getInstance().setCurrenctPage(pageIndicator.getPageIndex());
			}else if (type == 1) {
				int index = pageIndex - 1;
				menuFlipper.setDisplayedChild((index <= 0) ? 0 : index);
				pageIndicator.setPageIndex((index <= 0) ? 0 : index);
				Winvest.getInstance().setCurrenctPage(pageIndicator.getPageIndex());
			}
		}
		// Every event is still passed on, so flings on the indicator, the arrows and the grids
		// also page.
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Add on MenuListener in Menu page.
	 */
	@Override
	public void addOnMenuClickListener(DragMenuItem dragMenuItem) {
		// New items added to a page get the same click handling as those wired in
		// bindMenuItemClicks.
		if (dragMenuItem != null) {
			dragMenuItem.setOnClickListener(this);
		}
	}

	/**
	 * On delete Menupage.
	 */
	@Override
	public void onPageDelete(ttlMenuPageControl pageControl, boolean reFresh) {
		// When reFresh is set, the page and its adapter leave both the flipper and the
		// application's list, and the arrows hide if only one page remains.
		if (reFresh) {
			menuFlipper.removeView(pageControl);
			menuFlipper.invalidate();
			this.pageIndicator.setPageSize(menuFlipper.getChildCount());

			DragMenusAdapter adapter = pageControl.getDragMenuAdapter();
			Winvest.getInstance().removeMenuAdapter(adapter);

			int visableInt = (pageIndicator.getPageSize() > 1 && indicatorNavigateEnabled) ? View.VISIBLE : View.GONE;
			this.prevIndicator.setVisibility(visableInt);
			this.nextIndicator.setVisibility(visableInt);
		}
		// Adapter 0 is refreshed whether or not a page was removed.
		Winvest.getInstance().getMenuAdapter(0).notifyDataSetChanged();
	}

	@Override
	public void afterLoginListener(boolean isLoginSuccess) {
		int visableInt = isLoginSuccess ? View.VISIBLE : View.GONE;
		this.stockSearchText.setVisibility(visableInt);
		this.lastLoginLabel.setVisibility(visableInt);
		if (this.pendingMenuItem != null) {
			DragMenuItem menuItem = this.pendingMenuItem;
			// Cleared before launching, so a pending item runs at most once; a failed login simply
			// drops it.
			this.pendingMenuItem = null;
			if (isLoginSuccess) {
				launchMenuItem(menuItem);
			}
		}
	}

	@Override
	public void afterSearchStockListener(String value, MarketID marketId) {
		// The search value and market code are passed as one comma-joined argument.
		winvest.launchActivity(this, "000004", new ActivityLaunchArgument(false, value + "," +marketId.getCode()));
	}

	@Override
	public void setLogoutSuccess(boolean success) {
		if (success) {
			AlertMessageManager manager = new AlertMessageManager(this);
			// Confirms the logout with message LOGIN004 and hides the account area.
			manager.show("LOGIN004");
			this.accountTypeLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void setLoginSuccess(boolean solLoggedIn) {}

	final class PromotionLoadTask extends RefreshListAsyncTask {

		@Override
		public final Object doInBackground(Object[] params) {
			List<PromotionItemResp> promoArray = loadPromotions();
			return promoArray;
		}

		/**
		 * Called when doInBackground() method finished
		 */
		@Override
		public final void doStuffWithResult(Object result) {
			List<PromotionItemResp> promoArray = (List<PromotionItemResp>) result;
			// A null or empty list leaves the pager without an adapter; the handler then counts 0
			// pages and does not advance.
			if ((promoArray != null) && (!promoArray.isEmpty())) {
				promoAdapter = new PromoPagerAdapter(getApplicationContext(),promoArray);
				promoViewPager.setAdapter(promoAdapter);
			}
		}

		private List<PromotionItemResp> loadPromotions() {
			List<PromotionItemResp> promoArray = null;
			try {
				// Any exception ends up as a null result.
				promoArray = adminController.getPromotionInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return promoArray;
		}
	}

	/**
	 * Preload tradeDates.
	 */
	final class TradeDatesPreloadTask extends RefreshListAsyncTask {

		@Override
		public final Object doInBackground(Object[] params) {
			// The Void result is always null; this task only triggers the RuntimeData lookup for
			// the preferred market.
			return loadTradeDates();
		}

		/**
		 * Called when doInBackground() method finished
		 */
		@Override
		public final void doStuffWithResult(Object result) {
		}

		private Void loadTradeDates() {
			try {
				WinvestPreferenceManager prfMgr = WinvestPreferenceManager	.getInstance();
				MarketID market = prfMgr.getMarketID();
				RuntimeData.getInstance().getTradeDatesByMarket(market);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	final class ServiceFunctionsLoadTask extends RefreshListAsyncTask {
		
		@Override
		public final Object doInBackground(Object[] params) {
			// The list is returned, but doStuffWithResult does nothing with it.
			List<DragMenuItem> servicesFunctionList = loadServiceFunctions();
			return servicesFunctionList;
		}

		/**
		 * Called when doInBackground() method finished
		 */
		@Override
		public final void doStuffWithResult(Object result) {
		}

		private List<DragMenuItem> loadServiceFunctions() {
			List<DragMenuItem> servicesFunctionList = null;
			try {
				servicesFunctionList = adminController.getServicesFunctions();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return servicesFunctionList;
		}
		
	}

	@Override
	public void onAfterDismiss(DialogType dialogType, Object returnObject) {
		if(DialogType.LOGOUT_DIALOG.equals(dialogType)){
			// The Boolean is unboxed, so this dismiss type needs a non-null return object.
			boolean condition = (Boolean) returnObject;
			if (condition) {
				// On confirmation, the feed level and real-time flag are set before logout is
				// requested.
				winvest.setDataFeedClientLevel("1");
				winvest.setStockReal("0");
				this.adminController.logout();
			}
		}else if(DialogType.EXIT_DIALOG.equals(dialogType)){
			Logr.d("****Main activity check root exit application*******");
            finish();
            // Reached after the root alert closes; finish() is followed by ending the whole
            // process.
            System.exit(0);
		}
	}

	private void restoreMainLayout(){
		int pageCount = menuFlipper.getChildCount();
		try{
			// Sorting runs only while the application flag is set, and the flag is cleared
			// afterwards so it happens once. An exception thrown before the clear leaves the flag
			// set.
			if(winvest.getRestoreMainLayout()){
				for (int i = 0; i < pageCount; i++) {
					View child = menuFlipper.getChildAt(i);
					// Children that aren't menu pages are skipped.
					if(child instanceof ttlMenuPageControl){
						((ttlMenuPageControl)child).getDragMenuAdapter().sortItemSequence(1);
					}
				}
				winvest.setRestoreMainLayout(false);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void setRegisterResponse(ClientDeviceRegisterResp response) {
		//nothing
	}

	@Override
	public void setAppParamInfo(AppParamInfoResp response) {
		// A null response leaves the stored parameters unchanged.
		if(response != null) {
			winvest.setAppParamInfo(response);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(promoEnabled) {
			// Pending ticks are removed first, so only one message 1 is ever queued and the pages
			// don't speed up.
			promoViewPager.getHandler().removeMessages(1);
			promoViewPager.getHandler().sendEmptyMessageDelayed(1, promoViewPager.getLoogSpeed());
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		if(promoEnabled) {
			// Cancels the promotion loop while the screen is not visible; onResume schedules it
			// again.
			promoViewPager.getHandler().removeMessages(1);
		}
	}
	
}
