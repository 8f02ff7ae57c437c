/*
 * Wraps another Cordova web view client so that requests whose URL begins with a configured prefix
 * are answered from the activity's bundled assets, while the other overridden callbacks are
 * forwarded unchanged to the wrapped client. shouldInterceptRequest strips the prefix, derives a
 * MIME type from the file extension, and opens the stream through a pluggable AssetLoader. The
 * default loader resolves its opening method at runtime and rethrows failures unchecked. The
 * response's encoding argument comes from decodeText, which rebuilds a short string from the
 * static byte array on each call.
 */
package app.webview;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

import org.apache.cordova.AuthenticationToken;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

public class AssetWebViewClient extends CordovaWebViewClient {
    /**
     * Receives every callback except in-prefix interception; equals, hashCode and toString also
     * report the delegate's values rather than this wrapper's.
     */
    private CordovaWebViewClient delegate;
    /**
     * Matched with startsWith, so it must cover everything before the asset path, such as a
     * trailing slash; an empty prefix would route every URL to the assets.
     */
    private String assetPrefix;
    private CordovaInterface cordovaInterface;
    /**
     * Two of the four constructors fill this with a ReflectiveAssetOpener; the other two let the
     * caller supply a loader.
     */
    private AssetLoader assetStreamSource;
    /**
     * Read only by decodeText, which uses just the bytes at indices 4 through 7.
     */
    private static final byte[] encodedBytes = {32, 7, -4, 117, 6, -7, -18, 18};

    /**
     * Passes the web view to the superclass constructor; the overloads without a web view call the
     * one-argument superclass constructor instead.
     */
    public AssetWebViewClient(CordovaWebViewClient client, CordovaInterface cordova, CordovaWebView webView, String prefix, AssetLoader loader) {
        super(cordova, webView);
        this.cordovaInterface = cordova;
        this.assetPrefix = prefix;
        this.delegate = client;
        this.assetStreamSource = loader;
    }

    public AssetWebViewClient(CordovaWebViewClient client, CordovaInterface cordova, String prefix, AssetLoader loader) {
        super(cordova);
        this.cordovaInterface = cordova;
        this.assetPrefix = prefix;
        this.delegate = client;
        this.assetStreamSource = loader;
    }

    public AssetWebViewClient(CordovaWebViewClient client, CordovaInterface cordova, CordovaWebView webView, String prefix) {
        this(client, cordova, webView, prefix, new ReflectiveAssetOpener());
    }

    public AssetWebViewClient(CordovaWebViewClient client, CordovaInterface cordova, String prefix) {
        this(client, cordova, prefix, new ReflectiveAssetOpener());
    }

    // URLs under the asset prefix are served from the app's assets; everything else goes to the delegate.
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (!url.startsWith(this.assetPrefix)) {
            // Non-matching URLs get whatever the delegate returns, including null.
            return this.delegate.shouldInterceptRequest(view, url);
        }

        String mimeType = null;
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // Example: for a URL made of the prefix followed by "css/site.css", assetPath becomes
        // "css/site.css".
        String assetPath = url.substring(this.assetPrefix.length());
        // 46 is the character code of '.', so the extension is the text after the last dot:
        // "site.css" gives "css", and a path with no dot leaves mimeType null.
        if (assetPath.lastIndexOf(46) >= 0) {
            mimeType = mimeTypeMap.getMimeTypeFromExtension(assetPath.substring(assetPath.lastIndexOf(46) + 1));
        }

        // Assets come from the Cordova activity, so the interface must have a live activity when a
        // request arrives.
        AssetManager assets = this.cordovaInterface.getActivity().getAssets();

