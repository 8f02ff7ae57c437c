// Plain stand-in for Google Play services the sign-in client (sign-in is not rebuilt: it reports Play services missing) (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.SignInOptions;

import java.util.Set;

public class SignInClientImpl implements Api.Client {
    public SignInClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientSettings settings,
            SignInOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
    }

    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING, null));
    }

    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    public boolean requiresGooglePlayServices() {
        return true;
    }
}
