/*
 * Process-wide mutable static state. QPIAsyncTask writes error codes to resultCode, and
 * RefreshTimerTask reads uid, dom and sid to build its URL, so these three must be assigned before
 * one is created.
 */
package com.IXVALIO.QPIGeminisAPI.util;

public class QPIGlobals {
	public static boolean isTimeout = false;
	public static boolean isDataCallback = false;
	public static int resultCode = 0;
	
	public static boolean hasAlert = false;
	public static boolean hasTickerHShares = false;
	public static boolean hasStock = false;
	public static boolean hasBA = false;
	public static boolean hasMarketDepth = false;
	public static boolean hasHFI = false;
	public static boolean hasSHAH = false;
	public static boolean hasHKI = false;
	public static boolean hasSZAH = false;
	public static boolean hasSHART = false;
	public static boolean hasNews = false;
	public static boolean hasSHIRT = false;
	
	public static String sid;
	public static String uid;
	public static String dom;

}
