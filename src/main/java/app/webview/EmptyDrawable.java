/*
 * Shared Drawable that draws nothing and reports itself as transparent; alpha and colour filter
 * calls are ignored, and all access goes through getInstance because the constructor is private.
 */
package app.webview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class EmptyDrawable
        extends Drawable
{
    private static final EmptyDrawable INSTANCE = new EmptyDrawable();
    private static final EmptyDrawableState constantState = new EmptyDrawableState();

    private EmptyDrawable() {}

    @Override
    public final void draw(Canvas canvas) {}

    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public final int getOpacity() { return PixelFormat.TRANSPARENT; }

    /**
     * The constant state's newDrawable returns the same singleton, so drawables cloned from this
     * state are this instance.
     */
    @Override
    public final Drawable.ConstantState getConstantState() { return constantState; }

    public static EmptyDrawable getInstance() { return INSTANCE; }
}
