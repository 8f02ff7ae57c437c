/*
 * Bridges a task success to a cancellation token listener: when the observed task succeeds, its
 * result is ignored and the wrapped listener's onCanceled is invoked.
 */
package app.webview;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

final class CancelOnSuccessListener
        implements OnSuccessListener
{
    private final OnTokenCanceledListener listener;

    CancelOnSuccessListener(ManualCancellationToken token, OnTokenCanceledListener listener){ this.listener = listener; }

    @Override
    public final void onSuccess(Object result)
    {
        this.listener.onCanceled();
    }
}
