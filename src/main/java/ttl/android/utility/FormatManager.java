/*
 * Turns dates, prices, quantities and percentages into display text, and parses date and number
 * strings from the server, through two static nested groups, DateFormatter and PriceQtyFormatter.
 * Number formatting takes DecimalFormat objects from FormatterUtil's per-thread cache. One price
 * overload also asks SpreadPriceCacheManager for a spread to decide how many decimals to show.
 * Date methods build a new SimpleDateFormat on each call. Most methods turn null, empty or
 * unparsable input into a placeholder such as "-", "" or null instead of throwing.
 */
package ttl.android.utility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;

public class FormatManager {

    /**
     * Joins the code, a dot and market.getCode(); the result is null for a null or empty code or a
     * null market.
     */
    public static String getWinvestInstrumentMarketCodeFormat(String instCode, MarketID market) {
        if (instCode != null && !instCode.equals("") && market != null)
            return instCode + "." + market.getCode();
        else
            return null;
    }

    /**
     * Date parsing and formatting; each method creates its own SimpleDateFormat, which is not
     * thread-safe, so no formatter instance is shared.
     */
    public static class DateFormatter {

        public final static String FORMAT_YYYYMMDD = "yyyy-MM-dd";
        public final static String FORMAT_YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
        public final static String FORMAT_YYYYMMDDHHMMSSSSS = "yyyy-MM-dd HH:mm:ss.SSS";

        /**
         * Used as a fallback parse pattern; its Z field accepts offsets like +0800 but not +08:00,
         * hence the colon removal in WinvestServletStringToDate.
         */
        public static final String GREEN_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

        public static final String TIME_DISPLAY_FORMAT = "HH:mm:ss";

