/*
 * ConstantState for EmptyDrawable whose newDrawable returns the shared singleton and which reports
 * no configuration changes.
 */
package app.webview;

import android.graphics.drawable.Drawable;

final class EmptyDrawableState
        extends Drawable.ConstantState
{
    @Override
    public final Drawable newDrawable() { return EmptyDrawable.getInstance(); }

    @Override
    public final int getChangingConfigurations()
    {
        return 0;
    }
}
