/*
 * Callback that receives a drawable loaded in the background, together with its key.
 */
package ttl.android.winvest.ui.common;

import android.graphics.drawable.Drawable;

public interface ImageCallback {
	public void onImageLoaded(Drawable imageDrawable, String imageUrl);
}
