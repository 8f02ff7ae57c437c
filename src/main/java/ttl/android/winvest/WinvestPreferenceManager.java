/*
 * Stores each user setting under one key of the app's default SharedPreferences and derives
 * display values from those settings: colours, drawable ids, theme image names and the index
 * polling interval. Setters write through apply(). The language and streaming setters then tell
 * every registered IPreferenceNotifiable which topic changed. Most setDefault* methods write only
 * when the key is missing, but the two integer ones overwrite on each call. Many outputs hinge on
 * two switches, buy-is-green and rise-is-green, which swap the green and red choices.
 */
package ttl.android.winvest;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.TagName;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.notification.DataFetchMethod;
import ttl.android.winvest.notification.IPreferenceNotifiable;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;

/**
 * The user's settings, kept in the app's default SharedPreferences. A change is applied at once,
 * so it is read back at once; commit() writes the file before it returns. The setDefault* values
 * come from config.xml on every start: they fill a setting only while the user has not chosen one.
 */
public class WinvestPreferenceManager {

	private static final String KEY_ACCOUNT_TYPE = "AccountType";
	private static final String KEY_THEME_ID = "SysThemeID";
	private static final String KEY_WINVEST_VERSION = "WinvestVersion";
	private static final String KEY_AASTOCK_VERSION = "AAStockVersion";
	private static final String KEY_WINVEST_VERSION_CODE = "WinvestVersionCode";
	private static final String KEY_AUTO_LOGOUT_TIME = "AutoLogoutTime";

	/**
	 * Packed ARGB colour values, fully opaque. The colour getters below return these values
	 * directly, not resource ids.
	 */
	private static final int GREEN = Color.rgb(0, 153, 0);
	private static final int RED = Color.RED;

	private static WinvestPreferenceManager instance = null;

	private final Winvest app;
	private final SharedPreferences preferences;
	/**
	 * Copy-on-write, so notifyChange iterates a snapshot. A listener that registers another during
	 * preferenceUpdated causes no ConcurrentModificationException, and the new listener is not
	 * called in that round.
	 */
	private final CopyOnWriteArrayList<IPreferenceNotifiable> notifiables = new CopyOnWriteArrayList<IPreferenceNotifiable>();

