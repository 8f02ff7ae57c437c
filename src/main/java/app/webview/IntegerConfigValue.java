/*
 * Integer-typed GservicesValue: the key and default go to the superclass, and retrieve asks a
 * reader for an integer under that key, passing that default.
 */
package app.webview;

import com.google.android.gms.common.config.GservicesValue;

public final class IntegerConfigValue extends GservicesValue {
    public IntegerConfigValue(String key, Integer defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public final Object retrieve(String str) {
        return ((GservicesValue.Reader) null).getInteger(key, (Integer) defaultValue);
    }
}
