/*
 * Builds the app's shared runtime state when the process starts and hands it to the rest of the
 * app through a static singleton. onCreate records screen metrics and a hash of the signing
 * certificate, then clears caches. It reads a plain XML asset and an included company config that
 * is decrypted unless the build is debuggable, and fills two string-keyed property maps and the
 * function lists that the many getters read later. After that it works out how many menu items fit
 * on a page, builds paged drag-menu adapters from the enabled functions and saved shortcuts, and
 * picks a theme. The getters and menu methods expect onCreate to have run and expect their config
 * sections to exist.
 */
package ttl.android.winvest;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.valletro.datafeed.ValleTroDatafeedManager;
import com.valravel.webpin.WPProtect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import app.webview.ClassLookup;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ttl.android.utility.ClientCertsManager;
import ttl.android.utility.FileUtils;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.utility.XmlParse;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ZipUtil;
import ttl.android.winvest.cache.InstrumentCacheManager;
import ttl.android.winvest.cache.NewsCacheManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.model.enums.IndexMarket;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.TopRankType;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.admin.TradingAccInfoResp;
import ttl.android.winvest.model.ui.sys.OtherMarketInfo;
import ttl.android.winvest.mvc.controller.MenuController;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.servlet.ServletManager;
import ttl.android.winvest.ui.adapter.BrancherListItem;
import ttl.android.winvest.ui.adapter.CombineFilterTagListItem;
import ttl.android.winvest.ui.adapter.CombineFilterTagType;
import ttl.android.winvest.ui.adapter.CombineSortTagListItem;
import ttl.android.winvest.ui.adapter.CombineSortTagType;
import ttl.android.winvest.ui.adapter.CompanyInfo;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.common.OnUpdatePageMenuListener;
import ttl.android.winvest.ui.common.db.DatabaseImpl;
import ttl.android.winvest.ui.common.db.MessageEntry;
import ttl.android.winvest.ui.common.model.CombineDialogInfo;
import ttl.android.winvest.ui.common.model.DisclaimerInfo;
import ttl.android.winvest.ui.common.model.FunctionInfo;
import ttl.android.winvest.ui.common.model.FundamentalTabInfo;
import ttl.android.winvest.ui.common.model.HelpDisclaimerInfo;
import ttl.android.winvest.ui.common.model.MarketDataInfo;
import ttl.android.winvest.ui.common.model.MarketIndexTabInfo;
import ttl.android.winvest.ui.common.model.MarketTabInfo;
import ttl.android.winvest.ui.common.model.MenuInfo;
import ttl.android.winvest.ui.common.model.OrderParamInfo;
import ttl.android.winvest.ui.common.model.OrderStatusInfo;
import ttl.android.winvest.ui.common.model.OrderTypeInfo;
import ttl.android.winvest.ui.common.model.OrderTypeTabInfo;
import ttl.android.winvest.ui.common.model.PortfolioTabInfo;
import ttl.android.winvest.ui.common.model.PortfoliosInfo;
import ttl.android.winvest.ui.common.model.TransactionHistoryTabInfo;

/**
 * Application subclass the platform creates once per process. Other code reaches it through
 * getInstance, so all the mutable fields below are shared by every screen and must be read on the
 * understanding that any caller may have changed them.
 */
public class Winvest extends Application {

    /**
     * Assigned as the first step of onCreate, so getInstance returns null to anything that runs
     * before the platform calls onCreate.
     */
    private static Winvest instance;

    /**
     * Static and mutable: parseConfig overwrites it with the SenderID of the GCM section when that
     * section exists, otherwise the initial text stays in place.
     */
    public static String GCMSENDERID = "GCM_SENDER_ID_PLACEHOLDER";

    /**
     * Pixel height of the promotion strip. It stays 0 unless the PromotionPlat section is enabled,
     * and it is subtracted from the usable height when onCreate computes pageSize.
     */
    public static int svPromoHeight = 0;


    public static final String   Files_Path    ="winvestTrace";

    /**
     * Receives page-change and click-wiring callbacks from addShortcutMenu. While it is null,
     * shortcuts are still added to the adapters but no screen is told about it.
     */
    private OnUpdatePageMenuListener onUpdatePageMenuListener;
    private ServletManager servletManager;

    /**
     * Same singleton that several methods also fetch into locals. Assigned in onCreate before any
     * config is parsed, because parseConfig writes language and theme defaults through it.
     */
    private WinvestPreferenceManager preferenceManager ;

    /**
     * Volatile because it is read and replaced from outside the main flow. It is first set from
     * the enabled Quote in parseConfig, can be overridden by setDataFeedClientLevel, and is
     * restored by resetClientLevelToDefault.
     */
    private volatile String dataFeedClientLevel;

    /**
     * Volatile and managed like dataFeedClientLevel: seeded from the enabled Quote, replaceable by
     * the setter, and restored from the active MarketDataInfo by resetStockRealToDefault.
     */
    private volatile String stockReal;

    /**
     * Key into the MarketDataInfo map. It holds the Name of the last Quote whose Enable is Y, and
     * stays null when no Quote is enabled, in which case getMarketDataInfo returns null.
     */
    private String marketDataName;
    private final String assetRootPath = "file:///android_asset/" ;

    /**
     * Starting value only. onCreate replaces it with the computed number of items per menu page
     * before setupMenus uses it to split the pages.
     */
    private int pageSize = 12;

    /**
     * Plain holder for the menu page index a screen last reported. Nothing here reads it besides
     * its getter.
     */
    private int currentPage = 0 ;

    /**
     * Name of the plain, unencrypted root config asset. It points to the included company config,
     * which is read through readDecryptedAsset.
     */
    private final String configFileName ="config.xml" ;

    /**
     * When non-null, onConfigurationChanged forces this locale into every new configuration. While
     * it is null, configuration changes pass through unchanged.
     */
    private Locale locale = null;

    /**
     * Filled by parseConfig from the included company config. Values are Booleans, Integers,
     * Strings, nested maps or model objects depending on the key, so callers must know the type
     * stored under each key.
     */
    private Map<String,Object> companyProperties = new HashMap<String, Object>();

    /**
     * Filled by onCreate from the root config.xml, mostly as Integers. It also holds the app
     * parameters stored through setAppParamInfo, so keys can arrive after startup.
     */
    private Map<String,Object>   sysProperties = new HashMap<String, Object>();

    /**
     * Shared calendar that one screen can set and another can read. It starts at the time the
     * Application object was created.
     */
    private Calendar eventCalendar = Calendar.getInstance();

    /**
     * One adapter per menu page, with index 0 as the first page. setupMenus creates the first one
     * or two pages, and addShortcutMenu appends further pages when every existing page is full.
     */
    private ArrayList<DragMenusAdapter> menuAdapters = new ArrayList<DragMenusAdapter>();

    private MenuController menuController = new MenuController();

    /**
     * Enabled LoopFunction entries in config order. Only this list feeds the base pages built by
     * setupMenus; install functions reach the menu through shortcuts.
     */
    private  ArrayList<FunctionInfo> functionInfos = new ArrayList<FunctionInfo>();

    /**
     * Every enabled LoopFunction followed by every enabled install function. Lookups by code scan
     * it front to back, so a loop function wins over an install function that has the same code.
     */
    private ArrayList<FunctionInfo> activeFunctionInfos = new ArrayList<FunctionInfo>();


    /**
     * Enabled install functions keyed by their Code attribute. A repeated code keeps the last
     * entry parsed.
     */
    private  Map<String, FunctionInfo> installFunctions = new HashMap<String, FunctionInfo>();
    /**
     * Installable items some other component supplies through setPendingInstalls. The unread badge
     * for function 000013 counts the ones not yet on the menu.
     */
    private List<DragMenuItem> pendingInstalls = new ArrayList<DragMenuItem>();

    /**
     * Volatile flag telling screens whether the streaming library session has logged on. Only its
     * getter and setter touch it.
     */
    private volatile boolean logonStreamingLib = false ;

    private volatile String marketDataConnectionMessageCode = "" ;

    private volatile String winvestConnectionMessage = "" ;

    private boolean restoreMainLayout = false ;

    /**
     * Starts as the empty string until setGCMRegID stores a registration id.
     */
    private  String  gcmRegId = "" ;
    /**
     * Hex text of the MD5 digest of the first signing certificate, computed once in onCreate and
     * returned by getApkMD5.
     */
    private String   apkMd5  = "" ;



    /**
     * Returns the object the platform created, or null if onCreate has not run yet.
     */
    public static Winvest getInstance() {
        return instance;
    }



    /**
     * Startup sequence whose order matters. The singleton and screen metrics come first, then
     * crash handling and debug logging, the version check, clearing caches, parsing both configs,
     * computing pageSize, building menus, and last the theme, because each step reads state left
     * by the ones before it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Winvest.instance = this;
        // Width and height come from two separate calls to getScreenPix, taking index 0 and index
        // 1 of the returned pair.
        Utils.CURRENTSCREENWIDTH = Utils.getScreenPix(instance)[0];
        Utils.CURRENTSCREENHEIGHT = Utils.getScreenPix(instance)[1];
        Utils.CURRENTSCREENINCH = Utils.getScreenInch(instance);


        // Installed before any config parsing, so failures in the rest of startup go through the
        // app's own handler.
        CrashExceptionHandler.getInstance().init(this);
        // True only for builds with the debuggable flag set. The same flag makes
        // readDecryptedAsset return the raw bytes instead of decrypting them.
        boolean isDebuggable =  (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        Logr.setDebug(isDebuggable);
        try {
            // Only the first signing certificate is hashed. apkMd5 keeps its initial "" if the
            // package lookup fails or the package carries no signature.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES) ;
            byte[] signatureByte = packageInfo.signatures[0].toByteArray() ;
            apkMd5 = Utils.byteToHexStr(Utils.getMD5(signatureByte)) ;
        } catch (Exception e) {
            e.printStackTrace();
        }


        preferenceManager = WinvestPreferenceManager.getInstance();

        // Compares the installed versionCode with the one saved on the previous start. When the
        // installed one is higher, background processes of this package are killed. The new code
        // is then saved and committed, so the kill happens only on the first start after an
        // upgrade. Any failure is logged and startup goes on.
        try {
            int oldVersionCode = preferenceManager.getWinvestVersionCode();
            int newVersionCode = getPackageManager().getPackageInfo(Winvest.getInstance().getPackageName(), 0).versionCode;
            if(newVersionCode > oldVersionCode){
                ActivityManager activityManager = (ActivityManager)Winvest.instance.getSystemService (Context.ACTIVITY_SERVICE);
                activityManager.killBackgroundProcesses(Winvest.getInstance().getPackageName());
            }
            preferenceManager.setWinvestVersionCode(newVersionCode);
            preferenceManager.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Logr.d("**************application killBackgroundProcesses when update version *****************:"+e.getMessage());
        }

        // Drops report messages held from earlier, so the report list starts empty for this run.
        if(Logr.getReportMessageList()!=null){
            Logr.getReportMessageList().clear();
        }
        // Empties every data cache before configuration is loaded, so no cached quote, news,
        // instrument or spread data is carried into this start.
        RuntimeData.getInstance().clearCache();
        NewsCacheManager.getInstance().clearCache();
        InstrumentCacheManager.getInstance().clearInstrumentCache();
        SpreadPriceCacheManager.getInstance().clearCache();


        // Clears every collection parseConfig appends to. This keeps the maps and function lists
        // holding only what this run parses, with no entries from a second call.
        try {
            this.sysProperties.clear();
            this.companyProperties.clear();
            menuAdapters.clear();
            functionInfos.clear();
            activeFunctionInfos.clear();
            installFunctions.clear();
            pendingInstalls.clear();

            // Local that shadows the field. It is the same singleton, so writes through either one
            // end up in the same preferences.
            WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();

            // config.xml is read as plain text, unlike the file it includes. The whole block is
            // guarded only against IOException.
            Document document = XmlParse.parseFromString(this.readAssetFile(configFileName));
            Element Root =document.getDocumentElement();
            if(Root != null){
                // Name of a second asset. It is read through readDecryptedAsset and parsed into
                // companyProperties by parseConfig.
                String includeConfig = XmlParse.getValue(Root, "Include");
                // The element name and the map key are the same run-time string from decodeString,
                // so the value is stored under the name it was read from.
                this.sysProperties.put(decodeString((byte)encodedBytes[34], (short)156, (byte)encodedBytes[32]),Utils.parseInt(XmlParse.getValue(Root, decodeString((byte)encodedBytes[34], (short)156, (byte)encodedBytes[32]))));
                // Each numeric root setting is parsed with Utils.parseInt and stored under its own
                // element name, so callers fetch it back through getSysProperty with that name.
                this.sysProperties.put("Timeout_Millisec",Utils.parseInt(XmlParse.getValue(Root, "Timeout_Millisec")));
                this.sysProperties.put("NotUseTimeout_Millisec",Utils.parseInt(XmlParse.getValue(Root, "NotUseTimeout_Millisec")));
                this.sysProperties.put("EMessage_Sec",Utils.parseInt(XmlParse.getValue(Root, "EMessage_Sec")));
                this.sysProperties.put("TransactionHistoryFromDate",Utils.parseInt(XmlParse.getValue(Root, "TransactionHistoryFromDate")));
                this.sysProperties.put("InputOrderPriceAdapterCount",Utils.parseInt(XmlParse.getValue(Root, "InputOrderPriceAdapterCount")));
                this.sysProperties.put("InputOrderQtyAdapterCount",Utils.parseInt(XmlParse.getValue(Root, "InputOrderQtyAdapterCount")));

                this.sysProperties.put("PriceSpreadSize",Utils.parseInt(XmlParse.getValue(Root, "PriceSpreadSize")));
                this.sysProperties.put("TradeDateCount",Utils.parseInt(XmlParse.getValue(Root, "TradeDateCount")));
                // Parsed before the Setting block below because that block reads the
                // language-override flag that parseConfig stores.
                this.parseConfig(this.readDecryptedAsset(includeConfig));
            }

            // Only the first Setting element is used. Its values become defaults in the preference
            // manager, except WinvestVersion and AAStockVersion, which are also stored as system
            // properties.
            NodeList intial = document.getElementsByTagName("Setting");
            if(intial != null){
                Element eSetting =(Element)intial.item(0);
                String sLanguage = XmlParse.getValue(eSetting, "Language");
                String sAutoLogin = XmlParse.getValue(eSetting, "AutoLogin");
                String sSaveAccountNo = XmlParse.getValue(eSetting, "SaveAccountNo");
                String sAutoLogout = XmlParse.getValue(eSetting, "AutoLogout");
                String sStreamingQuote = XmlParse.getValue(eSetting, "StreamingQuote");
                String sUpdateTime = XmlParse.getValue(eSetting, "UpdateTime");
                String sDefaultMarket = XmlParse.getValue(eSetting, "DefaultMarket");
                String sBuySellColor = XmlParse.getValue(eSetting, "BuySellColor");
                String sUpDownColor = XmlParse.getValue(eSetting, "UpDownColor");
                String sundayFirstDay = XmlParse.getValue(eSetting, "SundayFirstDay");
                String currentWinvestVersionName = XmlParse.getValue(eSetting, "WinvestVersion");
                String currentAAStockVersionName = XmlParse.getValue(eSetting, "AAStockVersion");

                this.sysProperties.put("WinvestVersion",currentWinvestVersionName);
                this.sysProperties.put("AAStockVersion",currentAAStockVersionName);

                preferenceManager.setDefaultAutoLogin(Boolean.valueOf(sAutoLogin));
                preferenceManager.setDefaultSaveAcc(Boolean.valueOf(sSaveAccountNo));
                // The AutoLogout value is taken as hours and stored as whole seconds. For example
                // "0.5" gives 0.5 × 60 × 60 = 1800, and "2" gives 7200.
                preferenceManager.setDefaultAutoLogoutTime((int)(Double.valueOf(sAutoLogout)*60*60));
                preferenceManager.setDefaultStreamingQuote(Boolean.valueOf(sStreamingQuote));
                preferenceManager.setDefaultStreamingTime(Integer.valueOf(sUpdateTime));
                preferenceManager.setDefaultMarketCode(sDefaultMarket);
                preferenceManager.setDefaultBuyIsGreen(Boolean.valueOf(sBuySellColor));
                preferenceManager.setDefaultUpIsGreen(Boolean.valueOf(sUpDownColor));
                preferenceManager.setDefaultSundayFirstDay(Boolean.valueOf(sundayFirstDay));

                // The version saved as AAStockVersion here comes from the data-feed library
                // itself, not from the version text read out of the config above.
                String aaStockVersion  = ValleTroDatafeedManager.getInstance(Winvest.getInstance()).getVersion();

                preferenceManager.setWinvestVersion(currentWinvestVersionName);

                preferenceManager.setAAStockVersion(aaStockVersion);

                // Reads the raw override text parseConfig stored. When it parses as true,
                // parseConfig has already applied the company language, so the Setting language is
                // used only when no company override is set.
                boolean languageOverride = Utils.parseBoolean((String)this.getCompanyProperty(decodeString((byte)encodedBytes[82], (short)(encodedBytes[82] | 0x80), (byte)encodedBytes[32])));
                if(!languageOverride){
                    preferenceManager.setDefaultLanguage(sLanguage);
                    LanguageManager.getInstance().changeLanguage(preferenceManager.getLanguageString());
                }
                // Commits every default set above in one write.
                preferenceManager.commit();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        Logr.d("**************application start *****************");

        Logr.d("**************device info *****************");
        Logr.d("**************device density *****************:" +getResources().getDisplayMetrics().density + ":"+Utils.CURRENTSCREENWIDTH+","+Utils.CURRENTSCREENHEIGHT);
        // The memory class is only logged; nothing below uses it.
        ActivityManager am = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);
        Logr.d("**************application Memory:"+am.getMemoryClass());

        // Started only after both configs are parsed, so the company properties are already in
        // place when the servlet layer starts.
        servletManager = ServletManager.getInstance();
        servletManager.init();

        /* calculate page size */
        int height = Utils.getScreenHeight(this);
        Utils.getScreenInch(this);
        // Top and bottom bar heights come from dimension resources in pixels, so they follow the
        // device density.
        int topHeight = this.getResources().getDimensionPixelSize(R.dimen.main_top_height);



