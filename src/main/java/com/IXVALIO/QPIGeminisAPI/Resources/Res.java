/*
 * Constant strings and server settings shared across the library. The string class holds
 * preference keys that QPISystemSettings uses to store the sector list, plus field-name and error
 * strings. The server class builds the redirect URL from the host. rt_svr stays empty until it is
 * assigned, and RefreshTimerTask reads it when it is constructed. getServerErrMsg turns
 * QPIDataSwitcher error codes into messages for the user.
 */
package com.IXVALIO.QPIGeminisAPI.Resources;

import android.content.Context;

import com.IXVALIO.QPIGeminisAPI.QPIDataSwitcher;

public class Res {
	
	public final static class string {

		// Shared Preferences Keys
		public final static String PREF_KEY_SECTOR_SIZE = "pref_key_sector_size";
		/**
		 * Key prefix: "_<index>" holds each sector's code entry and "_<code>_<field>" holds its
		 * other fields, as written by setSectorList.
		 */
		public final static String PREF_KEY_SECTOR = "pref_key_sector";
		public final static String PREF_KEY_LAST_DATATYPE = "pref_key_datatype";
		public final static String PREF_KEY_LAST_CODE = "pref_key_code";
		public final static String PREF_KEY_SAVED_DATE = "pref_key_saved_date";
		
		public final static String VERSION = "1.0.0";
		public final static String STR_NOMINAL = "nom";
		public final static String STR_CLOSE = "close";
		
		public final static String STR_LAST = "last";
		public final static String STR_CHG = "chg";
		public final static String STR_TURNOVER = "turnover";
		public final static String STR_VOL = "volume";
		
		public final static String STR_RANKING = "ranking";
		public final static String STR_LIST = "list";
		
		
		// Server Error Message
		
		public final static String STR_ERR = "err";
		public final static String STR_ERR_MSG = "err_msg";
		public final static String ERR_LOGIN_FAILED = "Login Failed";
		public final static String ERR_SESSION_NOT_FOUND = "Session not found";
		
		public final static String STR_YIELD = "yield";
		public final static String STR_TITLE = "title";
		public final static String STR_UPDTIME = "updtime";
		public final static String STR_BID_P = "b_p";
		public final static String STR_BID_S = "b_s";
		public final static String STR_BID_O = "b_o";
		public final static String STR_ASK_O = "a_o";
		public final static String STR_ASK_P = "a_p";
		public final static String STR_ASK_S = "a_s";
		public final static String STR_OPEN = "open";
		public final static String STR_HIGH = "high";
		public final static String STR_LOW = "low";
		public final static String STR_BID = "bid";
		public final static String STR_ASK = "ask";
		/**
		 * setSectorList stores the map entry with this key under the index key rather than under
		 * the code-based key.
		 */
		public final static String STR_CODE = "code";
		public final static String STR_EPS = "eps";
		public final static String STR_MKT_CAP = "mkt_cap";
		public final static String STR_MKT_SC = "marketsc";
		public final static String STR_LOT = "lot";
		public final static String STR_WARRANT = "warrant";
		public final static String STR_CBBC = "cbbc";
		public final static String STR_PUT_CALL = "put_call";
		public final static String STR_SUSPENDED = "suspended";
		/**
		 * getSavedSectorName hard-codes "_name", "_tcname" and "_scname" as suffixes, so changing
		 * this value or STR_TC_NAME and STR_SC_NAME makes saved sector names unreadable.
		 */
		public final static String STR_EN_NAME = "name";
		public final static String STR_PCHG = "pchg";
		public final static String STR_PE = "pe";
		public final static String STR_PREV = "prev";
		public final static String STR_52WH = "52wh";
		public final static String STR_52WL = "52wl";
		public final static String STR_INDICES_PCHG = "percent_chg";
		public final static String STR_BID_SPREAD = "bid_spread";
		public final static String STR_ASK_SPREAD = "ask_spread";
		
		public final static String STR_TC_NAME = "tcname";
		public final static String STR_SC_NAME = "scname";
		
		public final static String STR_SECTOR_CODE = "sector_code";
	}
	
	public final static class server {
		/** host:port of the QPI server, from the system property qpi.host */
		public final static String host = System.getProperty("qpi.host", "127.0.0.1:18084");
		/**
		 * Computed once when Res.server is first loaded, so setting qpi.host after that point has
		 * no effect on this URL.
		 */
		public final static String redirect = "http://" + host + "/pjserver/redirect.revamp.html";
		
		/**
		 * Null until assigned. RefreshTimerTask calls concat on it in a field initializer, so it
		 * must be set before any RefreshTimerTask is constructed, or construction throws
		 * NullPointerException.
		 */
		public static String rt_svr;
	}

	/**
	 * INVALID_STOCK_CODE, NETWORK_ERROR, INVALID_PARAM, INTERNAL_ERROR and INVALID_SESSION each
	 * get a fixed message. Any other code, including UNEXPECTED_ERROR, falls through to the
	 * generic message.
	 */
	public static String getServerErrMsg(Context context, int errCode) {
		switch(errCode){
		case QPIDataSwitcher.INVALID_STOCK_CODE:
			return "Invalid stock code";
		case QPIDataSwitcher.NETWORK_ERROR:
			return "Network error.";
		case QPIDataSwitcher.INVALID_PARAM:
			return "Parameter supplied is incorrect.";
		case QPIDataSwitcher.INTERNAL_ERROR:
			return "Internal server error.";
		case QPIDataSwitcher.INVALID_SESSION:
			return "Invalid session, session expired or not found.";
		default:
			break;
		}
		return "Unexpected error.";
	}
}
