/*
 * BaseBytes whose full bytes come from createBytes on demand and are held only weakly, so the
 * garbage collector may reclaim them and the next getBytes rebuilds them.
 */
package app.webview;

import java.lang.ref.WeakReference;

abstract class WeakCachedBytes
        extends BaseBytes
{
    /**
     * Shared reference with a null referent, so the first getBytes call always finds nothing
     * cached and builds the bytes.
     */
    private static final WeakReference<byte[]> emptyRef = new WeakReference<>(null);
    private WeakReference<byte[]> cachedBytes;

    WeakCachedBytes(byte[] prefix) {
        super(prefix);
        this.cachedBytes = emptyRef;
    }

    @Override
    final byte[] getBytes(){
        // Locking on the instance means at most one thread runs createBytes at a time for this
        // object, and concurrent callers receive the same array.
        synchronized (this)
        {
            byte[] bytes = this.cachedBytes.get();
            if (bytes == null)
            {
                bytes = createBytes();
                this.cachedBytes = new WeakReference(bytes);
            }
            return bytes;
        }
    }

    protected abstract byte[] createBytes();
}
