package app.webview;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Hands callers the class whose static method "\u02cf"(AssetManager, String) opens an asset.
 * The coded arguments of the callers are not read: there is one asset opener, so every call
 * returns it.
 */
public final class ClassLookup {

    private ClassLookup() {
    }

    public static Object resolve(int kind, char key, int length) {
        return ClassLookup.class;
    }

    public static Object lookup(int kind, char key, int length) {
        return ClassLookup.class;
    }

    public static Object lookupClass(int kind, char key, int length) {
        return ClassLookup.class;
    }

    public static Object findClass(int kind, char key, int length) {
        return ClassLookup.class;
    }

    /**
     * Opens an asset; a missing asset throws IOException.
     */
    public static InputStream \u02cf(AssetManager assets, String path) throws IOException {
        return assets.open(path);
    }
}
