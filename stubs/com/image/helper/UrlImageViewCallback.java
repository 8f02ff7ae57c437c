// Small working replacement for the renamed outside URL image helper library: told when an image
// loaded for an ImageView.
package com.image.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface UrlImageViewCallback {
	void onLoaded(ImageView imageView, Drawable loadedDrawable, String url, boolean loadedFromCache);
}
