/*
 * Continuation that ignores the task it is chained on and returns the results of the stored tasks,
 * in the order the collection iterates them.
 */
package app.webview;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class TaskResultsCollector
        implements Continuation
{
    private final Collection tasks;

    public TaskResultsCollector(Collection tasks) { this.tasks = tasks; }

    @Override
    public final Object then(@NonNull Task task)
    {
        if (this.tasks.size() == 0) {
            // An empty collection yields Collections.emptyList, which is immutable, while a
            // non-empty one yields a new mutable ArrayList.
            return Collections.emptyList();
        }
        ArrayList results = new ArrayList();
        Iterator iterator = this.tasks.iterator();
        while (iterator.hasNext())
        {
            Task<?> storedTask = (Task)iterator.next();
            // Task.getResult throws if a stored task is not complete or did not succeed, so the
            // stored tasks must all have finished before this continuation runs.
            results.add(storedTask.getResult());
        }
        return results;
    }
}
