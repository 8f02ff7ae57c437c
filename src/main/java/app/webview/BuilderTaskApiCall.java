/*
 * Adapts a TaskApiCall.Builder to a TaskApiCall: the features and auto-resolve flag go to the
 * superclass, and doExecute forwards the client and completion source to the call the builder
 * holds, as returned by TaskApiCall.Builder.getCall.
 */
package app.webview;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BuilderTaskApiCall
        extends TaskApiCall
{
    private final TaskApiCall.Builder builder;

    public BuilderTaskApiCall(TaskApiCall.Builder builder, Feature[] features, boolean autoResolve)
    {
        super(features, autoResolve, null);
        this.builder = builder;
    }

    @Override
    public final void doExecute(Api.AnyClient client, TaskCompletionSource source)
    {
        TaskApiCall.Builder.getCall(this.builder).accept(client, source);
    }
}
