package ttl.android.view.theme;

import android.content.Context;
import android.util.DisplayMetrics;

public class ThemeUtil {

	/**
	 * The density folder suffix of the theme's images for this screen: "ldpi" ... "xxhdpi".
	 */
	public static String getThemeDensity(Context context) {
		int dpi = context.getResources().getDisplayMetrics().densityDpi;
		if (dpi <= DisplayMetrics.DENSITY_LOW) {
			return "ldpi";
		} else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
			return "mdpi";
		} else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
			return "hdpi";
		} else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
			return "xhdpi";
		}
		return "xxhdpi";
	}
}
