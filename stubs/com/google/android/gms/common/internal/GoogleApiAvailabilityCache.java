// Plain stand-in for Google Play services the availability cache (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;

public class GoogleApiAvailabilityCache {
    private final GoogleApiAvailabilityLight availability;

    public GoogleApiAvailabilityCache(GoogleApiAvailabilityLight availability) {
        this.availability = availability;
    }

    /** 0 for a client that needs no Play services, else the availability of Play services. */
    public int getClientAvailability(Context context, Api.Client client) {
        return client.requiresGooglePlayServices() ? availability.isGooglePlayServicesAvailable(context) : 0;
    }
}
