/*
 * Continuation that ignores the finished task and completes with a new ArrayList copy of the
 * collection given at construction, wrapped in an already completed Task.
 */
package app.webview;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionResultWrapper
        implements Continuation
{
    private final Collection results;

    public CollectionResultWrapper(Collection results)
    {
        this.results = results;
    }

    @Override
    public final Object then(@NonNull Task task)
    {
        // The copy is taken when then runs, so it reflects whatever the collection holds at that
        // moment, not at construction.
        ArrayList list = new ArrayList();
        list.addAll(this.results);
        return Tasks.forResult(list);
    }
}
