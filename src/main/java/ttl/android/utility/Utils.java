/*
 * Static helpers for an Android app: lenient parsing of text into numbers and booleans, string
 * trimming and padding, screen-size and dp/px scaling, date checks, MD5 and byte formatting, and
 * teardown of view trees. The number parsers share one path: trim(str, NUMERIC) turns null, blank
 * or "null" text into "0", replaceNumComma drops grouping commas, the result is parsed, and any
 * exception yields zero. dip2px and screenDipAndPx read the public CURRENTSCREEN* fields, which
 * start at the 480x800, 4-inch defaults and are not assigned in this class. unbindReferences walks
 * a view tree through unbindChildViews and unbindView.
 */
package ttl.android.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    public static final String NUMBER_COMMA = ",";
    /**
     * DecimalFormat patterns with thousands grouping; the digit in each name is the number of
     * fixed decimal places, so DECIMALFORMAT2 renders 1234.5 as 1,234.50.
     */
    public static final String DECIMALFORMAT0 = "#,##0";
    public static final String DECIMALFORMAT1 = "#,##0.0";
    public static final String DECIMALFORMAT2 = "#,##0.00";
    public static final String DECIMALFORMAT3 = "#,##0.000";
    public static final String DECIMALFORMAT4 = "#,##0.0000";
    public static final String DECIMALFORMAT5 = "#,##0.00000";
    public static final String DECIMALFORMAT6 = "#,##0.000000";

    /**
     * Modes for trim(String, int): NUMERIC turns empty input into "0" so the parse methods always
     * get a number to read, STRING turns it into "".
     */
    public final static int STRING = 2;
    public final static int NUMERIC = 1;
    /**
     * The CURRENT* values below start equal to these defaults; dip2px and screenDipAndPx compare
     * against them, so until other code sets the CURRENT* fields those methods behave as on a
     * 4-inch 480x800 screen.
     */
    public static final int DEFAULTSCREENWIDTH = 480;// 默认屏幕宽度
    public static final int DEFAULTSCREENHEIGHT = 800;// 默认屏幕高度
    public static final int DEFAULTSCREENINCH = 4;// 默认屏幕尺寸
    public static int CURRENTSCREENINCH = DEFAULTSCREENINCH;
    public static int CURRENTSCREENWIDTH = DEFAULTSCREENWIDTH;
    public static int CURRENTSCREENHEIGHT = DEFAULTSCREENHEIGHT;

    /**
     * Cache of the 100 colors, built on the first getColorBySeq call and kept for the life of the
     * process.
     */
    private static Map<String, Integer> colorMap;

    public static int getColorBySeq(String seq) {
        // Colors are made once for keys "0" to "99": each key's hue turns a golden angle (about
        // 137.5 degrees) on from the key before, so the slices of one pie (keys 0, 1, 2...) never
        // share a color. Any other key makes get return null, and unboxing that to int throws
        // NullPointerException.
        if (colorMap == null) {
            colorMap = new HashMap<String, Integer>();
            for (int i = 0; i < 100; i++) {
                // Worked hues: key 1 gets 137.508, key 2 gets 275.016, key 3 gets 412.524 % 360 =
                // 52.524; saturation 0.65 and value 0.85 are the same for all.
                colorMap.put(String.valueOf(i), Color.HSVToColor(new float[] {i * 137.508f % 360, 0.65f, 0.85f}));
            }
        }
        return colorMap.get(seq);
    }

    /**
     * Matching uses equals, and a null e is found when arr holds a null element; a null arr gives
     * false.
     */
    public static <T> boolean inArray(T e, T[] arr) {
        if (arr == null) {
            return false;
        }
        List<T> list = Arrays.asList(arr);
        return list.contains(e);
    }

    public static String rightTrim(String str) {
        if (str == null) return str;
        // The first group must end in a non-space, so an all-whitespace string does not match and
        // is returned unchanged; '.' does not cross line breaks, so text with a newline is also
        // returned as is. Example: "ab  " gives "ab".
        Pattern pattern = Pattern.compile("(.*\\S+)(\\s+$)"); // 去除右空格。
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            return matcher.group(1);
        }
        return str;
    }

    public static String trim(Object str) {
        String ret = str != null ? str.toString() : null;
        ret = trim(ret, STRING);
        return ret;
    }

    public static String trim(String str) {
        return trim(str, STRING);
    }

    public static String trim(Object str, int mode) {
        String ret = str != null ? str.toString() : null;
        return trim(ret, mode);
    }

    /**
     * isNullOrEmpty also counts the text "null" (any case) as empty, so trim(" NULL ", NUMERIC)
     * gives "0". A mode other than NUMERIC or STRING falls through to str.trim() even for empty
     * input.
     */
    public static String trim(String str, int mode) {
        if (isNullOrEmpty(str)) {
            if (mode == NUMERIC) {
                return "0";
            } else if (mode == STRING) {
                return "";
            }
        }
        return str.trim();
    }

    public static String trim(String str, char mr) {
        return trim(str, mr, ' ');
    }

    /**
     * Strips mr from both ends in one loop: from the left it replaces leading mr characters with
     * to until the first other character; from the right it replaces trailing mr characters and
     * then the decimal point, stopping at the first other character. Without a '.' only the left
     * side changes. Example trim("00120.500", '0'): indexes 0-1 and 7-8 become spaces, '5' stops
     * the right walk, and the final trim gives "120.5".
     */
    public static String trim(String str, char mr, char to) {
        boolean endOfMrFlag = false;
        boolean endOfPrFlag = false;
        int point = str.indexOf(".");
        char[] arr = str.toCharArray();
        int len = arr.length;
        if (point == -1) {
            endOfPrFlag = true;
        }
        for (int i = 0; i <= len - 1; i++) {
            if (endOfMrFlag && endOfPrFlag) {
                break;
            }
            if ((arr[i] == mr) && (endOfMrFlag == false)) {
                arr[i] = to;
            } else {
                endOfMrFlag = true;
            }
            // The '.' ends the right walk once it is replaced, so only the point and the zeros
            // after it go: "100.0" gives "100", and "100" with no point keeps its zeros.
            if ((arr[len - i - 1] == mr || arr[len - i - 1] == '.') && (endOfPrFlag == false)) {
                if (arr[len - i - 1] == '.') {
                    endOfPrFlag = true;
                }
                arr[len - i - 1] = to;
            } else {
                endOfPrFlag = true;
            }
        }
        return new String(arr).trim();
    }

    /**
     * 判斷物件是否為null、空白字串、空集合或全為空的陣列，是則回傳true，否則回傳false
     */
    public static boolean isNullOrEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if ((value instanceof CharSequence)) {
            String str = ((CharSequence) value).toString().trim();
            // Blank text and the literal word null in any case both count as empty.
            return (str.length() == 0) || (str.equalsIgnoreCase("null"));
        }
        if ((value instanceof Collection)) {
            return ((Collection<?>) value).isEmpty();
        }
        if ((value instanceof Map)) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Only object arrays are checked here; a primitive array such as byte[] is not an Object[]
        // and falls to false even when empty. An object array counts as empty when every element
        // is, recursively, so {null, "", new String[0]} is empty.
        if ((value instanceof Object[])) {
            Object[] array = (Object[]) value;
            if (array.length == 0) {
                return true;
            }
            boolean empty = true;
            for (int i = 0; i < array.length; i++) {
                if (!isNullOrEmpty(array[i])) {
                    empty = false;
                    break;
                }
            }
            return empty;
        }
        return false;
    }

    /**
     * intValue truncates toward zero, so 2.0 gives true and 2.5 gives false; only whole values
     * inside int range give true.
     */
    public static boolean isInteger(double value) {
        int n = Double.valueOf(value).intValue();
        return value - n == 0;
    }

    public static boolean parseBoolean(Object str) {
        if (str == null) {
            return false;
        }
        // Only "true" and "Y", ignoring case, give true; "yes", "1" and null give false.
        return (str.toString().equalsIgnoreCase("TRUE")) || str.toString().equalsIgnoreCase("Y");
    }

    public static BigDecimal parseBigDecimal(Object str) {
        String value = str != null ? str.toString() : null;
        return parseBigDecimal(value);
    }

    public static BigDecimal parseBigDecimal(String str) {
        return parseBigDecimal(str, false);
    }

    public static BigDecimal parseBigDecimal(String str, boolean debug) {
        BigDecimal ret = null;
        try {
            // Example: " 1,234.50 " is trimmed to "1,234.50", loses its comma and parses to
            // 1234.50; null or blank becomes "0", and unparseable text is caught and gives 0.
            String temp = Utils.trim(str, Utils.NUMERIC);
            temp = replaceNumComma(temp);
            ret = new BigDecimal(temp);
        } catch (Exception e) {
            ret = new BigDecimal(0);
            if (debug) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static long parseLong(String str) {
        return parseLong(str, false);
    }

    public static long parseLong(String str, boolean debug) {
        long ret = 0;
        try {
            String temp = Utils.trim(str, Utils.NUMERIC);
            temp = replaceNumComma(temp);
            // Going through double accepts decimals and exponents and truncates toward zero:
            // "1,234.9" gives 1234 and "-2.7" gives -2. Whole values above 2^53 may lose low
            // digits in the double.
            ret = Double.valueOf(temp).longValue();
        } catch (Exception e) {
            ret = 0;
            if (debug) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static int parseInt(String str) {

        return parseInt(str, false);
    }

    public static int parseInt(String str, boolean debug) {
        int ret = 0;
        try {
            String temp = Utils.trim(str, Utils.NUMERIC);
            temp = replaceNumComma(temp);
            // Double.intValue clamps out-of-range values, so "3e10" gives Integer.MAX_VALUE rather
            // than an exception.
            ret = Double.valueOf(temp).intValue();
        } catch (Exception e) {
            ret = 0;
            if (debug) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public final static Date parseDate(long lDate) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(lDate);
        return calendar.getTime();
    }

    public static String replaceNumComma(String str) {
        // Commas are removed only when the first one is after index 0; ",5" stays as is and then
        // fails to parse, so the callers return zero for it. A null str throws, but the parse
        // methods here always pass the non-null result of trim(str, NUMERIC).
        if (str.indexOf(",") > 0) {
            return new String(str).replaceAll(",", "");
        }
        return str;
    }

    public static double parseDouble(String str) {
        return parseDouble(str, false);
    }

    public static double parseDouble(String str, boolean ignoreError) {
        double ret = 0.0;
        try {
            String temp = Utils.trim(str, Utils.NUMERIC);
            temp = replaceNumComma(temp);
            ret = Double.parseDouble(temp);
        } catch (Exception e) {
            ret = 0;
            // The stack trace is printed only when ignoreError is true; the result is 0.0 either
            // way.
            if (ignoreError) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static boolean isNumeric(char c) {
        return (c >= '0') && (c <= '9');
    }

    public static boolean isZero(Object obj) {
        // Any text that does not parse counts as zero, since parseBigDecimal returns 0 for it:
        // isZero("abc") and isZero(null) are both true.
        BigDecimal value = parseBigDecimal(obj);
        boolean ret = isZero(value);
        return ret;
    }

    public static boolean isZero(BigDecimal value) {
        boolean ret = (value.signum() == 0);
        return ret;
    }

    /**
     * @return 手机屏幕的高度
     */
    public static int getScreenHeight(Context con) {
        int[] pixs = getScreenPix(con);
        return pixs[1];
    }

    /**
     * @return 手机屏幕的宽度
     */
    public static int getScreenWidth(Context con) {
        int[] pixs = getScreenPix(con);
        return pixs[0];
    }

    /**
     * @return 手机屏幕像素 [宽][高]
     */
    public static int[] getScreenPix(Context con) {
        // Index 0 holds widthPixels and index 1 heightPixels, taken from the application context's
        // display metrics.
        int[] pixs = new int[2];
        DisplayMetrics dm = new DisplayMetrics();
        dm = con.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        pixs[0] = screenWidth;
        pixs[1] = screenHeight;
        return pixs;
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. Example: 10 dp at density 2 gives 20
        // px; with CURRENTSCREENINCH 3 the smaller-screen branch gives (int)(20 * 0.75 + 0.5) =
        // 15.
        int px = (int) (dpValue * scale + 0.5f);
        if (DEFAULTSCREENINCH > CURRENTSCREENINCH) {
            px = (int) (px * (CURRENTSCREENINCH / 4f) + 0.5f);
        }
        return px;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 屏幕密度和像素转换 如果高清屏幕的像素超过预定值，按增长的比例加大
     */
    public static int screenDipAndPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Three cases: both sides above 480x800 converts dp to px, scaled down by
        // CURRENTSCREENINCH/4 unless the screen is over 4 inches; a width of exactly 480 returns
        // dp as is; any other size, including a wider screen whose height is not above 800,
        // returns dp for screens over 4 inches and otherwise divides by density through px2dip.
        if (DEFAULTSCREENWIDTH < CURRENTSCREENWIDTH &&
                CURRENTSCREENHEIGHT > DEFAULTSCREENHEIGHT) {
            if (DEFAULTSCREENINCH < CURRENTSCREENINCH) {
                return (int) (dp * scale + 0.5f);
            } else {
                // Example: dp 10, density 3, 3-inch screen: (int)(30 + 0.5) = 30, then (int)(30 *
                // 0.75 + 0.5) = 23.
                return (int) ((int) ((dp * scale + 0.5f)) * (CURRENTSCREENINCH / 4f) + 0.5f);
            }

        } else if (DEFAULTSCREENWIDTH == CURRENTSCREENWIDTH) {
            // 正常分辨率
            return (int) (dp);
        } else {
            if (DEFAULTSCREENINCH < CURRENTSCREENINCH) {
                return (int) (dp);
            } else {
                return px2dip(context, dp);
            }

        }
    }

    /**
     * @return 手机屏幕尺寸
     */
    public static int getScreenInch(Context con) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = con.getApplicationContext().getResources().getDisplayMetrics();
        double widthInches = dm.widthPixels / dm.xdpi; // 屏幕宽度的英寸数
        double heightInches = dm.heightPixels / dm.ydpi; // 屏幕高度的英寸数
        // Diagonal by Pythagoras, truncated. Example: 1080x1920 at 440 dpi both ways gives 2.45 by
        // 4.36 inches, a diagonal of about 5.007, so 5.
        int screenSize = (int) Math.sqrt(Math.pow(widthInches, 2)
                + Math.pow(heightInches, 2)); // 屏幕尺寸
        return screenSize;
    }

    public static Bitmap drawCirclePoint(int color, int radius) {

        // The bitmap is exactly the circle's bounding square, with center and radius both equal to
        // radius; a radius of 0 makes createBitmap throw IllegalArgumentException.
        Bitmap bg = Bitmap.createBitmap(radius * 2, radius * 2,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bg);
        Paint paint = new Paint();
        // 光滑(抗锯齿)
        paint.setAntiAlias(true);
        // 填充
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        // 画圆点
        canvas.drawCircle(radius, radius, radius, paint);
        canvas.save();
        canvas.restore();
        return bg;
    }

    /***** 组合string, @prop apStr -- 目标string @prop length -- 至少需要的长度 *****/
    public static String formatStockCode(String apStr, int length) {
        // calculate length of need to append
        int lengthDiff = length - apStr.length();
        StringBuilder sb = new StringBuilder();
        // Left-pads with '0' to the given length; a negative difference skips the loop, so longer
        // input is kept whole. Example: ("5", 4) gives "0005", ("12345", 4) gives "12345".
        for (int i = 0; i < lengthDiff; i++) {
            sb.append('0');
        }
        for (int i = 0; i < apStr.length(); i++) {
            sb.append(apStr.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 通过url 来获取当前文件的名称
     *
     * @param url
     * @return
     */
    public static String getFileNameByUrl(String url) {
        // File.getName returns the text after the last '/', query string included:
        // ".../a/b.png?x=1" gives "b.png?x=1".
        File f = new File(url);
        return f.getName();
    }

    /**
     * <method static public int lookupHost(String host)/> <description>
     * 根据url，获取其ip地址</description>
     *
     * @param host 服务器的URL
     * @return 返回其ip地址
     */
    public static int lookupHost(String host) {

        InetAddress inetAddress;
        try {
            inetAddress = InetAddress.getByName(host);
        } catch (final UnknownHostException exception) {
            return -1;
        }
        byte[] ipByte = inetAddress.getAddress();
        return ((ipByte[3] & 0xFF) << 24) | ((ipByte[2] & 0xFF) << 16)
                | ((ipByte[1] & 0xFF) << 8) | (ipByte[0] & 0xFF);
    }

    /**
     * <method static public String resolveMsg(String message, Object[]
     * args)/> <description> replaces the placeholders {0}, {1}, ... in the
     * message with the given arguments</description>
     *
     * @param message String containing the placeholders
     * @param args    need to fill to the message
     * @return combined message
     */
    public static String resolveMsg(String message, Object[] args) {

        StringBuilder m = new StringBuilder(message);
        try {
            if (args != null) { // replace the message which using {0}, {1}, {2},
                // {3}...
                for (int i = 0; i < args.length; i++) {
                    String tag = "{" + i + "}";
                    int j = 0;
                    String filler = args[i] != null ? args[i].toString() : "null";
                    // j moves past the inserted filler, so a filler holding its own tag is not
                    // replaced again in the same pass, but later indexes do scan earlier fillers:
                    // args {"{1}", "x"} turn "{0}" into "x". Example: "{0} of {1}" with {3, 5}
                    // gives "3 of 5"; a null arg is written as "null".
                    while ((j = m.indexOf(tag, j)) != -1) {
                        m.replace(j, j + tag.length(), filler);
                        j += filler.length();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return m.toString();
    }

    /**
     * 判断日期是否相等
     *
     * @param cal1 日期1
     * @param cal2 日期2
     */
    public static boolean sameDate(Calendar cal1, Calendar cal2) {
        // Compares year, month and day-of-month as each calendar reads them in its own time zone;
        // time of day is ignored.
        boolean sameDate = (cal1.get(Calendar.MONTH) == cal2
                .get(Calendar.MONTH))
                && (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
                && (cal1.get(Calendar.DAY_OF_MONTH) == cal2
                .get(Calendar.DAY_OF_MONTH));
        return sameDate;
    }

    /**
     * Tests if a date is within a specified range.
     *
     * @return true or false
     */
    public static boolean betweenDates(Calendar day, Calendar start,
                                       Calendar end) {
        Date date = day.getTime();
        return betweenDates(date, start, end);
    }

    /**
     * Tests if a date is within a specified range.
     *
     * @return true or false
     */
    public static boolean betweenDates(Date date, Calendar start, Calendar end) {
        Date startDate = start.getTime();
        // The range is half-open: a date equal to start is inside, a date equal to end is outside.
        return (date.equals(startDate) || date.after(startDate))
                && date.before(end.getTime());
    }

    public static String getNowString() {
        // Formats in the device's default time zone with millisecond precision, using a new
        // formatter on each call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return (dateFormat.format(new Date()));
    }

    public static final String SERVERDATEFORMATE = "yyyy-MM-dd";
    public static final SimpleDateFormat svServerDateFormat =
            new SimpleDateFormat(SERVERDATEFORMATE);

    public static String getMD5Hex(String str) {
        byte[] bytes = getMD5(str.getBytes());
        // Reads the 16 digest bytes as a signed two's-complement number, takes its absolute value
        // and writes it in base 36 (0-9 then a-z), so the output has no leading zeros and its
        // length varies. The input bytes come from getBytes with the platform's default charset.
        String s = new BigInteger(bytes).abs().toString(36);
        return s;
    }

    public static byte[] getMD5(byte[] unEncodedBytes) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(unEncodedBytes);
            byte[] encodedBytes = md5.digest();
            return encodedBytes;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * byte[]转换成字符串
     */
    public static String byteToHexStr(byte[] b) {
        // A byte[] is not an Object[], so isNullOrEmpty only rejects null here: an empty array
        // gives "" and null gives null.
        if (!isNullOrEmpty(b)) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff"; one-digit values get a leading 0. Example: {0x0A, (byte) 0xFF} gives
                // "0AFF".
                String hex = Integer.toHexString(b[i] & 0xFF);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
            return sb.toString().toUpperCase();
        }
        return null;
    }

    public static boolean isUIThread() {
        // Compares thread ids, so it is true only on the thread that runs the main Looper.
        long id = Looper.getMainLooper().getThread().getId();
        return id == Thread.currentThread().getId();
    }

    /**
     * Releases listeners, drawables and child views of the given view tree,
     * then requests a garbage collection.
     *
     * @param view root of the view tree
     */
    public static void unbindReferences(View view) {
        try {
            if (view != null) {
                unbindView(view);
                // The root is cleared first, then its descendants depth-first; any Throwable from
                // this walk or from System.gc is swallowed.
                if (view instanceof ViewGroup) unbindChildViews((ViewGroup) view);
            }
            System.gc();
        } catch (Throwable e) {
        }
    }

    private static void unbindChildViews(ViewGroup view) {
        int count = view.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = view.getChildAt(i);
            unbindView(childView);
            if (childView instanceof ViewGroup) unbindChildViews((ViewGroup) childView);
        }
        // AdapterView throws UnsupportedOperationException from removeAllViews, so its children
        // are cleared but left attached.
        if (!(view instanceof AdapterView))
            try {
                view.removeAllViews();
            } catch (Throwable e) {
                e.printStackTrace();
            }
    }

    private static void unbindView(View view) {
        // Each listener is cleared in its own try so one failing setter does not skip the rest;
        // AdapterView, for instance, throws from setOnClickListener.
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
        }
        try {
            view.setOnCreateContextMenuListener(null);
        } catch (Throwable e) {
        }
        try {
            view.setOnFocusChangeListener(null);
        } catch (Throwable e) {
        }
        try {
            view.setOnKeyListener(null);
        } catch (Throwable e) {
        }
        try {
            view.setOnLongClickListener(null);
        } catch (Throwable e) {
        }
        try {
            view.setOnTouchListener(null);
        } catch (Throwable e) {
        }
        // Clearing the drawable callbacks detaches each drawable from the view before it is
        // dropped.
        Drawable d = view.getBackground();
        if (d != null) d.setCallback(null);

        if (view instanceof ImageView) {
            ImageView img = (ImageView) view;
            Drawable dd = img.getDrawable();
            if (dd != null) dd.setCallback(null);
            img.setImageDrawable(null);
            img.setBackgroundDrawable(null);
        } else view.setBackgroundDrawable(null);
        // destroy leaves the WebView unusable, so a torn-down tree must not be shown again.
        if (view instanceof WebView) {
            ((WebView) view).destroyDrawingCache();
            ((WebView) view).destroy();
        }
    }

    public static void hideSoftInput(Context context, View inputView) {
        InputMethodManager imm = null;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the view's window token, so the call has an effect only while the view is
        // attached to a window.
        imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    public static void showSoftInput(Context con, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) con.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    public static int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location); //获取在整个窗口中的绝对坐标
        return location;
    }

    /**
     * 解码字节数组，把图像解码成Drable 使用了Base64
     */
    public static Drawable decodeDrawable(String encode) {

        if (!"".equals(encode)) {
            // Malformed Base64 throws IllegalArgumentException. Only
            // the empty string returns null; null input throws. Undecodable image bytes give a
            // null Drawable.
            byte[] b = Base64.decode(encode.getBytes(), Base64.DEFAULT);
            InputStream in = new ByteArrayInputStream(b);
            Drawable drawable = Drawable.createFromStream(in, "icon");
            return drawable;
        } else {
            return null;

        }

    }

    /***
     * 解密字节数组：每个字节循环左移一位
     */
    public static byte[] decryptBytes(byte[] toDecrypt) {
        byte[] decryption = new byte[toDecrypt.length];
        for (int i = 0; i < toDecrypt.length; ++i) {
            // Example: 0x81 (1000 0001) becomes 0x03 (0000 0011) and 0x40 becomes 0x80; the output
            // has the same length as the input.
            decryption[i] = (byte) ((((toDecrypt[i] & 0xff) << 1) & 0xff) | (((toDecrypt[i] & 0xff) >>> 7) & 0xff));
        }
        return decryption;
    }
}
