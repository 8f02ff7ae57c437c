// Plain stand-in for Google Play services task API calls (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.BiConsumer;

public abstract class TaskApiCall {
    private final Feature[] features;
    private final boolean autoResolve;

    protected TaskApiCall(Feature[] features, boolean autoResolve, Object unused) {
        this.features = features;
        this.autoResolve = autoResolve;
    }

    /** Runs the call on the client and completes the source. */
    public abstract void doExecute(Api.AnyClient client, TaskCompletionSource source);

    public static class Builder {
        private final BiConsumer<Api.AnyClient, TaskCompletionSource> call;

        public Builder(BiConsumer<Api.AnyClient, TaskCompletionSource> call) {
            this.call = call;
        }

        /** The function the builder was given. */
        public static BiConsumer<Api.AnyClient, TaskCompletionSource> getCall(Builder builder) {
            return builder.call;
        }
    }
}
