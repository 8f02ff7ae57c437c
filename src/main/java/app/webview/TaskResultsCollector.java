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

    public TaskResultsCollector(Collection paramCollection) { this.tasks = paramCollection; }

    /**
     * Ignores the task it is given and collects getResult() from each stored task, in iteration
     * order.
     */
    @Override
    public final Object then(@NonNull Task paramTask)
    {
        // An empty collection returns the shared immutable empty list, not a new list.
        if (this.tasks.size() == 0) {
            return Collections.emptyList();
        }
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = this.tasks.iterator();
        while (localIterator.hasNext())
        {
            Task<?> localTask = (Task)localIterator.next();
            // getResult throws if a task is unfinished or failed, so every stored task must have
            // succeeded first.
            localArrayList.add(localTask.getResult());
        }
        return localArrayList;
    }
}
