// Plain stand-in for Google Play services config values (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.config;

public abstract class GservicesValue<T> {
    /** key */
    protected final String ˏ;
    /** default value */
    protected final T ॱ;

    protected GservicesValue(String key, T defaultValue) {
        this.ˏ = key;
        this.ॱ = defaultValue;
    }

    /** Reads the value stored under the key. */
    public abstract T ॱ(String key);

    public interface u2ca {
        Integer ˋ(String key, Integer defaultValue);
    }
}
