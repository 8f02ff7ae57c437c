/*
 * Settings screen. When created, it binds the language rows, preference toggles, color wheels,
 * market picker, theme entry and maintenance buttons, and hides rows according to company
 * properties. It then asks the PreferenceController for each stored value, and the results come
 * back through the PreferenceView setters, which set the widgets. User changes flow the other way:
 * toggle, wheel, click and dialog callbacks write through the same controller, and language clicks
 * also relabel the screen and the datafeed. The skin is applied in onCreate and again on every
 * onResume, while the maintenance buttons clear caches, prune shortcut items from the menu pages,
 * and build, mail or delete report and crash files.
 */
package ttl.android.winvest.ui.adm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.CompoundButton;

import com.valletro.datafeed.ValleTroDatafeedManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.view.ttlToggleButton;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.CrashExceptionHandler;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.InstrumentCacheManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.mvc.controller.admin.PreferenceController;
import ttl.android.winvest.mvc.view.admin.PreferenceView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.BuySellColorFling;
import ttl.android.winvest.ui.adapter.BuySellColorFlingAdapter;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.adapter.UpDownColorFling;
import ttl.android.winvest.ui.adapter.UpDownColorFlingAdapter;
import ttl.android.winvest.ui.adapter.ttlBaseFlingAdapter;
import ttl.android.winvest.ui.adapter.ttlBaseFlingItem;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;
import ttl.android.winvest.ui.common.dialog.MarketSelectDialog;
import ttl.android.winvest.ui.common.model.SkinInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * The activity is its own listener for the auto-login toggle, both color wheels, every clickable
 * row and button, theme changes and the market selector dialog; the streaming, save-account and
 * first-day toggles get anonymous listeners instead.
 */
public class SettingsActivity extends ttlBaseDragActivity implements CompoundButton.OnCheckedChangeListener, PreferenceView, OnWheelHorizontalChangedListener, View.OnClickListener, OnThemeChangeListener, IDialogDismissListener {

	/**
	 * Company report settings read once in onCreate; the keys Enable, EmailAddress, Subject and
	 * DefaultContent are looked up later, so the property has to exist or the first lookup throws
	 * a NullPointerException.
	 */
	private Map<String, String> extraReportInfo;
	private ttlLinearLayout langEnLayout,
							langZhTwLayout,
							langZhCnLayout,
							langVietLayout,
							themeLayout;
	private ttlCheckBox enCheckBox,
						zhTwCheckBox,
						zhCnCheckBox,
						vietCheckBox;
	
	private ttlToggleButton autoLoginToggle,
							saveAccountNumberToggle,
							sundayFirstDayToggle,
							streamQuotesToggle;
	
	private ttlWheelHorizontalControl buySellColorWheel,
									upDownColorWheel;
	
	private ttlButton	clearQuoteButton,
						clearShortCutButton,
						clearReportsButton,
						reportToIcoButton,
						restoreIcoButton;

	private ttlTextView marketImageLabel, 
						marketLabel,
						ttlVersionValueLabel,
						marketDataVersionValueLabel,
						themeLabel;
	/**
	 * Current theme, delivered by setSysTheme or OnChangeListener; every language click reads its
	 * name, so one of those must have run before the user can switch language.
	 */
	private SkinInfo skinInfo;
	/**
	 * Built with this activity as its PreferenceView, which is how the controller's getters below
	 * can push stored values back into this screen's setters.
	 */
	PreferenceController preferenceController = new PreferenceController(this);

	public SettingsActivity() {
		// rootViewId is assigned here at construction, so it already holds the settings layout
		// when onCreate runs.
		super(false);
		rootViewId = R.id.rootSettingLayout;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_layout);
		attachSlidingMenu(true);
		// Unchecked cast: the company property is assumed to be a string-to-string map.
		extraReportInfo = (Map<String, String>)winvest.getCompanyProperty("ExtraReportInfo");
		
		mainHeader = (ttlMainHeaderControl) findViewById(R.id.settingHeader);
		langEnLayout = (ttlLinearLayout) findViewById(R.id.layout_en);
		langZhTwLayout = (ttlLinearLayout) findViewById(R.id.layout_zh_tw);
		langZhCnLayout = (ttlLinearLayout) findViewById(R.id.layout_zh_cn);
		langVietLayout = (ttlLinearLayout) findViewById(R.id.layout_viet);
		langEnLayout.setOnClickListener(this);
		langZhTwLayout.setOnClickListener(this);
		langZhCnLayout.setOnClickListener(this);
		langVietLayout.setOnClickListener(this);
		
		
		enCheckBox = (ttlCheckBox) findViewById(R.id.ckEn);
		zhTwCheckBox = (ttlCheckBox) findViewById(R.id.ckzhtw);
		zhCnCheckBox = (ttlCheckBox) findViewById(R.id.ckzhcn);
		vietCheckBox = (ttlCheckBox) findViewById(R.id.ckViet);