        try {
            InputStream stream = this.assetStreamSource.openAsset(assets, assetPath);
            // decodeText is recomputed and interned on every request, so the equal results share
            // one String instance.
            return new WebResourceResponse(mimeType, decodeText().intern(), stream);
        } catch (IOException e) {
            // Returning null lets the WebView load the URL itself, so a missing asset falls back
            // to normal loading instead of an error response.
            return null;
        }
    }

    public void setWebView(CordovaWebView webView) {
        this.delegate.setWebView(webView);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.delegate.shouldOverrideUrlLoading(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.delegate.onPageStarted(view, url, favicon);
    }

    public void onPageFinished(WebView view, String url) {
        this.delegate.onPageFinished(view, url);
    }

    public void onLoadResource(WebView view, String url) {
        ((WebViewClient)this.delegate).onLoadResource(view, url);
    }

    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        ((WebViewClient)this.delegate).onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    public boolean equals(Object other) {
        return this.delegate.equals(other);
    }

    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        ((WebViewClient)this.delegate).onFormResubmission(view, dontResend, resend);
    }

    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        ((WebViewClient)this.delegate).doUpdateVisitedHistory(view, url, isReload);
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        this.delegate.onReceivedSslError(view, handler, error);
    }

    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        this.delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return ((WebViewClient)this.delegate).shouldOverrideKeyEvent(view, event);
    }

    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        ((WebViewClient)this.delegate).onUnhandledKeyEvent(view, event);
    }

    public int hashCode() {
        return this.delegate.hashCode();
    }

    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        ((WebViewClient)this.delegate).onScaleChanged(view, oldScale, newScale);
    }

    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        this.delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    public String toString() {
        return this.delegate.toString();
    }

    public void setAuthenticationToken(AuthenticationToken token, String host, String realm) {
        this.delegate.setAuthenticationToken(token, host, realm);
    }

    public AuthenticationToken removeAuthenticationToken(String host, String realm) {
        return this.delegate.removeAuthenticationToken(host, realm);
    }

    public AuthenticationToken getAuthenticationToken(String host, String realm) {
        return this.delegate.getAuthenticationToken(host, realm);
    }

    public void clearAuthenticationTokens() {
        this.delegate.clearAuthenticationTokens();
    }

    // Builds a five-character string from encodedBytes.
    private static String decodeText() {
        int index = 0;
        // value is the seed written as the first output byte; each later byte is the previous
        // value plus the next source byte minus 7.
        int value = 85;
        byte[] source = encodedBytes;
        int position = 4;
        byte[] output = new byte[5];

        while(true) {
            output[index] = (byte)value;
            // The post-increment test stops after the fifth byte is written, so source is read
            // only four times, starting at position 4.
            if(index++ == 4) {
                // The hibyte constructor with 0 gives each char zero high bits, so a negative byte
                // becomes a char from 128 to 255.
                return new String(output, 0);
            }

            byte next = source[position];
            ++position;
            value = next + value - 7;
        }
    }

    static final class ReflectiveAssetOpener implements AssetLoader {

        private ReflectiveAssetOpener() {
        }

        // Opens the asset through a reflectively resolved helper, rethrowing the underlying cause on failure.
        @Override
        public final InputStream openAsset(AssetManager manager, String path) {
            try {
                try {
                    // The argument order must match the parameter order passed to getMethod:
                    // manager first, then path.
                    Object[] args = new Object[2];
                    args[1] = path;
                    args[0] = manager;
                    // The class and its static method are looked up on every call, so a failure to
                    // find either shows up only when an asset is requested.
                    return (InputStream)((Class<?>)ClassLookup.resolve(0, '\u8564', 3))
                            .getMethod("\u02cf", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective failures arrive wrapped, typically as InvocationTargetException;
                    // unwrapping means an IOException raised inside the helper reaches the caller
                    // as an IOException.
                    Throwable cause = e.getCause();
                    if(cause != null) {
                        throw cause;
                    }

                    throw e;
                }
            } catch (Throwable thrown) {
                // rethrow never returns normally; the throw keyword only tells the compiler that
                // this path ends here.
                throw ReflectiveAssetOpener.<RuntimeException>rethrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Because of erasure the cast to T does nothing at runtime, so a checked throwable
            // escapes without being wrapped or declared.
            throw (T) thrown;
        }
    }
}
