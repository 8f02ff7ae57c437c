/*
 * Connection callback that forwards a successful connect, together with the pending status result
 * and the flag true, to zaaw.onClientConnected on the stored manager; suspension is ignored.
 */
package app.webview;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaw;

import java.util.concurrent.atomic.AtomicReference;

public final class ClientConnectedCallback
        implements GoogleApiClient.ConnectionCallbacks
{
    private final zaaw manager;
    private final AtomicReference clientRef;
    private final StatusPendingResult result;

    public ClientConnectedCallback(zaaw manager, AtomicReference clientRef, StatusPendingResult result)
    {
        this.manager = manager;
        this.clientRef = clientRef;
        this.result = result;
    }

    @Override
    public final void onConnected(Bundle connectionHint)
    {
        // The client is read from the AtomicReference when the callback fires rather than when it
        // is constructed, so the reference may be filled in after this callback has been
        // registered.
        zaaw.onClientConnected(this.manager, (GoogleApiClient)this.clientRef.get(), this.result, true);
    }

    @Override
    public final void onConnectionSuspended(int cause) {}
}
