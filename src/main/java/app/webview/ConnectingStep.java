package app.webview;

import com.google.android.gms.common.api.internal.zaak;

/**
 * A connecting step of the client owner, run on a worker thread: subclasses do the step in runStep.
 */
public abstract class ConnectingStep implements Runnable {
    private final zaak owner;

    protected ConnectingStep(zaak owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        runStep();
    }

    public abstract void runStep();
}
