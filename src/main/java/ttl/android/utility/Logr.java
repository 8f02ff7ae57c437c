/*
 * Sends log lines to Android logcat and, optionally, to an in-memory report list. Each
 * single-argument level method first passes the message to addReportMessage, which stores it only
 * when reporting is on, after adding the tag and a timestamp and masking the text of four password
 * XML elements. Logcat output happens only when debug is on. Both flags are static and start off,
 * so setDebug and setReport decide for the whole process what each later call does.
 */
package ttl.android.utility;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public final class Logr {
	public static final String TAG_TTL = "TTL_AWinVest_Log";
	private static boolean debugEnabled = false;
	private static boolean reportEnabled = false;
	/**
	 * getReportMessageList hands out this same list, so callers see messages added later.
	 */
	private static ArrayList<String> reportMessages = new ArrayList<String>();
	/**
	 * SimpleDateFormat is not thread-safe, so prependTimestamp, which uses it, is synchronized.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static void setDebug(boolean enabled) {
		debugEnabled = enabled;
	}

	public static void setReport(boolean enabled) {
		reportEnabled = enabled;
	}

	/**
	 * Synchronized on Logr.class, which guards the shared list. Masking keeps the tags and
	 * replaces only the element text, so <ws:newPassword>abc</ws:newPassword> is stored as
	 * <ws:newPassword>######</ws:newPassword>.
	 */
	private static synchronized void addReportMessage(String msg) {
		if (!reportEnabled) {
			return;
		}
		try {
			msg = TAG_TTL + "--" + prependTimestamp(msg);
			if (msg.contains("password")) {
				msg = msg.replaceAll("<ws:password>([^<]*)</ws:password>", "<ws:password>######</ws:password>");
			}
			msg = msg.replaceAll("<ws:password>([^<]*)</ws:password>", "<ws:password>######</ws:password>");
			msg = msg.replaceAll("<ws:externalPassword>([^<]*)</ws:externalPassword>", "<ws:externalPassword>######</ws:externalPassword>");
			msg = msg.replaceAll("<ws:newPassword>([^<]*)</ws:newPassword>", "<ws:newPassword>######</ws:newPassword>");
			msg = msg.replaceAll("<ws:oldPassword>([^<]*)</ws:oldPassword>", "<ws:oldPassword>######</ws:oldPassword>");
			reportMessages.add(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static final String[] passwordPatterns = { "<ws:password>([^<]*)</ws:password>", "<ws:externalPassword>([^<]*)"
			+ "</ws:externalPassword>", "<ws:newPassword>([^<]*)" + "</ws:newPassword>", "<ws:oldPassword>([^<]*)"
			+ "</ws:oldPassword>" };

	/**
	 * In each match of "password>...</" the captured text is replaced with ######, keeping the
	 * surrounding tag text.
	 */
	public static String replacePassword(CharSequence input) {
		// Matching is case-sensitive on "password>", so <ws:password>x</ws:password> becomes
		// <ws:password>######</ws:password>, while <ws:newPassword>x</ws:newPassword> does not
		// match. The replacement is quoted because appendReplacement gives $ and \ special
		// meaning.
		Pattern p = Pattern.compile("password>([^<]*)</");
		Matcher m = p.matcher(input);
		StringBuffer sb = new StringBuffer(input.length());
		while (m.find()) {
			m.appendReplacement(sb, Matcher.quoteReplacement("password>######</"));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/**
	 * If formatting throws, an empty string is returned and the message is lost.
	 */
	private static synchronized String prependTimestamp(String msg) {
		String timeStampMsg = "";
		try {
			timeStampMsg = dateFormat.format(new Date()) + "--" + msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timeStampMsg;
	}

	/**
	 * When both report and debug are on, the time is formatted twice, so the two copies can show
	 * different seconds.
	 */
	public static void d(final String msg) {
		addReportMessage(msg);
		if (debugEnabled)
			android.util.Log.d(TAG_TTL, prependTimestamp(msg));
	}

	public static void v(final String msg) {
		addReportMessage(msg);
		if (debugEnabled) {
			android.util.Log.v(TAG_TTL, prependTimestamp(msg));
		}
	}

	public static void e(final String msg) {
		addReportMessage(msg);
		if (debugEnabled)
			android.util.Log.e(TAG_TTL, prependTimestamp(msg));
	}

	public static void i(final String msg) {
		addReportMessage(msg);
		if (debugEnabled)
			android.util.Log.i(TAG_TTL, prependTimestamp(msg));
	}

	public static void w(final String msg) {
		addReportMessage(msg);
		if (debugEnabled)
			android.util.Log.w(TAG_TTL, prependTimestamp(msg));
	}

	public static void d(final String msg, final Object... args) {
	}

	public static void i(final String msg, final Object... args) {
	}

	public static void v(final String format, final Object... args) {
	}

	public static void e(final String msg, final Object... args) {
	}

	public static void w(final String msg, final Object... args) {
	}

	/**
	 * Returns the live list rather than a copy. addReportMessage adds to it while holding the
	 * Logr.class lock, so a caller that iterates it should hold the same lock.
	 */
	public static ArrayList<String> getReportMessageList() {
		return reportMessages;
	}
}
