// Plain stand-in for Google Play services module version policies (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    public interface VersionPolicy {
        zzb zza(Context context, String moduleId, zza versions);

        interface zza {
            int zza(Context context, String moduleId, boolean allowRemote);

            int getLocalVersion(Context context, String moduleId);
        }

        /** local version, remote version, and the choice: -1 local, 1 remote, 0 none */
        final class zzb {
            public int zziq;
            public int zzir;
            public int zzis;
        }
    }
}
