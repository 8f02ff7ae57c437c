/*
 * Reads typed values out of org.json objects without letting a JSONException escape: the getters
 * catch it, log it through Logr and return a default. The short overloads pass defaults of false,
 * 0, 0.0, 0 or "". getColor builds on getStr. Two helpers parse JSON text into an array or an
 * object, returning null on failure.
 */
package ttl.android.utility;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	
	
	public static JSONArray getArray(JSONObject jo, String key) {
		JSONArray val = null;
		try {
			val = jo.getJSONArray(key);
			// An empty array is returned as null, the same as a missing key, so callers need to
			// test only for null.
			if (val.length() == 0) {
				val = null;
			}
		} catch (JSONException e) {
			Logr.e("--------------analytical json data error: " + e.getMessage());
		}
		return val;
	}
	
	public static boolean getBoolean(JSONObject jo, String key) {
		return getBoolean(jo, key, false);
	}
	
	public static boolean getBoolean(JSONObject jo, String key,
			boolean defaultValue) {
		boolean val = defaultValue;
		try {
			val = jo.getBoolean(key);
		} catch (JSONException e) {
			Logr.e("--------------analytical json data error: " + e.getMessage());
		}
		return val;
	}

	public static int getColor(JSONObject jo, String key) {
		int val = Color.WHITE;
		String strColor = getStr(jo, key);
		// Only a 9-character string, the "#AARRGGBB" form, is parsed; missing keys and other
		// lengths give white.
		if(strColor.length() == 9){
			val = Color.parseColor(strColor);
		}
		return val;
	}

	public static double getDouble(JSONObject jo, String key) {
		return getDouble(jo, key, 0.0D);
	}

	public static double getDouble(JSONObject jo, String key, double defaultValue) {
		double val = defaultValue;
		try {
			val = jo.getDouble(key);
		} catch (JSONException e) {
			Logr.e("--------------analytical json data error: " + e.getMessage());
		}
		return val;
	}

	public static float getFloat(JSONObject jo, String key, float defaultValue) {
		float val = defaultValue;
		try {
			// The value is read as a string and then parsed, so both numeric and quoted values
			// work; any exception, including NumberFormatException, gives the default.
			val = Float.parseFloat(jo.getString(key));
		} catch (Exception e) {
			Logr.e("--------------analytical json data error: " + e.getMessage());
		}
		return val;
	}
	
	public static int getInt(JSONObject jo, String key) {
		return getInt(jo, key, 0);
	}

	public static int getInt(JSONObject jo, String key, int defaultValue) {
		int val = defaultValue;
		try {
			val = jo.getInt(key);
		} catch (JSONException e) {
			Logr.e("--------------analytical json data error: " + e.getMessage());
		}
		return val;
	}
	
	public static Long getLong(JSONObject jo, String key) {
		return getLong(jo, key, 0);
	}
	
	public static Long getLong(JSONObject jo, String key, long defaultValue) {
		long val = defaultValue;
		try {
			val = jo.getLong(key);
		} catch (JSONException e) {
			Logr.e("--------------analytical json data error: " + e.getMessage());
		}
		return val;
	}

	public static String getStr(JSONObject jo, String key) {
		return getStr(jo, key, "");
	}

	public static String getStr(JSONObject jo, String key, String defaultValue) {
		String val = defaultValue;
		try {
			val = jo.getString(key);
		} catch (JSONException e) {
			// The log includes the key so the missing field can be identified.
			Logr.e(key + " missing --------------analytical json data error: " + e.getMessage());
		}
		return val;
	}

	public static JSONArray string2Array(String strArray) {
		try {
			return new JSONArray(strArray);
		} catch (Exception e) {
			// Any exception, not only JSONException, gives null.
			return null;
		}

	}

	public static JSONObject string2JsonObject(String src) {
		JSONObject jo = null;
		try {
			jo = new JSONObject(src);

		} catch (JSONException e) {
			Logr.e("--------------string2JsonObject error: " + e.getMessage());
		}
		return jo;
	}

}
