package app.webview;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaak;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Posted for a client that needs Play services while they are not available: reports that to the
 * client's progress callbacks instead of connecting it.
 */
public final class ClientConnectRequest implements Runnable {
    private final ConnectingStep task;
    private final zaak owner;
    private final BaseGmsClient.ConnectionProgressReportCallbacks callbacks;

    public ClientConnectRequest(ConnectingStep task, zaak owner, BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        this.task = task;
        this.owner = owner;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING, null));
    }
}
