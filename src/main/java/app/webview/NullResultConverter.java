/*
 * Result converter that ignores the Result it is given and always returns null.
 */
package app.webview;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class NullResultConverter implements PendingResultUtil.ResultConverter {
    @Override
    public final Object convert(Result result) {
        return null;
    }
}
