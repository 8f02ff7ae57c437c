// Plain stand-in for Google Play services the API client implementation (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class zaaw extends GoogleApiClient {
    /** Hands the connected client to the manager; this stand-in keeps it. */
    public static void onClientConnected(zaaw manager, GoogleApiClient client, StatusPendingResult result, boolean connected) {
        manager.shared = connected ? client : null;
    }

    GoogleApiClient shared;
}
