/*
 * Maps change values from AAStock quotes to the rise or fall colour and arrow image from the
 * preferences, and strips sign characters from strings.
 */
package ttl.android.winvest;

import ttl.android.utility.Utils;

public class AAStockUtilManager {
	
	public static int getUpDownColorByAAStockChangeValue(String changeValue) {
		double dChange = Utils.parseDouble(changeValue);
		// Only a strictly negative value counts as a fall: "-0.5" gets the fall colour, while "0"
		// and "+1.5" both get the rise colour.
		if(dChange < 0) {
			return WinvestPreferenceManager.getInstance().getFallColor();
		} else {
			return WinvestPreferenceManager.getInstance().getRiseColor();
		}
	}
	
	public static int getUpDownArrowByAAStockChangeValue(String changeValue) {
		double dChange = Utils.parseDouble(changeValue);
		if(dChange < 0) {
			return WinvestPreferenceManager.getInstance().getFallArrowImage();
		} else {
			return WinvestPreferenceManager.getInstance().getRiseArrowImage();
		}
	}
	
	public static String removePositiveNegativeSignFrom(String in) {
		if(in != null) {
			// Removes every plus and minus anywhere in the string, not just a leading one, so
			// "-1.2%" becomes "1.2%"; null is returned unchanged.
			return in.replaceAll("[+-]", "");
		} else {
			return in;
		}
	}
	
	public static String removePositiveSignFrom(String in) {
		if(in != null) {
			return in.replaceAll("[+]", "");
		} else {
			return in;
		}
	}
}
