package app.webview;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a file from the app's assets for the asset web view clients.
 */
public interface AssetLoader {
    InputStream openAsset(AssetManager manager, String path) throws IOException;
}
