package app.webview;

import java.lang.ref.WeakReference;

/**
 * Keeps createBytes() output only weakly, so it is rebuilt after the collector clears it.
 */
abstract class WeakCachedBytes
        extends BaseBytes
{
    /**
     * This reference always yields null, so the first getBytes call creates the bytes.
     */
    private static final WeakReference<byte[]> emptyRef = new WeakReference<>(null);
    private WeakReference<byte[]> cachedBytes;

    WeakCachedBytes(byte[] paramArrayOfByte) {
        super(paramArrayOfByte);
        this.cachedBytes = emptyRef;
    }

    @Override
    final byte[] getBytes(){
        // Locking on this stops concurrent callers from creating the bytes twice.
        synchronized (this)
        {
            byte[] arrayOfByte = (byte[])this.cachedBytes.get();
            if (arrayOfByte == null)
            {
                arrayOfByte = createBytes();
                this.cachedBytes = new WeakReference(arrayOfByte);
            }
            return arrayOfByte;
        }
    }

    protected abstract byte[] createBytes();
}