		streamQuotesToggle = (ttlToggleButton) findViewById(R.id.btnStreamingQuotes);
		// Android calls this listener for programmatic setChecked as well whenever the state
		// actually changes, so loading the stored value through setStreamQuotes writes that same
		// value back through the controller.
		streamQuotesToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				preferenceController.setStreamQuotes(isChecked);					
			}
		});
		
		autoLoginToggle = (ttlToggleButton) findViewById(R.id.btnAutologin);
		autoLoginToggle.setOnCheckedChangeListener(this);

		saveAccountNumberToggle = (ttlToggleButton) findViewById(R.id.btnSaveAccountNum);
		// Same write-through pattern as the streaming toggle, here for the save-account-number
		// preference.
		saveAccountNumberToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				preferenceController.setSaveAccountNumber(isChecked);
			}
		});

		sundayFirstDayToggle = (ttlToggleButton) findViewById(R.id.btnFirstDayofWeek);
		// Same write-through pattern, here for the first-day-of-week preference.
		sundayFirstDayToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				preferenceController.setSundayFirstDay(isChecked);
			}
		});
		
		ttlTextView eventLabel = (ttlTextView)findViewById(R.id.label_event);
		ttlLinearLayout eventCornerView = (ttlLinearLayout)findViewById(R.id.cornerView6);
		// 8 and 0 are View.GONE and View.VISIBLE; the event label and its corner view are shown
		// only when that function info exists.
		int visibility =  winvest.getActiveFunctionInfo("000005") == null ? 8: 0;
		eventLabel.setVisibility(visibility);
		eventCornerView.setVisibility(visibility);
		
		clearQuoteButton  = (ttlButton)findViewById(R.id.label_clear_quote);
		clearQuoteButton.setOnClickListener(this);
		
		clearShortCutButton = (ttlButton)findViewById(R.id.label_clear_short_cut);
		clearShortCutButton.setOnClickListener(this);
		
		restoreIcoButton = (ttlButton)findViewById(R.id.label_restore_ico);
		restoreIcoButton.setOnClickListener(this);
		
		// "Y" in any letter case shows the developer label and cornerView9; any other value,
		// including a missing key, gives View.GONE. The report and clear buttons get their click
		// listeners either way.
		visibility = "Y".equalsIgnoreCase(extraReportInfo.get("Enable")) ? View.VISIBLE : View.GONE;
		
		((ttlTextView) findViewById(R.id.label_developers)).setVisibility(visibility);
		
		reportToIcoButton = (ttlButton)findViewById(R.id.label_report_to_ico);
		reportToIcoButton.setOnClickListener(this);
		
		clearReportsButton = (ttlButton)findViewById(R.id.label_clear_reports);
		clearReportsButton.setOnClickListener(this);
		
		((ttlLinearLayout) findViewById(R.id.cornerView9)).setVisibility(visibility);
		
		ttlVersionValueLabel = (ttlTextView)findViewById(R.id.label_ttl_version_value);
		marketDataVersionValueLabel = (ttlTextView)findViewById(R.id.label_marketdata_version_value);
		themeLayout = (ttlLinearLayout) findViewById(R.id.theme_layout);
		themeLabel = (ttlTextView) findViewById(R.id.label_theme);
		
		// Unboxing a Boolean: if the company property is absent, this line throws a
		// NullPointerException, so ThemeSelectable must be configured. When it is false the row
		// also gets no click listener.
		boolean themeSelectable = (Boolean)winvest.getCompanyProperty("ThemeSelectable");
		if(themeSelectable){
			themeLayout.setOnClickListener(this);
		}
		ttlLinearLayout themeCornerView = (ttlLinearLayout) findViewById(R.id.cornerView2);
		themeCornerView.setVisibility(themeSelectable ? View.VISIBLE : View.GONE);


		ttlLinearLayout layoutMarket = (ttlLinearLayout)findViewById(R.id.layoutMarket);
		marketImageLabel =(ttlTextView) findViewById(R.id.label_market_image);
		marketLabel =(ttlTextView)findViewById(R.id.label_market);
		marketImageLabel.setOnClickListener(this);
		
		// The market row and its divider follow one flag; onClick checks the same flag again
		// before it opens the selector.
		visibility = winvest.getMarketSeletionEnable() ? View.VISIBLE : View.GONE;
		layoutMarket.setVisibility(visibility);
		findViewById(R.id.dividingView4).setVisibility(visibility);
		
		// Same unboxing rule as ThemeSelectable: PrefillAccountNoEnable must be present.
		boolean prefillAccountNoEnable = (Boolean)winvest.getCompanyProperty("PrefillAccountNoEnable");
		ttlLinearLayout layoutSaveAccountOption = (ttlLinearLayout) findViewById(R.id.cornerView4);
		layoutSaveAccountOption.setVisibility(prefillAccountNoEnable ? View.VISIBLE : View.GONE);
		
		buySellColorWheel = (ttlWheelHorizontalControl)findViewById(R.id.wheel_Buysell_color_Control);
		upDownColorWheel = (ttlWheelHorizontalControl)findViewById(R.id.wheel_updpwn_color_Control);
		buySellColorWheel.setOnWheelHorizontalChangedListener(this);
		upDownColorWheel.setOnWheelHorizontalChangedListener(this);

		mainHeader.setHeaderTitle(R.string.setting_title);
		mainHeader.setHeaderLabelID("setting_title");
		
		// The wheel colors are read from the current skin, so both wheels reflect the theme active
		// at creation time.
		int colorBuyGreenPath = skinEngineManager.getColorByRscId("buy_sell_order_green_color");
		int colorBuyRedPath = skinEngineManager.getColorByRscId("buy_sell_order_red_color");
		
		ArrayList<BuySellColorFling> buySellColorColletions = new ArrayList<BuySellColorFling>();
		// Entry 0 puts red first with the flag false, and entry 1 swaps the colors and sets
		// isBuyGreen. That flag is the only thing setBuySellColor and onWheelHorizontalChanged
		// compare, so each boolean maps to exactly one entry.
		buySellColorColletions.add(new BuySellColorFling(colorBuyRedPath,colorBuyGreenPath));
		BuySellColorFling green = new BuySellColorFling(colorBuyGreenPath,colorBuyRedPath);
		green.setIsBuyGreen(true);
		buySellColorColletions.add(green);
		
		BuySellColorFlingAdapter buySellColorFlingAdapter = new BuySellColorFlingAdapter(SettingsActivity.this, buySellColorColletions);
		buySellColorWheel.setAdapter(buySellColorFlingAdapter);

		int upGreenPath = skinEngineManager.getColorByRscId("market_rise_fall_green_color");
		int downRedPath = skinEngineManager.getColorByRscId("market_rise_fall_red_color");
		
		ArrayList<UpDownColorFling> upDownColorCollections = new ArrayList<UpDownColorFling>();
		// The same two-entry scheme as the buy/sell wheel, with arrow drawables added: entry 0
		// pairs upred with downgreen, and entry 1, flagged isUpGreen, pairs upgreen with downred.
		upDownColorCollections.add(new UpDownColorFling(downRedPath,upGreenPath, R.drawable.upred, R.drawable.downgreen));
		UpDownColorFling green1 = new UpDownColorFling(upGreenPath,downRedPath, R.drawable.upgreen, R.drawable.downred);
		green1.setIsUpGreen(true);
		upDownColorCollections.add(green1);
		
		UpDownColorFlingAdapter upDownColorFlingAdapter = new UpDownColorFlingAdapter(SettingsActivity.this, upDownColorCollections);
		upDownColorWheel.setAdapter(upDownColorFlingAdapter);
		
		List<String> languages = winvest.getLanguages();
		
		// When no language list is configured, all four rows and their dividers keep whatever
		// visibility the layout gives them.
		if(languages != null) {
			int visibilityen = languages.contains("en_US") ? View.VISIBLE : View.GONE;
			int visibilityzhtw = languages.contains("zh_TW") ? View.VISIBLE : View.GONE;
			int visibilityzhcn = languages.contains("zh_CN") ? View.VISIBLE : View.GONE;
			int visibilityviet = languages.contains("Viet") ? View.VISIBLE : View.GONE;
			
			langEnLayout.setVisibility(visibilityen);
			langZhTwLayout.setVisibility(visibilityzhtw);
			langZhCnLayout.setVisibility(visibilityzhcn);
			langVietLayout.setVisibility(visibilityviet);
			
			// Each divider follows the visibility of the zh_TW, zh_CN and Viet rows in turn; the
			// en_US row has no divider of its own here.
			View dv1 = findViewById(R.id.dividingView1);
			View dv2 = findViewById(R.id.dividingView2);
			View dv3 = findViewById(R.id.dividingView3);
			dv1.setVisibility(visibilityzhtw);
			dv2.setVisibility(visibilityzhcn);
			dv3.setVisibility(visibilityviet);
	    }
		
		// Unboxing again: AutoLogin must be configured, and false hides the auto-login row and
		// dividingView6 together.
		boolean autoLogin = (Boolean)winvest.getCompanyProperty("AutoLogin");
		
		visibility = autoLogin ? View.VISIBLE : View.GONE;
		ttlLinearLayout layoutAotologin = (ttlLinearLayout)findViewById(R.id.autologinLayout);
		View dividingView6 = findViewById(R.id.dividingView6);
		layoutAotologin.setVisibility(visibility);
		dividingView6.setVisibility(visibility);
		
		// These getters return nothing here; each stored value comes back through the matching
		// PreferenceView setter (setLanguage, setAutoLogin and so on), so they must run after
		// every widget above is bound.
		preferenceController.getLanguage();
		preferenceController.getAutoLogin();
		preferenceController.getSaveAccountNumber();
		preferenceController.getSundayFirstDay();
		preferenceController.getDefaultMarket();
		preferenceController.getBuySellColor();
		preferenceController.getUpdownColor();
		preferenceController.getWinvestVersion();
		preferenceController.getAAStockVersion();
		preferenceController.getStreamQuotes();
		// getSystemTheme delivers skinInfo through setSysTheme, and the language clicks depend on
		// it.
		preferenceController.getSystemTheme();
		// The skin is applied last so it also covers the toggles and labels that the setters have
		// just filled.
		applyThemeToViews();
	}

	/**
	 * Applies skin resources by resource-id name to backgrounds, check boxes, wheel parts, label
	 * colors, dividers, corner panels and toggles. Everything sits in a single try block, so the
	 * first failure (for example a view absent from the layout) skips every later step and is only
	 * printed.
	 */
	private void applyThemeToViews() {
		try{
			ttlLinearLayout root = (ttlLinearLayout) getContentView();
			root.setBackgroundRscID("bg_homebackground");
			enCheckBox.setDrawableRscID("check_box_button_drawable_selector");
			zhTwCheckBox.setDrawableRscID("check_box_button_drawable_selector");
			zhCnCheckBox.setDrawableRscID("check_box_button_drawable_selector");
			vietCheckBox.setDrawableRscID("check_box_button_drawable_selector");
			buySellColorWheel.getFlingGallery().setBackgroundRscID("horizontal_wheel");
			buySellColorWheel.getLeftArrow().setBackgroundRscID("left_arrow");
			buySellColorWheel.getRightArrow().setBackgroundRscID("right_arrow");
			
			upDownColorWheel.getFlingGallery().setBackgroundRscID("horizontal_wheel");
			upDownColorWheel.getLeftArrow().setBackgroundRscID("left_arrow");
			upDownColorWheel.getRightArrow().setBackgroundRscID("right_arrow");
			
			ttlTextView lang = (ttlTextView)findViewById(R.id.label_lang);
			ttlTextView langEn = (ttlTextView)findViewById(R.id.label_lang_en);
			ttlTextView langZhTw = (ttlTextView)findViewById(R.id.label_lang_zh_tw);
			ttlTextView langZhCn = (ttlTextView)findViewById(R.id.label_lang_zh_cn);
			ttlTextView langViet = (ttlTextView)findViewById(R.id.label_lang_viet);
			
			ttlTextView defaultTheme = (ttlTextView)findViewById(R.id.label_default_theme);
			ttlTextView theme = (ttlTextView)findViewById(R.id.label_theme);
			
			ttlTextView defaultMarket = (ttlTextView)findViewById(R.id.label_default_market);
			ttlTextView market = (ttlTextView)findViewById(R.id.label_market);
			
			ttlTextView buySellColor = (ttlTextView)findViewById(R.id.label_buysell_color);
			ttlTextView updownColor = (ttlTextView)findViewById(R.id.label_updown_color);
			
			ttlTextView autoLogin = (ttlTextView)findViewById(R.id.label_auto_login);
			ttlTextView saveAccountNumber = (ttlTextView)findViewById(R.id.label_save_account_number);
			ttlTextView realTimeQuote = (ttlTextView)findViewById(R.id.label_real_time_quote);
			ttlTextView saveBatteryMode = (ttlTextView)findViewById(R.id.label_save_battery_mode);
			ttlTextView saveBatteryModeNote = (ttlTextView)findViewById(R.id.label_save_battery_mode_note);
			ttlTextView event = (ttlTextView)findViewById(R.id.label_event);
			ttlTextView firstDayOfWeek = (ttlTextView)findViewById(R.id.label_first_day_of_week);
			ttlButton clearQuote = (ttlButton)findViewById(R.id.label_clear_quote);
			ttlButton clearShortCut = (ttlButton)findViewById(R.id.label_clear_short_cut);
			ttlTextView mainMenu = (ttlTextView)findViewById(R.id.label_main_menu);
			ttlButton restoreIco = (ttlButton)findViewById(R.id.label_restore_ico);
			ttlTextView restoreIcoNote = (ttlTextView)findViewById(R.id.label_restore_ico_note);
			ttlTextView developers = (ttlTextView)findViewById(R.id.label_developers);
			ttlButton reportToIco = (ttlButton)findViewById(R.id.label_report_to_ico);
			ttlButton clearReports = (ttlButton)findViewById(R.id.label_clear_reports);
			ttlTextView version = (ttlTextView)findViewById(R.id.label_version);
			ttlTextView ttlVersion = (ttlTextView)findViewById(R.id.label_ttl_version);
			ttlTextView ttlVersionValue = (ttlTextView)findViewById(R.id.label_ttl_version_value);
			ttlTextView mdVersion = (ttlTextView)findViewById(R.id.label_marketdata_version);
			ttlTextView mdVersionValue = (ttlTextView)findViewById(R.id.label_marketdata_version_value);
			// The market-data version caption takes its label ID from the active market data info
			// before it is colored.
			mdVersion.setLabelID(Winvest.getInstance().getMarketDataInfo().getLabelID());
			
			lang.setTextColorRscID("sys_font_color");
			langEn.setTextColorRscID("sys_font_color");
			langZhTw.setTextColorRscID("sys_font_color");
			langZhCn.setTextColorRscID("sys_font_color");
			langViet.setTextColorRscID("sys_font_color");
			
			defaultTheme.setTextColorRscID("sys_font_color");
			theme.setTextColorRscID("sys_font_color");
			
			defaultMarket.setTextColorRscID("sys_font_color");
			market.setTextColorRscID("sys_font_color");
			
			buySellColor.setTextColorRscID("sys_font_color");
			updownColor.setTextColorRscID("sys_font_color");
			
			autoLogin.setTextColorRscID("sys_font_color");
			saveAccountNumber.setTextColorRscID("sys_font_color");
			realTimeQuote.setTextColorRscID("sys_font_color");
			saveBatteryMode.setTextColorRscID("sys_font_color");
			saveBatteryModeNote.setTextColorRscID("sys_font_color");
			event.setTextColorRscID("sys_font_color");
			firstDayOfWeek.setTextColorRscID("sys_font_color");
			clearQuote.setTextColorRscID("sys_font_color");
			clearShortCut.setTextColorRscID("sys_font_color");
			mainMenu.setTextColorRscID("sys_font_color");
			restoreIco.setTextColorRscID("sys_font_color");
			restoreIcoNote.setTextColorRscID("sys_font_color");
			developers.setTextColorRscID("sys_font_color");
			reportToIco.setTextColorRscID("sys_font_color");
			clearReports.setTextColorRscID("sys_font_color");
			version.setTextColorRscID("sys_font_color");
			ttlVersion.setTextColorRscID("sys_font_color");
			ttlVersionValue.setTextColorRscID("sys_font_color");
			mdVersion.setTextColorRscID("sys_font_color");
			mdVersionValue.setTextColorRscID("sys_font_color");
			
			View dv1 = findViewById(R.id.dividingView1);
			View dv2 = findViewById(R.id.dividingView2);
			View dv3 = findViewById(R.id.dividingView3);
			View dv4 = findViewById(R.id.dividingView4);
			View dv5 = findViewById(R.id.dividingView5);
			View dv6 = findViewById(R.id.dividingView6);
			View dv7 = findViewById(R.id.dividingView7);
			View dv8 = findViewById(R.id.dividingView8);
			View dv9 = findViewById(R.id.dividingView9);
			
			// A single skin color is resolved once and shared by all nine dividers.
			int dvc = skinEngineManager.getColorByRscId("dividing_view_color");
			dv1.setBackgroundColor(dvc);
			dv2.setBackgroundColor(dvc);
			dv3.setBackgroundColor(dvc);
			dv4.setBackgroundColor(dvc);
			dv5.setBackgroundColor(dvc);
			dv6.setBackgroundColor(dvc);
			dv7.setBackgroundColor(dvc);
			dv8.setBackgroundColor(dvc);
			dv9.setBackgroundColor(dvc);
			
			// The skin gives a drawable name, which is resolved to an id. getIdentifier returns 0
			// for an unknown name, and setBackgroundResource(0) then removes the corner panels'
			// backgrounds.
			String corner = skinEngineManager.getConstantByRscId("setting_layout_corner");
			int rId = winvest.getResources().getIdentifier(corner,
					"drawable", winvest.getPackageName());
			
			View cornerView1 = (ttlLinearLayout)findViewById(R.id.cornerView1);
			View cornerView2 = (ttlLinearLayout)findViewById(R.id.cornerView2);
			View cornerView3 = (ttlLinearLayout)findViewById(R.id.cornerView3);
			View cornerView4 = (ttlLinearLayout)findViewById(R.id.cornerView4);
			View cornerView5 = (ttlLinearLayout)findViewById(R.id.cornerView5);
			View cornerView6 = (ttlLinearLayout)findViewById(R.id.cornerView6);
			View cornerView7 = (ttlLinearLayout)findViewById(R.id.cornerView7);
			View cornerView8 = (ttlLinearLayout)findViewById(R.id.cornerView8);
			View cornerView9 = (ttlLinearLayout)findViewById(R.id.cornerView9);
			View cornerView10 = (ttlLinearLayout)findViewById(R.id.cornerView10);
			
			
			cornerView1.setBackgroundResource(rId);
			cornerView2.setBackgroundResource(rId);
			cornerView3.setBackgroundResource(rId);
			cornerView4.setBackgroundResource(rId);
			cornerView5.setBackgroundResource(rId);
			cornerView6.setBackgroundResource(rId);
			cornerView7.setBackgroundResource(rId);
			cornerView8.setBackgroundResource(rId);
			cornerView9.setBackgroundResource(rId);
			cornerView10.setBackgroundResource(rId);
			
			// The on/off text is cleared so that only the skin's switch selector drawable shows
			// the state.
			streamQuotesToggle.setText("");
			autoLoginToggle.setText("");
			saveAccountNumberToggle.setText("");
			sundayFirstDayToggle.setText("");
			
			streamQuotesToggle.setBackgroundRscID("sw_button_drawable_selector");
			autoLoginToggle.setBackgroundRscID("sw_button_drawable_selector");
			saveAccountNumberToggle.setBackgroundRscID("sw_button_drawable_selector");
			sundayFirstDayToggle.setBackgroundRscID("sw_button_drawable_selector");
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Each known language checks exactly one box and clears the other three; a null or unlisted
	 * value leaves all four boxes as they were.
	 */
	@Override
	public void setLanguage(Language lang) {
		if(Language.en_US == lang){
			enCheckBox.setChecked(true);
			zhTwCheckBox.setChecked(false);
			zhCnCheckBox.setChecked(false);
			vietCheckBox.setChecked(false);
		}
		else if(Language.zh_TW == lang){
			enCheckBox.setChecked(false);
			zhTwCheckBox.setChecked(true);
			zhCnCheckBox.setChecked(false);
			vietCheckBox.setChecked(false);
		}
		else if(Language.zh_CN == lang){
			enCheckBox.setChecked(false);
			zhTwCheckBox.setChecked(false);
			zhCnCheckBox.setChecked(true);
			vietCheckBox.setChecked(false);
		}
		else if(Language.Viet == lang){
			enCheckBox.setChecked(false);
			zhTwCheckBox.setChecked(false);
			zhCnCheckBox.setChecked(false);
			vietCheckBox.setChecked(true);
		}
	}

	@Override
	public void setAutoLogin(boolean isAutoLogin) {
		autoLoginToggle.setChecked(isAutoLogin);
	}
	
	/**
	 * The first adapter item whose flag equals the stored value is selected. With the two entries
	 * built in onCreate, true selects entry 1 and false selects entry 0.
	 */
	@Override
	public void setBuySellColor(boolean buyColor) {
		List<BuySellColorFling> items = ((BuySellColorFlingAdapter)buySellColorWheel.getAdapter()).getItems();
		
		for(BuySellColorFling item : items){
			if(buyColor == item.getIsBuyGreen()){
				buySellColorWheel.setCurrentItem(item);
				break;
			}
		}
		
		
	}
	
	/**
	 * The same first-match scan as setBuySellColor, over the up/down entries.
	 */
	@Override
	public void setUpdownColor(boolean upColor) {
		List<UpDownColorFling> items = ((UpDownColorFlingAdapter)upDownColorWheel.getAdapter()).getItems();
		
		for(UpDownColorFling item : items){
			if(upColor == item.getIsUpGreen()){
				upDownColorWheel.setCurrentItem(item);
				break;
			}
		}
		
	}
	
	@Override
	public void setWinvestVersion(String version) {
		ttlVersionValueLabel.setText(version);
	}

	@Override
	public void setAAStockVersion(String version) {
		marketDataVersionValueLabel.setText(version);
	}

	/**
	 * The market fling is looked up by the market's code. If nothing matches, the label and image
	 * stay unchanged; otherwise changeLanguage re-resolves the label text after its ID has been
	 * replaced.
	 */
	@Override
	public void setDefaultMarket(MarketID market) {
		ttlBaseFlingItem item = Winvest.getInstance().getMarketFling(market.getCode());
		
		if(item !=null){
			marketLabel.setLabelID(item.getFlingLabelID());
			marketImageLabel.setBackgroundDrawable(SkinEngineManager.getInstance().getBitmapDrawable4Internal(item.getImgRscId()));
			marketLabel.changeLanguage();
		}
	}


	


	/**
	 * id is the position in the adapter. The cast in each case depends on the wheel's view id
	 * matching the adapter type it was given in onCreate.
	 */
	@Override
	public void onWheelHorizontalChanged(View view, int id,
			ttlBaseFlingAdapter adapter) {
		
		switch (view.getId()) {
		case R.id.wheel_Buysell_color_Control:
			BuySellColorFling flingBuySellColor = (BuySellColorFling)adapter.getItem(id);
			preferenceController.setDefaultBuyColor(flingBuySellColor.getIsBuyGreen());
			break;
		case R.id.wheel_updpwn_color_Control:
			UpDownColorFling flingUpdown = (UpDownColorFling)adapter.getItem(id);
			preferenceController.setUpdownColor(flingUpdown.getIsUpGreen());
			break;

		}
		
	
	}

	/**
	 * Dispatches on the clicked view's id. The language cases also update the whole screen, and
	 * the report case assembles a mail with attachments.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.label_clear_quote:
			// Clears the cached stock quotes held in RuntimeData.
			RuntimeData.getInstance().removeStockQuotes();
			break;
		case R.id.label_clear_short_cut:
			// Clears the instrument cache.
			InstrumentCacheManager.getInstance().clearInstrumentCache();
			break;
		case R.id.label_report_to_ico:
			try {
				// The log file has to be written before its File and URI are built; on newer SDKs
				// an unmounted external storage gives back an empty name.
				String fileName = createReportLog();
				Intent sendIntent = new Intent("android.intent.action.SEND_MULTIPLE");
				// Grants the receiving app read access to the content URIs in the attachment list.
				sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				File file = getReportFile(fileName);
				sendIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { extraReportInfo.get("EmailAddress") });
				DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date curDate = new Date(System.currentTimeMillis());
				// The timestamp is appended directly to the configured subject, with no separator
				// added.
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, extraReportInfo.get("Subject")
						+ formatter.format(curDate));
				if (Utils.isNullOrEmpty("")) {
					sendIntent.putExtra(Intent.EXTRA_TEXT, extraReportInfo.get("DefaultContent"));
				} else {
					sendIntent.putExtra(Intent.EXTRA_TEXT, "");
				}
				sendIntent.setType("application/octet-stream");
				ArrayList<Uri> attachments = new ArrayList<Uri>();
				// The report log is always the first attachment; crash files follow in name order
				// because the TreeSet sorts them and drops duplicates.
				attachments.add(getFileUri(file));
				String[] fileNames = CrashExceptionHandler.getInstance().getCrashReportFiles(
	                    winvest.getApplicationContext());
                if (!Utils.isNullOrEmpty(fileNames)) {
					TreeSet<String> sortedFileNames = new TreeSet<String>();
					sortedFileNames.addAll(Arrays.asList(fileNames));
					for (String crashfileName : sortedFileNames) {
						// Crash file names are resolved through getReportFile, so they are looked
						// for in the same folder as the report log.
						file = getReportFile(crashfileName);
						attachments.add(getFileUri(file));
					}
				}
				sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
				// The chooser title comes from the current language's labels.
				startActivity(Intent.createChooser(sendIntent,
						languageManager.getLabel("mail_chooser_title")));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.label_clear_reports:
			// The ".log" prefix matches the names createReportLog produces, but only in the app's
			// internal files directory.
			deleteLogFiles(".log");
			deleteCrashReportFiles();
			break;
		case R.id.label_restore_ico:
			RuntimeData.getInstance().removeAllStockShortcut();
			// The stock shortcuts (native items with a function argument) leave the menu pages as
			// well, and a page they alone filled goes with them.
			List<DragMenusAdapter> pages = winvest.getAllMenuAdapters();
			// Pages are walked from last to first so that removing a page does not shift the
			// indices of pages not yet visited.
			for (int i = pages.size() - 1; i >= 0; i--) {
				// The loop iterates over a copy, because items are removed from the page's own
				// list while it runs.
				for (DragMenuItem item : new ArrayList<DragMenuItem>(pages.get(i).getItems())) {
					if (item.getFunctionArgument() != null && item.isNative()) {
						pages.get(i).remove(item);
					}
				}
				// Page 0 is never removed, even when this pass leaves it empty. Example: with
				// three pages where page 2 held only shortcuts, page 2 is dropped, while an
				// emptied page 0 stays.
				if (i > 0 && pages.get(i).isEmpty()) {
					winvest.removeMenuAdapter(pages.get(i));
				}
			}
			// Marks the main layout to be restored after the shortcut cleanup.
			winvest.setRestoreMainLayout(true);
			break;
		case R.id.label_market_image:
			// Checked again because the image label's listener is attached even when market
			// selection is disabled.
			if(winvest.getMarketSeletionEnable()){
				MarketSelectDialog marketFlingSelectDialog = new MarketSelectDialog(this);
				marketFlingSelectDialog.setDismissListener(this);
				marketFlingSelectDialog.show();
			}
			break;
		case R.id.layout_en:

			// Every language case runs in the same order: store the preference, set the check
			// boxes, switch the language manager, relabel the screen, put back the theme name,
			// refresh the menu, then update the datafeed language.
			preferenceController.setLanguage(null,Language.en_US);
			enCheckBox.setChecked(true);
			zhTwCheckBox.setChecked(false);
			zhCnCheckBox.setChecked(false);
			vietCheckBox.setChecked(false);
			
			languageManager.changeLanguage("en_US");
			changeLanguage();
			// The theme name is set again after changeLanguage relabels the views; this needs
			// skinInfo to be non-null.
			themeLabel.setText(skinInfo.getThemeName());
			
			onChangelanguagemenuview();
			
			// This must follow the preference write, because updateLoginStatus reads the language
			// back from preferenceManager.
			updateLoginStatus();
			break;
		case R.id.layout_zh_tw:
			preferenceController.setLanguage(null,Language.zh_TW);
			enCheckBox.setChecked(false);
			zhTwCheckBox.setChecked(true);
			zhCnCheckBox.setChecked(false);
			vietCheckBox.setChecked(false);
			
			languageManager.changeLanguage("zh_TW");
			changeLanguage();
			themeLabel.setText(skinInfo.getThemeName());
			
			onChangelanguagemenuview();
			
			updateLoginStatus();
			break;
		case R.id.layout_zh_cn:
			preferenceController.setLanguage(null,Language.zh_CN);
			enCheckBox.setChecked(false);
			zhTwCheckBox.setChecked(false);
			zhCnCheckBox.setChecked(true);
			vietCheckBox.setChecked(false);
			
			languageManager.changeLanguage("zh_CN");
			changeLanguage();
			themeLabel.setText(skinInfo.getThemeName());
			
			onChangelanguagemenuview();
			
			updateLoginStatus();
			break;
		case R.id.layout_viet:
			preferenceController.setLanguage(null,Language.Viet);		
			enCheckBox.setChecked(false);
			zhTwCheckBox.setChecked(false);
			zhCnCheckBox.setChecked(false);
			vietCheckBox.setChecked(true);
			
			languageManager.changeLanguage("Viet");
			changeLanguage();
			themeLabel.setText(skinInfo.getThemeName());
			
			onChangelanguagemenuview();
			
			updateLoginStatus();
			break;
		case R.id.theme_layout:
			// Reached only when ThemeSelectable is true, since the row has no listener otherwise.
			winvest.launchActivity(this, "100027", new ActivityLaunchArgument());
			break;

		}
	}
	
	// Keeps the ValleTro datafeed language in step with the selected UI language
	private void updateLoginStatus(){
		// Acts only when the streaming library is logged on and the market data name is AAStock
		// (any case). en_US maps to 0, zh_CN to 1, zh_TW to 2, and any other value, Viet included,
		// falls back to 0.
		if(winvest.getLogonStreamingLib()){
			if(marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock"))
			{
				ValleTroDatafeedManager instance = ValleTroDatafeedManager.getInstance(Winvest.getInstance());
				Language language = preferenceManager.getLanguage();
				if(Language.en_US.equals(language)){
					instance.setLanguageID(0);
				}else if(Language.zh_CN.equals(language)){
					instance.setLanguageID(1);
				}else if(Language.zh_TW.equals(language)){
					instance.setLanguageID(2);
				}else{
					instance.setLanguageID(0);
				}
			}
		}
	}

	/**
	 * This setter and the next two fire their toggles' write-through listeners whenever the state
	 * changes, as described in onCreate.
	 */
	@Override
	public void setSaveAccountNumber(boolean isSaveAccountNumber) {
		saveAccountNumberToggle.setChecked(isSaveAccountNumber);
	}

	@Override
	public void setSundayFirstDay(boolean isSundayFirstDay) {
		sundayFirstDayToggle.setChecked(isSundayFirstDay);
	}

	@Override
	public void setStreamQuotes(boolean isStreamQuotes) {
		streamQuotesToggle.setChecked(isStreamQuotes);
		
	}

	/**
	 * Keeps the theme for the language handlers and shows its name.
	 */
	@Override
	public void setSysTheme(SkinInfo skinInfo) {
		this.skinInfo = skinInfo;
		themeLabel.setText(skinInfo.getThemeName());
	}

	/**
	 * Only the auto-login toggle is routed here; the other toggles have their own listeners, and
	 * other ids fall through.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch(buttonView.getId()){
		case R.id.btnAutologin:
			// Switching on does not store true here. When the saved preference is still off, it
			// launches activity "100001" with Boolean.TRUE, and when it is already on, nothing
			// happens. This covers setAutoLogin(true) during load, which fires this listener.
			if (isChecked) {
				boolean isAutoLogin = WinvestPreferenceManager.getInstance()
						.getIsAutoLogin();
				if (isAutoLogin == false) {
					winvest.launchActivity(this, "100001",
							new ActivityLaunchArgument(Boolean.TRUE));
				}
			} else {
				// Switching off writes false through the controller immediately.
				preferenceController.setAutoLogin(false,false);
			}
			break;
		}
	}

	/**
	 * Reacts only to the market selector dialog. A null choice leaves everything as is; otherwise
	 * the choice is stored and the label and image are updated the same way setDefaultMarket does.
	 */
	@Override
	public void onAfterDismiss(DialogType dialogType, Object params) {
		if (DialogType.MARKET_SELECTOR_DIALOG.equals(dialogType)) {
			MarketFling item = (MarketFling) params;
			if (item != null) {
				preferenceController.setDefaultMarket(item.getMarketID(),null);
				marketLabel.setLabelID(item.getFlingLabelID());
                marketImageLabel.setBackgroundDrawable(SkinEngineManager.getInstance().getBitmapDrawable4Internal(item.getImgRscId()));
                marketLabel.changeLanguage();
			}
		}
	}
	
	/**
	 * Theme-change callback: stores the new skin, shows its name and redraws the header's home
	 * icon for it.
	 */
	@Override
	public void OnChangeListener(SkinInfo skinInfo) {
		this.skinInfo = skinInfo;
		themeLabel.setText(skinInfo.getThemeName());
		mainHeader.changeHomeLeftDrawable(true);
	}
	/**
	 * The skin and the default market are refreshed each time the screen comes back, before the
	 * base class's onResume runs.
	 */
	@Override
	public void onResume() {
		applyThemeToViews();
		preferenceController.getDefaultMarket();
		super.onResume();
	}
	
	/**
	 * Deletes every file in the internal files directory whose name starts with prefix. list
	 * returns null when the directory can't be read, and that case, like an empty match, returns
	 * early. Results from delete are not checked.
	 */
	private void deleteLogFiles(final String prefix) {
		try {
			File dir = winvest.getFilesDir();
			String[] logFiles = dir.list(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					if (filename.startsWith(prefix))
						return true;

					return false;
				}
			});

			if (logFiles == null || logFiles.length <= 0)
				return;

			TreeSet<String> sortedFiles = new TreeSet<String>();
			sortedFiles.addAll(Arrays.asList(logFiles));

			for (String fileName : sortedFiles) {
				File f = new File(winvest.getFilesDir(), fileName);
				f.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the collected report steps to a new log file and returns its name. On SDK 24 and
	 * later the file goes in a winvestTrace folder on external storage; on older SDKs it goes in
	 * the app's private files.
	 */
	private String createReportLog() {
		OutputStream output = null;
		// The name starts with ".log" followed by the current time in milliseconds; at 12345 ms it
		// would be ".log12345".
		String fileName = ".log" + System.currentTimeMillis();
		if (Build.VERSION.SDK_INT >= 24) {
			String fullPath;
			String mExternalStorageState = Environment.getExternalStorageState();
			fullPath = Environment.getExternalStorageDirectory().getPath() + "/winvestTrace/";
			if (Environment.MEDIA_MOUNTED.equals(mExternalStorageState)) {
				File file = new File(fullPath + fileName);
				try {
					// The parent folder is created first when it is absent. If mkdirs fails, the
					// file is not created here, and the FileOutputStream below tries the path
					// anyway.
					if (!file.exists()) {
						if (file.getParentFile() != null && !file.getParentFile().exists()) {
							if (file.getParentFile().mkdirs()) {
								file.createNewFile();
							}
						} else {
							file.createNewFile();
						}
					}
					output = new FileOutputStream(fullPath + fileName);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
					Logr.e("save log file to report..." + e);
				}
			} else {
				// With external storage unmounted, nothing is created and "" is returned.
				return "";
			}
		} else {
			try {
				// Kept private: the mail app reads it through the FileProvider's content URI (getFileUri)
				output = winvest.openFileOutput(fileName, Context.MODE_PRIVATE);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		// If no stream could be opened, no content is written, but the name is still returned.
		if (output != null) {
			try {
				// Layout is "Message:" on its own line, then one "Step:" line before each message
				// from Logr, each followed by a newline.
				StringBuffer sb = new StringBuffer();
				sb.append("Message:");
				sb.append("\n");
				List<String> lstMessage = Logr.getReportMessageList();
				for (String message : lstMessage) {
					sb.append("Step:");
					sb.append("\n");
					sb.append(message);
					sb.append("\n");
				}
				output.write(sb.toString().getBytes("UTF-8"));
				output.flush();
				output.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logr.e("write log file to report..." + e);
			}
		}
		return fileName;
	}

	/**
	 * Resolves a report name to the same location createReportLog uses for the current SDK. On SDK
	 * 24 and later with storage unmounted, it returns null.
	 */
	private File getReportFile(String fileName) {
		File file = null;
		if (Build.VERSION.SDK_INT >= 24) {
			boolean isSdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
			String fullPath = Environment.getExternalStorageDirectory().getPath() + "/winvestTrace/" + fileName;
			if (isSdCardExist) {
				file = new File(fullPath);
			}
		} else {
			file = new File(winvest.getApplicationContext().getFilesDir(), fileName);
		}
		return file;
	}

	private Uri getFileUri(File file) {
		// The authority is the package name plus ".fileprovider", and FileProvider only produces
		// URIs for files under the paths configured for that authority.
		return FileProvider.getUriForFile(winvest.getApplicationContext(), winvest.getApplicationContext().getPackageName() + ".fileprovider", file);
	}

	/**
	 * Crash files are looked for in an external "files" folder under the package name with its
	 * dots removed (package a.b.c gives …/abc/files/name) when storage is mounted, and in the
	 * internal files directory otherwise. Results from delete are ignored.
	 */
	private void deleteCrashReportFiles() {
		String[] fileNames = CrashExceptionHandler.getInstance().getCrashReportFiles(
				winvest.getApplicationContext());
		if (fileNames != null && fileNames.length > 0) {
			TreeSet<String> sortedFileNames = new TreeSet<String>();
			sortedFileNames.addAll(Arrays.asList(fileNames));
			boolean isSdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
			for (String fileName : sortedFileNames) {
				File file = null;
				if (isSdCardExist) {
					String fullPath = Environment.getExternalStorageDirectory().getPath() + File.separator
							+ Winvest.getInstance().getPackageName().toString().replace(".", "") + "/files/"
							+ fileName;
					file = new File(fullPath);
				} else {
					file = new File(winvest.getApplicationContext()
							.getFilesDir(), fileName);
				}
				file.delete();
			}
		}
	}

	public interface onLeftMenuChangeLanguage {
		void onChange();
	}
	
}
