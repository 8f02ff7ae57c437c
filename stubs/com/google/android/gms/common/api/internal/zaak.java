// Plain stand-in for Google Play services the client-connecting state (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class zaak {
    /** The owner's client state: the scopes handed to each client, and a queue for its reports. */
    public static final class Host {
        public final Scopes clientScopes = new Scopes();
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void post(Runnable report) {
            handler.post(report);
        }
    }

    public static final class Scopes {
        public Set<Scope> scopes;
    }

    private final Host host = new Host();
    private final Context context;
    private final GoogleApiAvailabilityLight availability;
    private final IAccountAccessor accountAccessor;
    private final Set<Scope> scopes;
    private final GoogleApiClient signInClient;
    private ConnectionResult failure;

    public zaak(Context context, GoogleApiAvailabilityLight availability, IAccountAccessor accountAccessor,
            Set<Scope> scopes, GoogleApiClient signInClient) {
        this.context = context;
        this.availability = availability;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.signInClient = signInClient;
    }

    public static Host getHost(zaak owner) {
        return owner.host;
    }

    public static Set<Scope> getScopes(zaak owner) {
        return owner.scopes;
    }

    public static IAccountAccessor getAccountAccessor(zaak owner) {
        return owner.accountAccessor;
    }

    public static GoogleApiAvailabilityLight getAvailability(zaak owner) {
        return owner.availability;
    }

    public static Context getContext(zaak owner) {
        return owner.context;
    }

    /** True when a sign-in client is to be connected. */
    public static boolean hasSignInClient(zaak owner) {
        return owner.signInClient != null;
    }

    public static GoogleApiClient getSignInClient(zaak owner) {
        return owner.signInClient;
    }

    /** Keeps the result of a failed connection attempt. */
    public void onConnectionFailed(ConnectionResult result) {
        this.failure = result;
    }
}
