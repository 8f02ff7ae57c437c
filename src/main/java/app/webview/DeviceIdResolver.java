package app.webview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Checks the app's signing certificate against an expected SHA-256 fingerprint (hex bytes joined
 * by colons).
 */
public final class DeviceIdResolver {

    private DeviceIdResolver() {
    }

    /**
     * @return the seed when a signing certificate has the fingerprint, else the seed with bit 1
     *         flipped (also when the certificates cannot be read)
     */
    public static int resolveHashed(Context context, String fingerprint, int seed) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                    StringBuilder hex = new StringBuilder();
                    for (byte b : digest) {
                        hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", b));
                    }
                    if (hex.toString().equalsIgnoreCase(fingerprint)) {
                        return seed;
                    }
                }
            }
        } catch (Exception e) {
            // unreadable certificates count as a mismatch
        }
        return seed ^ 1;
    }
}
