package app.webview;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaak;

/**
 * Posted when the availability check fails before any client connects: hands the result to the
 * owner.
 */
public final class ConnectionErrorReport implements Runnable {
    private final ConnectingStep task;
    private final zaak owner;
    private final ConnectionResult result;

    public ConnectionErrorReport(ConnectingStep task, zaak owner, ConnectionResult result) {
        this.task = task;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.onConnectionFailed(result);
    }
}
