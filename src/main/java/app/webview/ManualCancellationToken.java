/*
 * CancellationToken driven by a CompletionTask: cancellation counts as requested once the task
 * completes, complete() finishes it, and the success listeners registered through
 * onCanceledRequested turn that completion into onCanceled calls.
 */
package app.webview;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class ManualCancellationToken
        extends CancellationToken
{
    private final CompletionTask<Void> completion = new CompletionTask();

    @Override
    public final boolean isCancellationRequested() { return this.completion.isComplete(); }

    @Override
    public final CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener listener)
    {
        // Listeners are attached as success listeners on the internal task, so they fire when
        // complete() sets its result.
        this.completion.addOnSuccessListener(new CancelOnSuccessListener(this, listener));
        return this;
    }

    public final void complete()
    {
        this.completion.setResult(null);
    }
}
