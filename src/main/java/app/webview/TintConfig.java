/*
 * Holds an optional tint list and tint mode; each has-flag records whether its value has been set.
 */
package app.webview;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintConfig
{
    public boolean hasTintList;
    public ColorStateList tintList;
    public boolean hasTintMode;
    public PorterDuff.Mode tintMode;
}