        // The map is used without a null check, so the included config is expected to carry a
        // PromotionPlat section.
        Map<String, String> promotionPlat= (Map<String, String>)Winvest.getInstance().getCompanyProperty("PromotionPlat");
        // Enable is kept as raw attribute text in the map and parsed here with Utils.parseBoolean.
        boolean enablePromotionPlat = Utils.parseBoolean(promotionPlat.get("Enable"));
        if(enablePromotionPlat){
            float  PlatHeight = Float.parseFloat(promotionPlat.get("PlatHeight"));
            // PlatHeight is a dip value in the config and is converted to pixels, the same unit as
            // the other heights in the page-size formula.
            svPromoHeight = Utils.screenDipAndPx(Winvest.this, PlatHeight);
        }
        int bottomHeight = this.getResources().getDimensionPixelSize(R.dimen.main_bottom_height);
        int itemHeight = this.getResources().getDimensionPixelSize(R.dimen.main_menu_item_height);

        // Integer division counts the whole item rows that fit, and the row count is multiplied by
        // 3. For example, height 1920, bars 150 and 130, no promo strip and item height 220 give
        // (1920 − 280) / 220 = 7, so pageSize is 21.
        pageSize = (height - (topHeight+bottomHeight + svPromoHeight))/itemHeight*3;

        // Must run after pageSize is set, because setupMenus splits the items between the first
        // two pages by that value.
        this.setupMenus();

        try {
            // The default theme id comes from the company config. Its zip asset is unpacked on
            // every start before the saved theme is checked.
            String defaultTheme = (String)this.getCompanyProperty("DefaultThemeID");
            ZipUtil.unZipTheme4Asset(this, defaultTheme.concat(".zip"), "AWinVestTheme");
            String currentThemeId = preferenceManager.getSysThemeID();

            // If the saved theme has no unpacked folder under the internal theme root, the app
            // falls back to the default theme that was just unpacked.
            if (!FileUtils.existFile(SkinEngineManager.getInstance().getInternalThemeRootPath() + currentThemeId)) {
                currentThemeId = defaultTheme;
            }
            // Drawables cached for the previous theme are dropped before the current theme id
            // changes, so later lookups load from the new theme.
            SkinEngineManager.getInstance().clearDrawableCache();
            SkinEngineManager.getInstance().setCurrentThemeId(currentThemeId);

            // Saves the chosen id so the next start checks the same theme folder.
            preferenceManager.setSysThemeID(currentThemeId);

        } catch (Exception e) {
            e.printStackTrace();
            Logr.d("**************application unZipTheme *****************:"+e.getMessage());
        }

