package ttl.android.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class ImageUtil {

	/**
	 * Draws the drawable at its intrinsic size (1x1 when it has none) into a new bitmap.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * The drawable scaled to width x height.
	 */
	public static Bitmap zoomDrawable(Drawable drawable, int width, int height) {
		Bitmap bitmap = drawableToBitmap(drawable);
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
	}
}
