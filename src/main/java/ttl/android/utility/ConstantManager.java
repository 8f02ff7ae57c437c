/*
 * Holds shared string constants: placeholder texts, named message and action keys, market data
 * source labels, and external-storage paths.
 */
package ttl.android.utility;

import android.os.Environment;

public class ConstantManager {
	
	public static final String GCM_EXTRA_MESSAGE = "GCMMsg";
	
	public static final String NA_STRING = "N/A";
	
	public static final String ERROR_STRING = "SYSTEM ERROR";
	
	public static final String HYPHEN = "-";
	
	public static final String Empty_STRING = "";
	
	/**
	 * Read from Environment when the class is first initialized, so every path built from it is
	 * fixed at that moment.
	 */
	public static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	public static final String SDCARD_PATH = SDCARD_ROOT + "/AWinVest/";
	
	/**
	 * Built directly under SDCARD_ROOT, not under SDCARD_PATH; SDCARD_THEME_PKG_DIR nests inside
	 * it.
	 */
	public static final String SDCARD_FILE_SAVE_PATH = SDCARD_ROOT + "/File/";
	
	public static final String SDCARD_THEME_PKG_DIR = SDCARD_FILE_SAVE_PATH + "AWinVestTheme_pkg/";
	
	public static final String GCM_MESSAGE_ACTION = "GCM_MESSAGE_ACTION";
	
	public static final String MARKETDATA_AASTOCK = "AAStock";
	
	public static final String MARKETDATA_LUSO = "Luso";
	
	public static final String THEME_DIR_NAME = "AWinVestTheme";

	public static final String CHECK_WINVEST_LOGIN_SESSION_ACTION = "CHECK_WINVEST_LOGIN_SESSION_ACTION";
	
	public static final String CHECK_MARKETDATA_LOGIN_SESSION_ACTION = "CHECK_MARKETDATA_LOGIN_SESSION_ACTION";
	
	public static final String MARKETDATA_RECEIVER = "MarketDataReceiver";
}
