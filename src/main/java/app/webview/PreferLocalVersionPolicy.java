/*
 * Compares a module's local and remote versions and returns 0 when both are 0. Otherwise it
 * returns -1 when the local version is at least the remote one and 1 when the remote is newer.
 */
package app.webview;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferLocalVersionPolicy implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.zzb zza(Context context, String moduleId, DynamiteModule.VersionPolicy.zza versions) {
        int i = 1;
        DynamiteModule.VersionPolicy.zzb result = new DynamiteModule.VersionPolicy.zzb();
        result.zziq = versions.getLocalVersion(context, moduleId);
        // The boolean passed for the remote query depends on whether a local version exists.
        if (result.zziq != 0) {
            result.zzir = versions.zza(context, moduleId, false);
        } else {
            result.zzir = versions.zza(context, moduleId, true);
        }
        if (result.zziq == 0 && result.zzir == 0) {
            result.zzis = 0;
        } else {
            // Ties go to -1, so local 5 and remote 5 give -1, while local 3 and remote 5 give 1.
            if (result.zziq >= result.zzir) {
                i = -1;
            }
            result.zzis = i;
        }
        return result;
    }
}
