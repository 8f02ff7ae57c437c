/*
 * Holds shared number-format patterns and three services: a per-thread cache of DecimalFormat
 * objects keyed by pattern, message formatting through one shared MessageFormat, and conversion
 * between large amounts and short forms with unit suffixes. FormatManager's price and quantity
 * methods get their formatters from getDecimalFormat. formatLongBigDecimal picks suffixes from
 * LanguageManager's current language, and shortToBigDecimal reads K, M and B suffixes back into
 * numbers.
 */
package ttl.android.utility;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ttl.android.view.i18n.LanguageManager;

public class FormatterUtil {

	/**
	 * One instance is shared by all threads; formatMessage locks on it because applyPattern and
	 * setLocale change it.
	 */
	private static final MessageFormat messageFormat = new MessageFormat("");

	private static String datePattern = "dd/MM/yyyy";

	private static String defaultPattern = "#,##0.00";

	public  static String  PATTERN_QUANTITY ="#,###";

	public  static String  PATTERN_PRICE ="#,##0.00";

	public  static String  PATTERN_PRICE1 ="#,##0.0";

	public  static String  PATTERN_PRICE3 ="#,##0.000";

	/**
	 * DecimalFormat is not thread-safe, so each thread gets its own map; entries are never
	 * removed, so a thread keeps one formatter for each distinct pattern it has used.
	 */
	private static ThreadLocal<Map<String, DecimalFormat>> decimalFormatCache = new ThreadLocal<Map<String, DecimalFormat>>() {

		@Override
		protected final Map<String, DecimalFormat> initialValue() {
			return new HashMap<String, DecimalFormat>(20);
		}
	};

	public static DecimalFormat getDecimalFormat(String pattern) {

		if (pattern == null)
			pattern = defaultPattern;

		Map<String, DecimalFormat> map = decimalFormatCache.get();
		DecimalFormat df;
		// The cached instance itself is returned, so a caller that changes it also changes later
		// results for that pattern on the same thread.
		if (map.containsKey(pattern)) {
			df = map.get(pattern);
		} else {
			df = new DecimalFormat(pattern);
			map.put(pattern, df);
		}
		return df;
	}

	public static String formatMessage(String pattern, Object[] args,
			Locale locale) {
		if (pattern == null || args == null) {
			return null;
		}

		synchronized (messageFormat) {
			// A null locale keeps whatever locale an earlier call set.
			if (locale != null)
				messageFormat.setLocale(locale);

			messageFormat.applyPattern(pattern);
			return messageFormat.format(args);
		}
	}

	public static String formatLongBigDecimal(BigDecimal number, String pattern) {
		return formatLongBigDecimal(number, pattern, false);
	}

	public static String formatLongBigDecimal(BigDecimal number, String pattern, boolean isNumText) {

		BigDecimal bb = new BigDecimal(1000000000);
		BigDecimal mm = new BigDecimal(1000000);
		BigDecimal kk = new BigDecimal(1000);

		String result = "";

		LanguageManager lm = LanguageManager.getInstance();

		if (pattern == null)
			pattern = defaultPattern;

		// A new DecimalFormat is made on each call rather than taken from the cache.
		Format df = new DecimalFormat(pattern);

		if (number != null) {
			if (number.compareTo(bb) >= 0) {
				// In zh_CN or zh_TW without isNumText, amounts of 100,000,000 or more are shown in
				// units of 100,000,000 with label_billion; for example, 250,000,000 gives "2.50"
				// plus that label under the default pattern, and "250.00M" otherwise.
				if (("zh_CN".equals(lm.getCurrentLanguageID()) || "zh_TW".equals(lm.getCurrentLanguageID())) && !isNumText) {
					BigDecimal divisor = new BigDecimal(100000000);
					result = df.format(number.divide(divisor))
							+ lm.getLabel("label_billion");
				} else {
					result = df.format(number.divide(bb)) + "B";
				}
			} else if (number.compareTo(new BigDecimal(100000000)) >= 0) {
				if (("zh_CN".equals(lm.getCurrentLanguageID()) || "zh_TW".equals(lm.getCurrentLanguageID())) && !isNumText) {
					BigDecimal divisor = new BigDecimal(100000000);
					result = df.format(number.divide(divisor))
							+ lm.getLabel("label_billion");
				} else {
					BigDecimal divisor = new BigDecimal(1000000);
					result = df.format(number.divide(divisor)) + "M";
				}
			} else if (number.compareTo(new BigDecimal(10000000)) >= 0) {

				// From 10,000,000, the Chinese form divides by 10,000,000 and appends two labels:
				// 12,345,678 gives "1.23" followed by label_thousand and label_tenthousand.
				if (("zh_CN".equals(lm.getCurrentLanguageID()) || "zh_TW".equals(lm.getCurrentLanguageID())) && !isNumText) {
					BigDecimal divisor = new BigDecimal(10000000);
					result = df.format(number.divide(divisor))
							+ lm.getLabel("label_thousand")
							+ lm.getLabel("label_tenthousand");

				} else {
					BigDecimal divisor = new BigDecimal(1000000);
					result = df.format(number.divide(divisor)) + "M";
				}
			} else if (number.compareTo(mm) >= 0) {
				// From 1,000,000 up to 10,000,000, every language divides by a million; isNumText
				// selects a plain M over label_million.
				result = df.format(number.divide(mm))
						+ ((isNumText) ? "M" : lm.getLabel("label_million"));
			} else if (number.compareTo(new BigDecimal(10000)) >= 0) {
				// From 10,000, the Chinese form uses units of 10,000 and other languages use
				// thousands with K: 45,000 gives "4.50" plus label_tenthousand, or "45.00K".
				if (("zh_CN".equals(lm.getCurrentLanguageID()) || "zh_TW".equals(lm.getCurrentLanguageID())) && !isNumText) {
					BigDecimal divisor = new BigDecimal(10000);
					result = df.format(number.divide(divisor))
							+ lm.getLabel("label_tenthousand");
				} else {
					BigDecimal divisor = new BigDecimal(1000);
					result = df.format(number.divide(divisor)) + "K";
				}
			} else {
				// Below 10,000, including negatives, the number is formatted without a unit; a
				// null number gives "".
				result = df.format(number);
			}
		}
		return result;
	}

	/**
	 * remove the char unit of string and return the origin BigDecimal
	 *
	 * @param amount
	 * @return
	 */
	public static BigDecimal shortToBigDecimal(String amount) {
		if (Utils.isNullOrEmpty(amount)) {
			return BigDecimal.ZERO;
		}

		BigDecimal bb = new BigDecimal(1000000000);
		BigDecimal mm = new BigDecimal(1000000);
		BigDecimal kk = new BigDecimal(1000);

		// Suffixes are tested in the order M, K, B and must follow at least one character: "1.5M"
		// gives 1,500,000, while "M5" falls through to a plain parse.
		if (amount.toUpperCase().indexOf("M") > 0) {
			return mm.multiply(Utils.parseBigDecimal(amount.substring(0, amount.toUpperCase().indexOf("M"))));
		} else if (amount.toUpperCase().indexOf("K") > 0) {
			return kk.multiply(Utils.parseBigDecimal(amount.substring(0, amount.toUpperCase().indexOf("K"))));
		} else if (amount.toUpperCase().indexOf("B") > 0) {
			return bb.multiply(Utils.parseBigDecimal(amount.substring(0, amount.toUpperCase().indexOf("B"))));
		} else {
			return Utils.parseBigDecimal(amount);
		}
	}

}
