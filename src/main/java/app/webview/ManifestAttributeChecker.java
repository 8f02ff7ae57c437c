/*
 * Compares one named attribute of manifest entries between two sources and reports the result as
 * bits applied to a caller's seed. One source is the manifest of a jar file whose path comes from
 * the Context. The other is a manifest stored in an app asset, read after skipping a short header
 * through a DecryptingInputStream. The attribute name, class names, method names and asset name
 * are all rebuilt at run time from the two static tables. Each manifest is read lazily on the
 * first check and kept for later checks.
 */
package app.webview;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class ManifestAttributeChecker {
    // Table read by decodeShortString
    private static final short[] encodedChars = {31, -78, 50, 113, 3996, 3973, 3997, 3980, 3977, 3978, 3929, 4036,
            3995, 3982, 3989, 3968, 3992, 3989, 3913, 4051, 3970, 3997, 3914, 4002, 4033, 3983, 3969, 3998, 3944,
            4003, 3996, 3970, 3989, 3981, 3996, 3984, 3972, 3992, 3980, -4052};
    private static int keyMask2 = 50;
    private static long seedKey = 1781519350190082219L;
    // Table read by decodeByteString
    private static final byte[] encodedBytes = {73, 63, -18, 15, 3, -1, 8, -31, -45, -6, -6, -22, -9, -6, -23, 28,
            -25, -10, -16, 2, -14, -6, 26, -52, 3, -9, 13, -25, -27, 4, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7,
            -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4};
    private final Context appContext;
    private final String attributeName;
    /**
     * Stay null until the first check; a read that throws IOException leaves them null, so the
     * next call reads again.
     */
    private Map<String, Attributes> jarEntries;
    private Map<String, Attributes> assetEntries;

    public ManifestAttributeChecker(Context appContext) {
        // Builds the default attribute prefix from the byte table.
        this(appContext, decodeByteString((byte) -encodedBytes[17], encodedBytes[5],
                (byte) (encodedBytes[5] & 0x13)).intern());
    }

    /**
     * Constructs ManifestAttributeChecker.
     *
     * @param appContext  app context
     * @param attributePrefix  the manifest config attribute prefix to read
     */
    public ManifestAttributeChecker(Context appContext, String attributePrefix) {
        this.appContext = appContext;
        // The attribute name is the caller's prefix followed by a fixed suffix rebuilt from the
        // byte table.
        this.attributeName = attributePrefix
                + decodeByteString((byte) -encodedBytes[45], (byte) encodedBytes[19], (byte) -encodedBytes[18])
                        .intern();
        this.jarEntries = null;
        this.assetEntries = null;
    }

    public int checkAttribute(String entryName) {
        return matchAttributeValue(entryName, 0);
    }

    /**
     * Compares the attribute of a manifest entry in the jar manifest and in the asset manifest.
     * Returns the seed unchanged if both values are equal; otherwise the seed with bit 1 flipped
     * if the jar value is missing, bit 2 flipped if the asset value is missing, or both bits
     * flipped if the values differ.
     * @param entryName  name of the manifest entry
     * @param seed  value the result bits are applied to
     * @return the seed with the result bits applied
     */
    public int checkAttributeWithSeed(String entryName, int seed) {
        return matchAttributeValue(entryName, seed);
    }

    private int matchAttributeValue(String entryName, int seed) {
        String jarValue =
                getJarEntries().get(entryName) == null
                        ? null
                        : getJarEntries().get(entryName).getValue(this.attributeName);

        // The asset manifest is not read at all when the jar value is missing.
        if (jarValue == null) {
            return seed ^ 1;
        }
        String assetValue =
                getAssetEntries().get(entryName) == null
                        ? null
                        : getAssetEntries().get(entryName).getValue(this.attributeName);

        if (assetValue == null) {
            return seed ^ 2;
        } else if (!jarValue.equals(assetValue)) {
            // Flips the two lowest bits and keeps the rest, so a seed of 5 (binary 101) becomes 6
            // (binary 110) and 0 becomes 3.
            return (seed & ~3) | ~seed & 3;
        } else {
            return seed;
        }
    }

    private Map<String, Attributes> getJarEntries() {
        if (jarEntries == null) {
            try {
                jarEntries = readJarManifest(appContext).getEntries();
            } catch (IOException ignore) {
            }
        }
        return jarEntries;
    }

    private static Manifest readJarManifest(Context context) throws IOException {
        String jarPath;
        try {
            // Looks up a class and a no-argument method by names rebuilt from the table and calls
            // that method on the context to get the jar path.
            Class<?> clazz = Class.forName(decodeByteString((byte) encodedBytes[4], (byte) -encodedBytes[16], (byte) (encodedBytes[5] + 1)).intern());
            jarPath =
                    (String)
                            clazz
                                    .getMethod(decodeByteString((byte) (encodedBytes[5] + 1), (byte) encodedBytes[6], (byte) -encodedBytes[33]).intern())
                                    .invoke(context);
        } catch (Throwable e) {
            // Reflective calls wrap failures in an exception whose cause is the real one, so the
            // cause is rethrown when present.
            Throwable cause = e.getCause();
            if (cause == null) {
                throw sneakyThrow(e);
            }
            throw sneakyThrow(cause);
        }
        JarFile jarFile = new JarFile(jarPath);
        try {
            // Only the manifest is needed, and the finally block closes the jar even if reading it
            // throws.
            return jarFile.getManifest();
        } finally {
            jarFile.close();
        }
    }

    private Map<String, Attributes> getAssetEntries() {
        if (assetEntries == null) {
            try {
                assetEntries = readAssetManifest(appContext).getEntries();
            } catch (IOException ignore) {}
        }
        return assetEntries;
    }

    private static Manifest readAssetManifest(Context appContext) throws IOException {
        AssetManager assetManager = appContext.getAssets();
        String manifestName = decodeShortString((short) 0, 0, 0);
        InputStream manifestStream = null;
        try {
            // Opens the asset by calling a method found by reflection on the AssetManager with the
            // rebuilt asset name.
            Class<?> clazz = Class.forName(decodeShortString((short) 29, 8101, (byte) (keyMask2 & 0xef)));
            Object[] args = new Object[1];
            args[0] = manifestName;
            manifestStream =
                    (InputStream)
                            clazz.getMethod(decodeShortString((short) 1, 8087, 3), String.class).invoke(
                                    assetManager
                                    , args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause == null) {
                throw sneakyThrow(e);
            }
            throw sneakyThrow(cause);
        }

        // The first five bytes of the asset are not part of the manifest
        manifestStream.skip(5);

        // Each key is one 32-bit half of seedKey, upper half first, XORed with the same mask.
        int[] keys = new int[2];
        keys[0] = ((int) (seedKey >>> 32)) ^ 0x3c39f331;
        keys[1] = ((int) seedKey) ^ 0x3c39f331;

        InputStream inputStream = new DecryptingInputStream(manifestStream, keys, null, 8, false, 1);
        Manifest manifest = null;
        try {
            // The Manifest is built from the decrypted bytes, and the stream is closed whether or
            // not parsing succeeds.
            manifest = new Manifest(inputStream);
        } finally {
            inputStream.close();
        }
        return manifest;
    }

    private static String decodeShortString(short n1, int n2, int n3) {
        // The position in the table and the first character come from the arguments, so each call
        // site picks its own run of the table.
        int i = 37 - n3;
        int key = 8198 - n2;
        short[] chs = encodedChars;
        char[] out = new char[n1 + 3];
        int len = out.length - 1;
        if (chs == null) {
            key = len + key - 3983;
        }

        // Writes n1 + 3 characters; each one after the first is the previous one plus the next
        // table value minus 3983.
        for(int idx = 0;;) {
            out[idx] = (char) key;
            if (idx == len) {
                return new String(out);
            }
            i++;
            idx++;
            key += chs[i] - 3983;
        }
    }

    private static String decodeByteString(short n1, short n2, byte n3) {
        byte[] bs = encodedBytes;
        // The output length is 23 - n3 bytes, and the first byte is 103 - 2 * n1.
        byte[] out = new byte[23 - n3];
        int key = 103 - n1 * 2;
        int i = n2 + 4;
        int len = out.length - 1;

        for(int idx = 0;; idx++) {
            i++;
            out[idx] = (byte) key;
            if (idx == len) {
                return new String(out, 0);
            }
            // Each later byte subtracts the next table byte and 8 from the previous one.
            key = key - bs[i] - 8;
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so any Throwable leaves this method unchanged; callers write
        // "throw sneakyThrow(...)" only to satisfy the compiler.
        throw (T) thrown;
    }
}
