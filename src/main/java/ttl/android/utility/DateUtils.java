package ttl.android.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers: parse a date string with a pattern and format a date with a pattern.
 */
public class DateUtils {

    /** Parses the string with the pattern; null or malformed input gives null. */
    public static Date strToDate(String str, String pattern) {
        if (str == null || str.trim().length() == 0) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            return format.parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Formats the date with the pattern; a null date gives an empty string. */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
