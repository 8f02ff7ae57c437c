package app.webview;

import com.google.android.gms.common.api.internal.zaak;

/**
 * A connecting step of the client owner, run on a worker thread: subclasses connect the clients.
 */
public abstract class AvailabilityTask implements Runnable {
    private final zaak owner;

    protected AvailabilityTask(zaak owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        connectClients();
    }

    public abstract void connectClients();
}
