package app.webview;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * The connection progress of one client: whether the client is optional, and the last result its
 * service binding reported.
 */
public class ClientState implements BaseGmsClient.ConnectionProgressReportCallbacks {
    public final boolean optional;
    public ConnectionResult result;

    public ClientState(boolean optional) {
        this.optional = optional;
    }

    @Override
    public void onReportServiceBinding(ConnectionResult connectionResult) {
        this.result = connectionResult;
    }
}