        Logr.d("**************application end *****************");
    }

    /**
     * Ratio of the current screen width to a 320-pixel baseline. For example, a width of 640 gives
     * 2.
     */
    public float getScreenWidthRate(){
        return Utils.getScreenPix(this)[0]/320;
    }

    /**
     * Ratio of the current screen height to a 480-pixel baseline. For example, a height of 960
     * gives 2.
     */
    public float getScreenHeightRate(){
        return Utils.getScreenPix(this)[1]/480;
    }



    private static	String bytesToHex(byte[] b) {
        //返回用16进制表示的字符串
        char[] hexDigit = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        StringBuffer buf = new StringBuffer(b.length * 2);
        for (int j = 0; j < b.length; j++) {
            // Shifting right 4 and masking with 0x0f picks the high nibble without the sign bits
            // of negative bytes. For example, byte 0xAF prints as "a" then "f", giving "af" in
            // lowercase.
            buf.append(hexDigit[(b[j] >> 4) & 0x0f]);
            buf.append(hexDigit[b[j] & 0x0f]);
        }
        return buf.toString();
    }

    /**
     * 把16进制字符串转换成字节数组
     */
    public static byte[] hexStringToBytes(String hex) {
        // Input is trimmed, spaces are removed and letters are uppercased before decoding, so "0a
        // ff" becomes "0AFF" and then the bytes 0x0A and 0xFF.
        hex = hex.trim().replace(" ", "").toUpperCase(Locale.US);
        int len = hex.length();
        // Each pair of characters makes one byte, and len / 2 rounds down, so an odd trailing
        // character is ignored. For example, "ABC" gives one byte, 0xAB.
        byte[] bytes = new byte[len / 2];
        String hexStr;
        for (int i = 0; i < bytes.length; i++) {
            // Adds the "0x" prefix so Integer.decode reads the pair as hexadecimal. A character
            // that is not a hex digit makes decode throw NumberFormatException out of this method.
            hexStr = "0x" + hex.substring(i * 2, i * 2 + 1) + hex.substring(i * 2 + 1, i * 2 + 2);
            int value = Integer.decode(hexStr);
            // Values above 127 wrap when narrowed, so "FF" decodes to 255 and is stored as the
            // byte −1.
            byte v = (byte) (value & 0xFF);
            bytes[i] = v;
        }
        return bytes;
    }

    /**
     * Returns the empty string unless the active MarketDataInfo exists and its name matches the
     * checked literal, ignoring case. Otherwise it signs sendData with that source's client id and
     * key through generateWebServicesToken.
     */
    public String generateWebServicesAAStockToken(String sendData){
        MarketDataInfo activeMarketDataInfo = this.getMarketDataInfo();
        // getMarketDataInfo throws if the config had no MarketDataInfo section. It returns null
        // only when no Quote was enabled.
        if(activeMarketDataInfo == null || !activeMarketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock")){
            return "";
        }
        return  generateWebServicesToken(activeMarketDataInfo.getDataFeedClientID(), activeMarketDataInfo.getStockKey(), sendData) ;
    }

    /**
     * Builds the message client id + sendData + current time in GMT+8 to the minute, encrypts it
     * with a key built from stockKey, and returns the ciphertext as uppercase hex. The same inputs
     * give a different token in each new minute. Any failure is printed and the empty string is
     * returned.
     */
    public String generateWebServicesToken(String dataFeedClientID,String stockKey,String sendData ){

        // The zone is fixed so the timestamp does not depend on the device's zone setting.
        final TimeZone TIMEZONE = TimeZone.getTimeZone("GMT+8");
        final String aaStockKey = stockKey ;
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        df.setTimeZone(TIMEZONE);
        GregorianCalendar tsar = new GregorianCalendar(TIMEZONE);
        // Twelve digits of year, month, day, hour and minute. For example, a time of 09:05 ends
        // the text with "0905".
        String dataTime = df.format(tsar.getTime());

        // Plain concatenation with no separator. For example, client id "C1" and data "X" give
        // "C1X" followed by the 12 timestamp digits.
        String aaClientLevelMess = dataFeedClientID + sendData + dataTime;
        String aaToken = "" ;
        try {
            // Key bytes come from stockKey in the platform default charset. The algorithm name is
            // built at run time by decodeString.
            SecretKeySpec   key = new SecretKeySpec(aaStockKey.getBytes(), decodeString((byte)encodedBytes[48], (short)141, (byte)encodedBytes[48]));
            // The transformation string is also built at run time by decodeString, so the cipher
            // mode and padding are not visible here.
            Cipher m_c = Cipher.getInstance(decodeString((byte)encodedBytes[48], (short)encodedBytes[34], (byte)encodedBytes[226]));
            m_c.init(Cipher.ENCRYPT_MODE, key);
            byte[] byteArr = m_c.doFinal(aaClientLevelMess.getBytes());
            // bytesToHex writes lowercase digits. The toUpperCase on return turns them into the
            // uppercase token callers receive.
            aaToken = bytesToHex(byteArr);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure aaToken is still "", and uppercasing it leaves "".
        return aaToken.toUpperCase() ;
    }

    // Parses the included company configuration into the company properties
    private void parseConfig(String configContent){
        // Each section below is optional, and only the first element with a given tag name is
        // read. Any exception not caught inside a section jumps to the outer catch, so the
        // sections that follow it are left unparsed.
        try {
            Document document = XmlParse.parseFromString(configContent);
            // Returns without touching companyProperties when the text did not parse into a
            // document.
            if(document == null){
                return;
            }

            //General
            Element Root =document.getDocumentElement();
            // The element name comes from decodeString. The same expression is used as the key
            // when the value is stored below, so reads and writes stay paired.
            String sPrimarySetting = XmlParse.getValue(Root,decodeString((byte)encodedBytes[117], (short)(decodeKey&0x3dd), (byte)encodedBytes[32]));
            String sCompanyLogo = XmlParse.getValue(Root,"CompanyLogo");
            String sSecondarySetting = XmlParse.getValue(Root,decodeString((byte)encodedBytes[18], (short)encodedBytes[48], (byte)encodedBytes[32]));
            String sCompanyNameLabelID = XmlParse.getValue(Root,"CompanyNameLabelID");
            String sCompanysplashscreen = XmlParse.getValue(Root,"Companysplashscreen");

            // The flags are parsed with Utils.parseBoolean here. Several sections further down
            // instead compare text with "Y", ignoring case.
            boolean bMessageTaskRun = Utils.parseBoolean(XmlParse.getValue(Root,"EMessageTaskRun"));
            boolean bWinvestSession = Utils.parseBoolean(XmlParse.getValue(Root,"WinvestCheckSessionEnable"));
            boolean bAccountTypeEnable = Utils.parseBoolean(XmlParse.getValue(Root,"AccountTypeEnable"));
            boolean bAccountNameDisplay = Utils.parseBoolean(XmlParse.getValue(Root,"AccountNameDisplay"));
            boolean bDisclaimerShowEachLogin = Utils.parseBoolean(XmlParse.getValue(Root,"DisclaimerShowEachLogin"));
            boolean bPopupNeedChangePasswordWeb= Utils.parseBoolean(XmlParse.getValue(Root,"PopupNeedChangePasswordWeb"));
            boolean bleftSlidMenuEnable= Utils.parseBoolean(XmlParse.getValue(Root,"LeftSlidMenuEnable"));
            boolean isMarketFavoriteMutipleMarket= Utils.parseBoolean(XmlParse.getValue(Root,"MarketFavoriteMutipleMarket"));
            boolean isAutoLogin= Utils.parseBoolean(XmlParse.getValue(Root,"AutoLogin"));
            // This variable holds the DefaultThemeID element. It is stored both as the default
            // theme preference and under the DefaultThemeID key, which onCreate uses to unpack the
            // theme.
            String  sDefaultLoginID = XmlParse.getValue(Root, "DefaultThemeID");
            // Both the element name and the map key come from the same decodeString call, and the
            // value is stored as an int.
            int numericSetting = Utils.parseInt(XmlParse.getValue(Root,decodeString((byte)encodedBytes[48], (short)(encodedBytes[48] | 0xe7), (byte)encodedBytes[32])));


            // The Override attribute on the Language element decides whether the company language
            // replaces the one in config.xml Setting.
            String sCompanyLanguageOverride = XmlParse.getArrValue(Root, "Language", "Override");
            String sDefaultLanguage = XmlParse.getValue(Root, "Language");

            // With an override, the company language is saved and applied at once. onCreate then
            // sees the same flag and skips the Setting language.
            if(Utils.parseBoolean(sCompanyLanguageOverride)){
                preferenceManager.setDefaultLanguage(sDefaultLanguage);
                preferenceManager.commit();
                LanguageManager.getInstance().changeLanguage(preferenceManager.getLanguageString());
            }
            // Stores the raw attribute text, not a Boolean. onCreate parses it again with
            // Utils.parseBoolean.
            this.companyProperties.put(decodeString((byte)encodedBytes[82], (short)(encodedBytes[82] | 0x80), (byte)encodedBytes[32]),sCompanyLanguageOverride);

            // Saved as a preference default as well as under DefaultThemeID in the map.
            preferenceManager.setDefaultTheme(sDefaultLoginID);


            // Each flag below is stored as a Boolean under the element's own name, so
            // getCompanyProperty must be cast to Boolean when reading it.
            boolean themeSelectAble =  Utils.parseBoolean(XmlParse.getValue(Root,"ThemeSelectable"));
            companyProperties.put("ThemeSelectable", themeSelectAble);

            boolean themeIsEncode =  Utils.parseBoolean(XmlParse.getValue(Root,"ThemeEncodeable"));
            companyProperties.put("ThemeEncodeable", themeIsEncode);

            boolean rootCheckEnable =  Utils.parseBoolean(XmlParse.getValue(Root,"RootCheckEnable"));
            companyProperties.put("RootCheckEnable", rootCheckEnable);

            boolean snapshotEnable =  Utils.parseBoolean(XmlParse.getValue(Root,"SnapshotEnable"));
            companyProperties.put("SnapshotEnable", snapshotEnable);

            String channelID      = XmlParse.getValue(Root,"ChannelID");
            companyProperties.put("ChannelID", channelID);

            String operatorID      = XmlParse.getValue(Root,"OperatorID");
            companyProperties.put("OperatorID", operatorID);

            boolean encryptPassword =  Utils.parseBoolean(XmlParse.getValue(Root,"EncryptPassword"));
            companyProperties.put("EncryptPassword", encryptPassword);

            boolean appParamEnable =  Utils.parseBoolean(XmlParse.getValue(Root,"AppParamEnable"));
            companyProperties.put("AppParamEnable", appParamEnable);

            boolean buyingPowerByCurrencyID =  Utils.parseBoolean(XmlParse.getValue(Root,"BuyingPowerByCurrencyID"));
            companyProperties.put("BuyingPowerByCurrencyID", buyingPowerByCurrencyID);

            boolean indicatorNavigateEnable =  Utils.parseBoolean(XmlParse.getValue(Root,"IndicatorNavigateEnable"));
            companyProperties.put("IndicatorNavigateEnable", indicatorNavigateEnable);

            boolean prefillAccountNoEnable =  Utils.parseBoolean(XmlParse.getValue(Root,"PrefillAccountNoEnable"));
            companyProperties.put("PrefillAccountNoEnable", prefillAccountNoEnable);

            boolean dayendStartCheckEnable =  Utils.parseBoolean(XmlParse.getValue(Root,"DayendStartCheckEnable"));
            companyProperties.put("DayendStartCheckEnable", dayendStartCheckEnable);

            boolean sslSocketCertEnable =  Utils.parseBoolean(XmlParse.getValue(Root,"SSLSocketCertEnable"));
            companyProperties.put("SSLSocketCertEnable", sslSocketCertEnable);

            boolean sslSocketMultipleCertEnable =  Utils.parseBoolean(XmlParse.getValue(Root,"SSLSocketMultipleCertEnable"));
            companyProperties.put("SSLSocketMultipleCertEnable", sslSocketMultipleCertEnable);
            String certificateFileName  = XmlParse.getValue(Root,"CertificateFileName");
            // Called whatever the SSL flags say, passing the file name read from the config.
            ClientCertsManager.getInstance().init(this, certificateFileName);

            // Values read earlier in the method are stored here. Each decodeString key matches the
            // expression used to read the element.
            companyProperties.put(decodeString((byte)encodedBytes[117], (short)(decodeKey&0x3dd), (byte)encodedBytes[32]),sPrimarySetting);
            companyProperties.put("Service_Location", XmlParse.getValue(Root, "Service_Location"));
            companyProperties.put("AlertMessageMode", Utils.parseInt(XmlParse.getValue(Root, "AlertMessageMode")));
            companyProperties.put("CompanyLogo",sCompanyLogo);
            companyProperties.put(decodeString((byte)encodedBytes[18], (short)encodedBytes[48], (byte)encodedBytes[32]),sSecondarySetting);
            companyProperties.put("CompanyNameLabelID",sCompanyNameLabelID);
            companyProperties.put("Companysplashscreen",sCompanysplashscreen);
            companyProperties.put("EMessageTaskRun",bMessageTaskRun);
            companyProperties.put("WinvestCheckSessionEnable",bWinvestSession);

            companyProperties.put("AccountTypeEnable",bAccountTypeEnable);

            companyProperties.put("AccountNameDisplay",bAccountNameDisplay);

            companyProperties.put("DisclaimerShowEachLogin",bDisclaimerShowEachLogin);

            companyProperties.put("PopupNeedChangePasswordWeb",bPopupNeedChangePasswordWeb);
            companyProperties.put("LeftSlidMenuEnable",bleftSlidMenuEnable);
            companyProperties.put("MarketFavoriteMutipleMarket",isMarketFavoriteMutipleMarket);
            companyProperties.put("AutoLogin", isAutoLogin);
            companyProperties.put("DefaultThemeID", sDefaultLoginID);
            companyProperties.put(decodeString((byte)encodedBytes[48], (short)(encodedBytes[48] | 0xe7), (byte)encodedBytes[32]),numericSetting);

            // Only the first VertHoriMarquee element is read. Its two flags are kept in a nested
            // map under VertHoriMarquee.
            NodeList Item = document.getElementsByTagName("VertHoriMarquee");
            if(Item.getLength() > 0){
                Map<String, Object> vertHoriMarquee = new HashMap<String, Object>();
                Element e =(Element)Item.item(0);
                boolean marqueeHorizon = Utils.parseBoolean(XmlParse.getValue(e, "MarqueeHorizontally"));
                boolean alignLeft = Utils.parseBoolean(XmlParse.getValue(e, "AlignLeft"));
                vertHoriMarquee.put("AlignLeft", alignLeft);
                vertHoriMarquee.put("MarqueeHorizontally", marqueeHorizon);
                this.companyProperties.put("VertHoriMarquee", vertHoriMarquee);
            }


            Item = document.getElementsByTagName("PromotionPlat");
            if(Item.getLength() > 0){
                Map<String, String> promotionPlat = new HashMap<String, String>();
                Element e =(Element)Item.item(0);
                // Enable is kept as unparsed attribute text. onCreate parses it with
                // Utils.parseBoolean before using PlatHeight.
                String enabled = e.getAttribute("Enable");
                String isOnTop = XmlParse.getValue(e, "IsOnTop");
                String platHeight = XmlParse.getValue(e, "PlatHeight");
                String platWidth = XmlParse.getValue(e, "PlatWidth");
                String loopSpeed = XmlParse.getValue(e, "LoopSpeed");
                String webLink = XmlParse.getValue(e, "WebLink");
                promotionPlat.put("Enable", enabled);
                promotionPlat.put("IsOnTop", isOnTop);
                promotionPlat.put("PlatHeight", platHeight);
                promotionPlat.put("PlatWidth", platWidth);
                promotionPlat.put("LoopSpeed", loopSpeed);
                promotionPlat.put("WebLink", webLink);
                this.companyProperties.put("PromotionPlat", promotionPlat);
            }

            // Keys keep the spelling of the element names, such as CodeLenght, so readers must use
            // the same spelling.
            Item = document.getElementsByTagName("VerificateCode");
            if(Item.getLength() > 0){
                Map<String, String> vertificateCode = new HashMap<String, String>();
                Element e =(Element)Item.item(0);
                String enabled = e.getAttribute("Enable");
                String codeLenght = XmlParse.getValue(e, "CodeLenght");
                String codeDigits = XmlParse.getValue(e, "CodeDigits");
                String codeShowOther = XmlParse.getValue(e, "CodeShowOther");
                vertificateCode.put("Enable", enabled);
                vertificateCode.put("CodeLenght", codeLenght);
                vertificateCode.put("CodeDigits", codeDigits);
                vertificateCode.put("CodeShowOther", codeShowOther);

                this.companyProperties.put("VerificateCode", vertificateCode);
            }

            // The enable value is true only for "Y", ignoring case. The link is the WebLink child
            // element.
            Item = document.getElementsByTagName("TraceAntiDDOS");
            if(Item.getLength() > 0){
                Element e =(Element)Item.item(0);
                this.companyProperties.put("TraceAntiDDOSEnable", "Y".equalsIgnoreCase(e.getAttribute("Enable")));
                this.companyProperties.put("TraceAntiDDOSLink", XmlParse.getValue(e, "WebLink"));
            }


            Item = document.getElementsByTagName("ExtraReportInfo");
            if(Item.getLength() > 0){
                Map<String, Object> extraReportInfo = new HashMap<String, Object>();
                Element e =(Element)Item.item(0);
                String enabled = e.getAttribute("Enable");
                String subject = XmlParse.getValue(e, "Subject");
                String defaultContent = XmlParse.getValue(e, "DefaultContent");
                String emailAddress = XmlParse.getValue(e, "EmailAddress");

                // Turns Logr reporting on or off as a side effect of parsing. The Enable text is
                // also stored unparsed in the map.
                boolean reportEnable = "Y".equalsIgnoreCase(enabled);
                Logr.setReport(reportEnable);

                extraReportInfo.put("Enable", enabled);
                extraReportInfo.put("Subject", subject);
                extraReportInfo.put("DefaultContent", defaultContent);
                extraReportInfo.put("EmailAddress", emailAddress);

                this.companyProperties.put("ExtraReportInfo", extraReportInfo);
            }

            // Every value is stored as unparsed text. encryptPIN reads this map and parses
            // HashMode and DesMode there.
            Item = document.getElementsByTagName("WebPinApi");
            if(Item.getLength() > 0){
                Map<String, String> webPinApi = new HashMap<String, String>();
                Element e =(Element)Item.item(0);
                String enabled = e.getAttribute("Enable");
                String modulus = XmlParse.getValue(e, "Modulus");
                String exponent = XmlParse.getValue(e, "Exponent");
                String macData = XmlParse.getValue(e, "MacData");
                String hashMode = XmlParse.getValue(e, "HashMode");
                String desMode = XmlParse.getValue(e, "DesMode");
                String accountOverride = XmlParse.getValue(e, "AccountOverride");

                webPinApi.put("Enable", enabled);
                webPinApi.put("Modulus", modulus);
                webPinApi.put("Exponent", exponent);
                webPinApi.put("MacData", macData);
                webPinApi.put("HashMode", hashMode);
                webPinApi.put("DesMode", desMode);
                webPinApi.put("AccountOverride", accountOverride);
                this.companyProperties.put("WebPinApi", webPinApi);
            }

            // Replaces the static GCMSENDERID with the SenderID element and stores the parsed
            // Enable flag under GCM.
            Item = document.getElementsByTagName("GCM");
            if(Item.getLength() > 0){
                Element e =(Element)Item.item(0);
                boolean gcmEnable = Utils.parseBoolean(e.getAttribute("Enable"));
                String senderID      = XmlParse.getValue(e,"SenderID");
                // Written even when Enable is false, so the sender id follows the config whenever
                // the section exists.
                GCMSENDERID = senderID;
                this.companyProperties.put("GCM", gcmEnable);
            }
            
            // Each PortfoliosInfo flag is true only when its element text is "Y", ignoring case.
            Item = document.getElementsByTagName("PortfoliosInfo");
            if(Item.getLength() > 0){
                Element e =(Element)Item.item(0);
                PortfoliosInfo  pInfo = new PortfoliosInfo();
                String portfoliosPositionChart = XmlParse.getValue(e, "PortfoliosPositionChart");
                String portfoliosAllocationChart = XmlParse.getValue(e, "PortfoliosAllocationChart");
                String portfoliosBuyingPowerSettled = XmlParse.getValue(e, "PortfoliosBuyingPowerSettled");
                String portfoliosTradeableQtyOverride = XmlParse.getValue(e, "PortfoliosTradeableQtyOverride");
                String portfoliosMarketValueOverride = XmlParse.getValue(e, "PortfoliosMarketValueOverride");

                pInfo.setPortfoliosPositionChart("Y".equalsIgnoreCase(portfoliosPositionChart));
                pInfo.setPortfoliosAllocationChart("Y".equalsIgnoreCase(portfoliosAllocationChart));
                pInfo.setPortfoliosBuyingPowerSettled("Y".equalsIgnoreCase(portfoliosBuyingPowerSettled));
                pInfo.setPortfoliosTradeableQtyOverride("Y".equalsIgnoreCase(portfoliosTradeableQtyOverride));
                pInfo.setPortfoliosMarketValueOverride("Y".equalsIgnoreCase(portfoliosMarketValueOverride));
                pInfo.setPortfoliosMarketValueDisclaimer("Y".equalsIgnoreCase(XmlParse.getValue(e,"PortfoliosMarketValueDisclaimer")));
                this.companyProperties.put("PortfoliosInfo", pInfo);
            }

            // The section name comes from decodeString. The map built here is what
            // getPasswordRequired returns.
            Item = document.getElementsByTagName(decodeString((byte)encodedBytes[10], (short)109, (byte)encodedBytes[32]));
            if(Item.getLength() > 0){
                Map<String, String> encrypt = new HashMap<String, String>();
                Element e =(Element)Item.item(0);
                String enabled = e.getAttribute("Enable");
                String limit = XmlParse.getValue(e,"PasswordMinLength");
                String maxPassLength = XmlParse.getValue(e,"PasswordMaxLength");
                String isMustIncludeNumericCharater = XmlParse.getValue(e,"IncludeNumeric");
                // The element name and the map key for this option come from the same decodeString
                // expression.
                String passwordOption = XmlParse.getValue(e,decodeString((byte)-encodedBytes[108], (short)(decodeKey&0x150), (byte)encodedBytes[32]));
                encrypt.put("Enable", enabled);
                encrypt.put("PasswordMinLength", limit);
                encrypt.put("PasswordMaxLength", maxPassLength);
                encrypt.put("IncludeNumeric", isMustIncludeNumericCharater);
                encrypt.put(decodeString((byte)-encodedBytes[108], (short)(decodeKey&0x150), (byte)encodedBytes[32]), passwordOption);

                this.companyProperties.put(decodeString((byte)encodedBytes[10], (short)109, (byte)encodedBytes[32]), encrypt);
            }

            // Entries are keyed by LangCode, so a repeated LangCode keeps the last one parsed.
            // getDisclaimerFile looks this map up with the current language.
            Item = document.getElementsByTagName("DisclaimerInfo");
            if(Item.getLength() > 0){
                Map<String,DisclaimerInfo> disclaimerInfoMap = new HashMap<String, DisclaimerInfo>();
                Element e =(Element)Item.item(0);
                NodeList eDisclaimerInfoList = e.getElementsByTagName("AssetFile");
                if(eDisclaimerInfoList!=null){
                    for(int j=0;j<eDisclaimerInfoList.getLength();j++){
                        DisclaimerInfo disclaimerInfo = new DisclaimerInfo();
                        Element disclaimerEle = (Element)eDisclaimerInfoList.item(j) ;
                        String enable =disclaimerEle.getAttribute("Enable");
                        String langCode = disclaimerEle.getAttribute("LangCode");
                        // Restores ampersands written as the text "##amp##;". For example,
                        // "a##amp##;b.html" becomes "a&b.html".
                        String fileName = disclaimerEle.getAttribute("FileName").replace("##amp##;","&");
                        disclaimerInfo.setEnable("Y".equalsIgnoreCase(enable));
                        disclaimerInfo.setLangCode(langCode);
                        disclaimerInfo.setFileName(fileName);
                        disclaimerInfoMap.put(langCode, disclaimerInfo);
                    }
                }
                this.companyProperties.put("DisclaimerInfo", disclaimerInfoMap);
            }

            // Builds a two-level map from TabName to LangCode to entry. getHelpDisclaimerFile
            // walks it with the tab name and current language.
            Item = document.getElementsByTagName("HelpDisclaimerInfo");
            if(Item.getLength() > 0){
                Element e =(Element)Item.item(0);
                NodeList tabs = e.getElementsByTagName("HelpTab");
                if(tabs!=null){
                    Map<String,Map<String,HelpDisclaimerInfo>> helpDisclaimerInfoTab = new HashMap<String, Map<String,HelpDisclaimerInfo>>();
                    for(int j=0;j<tabs.getLength();j++){
                        Map<String,HelpDisclaimerInfo> disclaimerMap = new HashMap<String, HelpDisclaimerInfo>();
                        Element tabEle = (Element)tabs.item(j) ;
                        String tabName = tabEle.getAttribute("TabName");
                        NodeList eDisclaimerInfoList = tabEle.getElementsByTagName("AssetFile");
                        if(eDisclaimerInfoList!=null){
                            for(int m=0;m<eDisclaimerInfoList.getLength();m++){
	                            HelpDisclaimerInfo disclaimerInfo = new HelpDisclaimerInfo();
	                            Element disclaimerEle = (Element)eDisclaimerInfoList.item(m) ;
	                            String enable =disclaimerEle.getAttribute("Enable");
	                            String langCode = disclaimerEle.getAttribute("LangCode");
	                            // Unlike the plain disclaimer, the help file name is kept exactly
	                            // as written, with no ampersand replacement.
	                            String fileName = disclaimerEle.getAttribute("FileName");
	                            disclaimerInfo.setEnable("Y".equalsIgnoreCase(enable));
	                            disclaimerInfo.setLangCode(langCode);
	                            disclaimerInfo.setFileName(fileName);
	                            disclaimerMap.put(langCode, disclaimerInfo);
	                        }
                        }
                        helpDisclaimerInfoTab.put(tabName, disclaimerMap);
                    }
                    this.companyProperties.put("HelpDisclaimerInfo", helpDisclaimerInfoTab);
                }
            }

            // The three format strings are stored as plain top-level keys, not as a nested map.
            Item = document.getElementsByTagName("PriceFormatterInfo");
            if(Item.getLength() > 0){
                Element e =(Element)Item.item(0);
                String priceFormat = XmlParse.getValue(e,"PriceFormat");
                String avgPriceFormat = XmlParse.getValue(e,"AvgPriceFormat");
                String amountFormat = XmlParse.getValue(e,"AmountFormat");
                this.companyProperties.put("PriceFormat", priceFormat);
                this.companyProperties.put("AvgPriceFormat", avgPriceFormat);
                this.companyProperties.put("AmountFormat", amountFormat);
            }

            // The section name comes from decodeString. Each child element stores its Enable text,
            // and getOrderRequestInfoEnable reads these entries.
            Item = document.getElementsByTagName(decodeString((byte)encodedBytes[6], (short)(encodedBytes[6] | 0x50), (byte)encodedBytes[32]));
            if(Item.getLength() > 0){
                Map<String,String> inputOrderRequestInfo = new HashMap<String, String>();
                Element e =(Element)Item.item(0);
                String enableString="";
                // Only the first OperatorID element inside the section is read.
                NodeList eList = e.getElementsByTagName("OperatorID");
                if(eList!=null){
                    Element ele = (Element)eList.item(0);
                    enableString = ele.getAttribute("Enable");
                    // The map key for the OperatorID entry comes from decodeString, not from the
                    // literal element name.
                    inputOrderRequestInfo.put(decodeString((byte)encodedBytes[6], (short)(encodedBytes[6] | 0x41), (byte)encodedBytes[32]), enableString);
                }
                eList = e.getElementsByTagName("CheckPrice20Spread");
                if(eList!=null){
                    Element ele = (Element)eList.item(0);
                    enableString = ele.getAttribute("Enable");
                    inputOrderRequestInfo.put("CheckPrice20Spread", enableString);
                }
	            eList = e.getElementsByTagName("GTDOrder");
	            if(eList!=null){
	                Element ele = (Element)eList.item(0);
	                enableString = ele.getAttribute("Enable");
	                String displayGTD = ele.getAttribute("DisplayGTD");
	                inputOrderRequestInfo.put("GTDOrder", enableString);
	                inputOrderRequestInfo.put("DisplayGTD", displayGTD);
	            }
	            eList = e.getElementsByTagName("MobilePriceValidate");
	            if(eList!=null){
	                Element ele = (Element)eList.item(0);
	                enableString = ele.getAttribute("Enable");
	                inputOrderRequestInfo.put("MobilePriceValidate", enableString);
	            }
	            eList = e.getElementsByTagName("MobileQtyValidate");
	            if(eList!=null){
	                Element ele = (Element)eList.item(0);
	                enableString = ele.getAttribute("Enable");
	                inputOrderRequestInfo.put("MobileQtyValidate", enableString);
	            }
	            this.companyProperties.put(decodeString((byte)encodedBytes[6], (short)(encodedBytes[6] | 0x50), (byte)encodedBytes[32]), inputOrderRequestInfo);
            }
            // Collects Servlet entries from the override file of an enabled Quote. They are merged
            // over the base ServletMapping section further down.
            Map<String, String> servletMappingResult = new HashMap<String, String>();

            Item = document.getElementsByTagName("MarketDataInfo");
            // Each Quote becomes one MarketDataInfo keyed by its Name attribute, so a repeated
            // Name keeps the last Quote parsed.
            if(Item.getLength() > 0){
                Map<String,MarketDataInfo> marketDataInfoMap = new HashMap<String, MarketDataInfo>();
                Element e =(Element)Item.item(0);
                NodeList quoteInfoList = e.getElementsByTagName("Quote");
                // Each Quote is one market data source. An absent MarketDataInfo section is
                // skipped, and getMarketDataInfo later fails on the missing map.
                for(int i=0;i<quoteInfoList.getLength();i++){
                    MarketDataInfo marketDataInfo = new MarketDataInfo();
                    Element eleQuote =(Element)quoteInfoList.item(i);
                    String enable = eleQuote.getAttribute("Enable");
                    String marketDataName = eleQuote.getAttribute("Name");
                    String labelId = eleQuote.getAttribute("LabelID");
                    String sBackgroundColor = eleQuote.getAttribute("Background");
                    String desc = eleQuote.getAttribute("Desc");
                    String marketAutoQuote = XmlParse.getValue(eleQuote, "MarketAutoQuote");
                    // This variable holds the comma-separated TopRankType element, which is turned
                    // into enum values below.
                    String stopQuoteWhenLostFocus = XmlParse.getValue(eleQuote, "TopRankType");
                    String searchStockType = XmlParse.getValue(eleQuote, "SearchStockType");
                    String loginrequire = XmlParse.getValue(eleQuote, "Loginrequire");
                    String stockKey = XmlParse.getValue(eleQuote, "StockKey");
                    String dataFeedClientLevel = XmlParse.getValue(eleQuote, "DataFeedClientLevel");
                    String stockReal = XmlParse.getValue(eleQuote, "StockReal");
                    String dataFeedClientID = XmlParse.getValue(eleQuote, decodeString((byte)encodedBytes[7], (short)186, (byte)encodedBytes[32]));

                    String quoteDomain = XmlParse.getValue(eleQuote, "QuoteDomain");
                    String dataFeedMeter = XmlParse.getValue(eleQuote,decodeString((byte)encodedBytes[120], (short)encodedBytes[156], (byte)encodedBytes[32]));
                    String stockQuoteLink = XmlParse.getValue(eleQuote, "StockQuoteLink");
                    String stockFavoriteLink = XmlParse.getValue(eleQuote, "StockFavoriteLink");
                    String stockNewsLink = XmlParse.getValue(eleQuote, "StockNewsLink");
                    String stockAutoLink = XmlParse.getValue(eleQuote, "StockAutoLink");
                    String marketDataServletMapping = XmlParse.getValue(eleQuote, "MarketDataServletMapping");
                    String marketDataServletMappingOverride = XmlParse.getArrValue(eleQuote,"MarketDataServletMapping", "Override");
                    marketDataInfo.setSearchStockTypeEnable(searchStockType);
                    marketDataInfo.setPortfolioMarketValueEnable(XmlParse.getValue(eleQuote, "PortfolioMarketValueEnable"));
                    marketDataInfo.setMarketAutoQuote(marketAutoQuote);
                    // Each comma-separated name is looked up with Enum.valueOf. A name that is not
                    // a TopRankType constant is printed and skipped, so only valid names reach the
                    // list.
                    String[] straa = stopQuoteWhenLostFocus.split(",");
                    List<TopRankType> list = new ArrayList<TopRankType>();
                    for (String tempStr : straa) {
                        try {
                            list.add(Enum.valueOf(TopRankType.class, tempStr));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    marketDataInfo.setTopRankType(list);
                    marketDataInfo.setEnable("Y".equalsIgnoreCase(enable));
                    // An enabled Quote becomes the active source. If several are enabled, the last
                    // one parsed supplies marketDataName, stockReal and dataFeedClientLevel.
                    if("Y".equalsIgnoreCase(enable)){
                        this.marketDataName = marketDataName;
                        this.stockReal = stockReal;
                        this.dataFeedClientLevel = dataFeedClientLevel;
                    }

                    marketDataInfo.setMarketDataName(marketDataName);
                    marketDataInfo.setLabelID(labelId);
                    marketDataInfo.setDrawableRscId(sBackgroundColor);
                    marketDataInfo.setDesc(desc);
                    marketDataInfo.setStockKey(stockKey);
                    marketDataInfo.setDataFeedClientLevel(dataFeedClientLevel);
                    marketDataInfo.setStockReal(stockReal);
                    marketDataInfo.setDataFeedClientID(dataFeedClientID);

                    marketDataInfo.setQuoteDomain(quoteDomain);
                    marketDataInfo.setQuoteMeterEnable(dataFeedMeter);
                    marketDataInfo.setLoginRequire(loginrequire);
                    // Quote and favourite links get the same "##amp##;" to "&" replacement. News
                    // and auto links are stored as written.
                    marketDataInfo.setStockQuoteLink(stockQuoteLink.replace("##amp##;","&"));
                    marketDataInfo.setStockFavoriteLink(stockFavoriteLink.replace("##amp##;","&"));
                    marketDataInfo.setStockNewsLink(stockNewsLink);
                    marketDataInfo.setStockAutoLink(stockAutoLink);
                    try {
                        // The override file is read only for an enabled Quote whose
                        // MarketDataServletMapping has Override="Y". A failure here is printed and
                        // affects only this Quote's servlet entries.
                        if("Y".equalsIgnoreCase(enable) && "Y".equalsIgnoreCase(marketDataServletMappingOverride)){
                            String servletMappingContent = this.readDecryptedAsset(marketDataServletMapping);
                            Document servletDocument = XmlParse.parseFromString(servletMappingContent);
                            if(servletDocument != null){
                                Element servletRoot =servletDocument.getDocumentElement();
                                NodeList servletList = servletRoot.getElementsByTagName("Servlet");
                                if(quoteInfoList!=null){
                                    for(int j=0;j<servletList.getLength();j++){
                                        Element servletEle =(Element)servletList.item(j);
                                        String serlvetName = servletEle.getAttribute("Name");
                                        String classname = servletEle.getAttribute("ClassName");
                                        servletMappingResult.put(serlvetName, classname);
                                    }
                                }
                            }
                        }

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // Stored even when the Quote is disabled, so getMarketDataInfoMap lists every
                    // configured source.
                    marketDataInfoMap.put(marketDataName, marketDataInfo);
                }
                this.companyProperties.put("MarketDataInfo", marketDataInfoMap);
            }


            // Other Market Info
            Item = document.getElementsByTagName(decodeString((byte)encodedBytes[6], (short)(encodedBytes[2] + 1), (byte)encodedBytes[32]));
            // The section name comes from decodeString. The resulting map is what
            // getOtherMarketQuoteInfo reads.
            if(Item.getLength() > 0){
                Map<String, OtherMarketInfo> companyQuoteMap = new HashMap<String, OtherMarketInfo>();
                Element e = (Element)Item.item(0);
                NodeList marketQuoteList = e.getElementsByTagName("MarketInfo");
                if(marketQuoteList != null){
                    for(int i=0;i<marketQuoteList.getLength();i++){
                        Element eleQuoteInfo = (Element)marketQuoteList.item(i);
                        String nameString = eleQuoteInfo.getAttribute("Name");
                        String enableString = eleQuoteInfo.getAttribute("Enable");
                        String marketInfoUrlString = XmlParse.getValue(eleQuoteInfo, "MarketInfoUrl");
                        String authUserString = XmlParse.getValue(eleQuoteInfo, "AuthUser");
                        String authPasswordString = XmlParse.getValue(eleQuoteInfo, "AuthPassword");
                        if(Utils.isNullOrEmpty(nameString))
                            continue;
                        // One MarketInfo element can cover several markets. For example, Name
                        // "A,B" creates two OtherMarketInfo objects with the same URL, user and
                        // password, keyed "A" and "B".
                        String[] marketNameArray = nameString.split(",");
                        for (String marketName : marketNameArray) {
                            OtherMarketInfo otherInfo = new OtherMarketInfo();
                            otherInfo.setAuthPassword(authPasswordString);
                            otherInfo.setAuthUser(authUserString);
                            otherInfo.setMarketUrl(marketInfoUrlString);
                            otherInfo.setName(marketName);
                            otherInfo.setEnable("Y".equalsIgnoreCase(enableString));
                            companyQuoteMap.put(marketName, otherInfo);
                        }
                    }
                }
                this.companyProperties.put(decodeString((byte)encodedBytes[6], (short)(encodedBytes[2] + 1), (byte)encodedBytes[32]), companyQuoteMap);
            }
            // Language
            Item = document.getElementsByTagName("Languages");
            // Only LanguageCode elements with Enable="Y" are kept, in document order. getLanguages
            // returns null when this section is absent.
            if(Item.getLength() > 0){
                Element e = (Element)Item.item(0) ;
                NodeList languageList = e.getElementsByTagName("LanguageCode");
                if(languageList != null){
                    List<String> languageCodes = new ArrayList<String>();
                    for(int i=0;i < languageList.getLength();i++){
                        Element eleLanguageCode = (Element)languageList.item(i);
                        String language = eleLanguageCode.getAttribute("Enable");
                        String languageString = eleLanguageCode.getTextContent();
                        if(language.equalsIgnoreCase("Y")){
                            languageCodes.add(languageString);
                        }
                    }
                    companyProperties.put("Languages", languageCodes);
                }
            }
            // OrderTypeTab
            Item = document.getElementsByTagName("InputOrderTypeTab");
            if(Item.getLength() > 0){
                Element e = (Element)Item.item(0) ;
                NodeList orderTypeList = e.getElementsByTagName("OrderType");
                if(orderTypeList != null){
                    // LinkedHashMap keeps the config order of order types, so screens that iterate
                    // it see them in file order.
                    Map<String, OrderTypeTabInfo> orderTypeTabInfoMap = new LinkedHashMap<String, OrderTypeTabInfo>();
                    for(int i=0;i<orderTypeList.getLength();i++){
                        OrderTypeTabInfo orderTypeTabInfo = new OrderTypeTabInfo();
                        Element eleOrderType = (Element)orderTypeList.item(i);
                        String enable = eleOrderType.getAttribute("Enable");
                        String enumValueString = eleOrderType.getAttribute("EnumValue");
                        String labelID = eleOrderType.getAttribute("LabelID");
                        String supportMarket = eleOrderType.getAttribute("SupportMarket");
                        String isDefault = eleOrderType.getAttribute("IsDefault");


                        orderTypeTabInfo.setEnable("Y".equalsIgnoreCase(enable));
                        orderTypeTabInfo.setEnumValue(enumValueString);
                        orderTypeTabInfo.setLabelID(labelID);
                        orderTypeTabInfo.setSupportMarket(supportMarket);
                        orderTypeTabInfo.setDefault("Y".equalsIgnoreCase(isDefault));

                        // Keyed by EnumValue, so a repeated EnumValue keeps the last entry while
                        // keeping the position of the first.
                        orderTypeTabInfoMap.put(enumValueString, orderTypeTabInfo);
                    }
                    companyProperties.put("InputOrderTypeTab", orderTypeTabInfoMap);
                }
            }
            // Market Tab
            Item = document.getElementsByTagName("MarketTabInfo");
            if(Item.getLength() > 0){
                Element e = (Element)Item.item(0) ;
                NodeList orderTypeList = e.getElementsByTagName("Type");
                if(orderTypeList != null){
                    Map<String, MarketTabInfo> marketTabInfoMap = new HashMap<String, MarketTabInfo>();
                    for(int i=0;i<orderTypeList.getLength();i++){
                        MarketTabInfo marketTabInfo = new MarketTabInfo();
                        Element eleOrderType = (Element)orderTypeList.item(i);
                        String enable = eleOrderType.getAttribute("Enable");
                        String isDefault = eleOrderType.getAttribute("IsDefault");
                        String tagString = eleOrderType.getAttribute("Tag");
                        String labelID = eleOrderType.getAttribute("LabelID");
                        String tabName = eleOrderType.getAttribute("TabName");
                        String tabDrawableSelector = eleOrderType.getAttribute("TabDrawable");
                        String drawableTop = eleOrderType.getAttribute("DrawableTop");
                        // getIdentifier returns 0 when no drawable has that name, and that 0 is
                        // stored as the resource id.
                        int iResID = getResources().getIdentifier( drawableTop, "drawable", getPackageName());

                        marketTabInfo.setEnable("Y".equalsIgnoreCase(enable));
                        // IsDefault is stored as raw text here, while Enable is turned into a
                        // Boolean.
                        marketTabInfo.setDefault(isDefault);
                        marketTabInfo.setTag(tagString);
                        marketTabInfo.setLabelID(labelID);
                        marketTabInfo.setTabName(tabName);
                        marketTabInfo.setDrawableTopRscId(iResID);
                        marketTabInfo.setTabDrawableSelector(tabDrawableSelector);

                        marketTabInfoMap.put(tabName, marketTabInfo);
                    }
                    companyProperties.put("MarketTabInfo", marketTabInfoMap);
                }
            }
            // Order Allow By Params
            Item = document.getElementsByTagName("OrderAllowByParam");
            // Keyed by paramID. getOrderParamInfo reads it and throws when this section is absent.
            if(Item.getLength() > 0){
                Element e = (Element)Item.item(0) ;
                NodeList orderAllowByParam = e.getElementsByTagName("Item");
                if(orderAllowByParam != null){
                    Map<String, OrderParamInfo> orderAllowByParamInfos = new HashMap<String, OrderParamInfo>();
                    for(int i=0;i<orderAllowByParam.getLength();i++){
                        OrderParamInfo orderParamInfo = new OrderParamInfo();
                        Element eleOrderType = (Element)orderAllowByParam.item(i);
                        String paramID = eleOrderType.getAttribute("paramID");
                        String placeOrder = eleOrderType.getAttribute("POrder");
                        String cancelOrder = eleOrderType.getAttribute("COrder");
                        String modifyOrder = eleOrderType.getAttribute("MOrder");
                        String labelID = eleOrderType.getAttribute("LabelID");

                        orderParamInfo.setParamID(paramID);
                        orderParamInfo.setPlaceOrder(placeOrder);
                        orderParamInfo.setCancelOrder(cancelOrder);
                        orderParamInfo.setModifyOrder(modifyOrder);
                        orderParamInfo.setLabelID(labelID);
                        orderAllowByParamInfos.put(paramID, orderParamInfo);
                    }
                    companyProperties.put("OrderAllowByParam", orderAllowByParamInfos);
                }
            }
            // Market Index Tab
            Item = document.getElementsByTagName(decodeString((byte)encodedBytes[240], (short)encodedBytes[25], (byte)encodedBytes[32]));
            // The section name comes from decodeString. getMarketIndexTab reads the map under the
            // same key.
            if(Item.getLength() > 0){
                Element e = (Element)Item.item(0) ;
                NodeList marketIndexList = e.getElementsByTagName("Type");
                if(marketIndexList != null){
                    // Despite the variable name, this map holds index tabs keyed by TabName.
                    Map<String, MarketIndexTabInfo> orderTypeTabInfoMap = new HashMap<String, MarketIndexTabInfo>();
                    for(int i=0;i<marketIndexList.getLength();i++){
                        MarketIndexTabInfo marketIndexTabInfo = new MarketIndexTabInfo();
                        Element eleOrderType = (Element)marketIndexList.item(i);
                        String enable = eleOrderType.getAttribute("Enable");
                        String tag = eleOrderType.getAttribute("Tag");
                        String labelID = eleOrderType.getAttribute("LabelID");
                        String tabName = eleOrderType.getAttribute("TabName");
                        String tabDrawable = eleOrderType.getAttribute("TabDrawable");

                        marketIndexTabInfo.setEnable("Y".equalsIgnoreCase(enable));
                        marketIndexTabInfo.setTag(tag);
                        marketIndexTabInfo.setLabelID(labelID);
                        marketIndexTabInfo.setTabName(tabName);
                        marketIndexTabInfo.setTabDrawableSelector(tabDrawable);

                        orderTypeTabInfoMap.put(tabName, marketIndexTabInfo);
                    }
                    companyProperties.put(decodeString((byte)encodedBytes[240], (short)encodedBytes[25], (byte)encodedBytes[32]), orderTypeTabInfoMap);
                }
            }
            // Portfolios Tab
            Item = document.getElementsByTagName("PortfoliosTab");
            if(Item.getLength() > 0){
                Element e = (Element)Item.item(0) ;
                NodeList portfoliosList = e.getElementsByTagName("Type");
                if(portfoliosList!=null){
                    // Keyed by TabName, so a repeated TabName keeps the last tab parsed.
                    Map<String, PortfolioTabInfo> portfoliosTabInfoMap = new HashMap<String, PortfolioTabInfo>();
                    for(int i=0;i<portfoliosList.getLength();i++){
                        PortfolioTabInfo portfolioTabInfo =new PortfolioTabInfo();
                        Element eleOrderType = (Element)portfoliosList.item(i);
                        String enable = eleOrderType.getAttribute("Enable");
                        String tag = eleOrderType.getAttribute("Tag");
                        String labelID = eleOrderType.getAttribute("LabelID");
                        String tabName = eleOrderType.getAttribute("TabName");

                        portfolioTabInfo.setEnable("Y".equalsIgnoreCase(enable));
                        portfolioTabInfo.setTag(tag);
                        portfolioTabInfo.setLabelID(labelID);
                        portfolioTabInfo.setTabName(tabName);

                        portfoliosTabInfoMap.put(tabName, portfolioTabInfo);
                    }
                    companyProperties.put("PortfoliosTab", portfoliosTabInfoMap);
                }
            }

            // Transaction History Tab
            Item = document.getElementsByTagName("TransactionHistoryTab");
            // Same pattern as the other tab sections: one entry per Type element, keyed by
            // TabName, with Enable true only for "Y".
            if(Item.getLength() > 0) {
                Element e = (Element) Item.item(0);
                NodeList transactionHistoryList = e.getElementsByTagName("Type");
                if (transactionHistoryList != null) {
                    Map<String, TransactionHistoryTabInfo> transactionHistoryTabInfoMap = new HashMap<String, TransactionHistoryTabInfo>();
                    for (int i = 0; i < transactionHistoryList.getLength(); i++) {
                        TransactionHistoryTabInfo transactionHistoryTabInfo = new TransactionHistoryTabInfo();
                        Element eleOrderType = (Element) transactionHistoryList.item(i);
                        String tabName = eleOrderType.getAttribute("TabName");
                        String tag = eleOrderType.getAttribute("Tag");
                        String labelID = eleOrderType.getAttribute("LabelID");
                        String enable = eleOrderType.getAttribute("Enable");

                        transactionHistoryTabInfo.setTabName(tabName);
                        transactionHistoryTabInfo.setTag(tag);
                        transactionHistoryTabInfo.setLabelID(labelID);
                        transactionHistoryTabInfo.setEnable("Y".equalsIgnoreCase(enable));

                        transactionHistoryTabInfoMap.put(tabName, transactionHistoryTabInfo);
                    }
                    companyProperties.put("TransactionHistoryTab", transactionHistoryTabInfoMap);
                }
            }

            // Fundamental Tab
            Item = document.getElementsByTagName("FundamentalTab");
            if(Item.getLength() > 0){
                Element e = (Element)Item.item(0) ;
                NodeList fundamentalList = e.getElementsByTagName("Type");
                if(fundamentalList != null){
                    // Keyed by TabName. getFundamentalTabSize returns the count of distinct names.
                    Map<String, FundamentalTabInfo> fundamentalTabInfoMap = new HashMap<String, FundamentalTabInfo>();
                    for(int i=0;i<fundamentalList.getLength();i++){
                        FundamentalTabInfo fundamentalTabInfo = new FundamentalTabInfo();
                        Element eleOrderType = (Element)fundamentalList.item(i);
                        String tabNaem = eleOrderType.getAttribute("TabName");
                        String isDefault = eleOrderType.getAttribute("IsDefault");
                        String tag = eleOrderType.getAttribute("Tag");
                        String LabelID = eleOrderType.getAttribute("LabelID");
                        String tabDrawable = eleOrderType.getAttribute("TabDrawable");
                        String enable = eleOrderType.getAttribute("Enable");
                        fundamentalTabInfo.setTabName(tabNaem);
                        fundamentalTabInfo.setDefault(isDefault);
                        fundamentalTabInfo.setTag(tag);
                        fundamentalTabInfo.setLabelID(LabelID);
                        fundamentalTabInfo.setTabDrawableSelector(tabDrawable);
                        fundamentalTabInfo.setEnable("Y".equalsIgnoreCase(enable));

                        fundamentalTabInfoMap.put(tabNaem, fundamentalTabInfo);
                    }
                    companyProperties.put("FundamentalTab", fundamentalTabInfoMap);
                }
            }
            // Combine Dialog Info
            Item = document.getElementsByTagName("CombineDialogInfo");
            if(Item.getLength() > 0){
                Element e = (Element)Item.item(0) ;
                NodeList combineList = e.getElementsByTagName("CombineLayout");
                if(combineList != null){
                    Map<String, CombineDialogInfo> combineDialogInfos = new HashMap<String, CombineDialogInfo>();
                    for(int i=0;i<combineList.getLength();i++){
                        ArrayList<CombineFilterTagListItem> combineFilterTagListItems = new ArrayList<CombineFilterTagListItem>() ;
                        ArrayList<CombineSortTagListItem> combineSortTagListItems = new ArrayList<CombineSortTagListItem>() ;
                        // Stays null when the layout is disabled. A null value is still stored
                        // under its TagName.
                        CombineDialogInfo combineDialogInfo = null ;
                        Element eleCombine = (Element)combineList.item(i);
                        String enable = eleCombine.getAttribute("Enable");
                        String tag = eleCombine.getAttribute("TagName");

                        if(enable.equalsIgnoreCase("Y")){
                            NodeList combineItemList = eleCombine.getElementsByTagName("Item");
                            if(combineItemList != null){
                                for(int j=0;j<combineItemList.getLength();j++){
                                    Element eleItem = (Element)combineItemList.item(j);
                                    String combineType = eleItem.getAttribute("CombineType");
                                    // CombineType F builds a filter item and S builds a sort item.
                                    // Any other type is ignored.
                                    if(combineType.equalsIgnoreCase("F")){
                                        CombineFilterTagListItem filterItemListItem = new CombineFilterTagListItem();
                                        String itemEnable = eleItem.getAttribute("Enable");
                                        String labelID = eleItem.getAttribute("LabelID");
                                        String operatorType = eleItem.getAttribute("OperatorType");
                                        String drawableRscID = eleItem.getAttribute("DrawableRscID");

                                        int iResID = getResources().getIdentifier( drawableRscID, "drawable", getPackageName());

                                        filterItemListItem.setEnable("Y".equalsIgnoreCase(itemEnable));
                                        filterItemListItem.setLabelID(labelID);
                                        // An OperatorType that is not a constant of the enum makes
                                        // valueOf throw. Nothing in this section catches it, so
                                        // the outer catch ends parsing of every later section.
                                        filterItemListItem.setOperatorType(CombineFilterTagType.valueOf(operatorType));
                                        filterItemListItem.setDrawableRscID(iResID);

                                        combineFilterTagListItems.add(filterItemListItem);

                                    }else if(combineType.equalsIgnoreCase("S")){
                                        CombineSortTagListItem sortTagListItem = new CombineSortTagListItem();
                                        String itemEnable = eleItem.getAttribute("Enable");
                                        String labelID = eleItem.getAttribute("LabelID");
                                        String operatorType = eleItem.getAttribute("OperatorType");

                                        sortTagListItem.setEnable("Y".equalsIgnoreCase(itemEnable));
                                        sortTagListItem.setLabelID(labelID);
                                        sortTagListItem.setOperatorType(CombineSortTagType.valueOf(operatorType));

                                        combineSortTagListItems.add(sortTagListItem);
                                    }
                                }
                                combineDialogInfo = new CombineDialogInfo(combineFilterTagListItems, combineSortTagListItems) ;
                            }
                        }
                        // A repeated TagName keeps the last layout parsed.
                        combineDialogInfos.put(tag, combineDialogInfo);
                    }
                    this.companyProperties.put("CombineDialogInfo", combineDialogInfos);
                }
            }
            //Market
            Item = document.getElementsByTagName("MarketFlings");
            // The section's Enable text is stored unparsed. getMarketSeletionEnable compares it
            // with "Y".
            if(Item.getLength() > 0){
                Element eleMarketFlings = (Element)Item.item(0);

                String marketflingsEnable = eleMarketFlings.getAttribute("Enable");
                this.companyProperties.put("marketflings_enable",marketflingsEnable);
                NodeList elementList = eleMarketFlings.getElementsByTagName("MarketFling");
                if(elementList != null){
                    // LinkedHashMap keeps config order, which getDefaultSupportMarkets relies on
                    // to list markets in file order.
                    Map<String, MarketFling> marketFlingMap = new LinkedHashMap<String, MarketFling>();
                    for(int i=0;i<elementList.getLength();i++){
                        Element eleMarketFling = (Element)elementList.item(i);
                        String isEnable = eleMarketFling.getAttribute("Enable");
                        String flingLabelID = eleMarketFling.getAttribute("LabelID");
                        String listString = eleMarketFling.getAttribute("marketID");
                        String imgRscIdString = eleMarketFling.getAttribute("Background");
                        // Resolved once per element and shared by every market id that element
                        // lists. It is 0 when no drawable has that name.
                        int flingImgRscId = getResources().getIdentifier(imgRscIdString, "drawable", getPackageName());
                        String count = eleMarketFling.getAttribute("SymbolLength");
                        String gtd = eleMarketFling.getAttribute("GTD");

                        // An element with no marketID attribute adds nothing.
                        if(Utils.isNullOrEmpty(listString))
                            continue;
                        // One element can cover several markets. For example, marketID "X,Y"
                        // creates two MarketFling objects with the same label, image, symbol
                        // length and GTD, keyed "X" and "Y".
                        String[] straa = listString.split(",");
                        for (String singlemarketid : straa) {
                            MarketFling mf = new MarketFling();
                            // The enum value comes from MarketID.getMarketIDbyName, while the map
                            // key stays the raw id text.
                            mf.setMarketID(MarketID.getMarketIDbyName(singlemarketid));
                            mf.setFlingImgRscId(flingImgRscId);
                            mf.setImgRscId(imgRscIdString);
                            mf.setEnable("Y".equalsIgnoreCase(isEnable));
                            mf.setFlingLabelID(flingLabelID);
                            mf.setSymbolLength(count);
                            mf.setGTD(gtd);

                            marketFlingMap.put(singlemarketid, mf);
                        }
                    }
                    this.companyProperties.put("MarketFlings", marketFlingMap);
                }
            }

            // Market Indices
            Item = document.getElementsByTagName("MarketIndices");
            if(Item.getLength() > 0){
                // An index list is added only when its element has text. For a market without one,
                // getIndicesByName returns null.
                Map<IndexMarket,List<String>> marketIndices = new HashMap<IndexMarket,List<String>>();
                Element e = (Element)Item.item(0) ;
                String HKI = XmlParse.getValue(e, "HKIndices");
                String CNI = XmlParse.getValue(e, "ChinaIndices");
                String I18N = XmlParse.getValue(e, "i18nIndices");
                String VNI	= XmlParse.getValue(e, "VNIndices");

                // The list keeps the comma-separated order. For example, "A,B,C" gives the list A,
                // B, C.
                if(!Utils.isNullOrEmpty(HKI)){
                    List<String> indexList = new ArrayList<String>();
                    String[] straa = HKI.split(",");
                    for(String s:straa){
                        indexList.add(s);
                    }
                    marketIndices.put(IndexMarket.HKI,indexList);
                }

                if(!Utils.isNullOrEmpty(CNI)){
                    List<String> indexList = new ArrayList<String>();
                    String[] straa = CNI.split(",");
                    for(String s:straa){
                        indexList.add(s);
                    }
                    marketIndices.put(IndexMarket.CNI, indexList);
                }

                if(!Utils.isNullOrEmpty(I18N)){
                    String[] straa = I18N.split(",");
                    List<String> indexList = new ArrayList<String>();
                    for(String s:straa){
                        indexList.add(s);
                    }
                    marketIndices.put(IndexMarket.I18N, indexList);
                }

                if(!Utils.isNullOrEmpty(VNI)){
                    String[] straa = VNI.split(",");
                    List<String> indexList = new ArrayList<String>();
                    for(String s:straa){
                        indexList.add(s);
                    }
                    marketIndices.put(IndexMarket.VNI, indexList);
                }

                this.companyProperties.put("MarketIndices", marketIndices);
            }

            // Functions
            NodeList itemList = document.getElementsByTagName("LoopFunction");
            // Disabled functions are dropped here and reach no list, so isFunctionEnable and the
            // launch lookups treat them as absent.
            if(itemList.getLength() > 0){
                Element eParentElement = (Element)itemList.item(0) ;
                NodeList eElementList = eParentElement.getElementsByTagName("Function");
                if(eElementList != null){
                    for(int i=0;i<eElementList.getLength();i++){
                        FunctionInfo info = new FunctionInfo() ;
                        Element  e = (Element)eElementList.item(i);
                        info.setFunctionCode(e.getAttribute("Code"));
                        info.setLabelID(e.getAttribute("LabelID"));
                        // Only EnableFunction decides inclusion. Display is used later by
                        // setupMenus to choose which items appear on a page.
                        boolean isFunctionEnable = "Y".equalsIgnoreCase(e.getAttribute("EnableFunction"));
                        info.setFunctionEnable(isFunctionEnable);
                        info.setFunctionDisplay("Y".equalsIgnoreCase(e.getAttribute("Display")));
                        info.setImgPath(e.getAttribute("SmallImage"));
                        info.setClassName(e.getAttribute("ClassName"));
                        info.setLoginrequire("Y".equalsIgnoreCase(e.getAttribute("Loginrequire")));
                        info.setIsDelete("Y".equalsIgnoreCase(e.getAttribute("IsDelete")));
                        info.setItemSequence(e.getAttribute("Sequence"));
                        // The same object goes into both lists, so a change made through one list
                        // shows in the other.
                        if(isFunctionEnable){
                            functionInfos.add(info);
                            activeFunctionInfos.add(info);
                        }
                    }
                }

            }

            // Install functions
            NodeList serviceItemList = document.getElementsByTagName("LoopInstallFunction");
            // Enable and Link are stored even when installing is off. Functions are read only when
            // Enable is Y.
            if(serviceItemList.getLength() > 0){
                Element eInstallFunction = (Element)serviceItemList.item(0);
                String installFunctionEnable = eInstallFunction.getAttribute("Enable");
                String functionCodeLink = eInstallFunction.getAttribute("Link");
                // Stored as a Boolean under LoopInstallFunction.
                this.companyProperties.put("LoopInstallFunction", "Y".equalsIgnoreCase(installFunctionEnable));
                this.companyProperties.put("Link", functionCodeLink);
                if("Y".equalsIgnoreCase(installFunctionEnable)){

                    NodeList serviceList = eInstallFunction.getElementsByTagName("Function");
                    if(serviceList != null){
                        for(int i=0;i<serviceList.getLength();i++){
                            FunctionInfo installFunctionInfo = new FunctionInfo() ;

                            Element  installFunctionElement =(Element)serviceList.item(i);
                            String installFunctionCode = installFunctionElement.getAttribute("Code");
                            installFunctionInfo.setFunctionCode(installFunctionCode);
                            installFunctionInfo.setLabelID(installFunctionElement.getAttribute("LabelID"));
                            boolean isFunctionEnable = "Y".equalsIgnoreCase(installFunctionElement.getAttribute("EnableFunction"));
                            installFunctionInfo.setFunctionEnable(isFunctionEnable);
                            installFunctionInfo.setFunctionDisplay("Y".equalsIgnoreCase(installFunctionElement.getAttribute("Display")));
                            installFunctionInfo.setImgPath(installFunctionElement.getAttribute("SmallImage"));
                            installFunctionInfo.setClassName(installFunctionElement.getAttribute("ClassName"));
                            installFunctionInfo.setLoginrequire("Y".equalsIgnoreCase(installFunctionElement.getAttribute("Loginrequire")));
                            installFunctionInfo.setIsDelete("Y".equalsIgnoreCase(installFunctionElement.getAttribute("IsDelete")));
                            installFunctionInfo.setItemSequence(installFunctionElement.getAttribute("Sequence"));

                            // Enabled install functions are keyed by Code and appended after the
                            // loop functions, so a code lookup finds a loop function first.
                            if(isFunctionEnable){
                                installFunctions.put(installFunctionCode, installFunctionInfo);
                                activeFunctionInfos.add(installFunctionInfo);
                            }
                        }
                    }

                }

            }


            //Order Type Info
            NodeList typeItemList = document.getElementsByTagName("OrderTypeInfo");
            if(typeItemList.getLength() > 0){
                Element eParentElement = (Element)typeItemList.item(0) ;
                NodeList eElementList = eParentElement.getElementsByTagName("Type");
                if(eElementList != null){
                    Map<String,OrderTypeInfo> orderTypeInfos = new HashMap<String, OrderTypeInfo>();
                    for(int i=0;i<eElementList.getLength();i++){
                        // Each Type is parsed in its own try, so one bad entry is printed and
                        // skipped without losing the others.
                        try {
                            OrderTypeInfo info = new OrderTypeInfo() ;
                            Element  e = (Element)eElementList.item(i);
                            String value = e.getAttribute("Value");
                            String labelID = e.getAttribute("LabelID");
                            boolean enable = "Y".equalsIgnoreCase(e.getAttribute("Enable"));
                            String hk = e.getAttribute("HKValue");
                            String us = e.getAttribute("USValue");

                            info.setLabelID(labelID);
                            info.setEnable(enable);
                            info.setHkValue(hk);
                            info.setUsValue(us);
                            info.setValue(value);


                            orderTypeInfos.put(value, info);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    this.companyProperties.put("OrderTypeInfo", orderTypeInfos);
                }
            }


            //Order Status Info
            NodeList statusItemList = document.getElementsByTagName("OrderStatusInfo");
            if(statusItemList.getLength() > 0){
                Element eParentElement = (Element)statusItemList.item(0) ;
                NodeList eElementList = eParentElement.getElementsByTagName("Type");
                if(eElementList != null){
                    Map<String , OrderStatusInfo> orderStatusInfos = new HashMap<String , OrderStatusInfo>();
                    for(int i=0;i<eElementList.getLength();i++){
                        try {
                            OrderStatusInfo info = new OrderStatusInfo();
                            Element e = (Element)eElementList.item(i);
                            String value = e.getAttribute("Value");
                            String labelID = e.getAttribute("LabelID");
                            boolean bgenable = "Y".equalsIgnoreCase(e.getAttribute("BGEnable"));
                            boolean fgenable = "Y".equalsIgnoreCase(e.getAttribute("FGEnable"));

                            String bg = e.getAttribute("BG");
                            String fg = e.getAttribute("FG");
                            // BG and FG are "r,g,b" text. For example, "255,0,0" becomes
                            // Color.rgb(255, 0, 0). Fewer than three parts or a non-number throws,
                            // and the entry is skipped.
                            String[] bgs = bg.split(",");
                            String[] fgs = fg.split(",");

                            // Colours are packed as opaque ARGB ints by Color.rgb, with alpha 255.
                            int backColor = Color.rgb(Integer.valueOf(bgs[0]), Integer.valueOf(bgs[1]), Integer.valueOf(bgs[2]));
                            int foreColor = Color.rgb(Integer.valueOf(fgs[0]), Integer.valueOf(fgs[1]), Integer.valueOf(fgs[2]));

                            info.setBGColor(backColor);
                            info.setFGColor(foreColor);
                            info.setLabelID(labelID);
                            info.setBGEnable(bgenable);
                            info.setFGEnable(fgenable);

                            orderStatusInfos.put(value, info);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    this.companyProperties.put("OrderStatusInfo", orderStatusInfos);
                }
            }

            //Servlet Mapping
            NodeList servletItemList = document.getElementsByTagName("ServletMapping");

            // Only created when the section exists. Base entries go in first, so override entries
            // with the same Name replace them.
            if(servletItemList.getLength() > 0){
                Map<String , String> dataServletList = new HashMap<String, String>();
                Element eParentElement = (Element)servletItemList.item(0) ;
                NodeList eElementList = eParentElement.getElementsByTagName("Servlet");
                if(eElementList != null){
                    for(int i=0;i<eElementList.getLength();i++){
                        Element e =(Element)eElementList.item(i);
                        String serlvetName = e.getAttribute("Name");
                        String classname = e.getAttribute("ClassName");
                        dataServletList.put(serlvetName, classname);
                    }
                }
                // For example, base "Quote" → A with override "Quote" → B ends as "Quote" → B.
                if(!servletMappingResult.isEmpty()){
                    for ( Map.Entry<String, String> entry: servletMappingResult.entrySet()) {
                        dataServletList.put(entry.getKey(),entry.getValue());
                    }
                }

                this.companyProperties.put("ServletMapping", dataServletList);
            }


            // Company Info
            NodeList companyItemList = document.getElementsByTagName("LoopCompanyInfo");
            // Header contact fields come from attributes, while each Company branch comes from
            // child element text.
            if(companyItemList.getLength() > 0){
                Element eParentElement = (Element)companyItemList.item(0) ;
                CompanyInfo companyInfo = new CompanyInfo() ;
                String webSite = eParentElement.getAttribute("Website");
                String hotLine = eParentElement.getAttribute("Hotline");
                String fax = eParentElement.getAttribute("Fax");
                String email = eParentElement.getAttribute("Email");

                companyInfo.setWebsite(webSite);
                companyInfo.setHotline(hotLine);
                companyInfo.setFax(fax);
                companyInfo.setEmail(email);

                NodeList eElementList = eParentElement.getElementsByTagName("Company");

                if(eElementList!=null){
                    ArrayList<BrancherListItem> brancherListItems = new ArrayList<BrancherListItem>() ;
                    for(int i=0;i<eElementList.getLength();i++){
                        BrancherListItem brancherListItem = new BrancherListItem();
                        Element companyElement = (Element)eElementList.item(i);
                        String latitude = XmlParse.getValue(companyElement, "Latitude");
                        String longitude = XmlParse.getValue(companyElement, "Longitude");
                        String zhHansAddress= XmlParse.getValue(companyElement, "ZhHansAddress");
                        String zhHantAddress = XmlParse.getValue(companyElement, "ZhHantAddress");
                        String enAddress= XmlParse.getValue(companyElement, "EnAddress");
                        String phone= XmlParse.getValue(companyElement, "Phone");
                        String fax1= XmlParse.getValue(companyElement, "Fax");
                        // Two branch-name element names come from decodeString. The English branch
                        // name uses a literal name.
                        String zhHansBranchName = XmlParse.getValue(companyElement,decodeString((byte)encodedBytes[9], (short)216, (byte)encodedBytes[32]));
                        String zhHantBranchName = XmlParse.getValue(companyElement,decodeString((byte)encodedBytes[9], (short)(decodeKey&0x3bf), (byte)encodedBytes[32]));
                        String enBranchName = XmlParse.getValue(companyElement, "EnBranchName");
                        String zhHansCountry= XmlParse.getValue(companyElement, "ZhHansCountry");
                        String zhHantCountry= XmlParse.getValue(companyElement, "ZhHantCountry");
                        String enCountry= XmlParse.getValue(companyElement, "EnCountry");
                        String webSite1= XmlParse.getValue(companyElement, "Website");

                        brancherListItem.setLatitude(latitude);
                        brancherListItem.setLongitude(longitude);
                        brancherListItem.setZhHansAddress(zhHansAddress);
                        brancherListItem.setZhHantAddress(zhHantAddress);
                        brancherListItem.setEnAddress(enAddress);
                        brancherListItem.setPhone(phone);
                        brancherListItem.setFax(fax1);

                        brancherListItem.setZhHansBranchName(zhHansBranchName);
                        brancherListItem.setZhHantBranchName(zhHantBranchName);
                        brancherListItem.setEnBranchName(enBranchName);
                        brancherListItem.setZhHansCountry(zhHansCountry);
                        brancherListItem.setZhHantCountry(zhHantCountry);
                        brancherListItem.setEnCountry(enCountry);
                        brancherListItem.setWebsite(webSite1);

                        brancherListItems.add(brancherListItem);
                    }

                    companyInfo.setBrancherList(brancherListItems);
                }

                this.companyProperties.put("LoopCompanyInfo", companyInfo);
            }

        } catch (Exception e) {
            // Any unchecked failure in the sections above ends the parse here. Properties stored
            // before the failure remain, and later sections are left unset.
            e.printStackTrace();
        }
    }

    // Reads an asset file as text
    private String readAssetFile(String assetPath) throws IOException {

        // Reads a whole asset into a String in the platform default charset, with no decryption.
        // Only the root config.xml is read this way.
        Resources res = this.getResources();
        AssetManager assetManager = res.getAssets();
        InputStream is;
        // The stream comes from a static method found by reflection on the class that
        // ClassLookup.resolve returns, called with the asset manager and the path.
        try {
            is = (InputStream) ((Class<?>) ClassLookup.resolve(0, '\u8564', 3))
                    .getMethod("\u02cf", AssetManager.class, String.class).invoke(null, assetManager, assetPath);
        } catch (Throwable e) {
            // A reflective call wraps the real error, so its cause is rethrown when present and
            // the error itself otherwise.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }

        // Sizes the buffer from available() and fills it with a single read call.
        byte[] bytes = new byte[is.available()];
        is.read(bytes);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bos.write(bytes);
        bos.close();
        is.close();
        // Turns the bytes into text with the platform default charset.
        return bos.toString();
    }

    // Reads an asset file as text, decrypting it unless the app is debuggable
    private String readDecryptedAsset(String assetPath) throws IOException {
        // Same stream lookup as readAssetFile, but the bytes go through Utils.decryptBytes unless
        // the build is debuggable.
        Resources res = this.getResources();
        AssetManager assetManager = res.getAssets();
        InputStream is;
        try {
            is = (InputStream) ((Class<?>) ClassLookup.resolve(0, '\u8564', 3))
                    .getMethod("\u02cf", AssetManager.class, String.class).invoke(null, assetManager, assetPath);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }

        byte[] bytes = new byte[is.available()];
        is.read(bytes);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // A debuggable build returns the asset bytes as they are, so in that build the asset must
        // be stored unencrypted for parsing to succeed.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            bos.write(bytes);
        }else{
            byte resultBytes[];
            try {
                // A decryption failure is rethrown unchecked, so it passes by callers that catch
                // only IOException.
                resultBytes = Utils.decryptBytes(bytes);
            } catch (Exception e) {
                throw rethrow(e);
            }
            bos.write(resultBytes);
        }
        bos.close();
        is.close();
        return bos.toString();
    }

    /**
     * Returns null until setAppParamInfo has stored parameters.
     */
    public AppParamInfoResp getAppParamInfo(){
        AppParamInfoResp AppparamInfo = getSysProperty("MobileAppParamInfo");
        return AppparamInfo;
    }

    //set AppParamInfo
    public void setAppParamInfo( AppParamInfoResp appParamInfoResp){
        // Stored in sysProperties, which onCreate clears on each start.
        sysProperties.put("MobileAppParamInfo",appParamInfoResp);
    }

    // Get EncryptPassword boolean EncryptPasswordByCompany
    public boolean getEncryptMethodByCompany(){
        // Returns false when no app parameters have been stored yet.
        AppParamInfoResp AppparamInfo = getAppParamInfo();
        if (AppparamInfo == null) {
            return false;
        }
        return AppparamInfo.getEncryptMethodByCompany();
    }

    // Get PassWordExpiryDay int
   public int getClientPasswordExpiryDay(){
       // Returns −1 when no app parameters have been stored yet. Otherwise it parses the stored
       // expiry text with Utils.parseInt.
       AppParamInfoResp AppparamInfo = getAppParamInfo();
       if (AppparamInfo == null) {
           return -1;
       }
       return Utils.parseInt(AppparamInfo.getClientPasswordExpiryDay());
   }


    /**
     * The unchecked cast is erased at run time, so the try never sees a wrong type. A wrong T
     * fails with ClassCastException where the caller assigns the result. An unknown key returns
     * null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getSysProperty(String sKey){
        T result = null ;
        try{
            result = (T)sysProperties.get(sKey);
        }catch(Exception e){
            e.printStackTrace();
            Logr.d("*****Winvest getSysProperty ****:"+sKey+":"+e.getMessage());
            result = null ;
        }
        return result;
    }

    /**
     * Same generic lookup over companyProperties. An absent key returns null, and a wrong expected
     * type fails in the caller, not here.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCompanyProperty(String sKey){
        T result = null;
        try {
            result = (T) companyProperties.get(sKey);
        } catch (Exception e) {
            e.printStackTrace();
            Logr.d("*****Winvest getCompanyProperty ****:" + sKey + ":" + e.getMessage());
            result = null;
        }
        return result;
    }


    /**
     * Returns the ordered map from InputOrderTypeTab, or null when that section was absent.
     */
    public Map<String,OrderTypeTabInfo> getOrderTypeTabInfos(){
        return this.getCompanyProperty("InputOrderTypeTab");
    }

    /**
     * Throws NullPointerException when the config had no MarketTabInfo section. Returns null for
     * an unknown tab name.
     */
    public MarketTabInfo getMarketTabInfo(String marketTabName){
        Map<String, MarketTabInfo> marketTabMap = getCompanyProperty("MarketTabInfo");
        MarketTabInfo info =  marketTabMap.get(marketTabName);
        return info;
    }

    public MarketIndexTabInfo getMarketIndexTab(String iMarketTab){
        Map<String,MarketIndexTabInfo> marketIndexTabs = this.getCompanyProperty(decodeString((byte)encodedBytes[240], (short)encodedBytes[25], (byte)encodedBytes[32]));
        // The index tab section is named only in code; without it the screen keeps its layout's tabs.
        MarketIndexTabInfo info = marketIndexTabs == null ? null : marketIndexTabs.get(iMarketTab);
        return info;
    }

    /**
     * Expects the FundamentalTab section to exist. Returns null for an unknown tab name.
     */
    public FundamentalTabInfo getFundamentalTab(String sFundamentalTab){
        Map<String,FundamentalTabInfo> FundamentalTabs = this.getCompanyProperty("FundamentalTab");
        FundamentalTabInfo info = FundamentalTabs.get(sFundamentalTab);
        return info;
    }

    /**
     * Counts distinct TabNames, including disabled tabs.
     */
    public int getFundamentalTabSize(){
        Map<String,FundamentalTabInfo> FundamentalTabs = this.getCompanyProperty("FundamentalTab");
        return FundamentalTabs.size();
    }

    /**
     * Expects the OrderAllowByParam section to exist. Returns null for an unknown paramID.
     */
    public OrderParamInfo getOrderParamInfo(String sParam){
        Map<String,OrderParamInfo> PortfolioOrderParamInfos = this.getCompanyProperty("OrderAllowByParam");
        return  PortfolioOrderParamInfos.get(sParam);
    }

    /**
     * Expects the PortfoliosTab section to exist. Returns null for an unknown tab name.
     */
    public PortfolioTabInfo getPortfolioTabInfo(String sPortfolioTab){
        Map<String,PortfolioTabInfo> PortfolioTabInfos = this.getCompanyProperty("PortfoliosTab");
        return PortfolioTabInfos.get(sPortfolioTab);
    }

    /**
     * Expects the TransactionHistoryTab section to exist. Returns null for an unknown tab name.
     */
    public TransactionHistoryTabInfo getTransactionHistoryTabInfo(String sTransactionHistoryTab){
        Map<String,TransactionHistoryTabInfo> transactionHistoryTabInfos = this.getCompanyProperty("TransactionHistoryTab");
        return transactionHistoryTabInfos.get(sTransactionHistoryTab);

    }

    /**
     * Looks up the disclaimer by the current language's toString. It returns "" when that language
     * has no entry, even if the entry is disabled, and expects the DisclaimerInfo section to
     * exist.
     */
    public String getDisclaimerFile(){
        WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();
        HashMap<String,DisclaimerInfo> disclaimerInfoMap = this.getCompanyProperty("DisclaimerInfo");
        DisclaimerInfo disclaimerInfo = disclaimerInfoMap.get(preferenceManager.getLanguage().toString());
        if(disclaimerInfo != null){
            return disclaimerInfo.getFileName();
        }
        return "";
    }

    public boolean getOrderRequestInfoEnable(String key){
        Map<String , String> orderRequestinfo = this.getCompanyProperty(decodeString((byte)encodedBytes[6], (short)(encodedBytes[6] | 0x50), (byte)encodedBytes[32]));
        // True only for "Y", ignoring case. An absent key or section counts as disabled.
        String enable = orderRequestinfo == null ? null : orderRequestinfo.get(key);
        return "Y".equalsIgnoreCase(enable);
    }

    /**
     * Any failure, including an absent section, is caught and gives "". A tab or language with no
     * entry also gives "".
     */
    public String getHelpDisclaimerFile(String tabName){
        String fileName = "";
        try {
            Map<String,Map<String,HelpDisclaimerInfo>> HelpdisclaimerInfoTabMap = this.getCompanyProperty("HelpDisclaimerInfo");
            Map<String,HelpDisclaimerInfo> disclaimerInfoMap = HelpdisclaimerInfoTabMap.get(tabName);
            if(disclaimerInfoMap != null){
                HelpDisclaimerInfo disclaimerInfo = disclaimerInfoMap.get(WinvestPreferenceManager.getInstance().getLanguage().toString());
                if(disclaimerInfo != null){
                    fileName = disclaimerInfo.getFileName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;

    }

    /**
     * Returns the enabled language codes in config order, or null when no Languages section was
     * parsed.
     */
    public List<String> getLanguages(){
        List<String> languages = this.getCompanyProperty("Languages");
        return languages;
    }


    /**
     * Expects the MarketIndices section to exist. Returns null for a market whose indices element
     * was empty.
     */
    public List<String> getIndicesByName(IndexMarket marketName){
        Map<IndexMarket,List<String>> marketIndices = this.getCompanyProperty("MarketIndices");
        List<String> indices = marketIndices.get(marketName);
        return indices;
    }

    public Map<String,String> getPasswordRequired(){
        Map<String,String> passwordRequired = this.getCompanyProperty(decodeString((byte)encodedBytes[10], (short)109, (byte)encodedBytes[32]));
        // an absent section is skipped by parseConfig: no password rule then
        return passwordRequired != null ? passwordRequired : new HashMap<String,String>();
    }

    /**
     * Holds every Quote, enabled or not, keyed by Name.
     */
    public Map<String,MarketDataInfo> getMarketDataInfoMap(){
        return  this.getCompanyProperty("MarketDataInfo");
    }

    /**
     * Looks up the active source by marketDataName. It returns null when no Quote was enabled and
     * throws when the section is absent.
     */
    public MarketDataInfo getMarketDataInfo(){
        Map<String,MarketDataInfo> marketDataInfoMap = getMarketDataInfoMap();
        MarketDataInfo marketDataInfo = marketDataInfoMap.get(marketDataName);
        return marketDataInfo;
    }

    /**
     * Restores the value from the active MarketDataInfo. It throws when there is no active source.
     */
    public void resetClientLevelToDefault() {
        MarketDataInfo activeMarketDataInfo = this.getMarketDataInfo();
        this.dataFeedClientLevel = activeMarketDataInfo.getDataFeedClientLevel();
    }

    /**
     * Same restore for stockReal, with the same need for an active source.
     */
    public void resetStockRealToDefault() {
        MarketDataInfo activeMarketDataInfo = this.getMarketDataInfo();
        this.stockReal = activeMarketDataInfo.getStockReal();
    }


    public String getStockReal() {
        return stockReal;
    }

    public String getDataFeedClientLevel() {
        return dataFeedClientLevel;
    }


    public void setStockReal(String stockReal) {
        this.stockReal = stockReal;
    }


    public void setDataFeedClientLevel(String dataFeedClientLevel) {
        this.dataFeedClientLevel = dataFeedClientLevel;
    }

    /**
     * The map key comes from the same decodeString expression used when parsing. Expects that
     * section to exist.
     */
    public OtherMarketInfo getOtherMarketQuoteInfo(String marketName) {
        Map<String, OtherMarketInfo> companyQuoteMap = this.getCompanyProperty(decodeString((byte)encodedBytes[6], (short)(encodedBytes[2] + 1), (byte)encodedBytes[32]));
        return companyQuoteMap.get(marketName) ;
    }

    /**
     * Expects the OrderStatusInfo section to exist. Returns null for a status with no entry or one
     * whose colours failed to parse.
     */
    public OrderStatusInfo getOrderStatusInfo(String key) {
        Map<String , OrderStatusInfo> orderStatusInfos = this.getCompanyProperty("OrderStatusInfo");
        return orderStatusInfos.get(key);
    }

    /**
     * Expects the OrderTypeInfo section to exist. Returns null for an unknown value.
     */
    public OrderTypeInfo getOrderTypeInfo(String key) {
        Map<String,OrderTypeInfo> orderTypeInfoMap = this.getCompanyProperty("OrderTypeInfo");
        return orderTypeInfoMap.get(key);
    }

    public Map<String,CombineDialogInfo> getCombineDialogInfoMap(){
        return this.getCompanyProperty("CombineDialogInfo");
    }



    /**
     * Walks the MarketFlings map in config order and keeps only enabled entries.
     */
    public List<MarketFling> getDefaultSupportMarkets() {
        List<MarketFling> marketSelections = new ArrayList<MarketFling>();
        Map<String,MarketFling> marketSelectionsMap = this.getMarketFlings();
        for (MarketFling info : marketSelectionsMap.values()) {
            if(info.isEnable()){
                marketSelections.add(info);
            }
        }
        return marketSelections;
    }

    /**
     * Prefers the market ids from the app parameters, in their order. Falls back to the enabled
     * config markets when no parameters are stored or they list no ids.
     */
    public List<MarketFling> getSupportMarkets(){
        AppParamInfoResp aInfo = this.getAppParamInfo();
        List<MarketFling> marketFlings = new ArrayList<MarketFling>();
        if(aInfo != null){
            // getMarketFling returns null for an id not in MarketFlings, and that null is added as
            // it is.
            for (String marketid : aInfo.getSupportedMarkets()) {
                MarketFling mfling = this.getMarketFling(marketid);
                marketFlings.add(mfling);
            }
        }
        // For example, app parameters listing "A" give a one-item list, while no parameters give
        // getDefaultSupportMarkets.
        if(marketFlings.isEmpty()){
            marketFlings = this.getDefaultSupportMarkets();
        }
        return marketFlings;
    }

    public Map<String,MarketFling> getMarketFlings() {
        return this.getCompanyProperty("MarketFlings");
    }

    public MarketFling getMarketFling(String id) {
        Map<String,MarketFling> marketFlings = this.getCompanyProperty("MarketFlings");
        return marketFlings.get(id) ;
    }

    /**
     * True only when the MarketFlings Enable attribute is "Y", ignoring case. False when the
     * section is absent.
     */
    public boolean getMarketSeletionEnable(){
        String enable = this.getCompanyProperty("marketflings_enable");
        return "Y".equalsIgnoreCase(enable);
    }

    /**
     * Only stores the flag. Logging on and off happen elsewhere.
     */
    public void setLogonStreamingLib(boolean logon){
        this.logonStreamingLib = logon;
    }
    public boolean getLogonStreamingLib(){
        return this.logonStreamingLib;
    }

    public String getMarketDataConnectionMessageCode() {
        return marketDataConnectionMessageCode;
    }

    public void setMarketDataConnectionMessageCode(String marketDataConnectionMessageCode) {
        this.marketDataConnectionMessageCode = marketDataConnectionMessageCode;
    }

    public String getWinvestConnectionMessage() {
        return winvestConnectionMessage;
    }

    public void setWinvestConnectionMessage(String winvestConnectionMessage) {
        this.winvestConnectionMessage = winvestConnectionMessage;
    }

    /**
     * Re-applies the stored locale after any configuration change, so a system locale switch does
     * not override it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // While locale is null, the new configuration is left as the system supplied it.
        if(locale != null){
            newConfig.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Stops the two session-check services before the platform finishes terminating. A failure is
     * printed and does not block super.onTerminate.
     */
    @Override
    public void onTerminate() {
        Logr.e("*****************application Terminate*******");
        try {
            // stopService takes an explicit Intent for each service class.
            this.stopService(new Intent(this, CheckMarketDataSessionService.class));
            this.stopService(new Intent(this, WinvestCheckSessionService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onTerminate();
    }

    /**
     * Stores the caller's calendar object itself, so later changes by the caller show through
     * getEventCalendar.
     */
    public void setEventCalendar(Calendar eventCalendar) {
        this.eventCalendar = eventCalendar;
    }


    public Calendar getEventCalendar() {
        return eventCalendar;
    }


    /**
     * Fixed value of 2 that callers read.
     */
    public int getMaximumBackgroundThreadAllowed(){
        return 2 ;
    }


    /**
     * Changes only where later shortcuts go. Pages built earlier keep their items.
     */
    public void setPageSize(int size){
        this.pageSize = size;
    }



    /**
     * Builds the base menu pages from functionInfos. Items with Display on fill page 0 up to
     * pageSize, and every item after that goes on page 1, which can end up larger than pageSize.
     * Stock and install shortcuts are then added through addShortcutMenu. Any failure is logged
     * and stops the rest of the build.
     */
    private void setupMenus(){
        try {
            ArrayList<DragMenuItem> firstpageMenuItems = new ArrayList<DragMenuItem>();
            ArrayList<DragMenuItem> secondpageMenuItems = new ArrayList<DragMenuItem>();

            int menuIndex = 1;
            // getDragItemFor runs for every enabled function, but only those with Display set are
            // counted and placed.
            for (FunctionInfo function : functionInfos) {
                DragMenuItem item = getDragItemFor(function);
                if(function.getIsFunctionEnable() &&  function.getFunctionDisplay()){
                    // menuIndex counts from 1. With pageSize 21 and 25 displayed items, items 1 to
                    // 21 go on page 0 and 22 to 25 on page 1.
                    if(menuIndex > pageSize){
                        secondpageMenuItems.add(item);
                    }else{
                        firstpageMenuItems.add(item);
                    }
                    menuIndex++;
                }
            }

            DragMenusAdapter adapter = new DragMenusAdapter(Winvest.this, firstpageMenuItems);
            // Added at index 0. onCreate cleared menuAdapters first, so this page is always first.
            menuAdapters.add(0, adapter);

            // A second page is made only when some item overflowed, so a short menu has one page.
            if(!secondpageMenuItems.isEmpty()){
                DragMenusAdapter dfadapter = new DragMenusAdapter( Winvest.this,secondpageMenuItems);
                menuAdapters.add(1, dfadapter);
            }

            // Shortcuts come after the base pages so they take the free space on existing pages
            // before any new page is added.
            this.addStockShortcuts();
            this.addInstallShortcuts();

        } catch (Exception e) {
            e.printStackTrace();
            Logr.e("**********setupMenus*************:"+e.getMessage());
        }
    }



    /**
     * Adds one menu item for each saved stock shortcut. Each item targets the activity class of
     * function 000004 and carries the code and market code as its arguments.
     */
    private void addStockShortcuts() {

        Map<MarketID, CopyOnWriteArrayList<String>> shortcutStocks = menuController.getAllShortcutStocks();
        if(shortcutStocks != null) {
            for(MarketID marketID : shortcutStocks.keySet()) {
                if(marketID != null) {
                    for(String code : shortcutStocks.get(marketID)) {
                        if(code != null && !code.equals("")) {
                            // Returns null when function 000004 is not active. The item is then
                            // built with no target class.
                            Class<?> target = this.getTargetActivityClass("000004");
                            String text = code+"."+marketID.getCode();
                            // The text doubles as label, caption and activity code. For example,
                            // code "0005" with market code "X" gives "0005.X". Login is required
                            // when there is no active market data source.
                            DragMenuItem sitem = createDragMenuItem(this.getMarketDataInfo()!=null?this.getMarketDataInfo().getLoginRequire():true,text, "f_market_info", text, (Class) target, text);
                            sitem.setFunctionArgument(new String[] {code, marketID.getCode()});
                            // The activity code is the dotted text, so the same stock and market
                            // are never added twice.
                            if(!isFunctionExists(sitem.getActivityCode())) {
                                addShortcutMenu(sitem, false);
                            }
                        }
                    }
                }
            }

        }
    }



    /**
     * Restores saved install shortcuts. Dotted activity codes are argument-carrying items whose
     * target is the function named before the first dot. Plain codes are looked up among the
     * enabled install functions.
     */
    private void addInstallShortcuts() {
        List<MenuInfo> allInstallFunction = RuntimeData.getInstance().getAllInstallFunction();

        if(allInstallFunction != null) {
            for(MenuInfo menuInfo : allInstallFunction) {
                String activityCode = menuInfo.getActivityCode();
                // For example, "000020.abc" targets function "000020" while keeping "000020.abc"
                // as its own activity code.
                if(activityCode.contains(".")) {
                    // indexOf finds the first dot, so any later dots stay in the suffix.
                    String targetCode = activityCode.substring(0, activityCode.indexOf("."));
                    DragMenuItem sitem = new DragMenuItem();
                    sitem.setFunctionArgument(menuInfo.getFunctionArgument());
                    sitem.setFunctionText(menuInfo.getFunctionText());
                    sitem.setFunctionImageName(menuInfo.getFunctionImageName());
                    // These items can be deleted and never require login, whatever the target
                    // function says.
                    sitem.setIsDelete(true);
                    sitem.setLoginRequire(false);
                    sitem.setNative(false);
                    sitem.setTargetActivity(Winvest.getInstance().getTargetActivityClass(targetCode));
                    sitem.setActivityCode(activityCode);
                    if(!isFunctionExists(sitem.getActivityCode())) {
                        addShortcutMenu(sitem, false);
                    }
                } else {
                    // A plain code with no enabled install function is skipped silently.
                    FunctionInfo info = Winvest.getInstance().getInstallFunction(activityCode);
                    if(info != null) {
                        DragMenuItem sitem = this.getDragItemFor(info);
                        if(!isFunctionExists(sitem.getActivityCode())) {
                            addShortcutMenu(sitem, false);
                        }
                    }
                }
            }

        }
    }




    /**
     * Every item built here can be deleted. The other fields come straight from the arguments.
     */
    private static DragMenuItem createDragMenuItem(boolean isLoginRequire,String itemLabelID, String imageName, String text, Class<? extends Activity> activity, String code) {
        DragMenuItem sitem = new DragMenuItem();
        sitem.setItemLabelID(itemLabelID);
        sitem.setFunctionImageName(imageName);
        sitem.setFunctionText(text);
        sitem.setTargetActivity(activity);
        sitem.setActivityCode(code);
        sitem.setIsDelete(true);
        sitem.setLoginRequire(isLoginRequire);
        return sitem;
    }

    /**
     * Returns null for an index at or past the page count.
     */
    public DragMenusAdapter getMenuAdapter(int i) {
        if(i<menuAdapters.size()) {
            return menuAdapters.get(i);
        }
        return null;
    }

    /**
     * Public entry point used after startup. It builds the same item as addStockShortcuts, does
     * nothing if that code.market is already on the menu, and otherwise adds it and records the
     * stock in RuntimeData. needSave is passed to the listener as its refresh flag.
     */
    public void addStockShortcut(String code, MarketID marketID, boolean needSave) {

        try {
            String text = code+"."+marketID.getCode();
            Class<?> target = this.getTargetActivityClass("000004");
            DragMenuItem sitem = createDragMenuItem(this.getMarketDataInfo()!=null?this.getMarketDataInfo().getLoginRequire():true,text, "f_market_info", text, (Class) target, text);
            sitem.setFunctionArgument(new String[] {code, marketID.getCode()});
            // The duplicate check comes first, so RuntimeData gains the stock only when a menu
            // item was really added.
            if(isFunctionExists(sitem.getActivityCode())) {
                return;
            }
            addShortcutMenu(sitem, needSave);
            // Only the in-memory store is updated here. Any failure is printed and not rethrown.
            RuntimeData.getInstance().addStockShortcut(code, marketID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Puts the item on the first page with fewer than pageSize items, or on a new page at the end
     * when all are full. The listener is told which page changed and asked to wire the item's
     * click.
     */
    public void addShortcutMenu(DragMenuItem item ,boolean needRefresh) {

        boolean found = false;

        int pageIndex = 0;
        // For example, pageSize 21 and page sizes 21 and 5 put the item on page 1, which grows to
        // 6. Pages of 21 and 21 create page 2 instead.
        int count = getPageCount();
        for(int i = 0; i < count; i++) {
            DragMenusAdapter adapter = menuAdapters.get(i);
            if(adapter.getCount() < pageSize) {
                adapter.addItem(item);
                found = true;
                pageIndex = i;
                break;
            }
        }
        // The new page index equals the old page count, which is the position the new adapter is
        // appended at.
        if(!found) {
            pageIndex = count;
            ArrayList<DragMenuItem> items = new ArrayList<DragMenuItem>();
            items.add(item);
            DragMenusAdapter adapter = new DragMenusAdapter(Winvest.this, items);
            menuAdapters.add(adapter);

        }

        // Notifies only when a listener is set, with the page index and the caller's refresh flag.
        if(onUpdatePageMenuListener != null) {
            onUpdatePageMenuListener.onChange(pageIndex, needRefresh);
            onUpdatePageMenuListener.addOnMenuClickListener(item);
        }
    }



    /**
     * Counts the pages now held, including pages removed or added after startup.
     */
    public int getPageCount() {
        return menuAdapters.size();
    }



    /**
     * Returns the live list, so changes made by the caller change the menu pages themselves.
     */
    public ArrayList<DragMenusAdapter> getAllMenuAdapters() {
        return menuAdapters;
    }



    /**
     * Removes the adapter object itself. Nothing is done when it is not in the list.
     */
    public void removeMenuAdapter(DragMenusAdapter sAdapter) {
        menuAdapters.remove(sAdapter);
    }


    /**
     * Only one listener is kept, and setting a new one replaces the previous one.
     */
    public void setOnUpdatePageMenuListener(OnUpdatePageMenuListener onUpdatePageMenuListener) {
        this.onUpdatePageMenuListener = onUpdatePageMenuListener;
    }

    /**
     * Scans every item on every page and compares activity codes ignoring case. An item whose
     * activity code is null makes the comparison throw.
     */
    public boolean isFunctionExists(String functionCode) {

        for(DragMenusAdapter adapter : menuAdapters) {
            for(DragMenuItem item : adapter.getItems()) {
                if(item.getActivityCode().equalsIgnoreCase(functionCode)) {
                    return true;
                }
            }
        }
        return false;
    }



    /**
     * Terms pages are served from the asset folder by URL, one Chinese and one English.
     */
    private final String zhCNFileName = "file:///android_asset/terms_cn.html";
    private final String enFileName = "file:///android_asset/terms_en.html";

    /**
     * Both zh_CN and zh_TW get the Chinese file. Any other language gets the English one.
     */
    public String getTermsFileName(){
        WinvestPreferenceManager pManager = WinvestPreferenceManager.getInstance();
        if(Language.zh_CN.equals(pManager.getLanguage()) || Language.zh_TW.equals(pManager.getLanguage())){
            return zhCNFileName;
        } else {
            return enFileName;
        }
    }





    /**
     * Stores only the page number, with no range check against getPageCount.
     */
    public void setCurrenctPage(int currentPage ){
        this.currentPage=currentPage;
    }

    public int getCurrenctPage(){
        return currentPage;
    }

    /**
     * Returns 0 whatever the state.
     */
    public int getApplicationUnreadCount() {
        return 0;
    }

    /**
     * Counts badges per function code. For 000013 it counts pending installs not yet on the menu.
     * For 000008 it counts stored messages for the current account that are not marked "Y" as
     * read. Any other code gives 0.
     */
    public int getFunctionUnreadCount(String functionCode) {
        int unRead = 0;

        // For example, three pending installs with one already on the menu give 2.
        if ("000013".equalsIgnoreCase(functionCode)) {
            List<DragMenuItem> serverList = this.getPendingInstalls();
            for (DragMenuItem item : serverList) {
                boolean isInstalled = this.isFunctionExists(item.getActivityCode());
                if (!isInstalled) {
                    unRead++;
                }
            }

        } else if ("000008".equalsIgnoreCase(functionCode)) {
            // Opens a new DatabaseImpl on each call, using the application context so the call
            // does not hold on to an activity.
            DatabaseImpl db = new DatabaseImpl(this.getApplicationContext());
            ArrayList<MessageEntry> meList = db.getMessages(getCurrentAccId());
            if (meList != null) {
                for (MessageEntry me : meList) {
                    if (!"Y".equalsIgnoreCase(me.getIsRead())) {
                        unRead++;
                    }
                }
            }
        }
        return unRead;
    }


    /**
     * Returns the investor type of the first trading account whose type matches the saved account
     * type, ignoring case. Returns "" when not logged in or when nothing matches.
     */
    public  String getCurrentTradingAccInvestorTypeID(){
        String investorTypeID = "";
        String accType = preferenceManager.getAccountType();

        List<TradingAccInfoResp> tradingAccInfos = getCurrentTradingAccList();
        if(tradingAccInfos != null){
           for(TradingAccInfoResp aInfo:tradingAccInfos){
               if(accType.equalsIgnoreCase(aInfo.getAccountType())){
                   investorTypeID = aInfo.getInvestortypeID();
                   break;
               }
           }
        }
        return investorTypeID;
    }

    /**
     * Same matching as getCurrentTradingAccInvestorTypeID but returns the account sequence.
     * Returns "" when not logged in or when nothing matches.
     */
    public  String getCurrentTradingAccSeq(){
        String tradingAccSeq = "";
        String accType = preferenceManager.getAccountType();
        List<TradingAccInfoResp> tradingAccInfos = getCurrentTradingAccList();
        if(tradingAccInfos != null){
            for(TradingAccInfoResp aInfo:tradingAccInfos){
                if(accType.equalsIgnoreCase(aInfo.getAccountType())){
                    tradingAccSeq = aInfo.getTradingAccSeq();
                    break;
                }
            }
        }
        return tradingAccSeq;
    }

    /**
     * Returns null when nobody is logged in, which is why both callers above check it.
     */
    public List<TradingAccInfoResp>  getCurrentTradingAccList(){
        LoginInfoResp loginInfo = WinvestLoginManager.getInstance().getLoginAccountDetail();
        if(loginInfo!=null){
            return loginInfo.getTradingAccinfoList();
        }
        return null;
    }


    /**
     * Returns "" when nobody is logged in. The unread message count uses this id.
     */
    public  String getCurrentAccId(){
        String clientId = "";
        LoginInfoResp loginInfo = WinvestLoginManager.getInstance().getLoginAccountDetail();
        if(loginInfo!=null){
            clientId = loginInfo.getClientId();
        }
        return clientId;
    }



    /**
     * Returns the logged-in account's data-feed client name trimmed by Utils.trim, or "" when
     * nobody is logged in.
     */
    public String getDataFeedClientID(){
        String dataFeedClientName = "";
        LoginInfoResp loginInfo = WinvestLoginManager.getInstance().getLoginAccountDetail();
        if(loginInfo!=null){
            dataFeedClientName = Utils.trim(loginInfo.getDataFeedClientName());
        }
        return dataFeedClientName;
    }

    /**
     * Returns null when the config had no LoopCompanyInfo section.
     */
    public  CompanyInfo getCompanyInfo() {
        CompanyInfo info = this.getCompanyProperty("LoopCompanyInfo");
        return info;
    }


    /**
     * Plain flag set by one screen and read by another. Nothing here acts on it.
     */
    public void setRestoreMainLayout(boolean restore) {
       this.restoreMainLayout = restore;
    }

    public boolean getRestoreMainLayout(){
        return this.restoreMainLayout;
    }

    /**
     * Expects a ServletMapping section. The class name returned already has any Quote override
     * merged in.
     */
    public String getServletClassName(String servletName){
        Map<String, String> servletClassMap = this.getCompanyProperty("ServletMapping");
        return servletClassMap.get(servletName);
    }


    /**
     * Returns null for a code that is not an enabled install function.
     */
    public FunctionInfo getInstallFunction(String activityCode) {
        return installFunctions.containsKey(activityCode)?installFunctions.get(activityCode):null;
    }




    /**
     * Returns the live list, so the caller can change the pending set directly.
     */
    public List<DragMenuItem> getPendingInstalls() {
        return pendingInstalls;
    }




    /**
     * A null or empty argument is ignored, so passing an empty list does not clear the pending
     * installs. Otherwise the contents are replaced by a copy of the given items.
     */
    public void setPendingInstalls(List<DragMenuItem> pendingInstalls) {

        if(!Utils.isNullOrEmpty(pendingInstalls)) {
            this.pendingInstalls.clear();
            this.pendingInstalls.addAll(pendingInstalls);
        }
    }


    /**
     * Returns a new list, so changing it leaves installFunctions untouched. HashMap order means
     * the order is unspecified.
     */
    public List<FunctionInfo> getServicesFunctions() {
        List<FunctionInfo> result = new ArrayList<FunctionInfo>();
        for(FunctionInfo function : this.installFunctions.values()) {
            result.add(function);
        }
        return result;
    }




    /**
     * Resolves the code to an active function and its class, redirects to function 100001 when
     * login is needed and the user is not logged in, and then calls the target's static launch
     * method by reflection. Empty codes, a null context or an unknown or unloadable function
     * return without doing anything.
     */
    public void launchActivity(Context context, String functionCode, ActivityLaunchArgument argument) {
        if(Utils.isNullOrEmpty(functionCode) || context == null) {
            return;
        }

        // Looks the code up in activeFunctionInfos, so install functions can be launched as well
        // as loop functions.
        FunctionInfo info = this.getActiveFunctionInfo(functionCode);
        Class target = info != null ? loadFunctionClass(info) : null;

        if(info == null || target == null) {
            return;
        }
        // if not login
        if(info.getIsLoginrequire() && !WinvestLoginManager.getInstance().isLogin()) {
            // The original code goes into the new argument so the login screen can know where to
            // continue. If function 100001 is not active, target becomes null and nothing is
            // launched.
            target = this.getTargetActivityClass("100001");
            argument = new ActivityLaunchArgument(false, functionCode);
        }

        // Every reflective failure below is caught and logged, so a bad target class never throws
        // to the caller.
        if(target != null) {

            try {
                // The target must declare a public static launch(Context, Class,
                // ActivityLaunchArgument). The null receiver requires it to be static.
                Method method = target.getMethod("launch", Context.class, Class.class, ActivityLaunchArgument.class);
                method.invoke(null, context, target, argument);

            } catch (SecurityException e) {
                Logr.e("************launchFunctionActivity***********"+target.getName());
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                Logr.e("************launchFunctionActivity***********"+target.getName());
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                Logr.e("************launchFunctionActivity***********"+target.getName());
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                Logr.e("************launchFunctionActivity***********"+target.getName());
                e.printStackTrace();
            }


        }
    }


    /**
     * Returns the class of the first active function whose code matches, ignoring case. Returns
     * null when none matches or the class cannot be loaded.
     */
    public Class<?> getTargetActivityClass(String functionCode) {
        Class target = null;
        for(FunctionInfo info : activeFunctionInfos) {
            if(info.getFunctionCode().equalsIgnoreCase(functionCode)) {
                target = loadFunctionClass(info);
                break;
            }
        }
        return target;
    }




    /**
     * Same case-insensitive first-match scan, returning the FunctionInfo itself, or null when none
     * matches.
     */
    public FunctionInfo getActiveFunctionInfo(String functionCode) {
        FunctionInfo target = null;
        for(FunctionInfo info : activeFunctionInfos) {
            if(info.getFunctionCode().equalsIgnoreCase(functionCode)) {
                target = info;
                break;
            }
        }
        return target;
    }




    /**
     * Returns null for an empty class name or a class that cannot be found. The not-found case is
     * printed.
     */
    private static Class<?> loadFunctionClass(FunctionInfo info) {
        Class target = null;
        try {
            if(!Utils.isNullOrEmpty(info.getClassName()))
                target = Class.forName(info.getClassName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return target;
    }





    /**
     * True for any enabled loop or install function. Disabled ones were never added to
     * activeFunctionInfos.
     */
    public boolean isFunctionEnable(String functionCode) {
        return getActiveFunctionInfo(functionCode) != null;
    }


    /**
     * Turns a FunctionInfo into a menu item. Returns null for null input. An unknown image name
     * gives resource id 0, and an unloadable class leaves the target unset.
     */
    public DragMenuItem getDragItemFor(FunctionInfo functionInfo) {
        DragMenuItem result = null;
        if(functionInfo != null) {
            // Looks the image up by name among this package's drawables.
            int imgRscID = this.getResources().getIdentifier( functionInfo.getImgPath(), "drawable", this.getPackageName());
            result = new DragMenuItem();
            result.setItemLabelID(functionInfo.getLabelID());
            result.setFunctionImageRscId(imgRscID);
            result.setFunctionImageName(functionInfo.getImgPath());
            // Sequence text is turned into an int by Utils.parseInt.
            result.setItemSequence(Utils.parseInt(functionInfo.getItemSequence()));
            try {
                if(!Utils.isNullOrEmpty(functionInfo.getClassName()))
                    result.setTargetActivity(Class.forName(functionInfo.getClassName()));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            result.setActivityCode(functionInfo.getFunctionCode());
            result.setIsDelete(functionInfo.getIsIsDelete());
            result.setLoginRequire(functionInfo.getIsLoginrequire());
        }
        return result;
    }


    /**
     * True only for the three enum values HO, HA and HNX. Any other value, including null, gives
     * false.
     */
    public boolean isVnMarket(MarketID marketID){
        return MarketID.HO == marketID || MarketID.HA == marketID || MarketID.HNX == marketID ;
    }

    /**
     * Stores the registration id for getGCMRegID.
     */
    public void setGCMRegID(String regid) {
        this.gcmRegId = regid;

    }


    public String getGCMRegID() {
        return this.gcmRegId ;
    }


    // encrypt PIN and generateMAC
    public  String encryptPIN(String pin,String accountId){

        // Reads the WebPinApi settings, loads the RSA public key from Modulus and Exponent, and
        // asks WPProtect for an encrypted PIN block with a MAC. Any failure, including an absent
        // WebPinApi section, is logged and leaves the result "".
        String pinBlockString = "";
        try {
            Map<String, String> webPinApi = this.getCompanyProperty("WebPinApi");
            String macData = webPinApi.get("MacData");
            String modulus = webPinApi.get("Modulus");
            String exponent = webPinApi.get("Exponent");
            String strAccountOverride = webPinApi.get("AccountOverride");
            String strHashMode = webPinApi.get("HashMode");
            String strDesMode = webPinApi.get("DesMode");

            // HashMode and DesMode are stored as text and parsed to ints here.
            int hashMode =Utils.parseInt(strHashMode);
            int desMode =Utils.parseInt(strDesMode);

            WPProtect wpProtect = new WPProtect();
            wpProtect.setRSAPKey(modulus, exponent);
            String cardStr = null;
            String accountNumber = accountId;

            // && binds tighter than ||, so the PIN becomes "0" either when it is longer than 12
            // characters or when AccountOverride is "0". For example, a 13-character PIN is
            // replaced by "0".
            if(pin != null && pin.length() > 12 || "0".equals(strAccountOverride)){
                pin = "0";
            }
            // The null argument fills the card slot, since cardStr is never set.
            pinBlockString = wpProtect.encryptAlphaPINAndGenerateMAC(hashMode,desMode,null,accountNumber,pin,macData);
            wpProtect.getMessageMAC();


        } catch (Exception e) {
            e.printStackTrace();
            Logr.e("encryptPIN:"+e.getMessage());
        }
        return pinBlockString;

    }

    /**
     * Builds a device id string from the hashes of the device id, SIM serial and Android ID. The
     * same inputs give the same UUID on each call.
     */
    public String getIdentifierID() {
        TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice, tmSerial, androidId;
        // String concatenation turns a null value into the text "null", so absent values still
        // give a fixed hash.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();

        androidId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The Android ID hash fills the high 64 bits, sign-extended from int. The device id hash
        // shifted left by 32 is ORed with the serial hash to form the low bits.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    /**
     * Returns "" when onCreate could not read the signature.
     */
    public String getApkMD5() {
        return apkMd5;
    }


    /**
     * Table read only by decodeString. Callers index into it for their arguments, and decodeString
     * walks it from a start position.
     */
    private static final byte[] encodedBytes = {65, (byte)230, 123, (byte)232, 44, (byte)250, 14, 3, (byte)218, 25, 15, 1, (byte)239, 7, (byte)255, (byte)233, 35, (byte)246, 2, 15, (byte)225, 26, 14, 6, (byte)208, 49, (byte)240, 14, (byte)246, 6, (byte)231, 20, 13, (byte)249, 19, 14, 5, (byte)244, (byte)251, 3, (byte)251, (byte)238, 36, (byte)245, (byte)255, 20, (byte)246, 7, 0, 30, 20, (byte)238, (byte)230, 32, 1, 0, (byte)224, 42, (byte)254, (byte)253, 10, 7, (byte)214, (byte)252, 15, (byte)225, 26, 14, 7, (byte)207, 49, (byte)240, 14, (byte)246, 6, (byte)231, 20, 13, (byte)249, 22, 5, (byte)249, 11, 7, 0, (byte)236, (byte)239, 29, 4, 1, (byte)254, 11, (byte)243, (byte)255, 5, 15, 22, 14, (byte)250, 15, (byte)237, 7, (byte)255, (byte)235, 40, (byte)240, 14, 1, (byte)248, (byte)252, 2, 38, (byte)245, (byte)254, 14, (byte)220, 21, 18, (byte)250, (byte)251, 16, (byte)222, 37, (byte)251, 6, (byte)242, 18, 19, 1, 5, (byte)249, 4, (byte)243, (byte)239, 20, 13, 5, (byte)245, 10, (byte)244, 0, 36, (byte)243, 2, 14, (byte)225, 20, 13, 5, (byte)241, 15, 2, (byte)214, 38, (byte)249, 10, 34, (byte)246, 14, (byte)240, 20, (byte)252, 4, (byte)216, (byte)252, 2, 42, (byte)244, 2, 11, (byte)250, 38, (byte)246, 10, 10, (byte)240, 2, (byte)223, 38, (byte)250, 18, (byte)240, 3, 18, (byte)242, 14, 21, 18, (byte)250, (byte)251, 16, (byte)214, 38, (byte)247, 6, (byte)251, 3, 15, (byte)226, 14, 2, 37, (byte)251, 6, (byte)242, (byte)233, 25, 16, (byte)242, 14, (byte)212, 42, (byte)244, 2, 11, (byte)250, 5, 15, (byte)221, 23, (byte)255, 0, (byte)238, 34, (byte)252, (byte)249, 17, (byte)229, 26, 18, 4, 1, 6, 6, (byte)250, 45, (byte)255, 4, (byte)242, 14, 12, (byte)219, 27, (byte)245, 12, 1, (byte)225, 36, (byte)249, 9};


    /**
     * Masked with constants at some call sites to form offsets passed to decodeString.
     */
    private static int decodeKey = 235;

    // Builds a string from the encoded byte table
    private static String decodeString(int start, short offset, short length) {
        // The first character is start + 65. Each following character adds the table byte at the
        // next position, minus 1, to the previous value. The result has length + 3 characters, and
        // reading starts at table position 235 − offset.
        int value = start + 65;
        int index = 0;
        byte[] data = encodedBytes;
        // The result length is three more than the length argument, so a length of 0 still gives
        // three characters.
        int size = length + 3;
        // Callers must keep 235 − offset plus the result length inside the table, or the loop
        // reads past its end.
        int position = 235 - offset;
        byte[] result = new byte[size];
        if (data == null) {
            value = size + position - 1;
            position++;
        }
        while (true) {
            // Only the low 8 bits of the running value are kept. The String constructor with a
            // high byte of 0 maps each byte to the character 0 to 255.
            result[index] = (byte) value;
            if (++index == size) {
                return new String(result, 0);
            }
            // The running value carries over between characters, so every character depends on all
            // the table bytes read before it.
            value = value + data[position] - 1;
            position++;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception leaves callers that do not declare it.
        // Callers write throw rethrow(...) so the compiler treats the path as ending there.
        throw (T) thrown;
    }

}
