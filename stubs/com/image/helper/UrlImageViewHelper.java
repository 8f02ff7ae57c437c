// Small working replacement for the renamed outside URL image helper library (not served by any
// registry): shows a placeholder, fetches the image from the URL on a background thread (memory
// cache by URL) and sets it on the ImageView unless the view was meanwhile given another URL.
package com.image.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UrlImageViewHelper {
	private static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private static final Map<ImageView, String> pendingViews = new WeakHashMap<ImageView, String>();
	private static final ExecutorService loader = Executors.newFixedThreadPool(2);
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	private UrlImageViewHelper() {
	}

	public static void setUrlDrawable(ImageView imageView, String url, int defaultResource) {
		setUrlDrawable(imageView, url, defaultResource, null);
	}

	public static void setUrlDrawable(final ImageView imageView, final String url, int defaultResource,
			final UrlImageViewCallback callback) {
		if (url == null || url.length() == 0) {
			pendingViews.remove(imageView);
			imageView.setImageResource(defaultResource);
			return;
		}
		Bitmap cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		if (cached != null) {
			pendingViews.remove(imageView);
			deliver(imageView, new BitmapDrawable(imageView.getResources(), cached), url, true, callback);
			return;
		}
		pendingViews.put(imageView, url);
		if (defaultResource != 0) {
			imageView.setImageResource(defaultResource);
		}
		loader.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(url);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!url.equals(pendingViews.get(imageView))) {
							return;
						}
						pendingViews.remove(imageView);
						if (bitmap != null) {
							synchronized (cache) {
								cache.put(url, bitmap);
							}
							deliver(imageView, new BitmapDrawable(imageView.getResources(), bitmap), url, false,
									callback);
						} else if (callback != null) {
							callback.onLoaded(imageView, null, url, false);
						}
					}
				});
			}
		});
	}

	private static void deliver(ImageView imageView, Drawable drawable, String url, boolean fromCache,
			UrlImageViewCallback callback) {
		imageView.setImageDrawable(drawable);
		if (callback != null) {
			callback.onLoaded(imageView, drawable, url, fromCache);
		}
	}

	private static Bitmap fetch(String url) {
		InputStream in = null;
		try {
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			in = connection.getInputStream();
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
		}
	}
}
