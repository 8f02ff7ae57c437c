/*
 * Keeps skin drawables in a memory cache weighed by bitmap bytes, loading misses from
 * SkinEngineManager either on the caller's thread or on a two-thread pool. Async loads post the
 * result through a Handler to the callback and then store it. cancelTask stops the pool, and the
 * next async load builds a fresh one.
 */
package ttl.android.winvest.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ttl.android.view.theme.SkinEngineManager;

public class ImageCache {
	private Context context;
	private LruCache<String, Drawable> memoryCache;
	private ExecutorService executor = null;

	public ImageCache(Context context) {
		this.context = context;
		final int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// Use 1/8th of the available memory for this memory cache.
		final int cacheSize = maxMemory / 8;

		memoryCache = new LruCache<String, Drawable>(cacheSize) {
			@Override
			protected int sizeOf(String key, Drawable value) {
				if (value instanceof BitmapDrawable) {
					Bitmap bitmap = ((BitmapDrawable) value).getBitmap();
					if (bitmap != null) {
						// Example: a 100x50 ARGB_8888 bitmap has 400 row bytes, so it weighs
						// 20000.
						return bitmap.getRowBytes() * bitmap.getHeight();
					}
				}
				// Drawables that are not bitmaps count as one byte each.
				return 1;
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

	/**
	 * shutdownNow interrupts loads in flight, and their callbacks may never arrive.
	 */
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
			// The Handler is bound to the calling thread, so the callback runs there and that
			// thread needs a Looper.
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
					// Null results reach the callback but are not cached, so the next request
					// loads the drawable again.
					addToMemoryCache(key, d);
				}
			});

			return null;
		}
	}

	public void addToMemoryCache(String key, Drawable value) {
		if (memoryCache.get(key) == null && value != null) {
			memoryCache.put(key, value);
		}
	}

	public Drawable getDrawable(final String key) {
		if (memoryCache.get(key) != null) {
			return memoryCache.get(key);
		} 
		final Drawable drawable = SkinEngineManager.getInstance().getDrawable(key);
		addToMemoryCache(key, drawable);
		return drawable;
	}
}
