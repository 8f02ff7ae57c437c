package app.webview;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream over an encrypted asset. The asset cipher is not rebuilt (the project decodes none of its
 * hidden assets), so reading fails with an IOException, which the callers treat as an unreadable
 * asset.
 */
public class DecryptingInputStream extends FilterInputStream {

    public DecryptingInputStream(InputStream in, int[] key, int[] iv, int rounds, boolean padded, int mode) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        throw new IOException("encrypted asset: cipher not available");
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        throw new IOException("encrypted asset: cipher not available");
    }
}