	private WinvestPreferenceManager() {
		app = Winvest.getInstance();
		preferences = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext());
	}

	/**
	 * The settings of the running application (a host that starts a new Application gets new ones).
	 */
	public static synchronized WinvestPreferenceManager getInstance() {
		// A new instance is built whenever Winvest.getInstance() returns a different object. The
		// listeners in the old instance's list are not carried over and must register again.
		if (instance == null || instance.app != Winvest.getInstance()) {
			instance = new WinvestPreferenceManager();
		}
		return instance;
	}

	public void commit() {
		preferences.edit().commit();
	}

	public void addPreferenceNotifiable(IPreferenceNotifiable notifiable) {
		// Null and already registered listeners are ignored, so each listener is called once per
		// change.
		if (notifiable != null && !notifiables.contains(notifiable)) {
			notifiables.add(notifiable);
		}
	}

	private void notifyChange(MessageType type) {
		for (IPreferenceNotifiable notifiable : notifiables) {
			// Runs on the caller's thread after the value was applied, so a listener that reads
			// the setting gets the new value.
			notifiable.preferenceUpdated(type);
		}
	}

	private String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	private boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	private void putString(String key, String value) {
		// apply() updates the in-memory values at once and writes the file in the background.
		preferences.edit().putString(key, value).apply();
	}

	private void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	private void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	/**
	 * Being synchronized keeps the contains check and the write together among the IfAbsent calls.
	 * Because apply() changes the in-memory map at once, a second call for the same key sees it
	 * and writes nothing.
	 */
	private synchronized void putStringIfAbsent(String key, String value) {
		// A null or empty value writes nothing, so the key stays absent and the getter's default
		// still applies, for example en_US for the language.
		if (!preferences.contains(key) && value != null && value.length() > 0) {
			putString(key, value);
		}
	}

	private synchronized void putBooleanIfAbsent(String key, boolean value) {
		if (!preferences.contains(key)) {
			putBoolean(key, value);
		}
	}

	// ----- language
	public Language getLanguage() {
		// With no stored language, falls back to the name of en_US.
		return Language.getLanguageBy(getString(TagName.CONFIG_LANGUAGE, Language.en_US.name()));
	}

	/**
	 * The name LanguageManager keys its maps by: "en_US", "zh_TW", "zh_CN" or "Viet".
	 */
	public String getLanguageString() {
		return getLanguage().name();
	}

	public void setLanaguage(Language language) {
		putString(TagName.CONFIG_LANGUAGE, language.name());
		notifyChange(MessageType.TOPIC_PREFERENCE_LANGUAGE);
	}

	public void setDefaultLanguage(String language) {
		putStringIfAbsent(TagName.CONFIG_LANGUAGE, language);
	}

	// ----- market
	public MarketID getMarketID() {
		// A missing key gives HKEX's code. A stored value that matches no MarketID gives null,
		// which the next line also turns into HKEX.
		MarketID marketID = MarketID.getMarketIDbyName(getString(TagName.CONFIG_DEFAULTMARKET, MarketID.HKEX.getCode()));
		return marketID != null ? marketID : MarketID.HKEX;
	}

	public void setMarketID(MarketID marketID) {
		putString(TagName.CONFIG_DEFAULTMARKET, marketID.getCode());
	}

	public void setDefaultMarketCode(String marketCode) {
		putStringIfAbsent(TagName.CONFIG_DEFAULTMARKET, marketCode);
	}

	// ----- account type: "C" custodian, anything else margin
	public String getAccountType() {
		return getString(KEY_ACCOUNT_TYPE, "");
	}

	public void setAccountType(String accountType) {
		putString(KEY_ACCOUNT_TYPE, accountType);
	}

	public void setDefaultAccType(String accountType) {
		putStringIfAbsent(KEY_ACCOUNT_TYPE, accountType);
	}

	private boolean isCustodian() {
		// Compared case-insensitively, so "c" also counts as custodian. The empty default and any
		// other value mean margin.
		return "C".equalsIgnoreCase(getAccountType());
	}

	/**
	 * A colour resource id.
	 */
	public int getAccountTypeColor() {
		return isCustodian() ? R.color.account_custodian : R.color.account_margin;
	}

	/**
	 * A colour value, for setBackgroundColor.
	 */
	public int getAccountTypeImageRscId() {
		return app.getResources().getColor(getAccountTypeColor());
	}

	// ----- switches
	public boolean getIsAutoLogin() {
		return getBoolean(TagName.CONFIG_AUTOLOGIN, false);
	}

	public void setIsAutoLogin(boolean autoLogin) {
		putBoolean(TagName.CONFIG_AUTOLOGIN, autoLogin);
	}

	public void setDefaultAutoLogin(boolean autoLogin) {
		putBooleanIfAbsent(TagName.CONFIG_AUTOLOGIN, autoLogin);
	}

	public boolean getIsSaveAccountNum() {
		return getBoolean(TagName.CONFIG_SAVEACCOUNTNO, false);
	}

	public void setIsSaveAccountNum(boolean save) {
		putBoolean(TagName.CONFIG_SAVEACCOUNTNO, save);
	}

	public void setDefaultSaveAcc(boolean save) {
		putBooleanIfAbsent(TagName.CONFIG_SAVEACCOUNTNO, save);
	}

	public boolean getIsStreaming() {
		return getBoolean(TagName.CONFIG_STREAMINGQUOTE, false);
	}

	public void setIsStreaming(boolean streaming) {
		putBoolean(TagName.CONFIG_STREAMINGQUOTE, streaming);
		notifyChange(MessageType.TOPIC_PREFERENCE_INDEX_POLLING);
	}

	public void setDefaultStreamingQuote(boolean streaming) {
		putBooleanIfAbsent(TagName.CONFIG_STREAMINGQUOTE, streaming);
	}

	public boolean getIsSundayFirstDay() {
		// Defaults to true, unlike the auto-login, save-account and streaming switches, which
		// default to false.
		return getBoolean(TagName.CONFIG_SUNDAYFIRSTDAY, true);
	}

	public void setIsSundayFirstDay(boolean sundayFirstDay) {
		putBoolean(TagName.CONFIG_SUNDAYFIRSTDAY, sundayFirstDay);
	}

	public void setDefaultSundayFirstDay(boolean sundayFirstDay) {
		putBooleanIfAbsent(TagName.CONFIG_SUNDAYFIRSTDAY, sundayFirstDay);
	}

	/**
	 * Seconds of inactivity before the session is logged out; config gives hours.
	 */
	public void setDefaultAutoLogoutTime(int seconds) {
		// Unlike the IfAbsent defaults, this writes unconditionally, so each call replaces any
		// value stored before.
		putInt(KEY_AUTO_LOGOUT_TIME, seconds);
	}

	/**
	 * Seconds between two index updates.
	 */
	public void setDefaultStreamingTime(int seconds) {
		// Also written unconditionally. getIndexPollingTimeInterval reads this key.
		putInt(TagName.CONFIG_UPDATETIME, seconds);
	}

	// ----- index polling, driven by the streaming switch and the update time
	public DataFetchMethod getIndexPollingFetchMethod() {
		// Only the streaming switch decides the method: on gives ThreadPolling, off gives
		// StopFetch.
		return getIsStreaming() ? DataFetchMethod.ThreadPolling : DataFetchMethod.StopFetch;
	}

	public long getIndexPollingTimeInterval() {
		int seconds = preferences.getInt(TagName.CONFIG_UPDATETIME, 0);
		// Converts seconds to milliseconds, and a missing, zero or negative value becomes 10
		// seconds. For example, 5 gives 5000 and 0 gives 10000. The long literal 1000L makes the
		// product a long, so large second counts cannot overflow int.
		return (seconds > 0 ? seconds : 10) * 1000L;
	}

	// ----- theme and versions
	public String getSysThemeID() {
		return getString(KEY_THEME_ID, "");
	}

	public void setSysThemeID(String themeID) {
		putString(KEY_THEME_ID, themeID);
	}

	public void setDefaultTheme(String themeID) {
		putStringIfAbsent(KEY_THEME_ID, themeID);
	}

	public String getWinvestVersion() {
		return getString(KEY_WINVEST_VERSION, "");
	}

	public void setWinvestVersion(String version) {
		putString(KEY_WINVEST_VERSION, version);
	}

	public String getAAStockVersion() {
		return getString(KEY_AASTOCK_VERSION, "");
	}

	public void setAAStockVersion(String version) {
		putString(KEY_AASTOCK_VERSION, version);
	}

	public int getWinvestVersionCode() {
		return preferences.getInt(KEY_WINVEST_VERSION_CODE, 0);
	}

	public void setWinvestVersionCode(int versionCode) {
		putInt(KEY_WINVEST_VERSION_CODE, versionCode);
	}

	// ----- buy/sell colours
	public boolean getBuyIsGreen() {
		// Never set means true, so buy is green and sell is red by default.
		return getBoolean(TagName.CONFIG_BUYSELLCOLOR, true);
	}

	public void setBuyIsGreen(boolean buyIsGreen) {
		putBoolean(TagName.CONFIG_BUYSELLCOLOR, buyIsGreen);
	}

	public void setDefaultBuyIsGreen(boolean buyIsGreen) {
		putBooleanIfAbsent(TagName.CONFIG_BUYSELLCOLOR, buyIsGreen);
	}

	private boolean isGreen(Side side) {
		// True when the side gets green: BUY with buy-is-green on, or any other side (null
		// included) with it off. For example, SELL with the switch on compares false == true, so
		// the result is red.
		return (side == Side.BUY) == getBuyIsGreen();
	}

	public int getBuyColor() {
		return getBuyIsGreen() ? GREEN : RED;
	}

	public int getSellColor() {
		return getBuyIsGreen() ? RED : GREEN;
	}

	public int getBuySellColorBySide(Side side) {
		// Any side other than BUY gets the sell colour.
		return side == Side.BUY ? getBuyColor() : getSellColor();
	}

	/** Theme colour name; its callers pass it to setHeaderTitleTextColor(String rscID). */
	public String getBuySellTextColorBySide(Side side) {
		return isGreen(side) ? TagName.RSC_BUY_SELL_ORDER_GREEN_COLOR : TagName.RSC_BUY_SELL_ORDER_RED_COLOR;
	}

	/**
	 * Drawable resource ids.
	 */
	public int getBuySellHeaderBgBySide(Side side) {
		return isGreen(side) ? R.drawable.side_green : R.drawable.side_red;
	}

	public int getBuySellOrderButtonRscBySide(Side side) {
		return isGreen(side) ? R.drawable.side_green : R.drawable.side_red;
	}

	/**
	 * Theme image names (a resource of the theme and its PNG share the name).
	 */
	public String getBuySellOrderButtonRscBySide2(Side side) {
		return isGreen(side) ? "side_button_green" : "side_button_red";
	}

	public String getOrderBookItemBgRscBySide3(Side side) {
		return isGreen(side) ? "side_bg_green" : "side_bg_red";
	}

	// ----- rise/fall colours
	public boolean getRiseColorIsGreen() {
		// Never set means true, so rises are green and falls red by default.
		return getBoolean(TagName.CONFIG_UPDOWNCOLOR, true);
	}

	public void setRiseIsGreen(boolean riseIsGreen) {
		putBoolean(TagName.CONFIG_UPDOWNCOLOR, riseIsGreen);
	}

	public void setDefaultUpIsGreen(boolean riseIsGreen) {
		putBooleanIfAbsent(TagName.CONFIG_UPDOWNCOLOR, riseIsGreen);
	}

	public int getRiseColor() {
		return getRiseColorIsGreen() ? GREEN : RED;
	}

	public int getFallColor() {
		return getRiseColorIsGreen() ? RED : GREEN;
	}

	public int getRiseFallColorBy(boolean isRise) {
		return isRise ? getRiseColor() : getFallColor();
	}

	public int getPriceChangeTextColorForMarketBy(boolean isRise) {
		return getRiseFallColorBy(isRise);
	}

	public int getRiseArrowImage() {
		return getRiseColorIsGreen() ? R.drawable.upgreen : R.drawable.upred;
	}

	public int getFallArrowImage() {
		// The fall arrow is red while rises are green and green otherwise, matching getFallColor.
		return getRiseColorIsGreen() ? R.drawable.downred : R.drawable.downgreen;
	}

	public int getRiseFallArrowImageRscIdBy(boolean isRise) {
		return isRise ? getRiseArrowImage() : getFallArrowImage();
	}

	/**
	 * Theme image name of the price-change background.
	 */
	public String getRiseFallBackgroudRscIdBy1(boolean isRise) {
		// Green when the direction matches the switch, that is a rise with rise-is-green on or a
		// fall with it off; otherwise red.
		return isRise == getRiseColorIsGreen() ? "side_bg_green" : "side_bg_red";
	}
}
