package ttl.android.view.theme;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

/**
 * A theme bitmap that remembers the size it was loaded at, so views can be sized to it.
 */
public class SkinnableBitmapDrawable extends BitmapDrawable {

	private int originalWidth;
	private int originalHeight;

	public SkinnableBitmapDrawable(InputStream is) {
		super(is);
	}

	public SkinnableBitmapDrawable(Bitmap bitmap) {
		super(bitmap);
	}

	public int getOriginalWidth() {
		return originalWidth;
	}

	public void setOriginalWidth(int originalWidth) {
		this.originalWidth = originalWidth;
	}

	public int getOriginalHeight() {
		return originalHeight;
	}

	public void setOriginalHeight(int originalHeight) {
		this.originalHeight = originalHeight;
	}
}
