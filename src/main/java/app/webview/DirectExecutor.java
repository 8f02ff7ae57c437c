/*
 * Runs each submitted task at once on the calling thread, before execute returns.
 */
package app.webview;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(@NonNull Runnable command) {
        command.run();
    }
}
