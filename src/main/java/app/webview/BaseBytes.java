package app.webview;

import java.util.Arrays;

/**
 * Bytes compared by content, hashed by a short identifying prefix that subclasses pass in.
 */
abstract class BaseBytes {
    private final int prefixHash;

    BaseBytes(byte[] prefix) {
        this.prefixHash = Arrays.hashCode(prefix);
    }

    abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return prefixHash;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaseBytes && Arrays.equals(getBytes(), ((BaseBytes) other).getBytes());
    }
}
