/*
 * Single listener type covering the cancel, failure and success outcomes of a Play services Task.
 */
package app.webview;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public interface TaskListener
        extends OnCanceledListener, OnFailureListener, OnSuccessListener
{
}
