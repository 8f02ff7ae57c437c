package ttl.android.winvest.ui.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.SkinnableBitmapDrawable;

public class ImageCache2 {

	private Context context;
	private LruCache<String, BitmapDrawable> memoryCache;
	private ExecutorService executor = null;
	private Set<SoftReference<Bitmap>> reusableBitmaps;

	public ImageCache2(Context context) {
		this.context = context;
		final int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// Use 1/8th of the available memory for this memory cache.
		final int cacheSize = maxMemory / 8;

		memoryCache = new LruCache<String, BitmapDrawable>(cacheSize) {
			/**
			 * Notify the removed entry that is no longer being cached.
			 */
			@Override
			public void entryRemoved(boolean evicted, String key,
					BitmapDrawable oldValue, BitmapDrawable newValue) {
				if (hasHoneycomb()) {
					// We're running on Honeycomb or later, so add the bitmap
					// to a SoftReference set for possible use with inBitmap
					// later
					reusableBitmaps.add(new SoftReference<Bitmap>(oldValue
							.getBitmap()));
				}
			}
		};
	}

	private ExecutorService getExecutor() {
		if (executor == null) {
			synchronized (ExecutorService.class) {
				if (executor == null) {
					executor = Executors.newFixedThreadPool(2);
				}
			}
		}
		return executor;
	}

	public synchronized void cancelTask() {
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
	}

	/**
	 * Returns the cached drawable, or null while it is loaded in the
	 * background and then passed to the callback.
	 */
	public Drawable getDrawableAsync(final String key,
			final ImageCallback callback) {

		final Drawable drawable = memoryCache.get(key);
		if (drawable != null) {
			return drawable;
		} else {
			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					callback.onImageLoaded((Drawable) msg.obj, key);
				}
			};

			getExecutor().execute(new Runnable() {
				@Override
				public void run() {
					Drawable d = SkinEngineManager.getInstance().getDrawable(key);
					Message msg = handler.obtainMessage();
					msg.obj = d;
					handler.sendMessage(msg);
					addToMemoryCache(key, d);
				}
			});

			return null;
		}
	}

	public void addToMemoryCache(String key, Drawable value) {
		// Drawables are not stored in this cache
		if (memoryCache.get(key) == null && value != null) {
		}
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public Drawable getDrawable(final String key) {
		if (memoryCache.get(key) != null) {
			return memoryCache.get(key);
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		BitmapFactory.decodeFile(key, options);

		if (hasHoneycomb()) {
			// Running on Honeycomb or newer, so check for reusable bitmaps,
			// declare the "inMutable" in inBitmap
			options.inMutable = true;
			Bitmap inBitmap = findReusableBitmap(options);
			if (inBitmap != null) {
				options.inBitmap = inBitmap;
			}
		} 
		final Drawable drawable = new SkinnableBitmapDrawable(
				BitmapFactory.decodeFile(key, options));
		return drawable;
	}

	private Bitmap findReusableBitmap(BitmapFactory.Options options) {
		Bitmap inBitmap = null;
		if (reusableBitmaps != null && !reusableBitmaps.isEmpty()) {
			synchronized (reusableBitmaps) {
				final Iterator<SoftReference<Bitmap>> iterator = reusableBitmaps
						.iterator();
				Bitmap item;

				while (iterator.hasNext()) {
					item = iterator.next().get();

					if (null != item && item.isMutable()) {
						if (canUseForInBitmap(item, options)) {
							inBitmap = item;

							// Remove from reusable set so it can't be used
							// again
							iterator.remove();
							break;
						}
					} else {
						// Remove from readable set since it's null or been
						// GC'd
						iterator.remove();
					}
				}
			}
		}
		return inBitmap;
	}

	public static boolean canUseForInBitmap(Bitmap candidate, BitmapFactory.Options options) {
		return candidate.getWidth() == options.outWidth
				&& candidate.getHeight() == options.outHeight
				&& options.inSampleSize == 1;
	}

	public static int getBytesPerPixel(Bitmap.Config config) {
		// 32 bits
		if (config == Bitmap.Config.ARGB_8888) {
			return 4;
		}
		// 16 bits
		else if (config == Bitmap.Config.RGB_565) {
			return 2;
		}
		// 16 bits
		else if (config == Bitmap.Config.ARGB_4444) {
			return 2;
		}
		// 8 bits
		else if (config == Bitmap.Config.ALPHA_8) {
			return 1;
		}

		return 1;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
