// Plain stand-in for Google Play services config values (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.config;

public abstract class GservicesValue<T> {
    /** key */
    protected final String key;
    /** default value */
    protected final T defaultValue;

    protected GservicesValue(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** Reads the value stored under the key. */
    public abstract T retrieve(String key);

    public interface Reader {
        Integer getInteger(String key, Integer defaultValue);
    }
}
