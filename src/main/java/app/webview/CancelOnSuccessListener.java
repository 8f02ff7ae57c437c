package app.webview;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

/**
 * Reports cancellation by calling onCanceled when the completion task succeeds. The token argument
 * is not kept.
 */
final class CancelOnSuccessListener
        implements OnSuccessListener
{
    private final OnTokenCanceledListener listener;

    CancelOnSuccessListener(ManualCancellationToken paramManualCancellationToken, OnTokenCanceledListener paramOnTokenCanceledListener){ this.listener = paramOnTokenCanceledListener; }

    @Override
    public final void onSuccess(Object paramObject)
    {
        this.listener.onCanceled();
    }
}
