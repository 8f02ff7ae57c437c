/*
 * Lets the Cordova system WebView serve URLs that start with a configured prefix from the app's
 * packaged assets. Both shouldInterceptRequest overloads lead to interceptAssetRequest. That
 * method strips the prefix to get an asset path and takes a MIME type from the path's extension.
 * It then opens the asset through an AssetLoader and wraps the stream in a WebResourceResponse
 * whose encoding comes from bytesToString. URLs without the prefix go to the superclass. The
 * static counters are shared by all instances, are updated modulo 128 on each call, and their
 * parity picks branches.
 */
package app.webview;

import android.content.res.AssetManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class AssetWebViewClient2 extends SystemWebViewClient {
    /**
     * Both counters are always reduced modulo 128, so they stay within 0 to 127.
     */
    private static int scratch = 0;
    private static int nextSlot = 1;
    private static final byte[] keyBytes = {62, 68, 50, 10, -6, 7, 18, -18};
    /**
     * Opens an asset stream from a manager and a path; the three-argument constructor supplies a
     * DefaultAssetLoader.
     */
    private AssetLoader assetLoader;
    private AssetManager assets;
    private String assetPrefix;

    /**
     * Default loader that hands the manager and path to a static method found by reflection at run
     * time.
     */
    static final class DefaultAssetLoader implements AssetLoader {
        private static int primaryMirror = 0;
        private static int primaryCount = 1;
        private static int secondaryCount = 0;
        private static int secondaryMirror = 1;

        private DefaultAssetLoader() {
        }

        @Override
        public final InputStream openAsset(AssetManager manager, String path) {
            int i = primaryCount + 101;
            primaryMirror = i % 128;
            i = secondaryCount + 83;
            secondaryMirror = i % 128;
            if (i % 2 == 0) {
                i = primaryCount + 101;
                primaryMirror = i % 128;
            }
            InputStream inputStream;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = path;
                objArr[0] = manager;
                // The actual opener is resolved at runtime and called by its method name
                inputStream = (InputStream) ((Class) ClassLookup.lookup(0, '\u8564', 3))
                        .getMethod("\u02cf", AssetManager.class, String.class).invoke(null, objArr);
            } catch (Throwable t) {
                // A method invoked by reflection wraps the exception it throws in an
                // InvocationTargetException, so the cause is rethrown when present; an IOException
                // from the opener therefore still reaches the caller's catch.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }
            i = secondaryMirror + 107;
            secondaryCount = i % 128;
            if (i % 2 == 0) {
                return inputStream;
            }
            i = primaryMirror + 61;
            primaryCount = i % 128;
            return inputStream;
        }

        // Rethrows a checked throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Stores the manager, prefix and loader that interceptAssetRequest reads on every request.
     */
    public AssetWebViewClient2(SystemWebViewEngine systemWebViewEngine, AssetManager assetManager, String assetPrefix, AssetLoader assetLoader) {
        super(systemWebViewEngine);
        this.assets = assetManager;
        this.assetPrefix = assetPrefix;
        this.assetLoader = assetLoader;
    }

    public AssetWebViewClient2(SystemWebViewEngine systemWebViewEngine, AssetManager assetManager, String assetPrefix) {
        this(systemWebViewEngine, assetManager, assetPrefix, new DefaultAssetLoader());
    }

    /**
     * Older WebViews call this String overload, and every URL is passed on; interceptAssetRequest
     * itself decides whether the URL is an asset.
     */
    @Override
    @SuppressWarnings("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return interceptAssetRequest(webView, url);
    }

    // From API 21 the WebView calls this variant, and Cordova's own does not reach the one above
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // Prefixed URLs go to the asset path, and all others go to the request-based superclass
        // method.
        String url = request.getUrl().toString();
        return url.startsWith(this.assetPrefix) ? interceptAssetRequest(webView, url) : super.shouldInterceptRequest(webView, request);
    }

    // Serves URLs under assetPrefix through the asset loader; anything else goes to the default client
    public WebResourceResponse interceptAssetRequest(WebView webView, String url) {
        int i = nextSlot + 87;
        scratch = i % 128;
        if (url.startsWith(this.assetPrefix)) {
            int i3 = scratch + 61;
            nextSlot = i3 % 128;
            String mimeTypeFromExtension = null;
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            // Everything after the prefix is the asset path: with prefix "A/", the URL
            // "A/js/app.js" gives "js/app.js".
            String path = url.substring(this.assetPrefix.length());
            boolean hasExtension;
            // The counter's parity chooses the character searched for; in the odd case 46 is '.',
            // so a path with any dot counts as having an extension.
            if (i3 % 2 == 0) {
                hasExtension = path.lastIndexOf(51) >= 0;
            } else {
                hasExtension = path.lastIndexOf(46) >= 0;
            }
            if (hasExtension) {
                int i4 = scratch + 57;
                nextSlot = i4 % 128;
                if (i4 % 2 == 0) {
                    mimeTypeFromExtension = singleton.getMimeTypeFromExtension(path.substring(path.lastIndexOf(74) >> 0));
                } else {
                    // Takes the text after the last dot, so "js/app.js" looks up "js"; an unknown
                    // extension leaves the MIME type null.
                    mimeTypeFromExtension = singleton.getMimeTypeFromExtension(path.substring(path.lastIndexOf(46) + 1));
                }
            }
            try {
                InputStream openAsset = this.assetLoader.openAsset(this.assets, path);
                // The encoding string is rebuilt from keyBytes on every request and interned.
                return new WebResourceResponse(mimeTypeFromExtension, bytesToString().intern(), openAsset);
            } catch (IOException e) {
                // Returning null lets the WebView load the URL itself.
                return null;
            }
        }
        // URLs outside the prefix get whatever response the superclass gives.
        WebResourceResponse shouldInterceptRequest = super.shouldInterceptRequest(webView, url);
        int i2 = nextSlot + 97;
        scratch = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return shouldInterceptRequest;
    }

    // Assembles the response encoding from keyBytes
    private static String bytesToString() {
        int i3 = 85;
        int i2 = -1;
        int i4 = 4;
        byte[] bArr2 = keyBytes;
        byte[] bArr = new byte[5];
        // The index runs from 0 to 4, one stored value per pass, and the method returns right
        // after the fifth store, so all five bytes are filled.
        while (true) {
            i2++;
            bArr[i2] = (byte) i3;
            if (i2 == 4) {
                // With a high byte of 0, this constructor turns each byte into the char with the
                // same low eight bits.
                String result = new String(bArr, 0);
                int i = scratch + 111;
                nextSlot = i % 128;
                return result;
            }
            // Reads keyBytes starting at index 4; in the odd branch each later value is the
            // previous value minus the key byte minus 7.
            byte b = bArr2[i4];
            int i6 = scratch + 87;
            nextSlot = i6 % 128;
            if (i6 % 2 == 0) {
                i3 = i3 / b >>> 58;
                i4 += 113;
            } else {
                i3 = i3 - b - 7;
                i4++;
            }
        }
    }
}
