/*
 * Static helpers for the quote app: locale classification, DecimalFormat output with a small
 * upward bias, re-decoding strings as GB2312 or BIG5, SHA-1 hex digests, Android network checks, a
 * page fetch through Apache HttpClient and company-code lookups. fetchPage ties several together.
 * getNetworkType decides whether the system default proxy is used, and cookies are loaded from
 * ValleTroDatafeedManager before the request and saved back to it afterwards.
 */
package com.valletro.quote;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.valletro.datafeed.ValleTroDatafeedManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpHost;
import org.apache.http.client.CookieStore;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class AppUtil {
	
	/**
	 * Returns 0 for a missing locale or any language other than zh, 1 for zh with country CN in
	 * either case, and 2 for zh with any other country.
	 */
	public static int getLocaleType() {
		Locale locale = Locale.getDefault();
		if (locale == null){
			return 0;
		}
		if (locale.getLanguage().equalsIgnoreCase("zh")) { //$NON-NLS-1$
			//zh, chinese
			if (locale.getCountry().equalsIgnoreCase("cn")) { //$NON-NLS-1$
				// CN, china
				return 1;
			} else {
				// TW, taiwan or others
				return 2;
			}
			 
		} else {
			//english and others
			return 0;
		}
	}
	
	public static String formatDouble(double value, String format) {
		// Adding 1e-8 tips exact halves upward before rounding: with "0.00", 0.125 alone rounds to
		// 0.12 under DecimalFormat's default half-even mode, but 0.12500001 gives 0.13.
		return new DecimalFormat(format).format(value + 0.00000001d);
	}
	
	public static String decodeGb2312(String gbk) {
		String decode = null;
		// Null or whitespace-only input is returned unchanged; a decoding exception leaves the
		// result null.
		if (gbk != null && ! gbk.trim().equals("")) { //$NON-NLS-1$
			// regular gb2312
			try {
				// ISO-8859-1 maps each char below 256 back to one byte of the same value,
				// recovering raw bytes that were read as Latin-1 so they can be decoded as GB2312.
				byte[] bs = gbk.getBytes("ISO-8859-1");//$NON-NLS-1$
				decode = new String(bs, "GB2312"); //$NON-NLS-1$
			} catch (Exception e) {}
		} else {
			decode = gbk;
		}
		return decode;
	}
	
	/**
	 * Same steps as decodeGb2312, with BIG5 as the target charset.
	 */
	public static String decodeBig5(String gbk) {
		String decode = null;
		if (gbk != null && ! gbk.trim().equals("")) { //$NON-NLS-1$
			// regular BIG5
			try {
				byte[] bs = gbk.getBytes("ISO-8859-1");//$NON-NLS-1$
				decode = new String(bs, "BIG5"); //$NON-NLS-1$
			} catch (Exception e) {}
		} else {
			decode = gbk;
		}
		return decode;
	}
	
	/**
	 * Null or unparsable text yields 0 instead of an exception.
	 */
	public static double parseDoubleSafe(String str) {
		try {
			return Double.parseDouble(str);
		} catch (Exception e) {
			return 0d;
		}
	}
	
	/**
	 * Parses with parseDoubleSafe, so bad input formats as zero, then applies the same 1e-8 bias
	 * as formatDouble.
	 */
	public static String formatParsed(String str, String format) {
		double value = parseDoubleSafe(str);
		return new DecimalFormat(format).format(value + 0.00000001d);
	}
	
	public static String sha1Hex(String inputS){
		// Hashes the default-charset bytes and returns 40 uppercase hex characters; a null
		// argument throws here, while a digest failure returns null.
		byte[] tmp = inputS.getBytes();
		String result = null;
		try {
			MessageDigest digester = MessageDigest.getInstance("SHA-1");
			
			digester.update(tmp);
			byte[] b = digester.digest();
			result = toHex(b);
		} catch (Exception e) {
		}
		return result;
	}
	
	private static final String HEX_DIGITS = "0123456789ABCDEF"; //$NON-NLS-1$
	
	public static String toHex(byte[] input) {
		if (input == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(input.length * 2);
		for (byte b : input) {
			// Masking before the shift avoids sign extension, so byte -1 (0xFF) yields F and F
			// instead of a negative index.
			sb.append(HEX_DIGITS.charAt((b & 0xF0) >> 4)).append(
					HEX_DIGITS.charAt((b & 0x0F)));
		}
		return sb.toString();
	}
	
	public static String getNetworkType(Context context) {
		// Returns "wifi" when the active network's type name is wifi in any case, otherwise the
		// network's extra info or "". It returns "" when no network is active or any call throws.
		String networkType = ""; //$NON-NLS-1$
		ConnectivityManager cm = null;
		try {
			cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null) {
				if (ni.getTypeName().toLowerCase().equals("wifi")) { //$NON-NLS-1$
					networkType = "wifi"; //$NON-NLS-1$
				} else {
					networkType = ni.getExtraInfo();
					if (networkType == null) {
						networkType = ""; //$NON-NLS-1$
					}
				}
			}
		} catch (Exception e) {}
		
		return networkType;
	}
	
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		
		// True as soon as any reported network is CONNECTED; a missing service or list gives
		// false.
		NetworkInfo[] infos = cm.getAllNetworkInfo();
		if (infos != null) {
			for (int i = 0; i < infos.length; i++) {
				if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	public static String fetchPage(Context cxt, String urlstr) throws IOException {
		DefaultHttpClient client;
		
		int port = 0;
		String host = null;
		
		// Only non-wifi connections use the system default proxy; a negative port falls back to
		// 80.
		if (!(getNetworkType(cxt).equals("wifi"))) {
			host = Proxy.getDefaultHost();
			port = Proxy.getDefaultPort();
			if (port < 0) {
				port = 80;
			}
		}
		
		HttpParams httpParameters = new BasicHttpParams();
		// Sets a 10-second read timeout; no connect timeout is set.
		HttpConnectionParams.setSoTimeout(httpParameters, 10000);
		
		client = new DefaultHttpClient(httpParameters);
		try {
		// A null or empty host leaves the client without a proxy.
		if (host != null && host.length() > 0) {
			HttpHost proxy = new HttpHost(host, port);
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		
		// restore cookie from app
		CookieStore cookieStore = client.getCookieStore();
		// Cookies saved by earlier calls are loaded before the request, so the session carries
		// over.
		List<Cookie> channelList = ValleTroDatafeedManager.getInstance(cxt).getChannelList();
		for (int i = 0; i < channelList.size(); i++) {
			cookieStore.addCookie(channelList.get(i));
		}
		
		ResponseHandler<String> responseHandler = new BasicResponseHandler();
		HttpGet httpget = new HttpGet(urlstr);
		// BasicResponseHandler throws for status codes of 300 and above, in which case the cookies
		// below are not saved.
		String content = client.execute(httpget, responseHandler);
		
		// keep cookie to app
		List<Cookie> cookies = cookieStore.getCookies();
		// The whole cookie store, including cookies set by this response, replaces the saved list.
		ValleTroDatafeedManager.getInstance(cxt).setChannelList(cookies);
		
		return content;
		} finally {
			// The connection manager is shut down on every path, success or exception.
			client.getConnectionManager().shutdown();
		}
	}
	
	public static boolean isCompanyCode(WeakReference<Context> weakRef, int mode) {
		ValleTroDatafeedManager datafeed = ValleTroDatafeedManager.getInstance(weakRef.get());
		String companyCode = datafeed.getCompanyCode();
		// Mode 1 checks QuoteConstants.indexMarketIds and any other mode checks marketIds; the
		// comparison ignores case, and the first match returns true.
		switch (mode) {
		case 1:
			for (int i = 0; i < QuoteConstants.indexMarketIds.length; i++) {
				if (companyCode.equalsIgnoreCase(QuoteConstants.indexMarketIds[i])) {
					return true;
				}
			}
			break;
		
		default:
			for (int i = 0; i < QuoteConstants.marketIds.length; i++) {
				if (companyCode.equalsIgnoreCase(QuoteConstants.marketIds[i])) {
					return true;
				}
			}
			break;
		}
		return false;
	}
	
}
