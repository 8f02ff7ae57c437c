// Plain stand-in for Google Play services API clients (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class Api {
    public interface AnyClient {
    }

    public interface Client extends AnyClient {
        void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes);

        boolean requiresGooglePlayServices();
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
    }
}
