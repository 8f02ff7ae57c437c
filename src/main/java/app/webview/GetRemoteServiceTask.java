package app.webview;

import android.support.annotation.WorkerThread;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaak;

import java.util.ArrayList;

public final class GetRemoteServiceTask extends ConnectingStep {
    private final zaak owner;
    private final ArrayList<Api.Client> clients;

    public GetRemoteServiceTask(zaak owner, ArrayList clients) {
        super(owner);
        this.owner = owner;
        this.clients = clients;
    }

    @Override
    @WorkerThread
    public final void runStep() {
        // This value is stored on the owner before the loop, and every client then receives that
        // same value.
        zaak.getHost(this.owner).clientScopes.scopes = zaak.getScopes(this.owner);
        // The size is read once, so the list must not shrink while the loop runs.
        int size = this.clients.size();
        int i = 0;
        while (i < size) {
            Api.Client client = this.clients.get(i);
            i++;
            client.getRemoteService(zaak.getAccountAccessor(this.owner), zaak.getHost(this.owner).clientScopes.scopes);
        }
    }
}