        /**
         * System Default Format
         *
         * @param aDate
         * @return
         */
        public static String DefaultStringFormat(Date aDate) {
            String post_time = "-";
            if (aDate != null) {
                // Kept as the result if building or applying the pattern throws.
                post_time = aDate.toGMTString();
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
                    post_time = dateFormat.format(aDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return post_time;
        }

        /**
         * Format Date from a given Format pattern
         *
         * @param aDate
         * @param formatPattern
         * @return
         */
        public static String DateToStringFormat(Date aDate, String formatPattern) {
            String post_time = "-";
            // Dates that are not after the valDate reference also give "-", not only null.
            if (aDate != null && valDate(aDate)) {
                post_time = aDate.toGMTString();
                try {
                    // An invalid pattern throws IllegalArgumentException here, which is caught and
                    // leaves the toGMTString text as the result.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
                    post_time = dateFormat.format(aDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return post_time;
        }

        public static String DateStringFormat(String aDate, String formatPattern) {
            // Null or empty input gives "" rather than "-".
            if (Utils.isNullOrEmpty(aDate)) {
                return "";
            }

            String post_time = "";
            try {
                SimpleDateFormat inputFormatter = null;
                // The input pattern is chosen by length: more than 16 characters is read as
                // "yyyy-MM-dd HH:mm:ss", exactly 16 as the same without seconds, 14 as the compact
                // "yyyyMMddHHmmss", and anything else as date only.
                if (aDate.length() > 16) {
                    inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                } else if (aDate.length() == 16) {
                    inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                } else if (aDate.length() == 14) { // format "yyyyMMddHHmmss"
                    inputFormatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
                } else {
                    inputFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                }
                Date d = inputFormatter.parse(aDate);
                // A ParseException leaves the result as ""; output uses the English locale, so
                // month and day names do not follow the device language.
                SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern, Locale.ENGLISH);
                post_time = dateFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return post_time;
        }

        /**
         * This function will parse a given string based on its length:
         * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"
         *
         * @param aDate
         * @return
         */
        public static Date WinvestServletStringToDate(String aDate) {
            if (Utils.isNullOrEmpty(aDate)) {
                return null;
            }

            Date d = null;
            try {
                SimpleDateFormat inputFormatter = null;
                // Same length rules as DateStringFormat but without the 14-character compact form;
                // a failed parse returns null.
                if (aDate.length() > 16) {
                    inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                } else if (aDate.length() == 16) {
                    inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                } else {
                    inputFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                }
                d = inputFormatter.parse(aDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return d;
        }

        /**
         * This function will parse a given string based on a given pattern
         *
         * @param aDate
         * @return
         */
        public static Date WinvestServletStringToDate(String aDate, String formatPattern) {
            if (aDate == null) {
                return null;
            }

            Date d = null;
            try {
                SimpleDateFormat inputFormatter = null;
                // formatPattern must not be null; the explicit pattern is tried first.
                inputFormatter = new SimpleDateFormat(formatPattern);
                d = inputFormatter.parse(aDate);
            } catch (ParseException e1) {

                // fall back to the custom format
                DateFormat formatter = new SimpleDateFormat(GREEN_FORMAT);

                try {
                    // Removes the colon from a trailing offset so "T10:15:30+08:00" becomes
                    // "T10:15:30+0800" for the Z field; if that parse also fails, null is
                    // returned.
                    d = formatter.parse(aDate.replaceFirst("([+-]\\d{2}):(\\d{2})$", "$1$2"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return d;
        }

        /**
         * This function will write a given date into VWWinvest.ServletFormat <br/>
         * Format: yyyy-MM-dd HH:mm:ss
         *
         * @param aDate
         * @return
         */
        public static String WinvestServletDateToString(Date aDate) {
            String post_time = "";
            if (aDate != null) {
                // Fallback text if formatting throws; a null date gives "-".
                post_time = aDate.toGMTString();
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    post_time = dateFormat.format(aDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                post_time = "-";
            }
            return post_time;
        }

        /**
         * This function will write a given date with the given pattern
         *
         * @param aDate
         * @return
         */
        public static String WinvestServletDateToString(Date aDate, String formatpattern) {
            String post_time = "";
            if (aDate != null) {
                post_time = aDate.toGMTString();
                try {
                    // An invalid pattern is caught here, leaving the toGMTString text.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(formatpattern);
                    post_time = dateFormat.format(aDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                post_time = "-";
            }
            return post_time;
        }

        /**
         * This function will check the given date is after "1970-01-01 08:00:00" or
         * not
         *
         * @param aDate
         * @return
         */
        public static boolean valDate(Date aDate) {
            boolean ret = false;
            if (aDate != null) {
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                    Date refDate;
                    // The reference is parsed in the device's default time zone, so the instant it
                    // marks shifts with the zone; after() is strict, so a date equal to it is not
                    // valid, and a ParseException gives false.
                    refDate = dateFormat.parse("1970-01-01 08:00:00");

                    if (aDate.after(refDate)) {
                        ret = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return ret;
        }

    }

    /**
     * Formats quantities and prices.
     */
    public static class PriceQtyFormatter {
        public static BigDecimal WinvestServletStringtoBigDecimal(String sAmount) {
            BigDecimal nBigDecimal = null;
            // Null, empty and NaN in any case give null; other text goes to the BigDecimal
            // constructor, which throws NumberFormatException for anything it cannot read,
            // including thousands separators.
            if (!Utils.isNullOrEmpty(sAmount) && !"NaN".equalsIgnoreCase(sAmount)) {
                nBigDecimal = new BigDecimal(sAmount);
            }

            return nBigDecimal;
        }

        /**
         * Formats a value as a percentage with minimumFractionDigits
         *
         * @param value
         * @param minimumFractionDigits
         * @return
         */
        public static String toPercentageString(Object value, int minimumFractionDigits) {
            if (value == null) {
                return "";
            }
            return toPercentageString(Utils.parseBigDecimal(value), minimumFractionDigits);
        }

        /**
         * Formats a BigDecimal as a percentage with minimumFractionDigits
         *
         * @param nBigDecimal
         * @param minimumFractionDigits
         * @return
         */
        public static String toPercentageString(BigDecimal nBigDecimal, int minimumFractionDigits) {
            if (nBigDecimal == null) {
                return "";
            }
            String value = "";
            try {
                // The percent format multiplies by 100 and uses the default locale; raising the
                // minimum fraction digits also raises the maximum, so in an English locale 0.12345
                // with 3 gives "12.345%".
                NumberFormat localFormat = NumberFormat.getPercentInstance();
                localFormat.setMinimumFractionDigits(minimumFractionDigits);
                value = localFormat.format(nBigDecimal);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return value;
        }

        /**
         * Calculates the percentage from the nominator divided by the denominator
         *
         * @return
         */
        public static String calculatePercentageString(Object nominator, Object denominator) {
            return calculatePercentageString(nominator, denominator, 3);
        }

        /**
         * Calculates the percentage from the nominator divided by the denominator
         *
         * @return
         */
        public static String calculatePercentageString(Object nominator, Object denominator, int minimumFractionDigits) {

            String value = "-";
            BigDecimal dBigDecimal = Utils.parseBigDecimal(denominator);

            // A null or zero denominator returns "-" before dividing, which avoids an
            // ArithmeticException.
            if (dBigDecimal == null || dBigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                return value;
            }

            BigDecimal nBigDecimal = Utils.parseBigDecimal(nominator);

            if (nBigDecimal == null) {
                return value;
            }

            try {
                // The quotient is kept to six places, rounded half up, then shown as a percentage:
                // 1 over 3 gives 0.333333 and "33.333%" with the default of 3 digits.
                BigDecimal b = nBigDecimal.divide(dBigDecimal, 6, RoundingMode.HALF_UP);
                value = toPercentageString(b, minimumFractionDigits);
            } catch (Exception e) {

                e.printStackTrace();
            }

            return value;
        }

        public static String formatPercentage(Object nBigDecimal, int decimalPlaces) {
            // The value is already a percentage, so dividing by 100 lets the percent format scale
            // it back: 12.5 with 2 places gives "12.50%".
            return calculatePercentageString(nBigDecimal, 100, decimalPlaces);
        }

        /**
         * Format qty no decimal number
         */

        public static String formatQty(Object amount) {
            return formatQty(amount, false);
        }

        public static String formatQty(Object amount, boolean issuedShares) {

            // Null or non-numeric input, including text that still fails to parse after commas are
            // removed, gives "-".
            if (amount == null || !isNumeric(amount)) {
                return "-";
            }

            if (amount instanceof String) {
                try {
                    // Commas are treated as thousands separators and removed before parsing, so
                    // "1,234" becomes 1234.0.
                    amount = Double.parseDouble(((String) amount).replaceAll("\\,", ""));
                } catch (NumberFormatException e) {
                    return "-";
                }
            }

            // no decimal places
            DecimalFormat df = FormatterUtil.getDecimalFormat(FormatterUtil.PATTERN_QUANTITY);
            String val = amount.toString();
            // Parsed from toString so that any Number type can be sign-checked.
            double valDbl = Double.parseDouble(val);
            // For issued shares, a negative value is shown in parentheses without a minus sign:
            // -1234 gives "(1,234)".
            if (issuedShares && valDbl < 0.0D) {
                return "(" + df.format(Math.abs(valDbl)) + ")";
            } else {
                return df.format(amount);
            }
        }

        /**
         * format 2 decimal places
         *
         * @return
         */
        public static String formatPrice(Object amount) {
            if (amount == null || !isNumeric(amount)) {
                return "-";
            }

            // Fixed two decimals with grouping, for example 1234.5 gives "1,234.50".
            Format df = FormatterUtil.getDecimalFormat(FormatterUtil.PATTERN_PRICE);

            if (amount instanceof String) {
                try {
                    amount = Double.parseDouble(((String) amount).replaceAll("\\,", ""));
                } catch (NumberFormatException e) {
                    return "-";
                }
            }

            return df.format(amount);
        }

        public static String formatPrice(Object price, String pattern) {
            return formatPrice(price, pattern, false);
        }

        public static String formatPrice(Object price, String pattern, boolean isIssuedShare) {
            return formatPrice(price, pattern, isIssuedShare, false);
        }

        public static String formatPrice(Object price, String pattern, boolean isIssuedShare, boolean isShowNA) {

            if (Utils.isNullOrEmpty(price) || !isNumeric(price)) {
                // isShowNA switches the placeholder from "-" to "N/A", and below it also makes
                // zero show as "N/A".
                return isShowNA ? "N/A" : "-";
            }

            BigDecimal decimalPrice = Utils.parseBigDecimal(price.toString());

            if (decimalPrice.compareTo(BigDecimal.ZERO) == 0 && isShowNA) {
                return "N/A";
            }

            // A null pattern falls back to FormatterUtil's default "#,##0.00".
            DecimalFormat df = FormatterUtil.getDecimalFormat(pattern);

            if (price instanceof String) {
                try {
                    price = Double.parseDouble(((String) price).replaceAll("\\,", ""));
                } catch (NumberFormatException e) {
                    return "-";
                }
            }

            String val = price.toString();
            double valDbl = Double.parseDouble(val);
            if (isIssuedShare && valDbl < 0.0D) {
                return "(" + df.format(Math.abs(valDbl)) + ")";
            } else {
                return df.format(price);
            }
        }

        public static String formatPrice(Object price, int decDigit) {
            if (price == null || !isNumeric(price)) {
                return "-";
            }

            if (price instanceof String) {
                try {
                    price = Double.parseDouble(((String) price).replaceAll("\\,", ""));
                } catch (NumberFormatException e) {
                    return "-";
                }
            }

            // The pattern is built from decDigit: 3 gives "#,##0.000", and 0 or less gives "#,##0"
            // with no decimal point.
            String strPattern = "#,##0";
            if (decDigit > 0) {
                strPattern = strPattern + ".";
            }
            for (int i = 0; i < decDigit; i++) {
                strPattern = strPattern + "0";
            }

            DecimalFormat df = FormatterUtil.getDecimalFormat(strPattern);

            return df.format(price);
        }

        public static String formatPrice(Object price, String tableCode, int decpCount) {
            if (price == null || !isNumeric(price)) {
                return "-";
            }

            if (price instanceof String) {
                try {
                    price = Double.parseDouble(((String) price).replaceAll("\\,", ""));
                } catch (NumberFormatException e) {
                    return "-";
                }
            }

            // Decimals follow the spread step found for this table code and price.
            SpreadPriceCacheManager spreadPriceCacheManager = SpreadPriceCacheManager.getInstance();

            // By this point the price must be a Number, either passed in or converted from a
            // string.
            SpreadePriceResp spreadePriceResp = spreadPriceCacheManager.getSpreadPrice(tableCode, new BigDecimal(((Number) price).doubleValue()));
            if (spreadePriceResp != null) {
                // The decimal count is the spread's own places plus decpCount: a spread of 0.050
                // counts as 2 places, so decpCount 1 gives "#,##0.000".
                int spreadPriceDecpCount = countDecimalPlaces(spreadePriceResp.getSpreadPrice()) + decpCount;
                String strPattern = "#,##0";
                if (spreadPriceDecpCount > 0) {
                    strPattern = strPattern + ".";
                }
                for (int i = 0; i < spreadPriceDecpCount; i++) {
                    strPattern = strPattern + "0";
                }
                DecimalFormat df = FormatterUtil.getDecimalFormat(strPattern);
                return df.format(price);
            }

            // With no spread found, the value is returned unformatted; string input has become a
            // Double by this point, so "1,234.5" comes back as "1234.5".
            return price.toString();
        }

        /**
         * Count the number of decimal places after the decimal point.
         */
        private static int countDecimalPlaces(BigDecimal value) {

            int count = 0;
            String strVal = value.toString();
            // indexOf > 0 requires a digit before the point; a string with no point, including
            // exponent form such as "1E-7", counts as 0.
            if (strVal.indexOf(".") > 0) {
                strVal = strVal.substring(strVal.indexOf(".") + 1);
                count = strVal.length();
                // Trailing zeros are dropped, but the loop stops before the first fraction digit:
                // "050" gives 2, and "0.0" still gives 1.
                for (int i = strVal.length() - 1; i > 0; i--) {
                    if (strVal.toCharArray()[i] == '0') {
                        count--;
                        continue;
                    }
                    break;
                }
            }

            return count;
        }

        /**
         * Accepts any Number, or a String that Double.parseDouble reads after commas are removed;
         * other types give false.
         */
        private static boolean isNumeric(Object value) {
            if (value instanceof Number) {
                return true;
            }

            if (value instanceof String) {

                try {
                    Double.parseDouble(((String) value).replaceAll("\\,", ""));
                } catch (NumberFormatException e) {
                    return false;
                }
                return true;
            }
            return false;
        }

    }

}
