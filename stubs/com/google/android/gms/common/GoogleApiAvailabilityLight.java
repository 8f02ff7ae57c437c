// Plain stand-in for Google Play services availability (no Play services on this device) (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    /** Play services are not installed here: SERVICE_MISSING. */
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
