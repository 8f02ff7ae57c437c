/*
 * Keeps a full byte array and hands its first 25 bytes to BaseBytes as the prefix.
 */
package app.webview;

import java.util.Arrays;

public final class PrefixedBytes
        extends BaseBytes
{
    private final byte[] data;

    /**
     * Arrays.copyOfRange pads with zeros when data holds fewer than 25 bytes.
     */
    public PrefixedBytes(byte[] data) { super(Arrays.copyOfRange(data, 0, 25));
        this.data = data;
    }

    @Override
    final byte[] getBytes()
    {
        return this.data;
    }
}
