/*
 * A one-shot result holder: success listeners added before setResult are queued, and setResult
 * stores the value, then calls each queued listener with it. Listeners added after completion run
 * at once on the caller's thread with the stored result.
 */
package app.webview;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A task that completes once, when its result is set; success listeners run then, or at once when
 * they are added after completion.
 */
public class CompletionTask<T> {
    private final List<OnSuccessListener> listeners = new ArrayList<OnSuccessListener>();
    private boolean complete;
    private T result;

    public synchronized boolean isComplete() {
        return complete;
    }

    public CompletionTask<T> addOnSuccessListener(OnSuccessListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        // Runs outside the lock, so a slow listener does not block setResult or other callers.
        listener.onSuccess(result);
        return this;
    }

    public void setResult(T value) {
        List<OnSuccessListener> toCall;
        synchronized (this) {
            if (complete) {
                // A second setResult throws, so the result and its listeners are delivered only
                // once.
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            // Copying and clearing under the lock makes each queued listener run once; the calls
            // then happen after the lock is released.
            toCall = new ArrayList<OnSuccessListener>(listeners);
            listeners.clear();
        }
        for (OnSuccessListener listener : toCall) {
            listener.onSuccess(value);
        }
    }
}
