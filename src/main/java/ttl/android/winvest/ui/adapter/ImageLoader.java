/*
 * Caches drawables from SkinEngineManager by key in soft references. A synchronous getter loads on
 * the calling thread, while an asynchronous one loads on a new thread and reports back through
 * ImageCallback. The cache map is shared between callers and loader threads, so every access locks
 * on the map itself.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import ttl.android.view.theme.SkinEngineManager;
import ttl.android.winvest.ui.common.ImageCallback;

@Deprecated
public class ImageLoader
{
  private Context context;
  // Soft references let cached drawables be reclaimed under memory pressure
  public HashMap<String, SoftReference<Drawable>> mvImageCache = new HashMap<String, SoftReference<Drawable>>();

  public ImageLoader(Context context)
  {
    this.context = context;
  }
  
  public Drawable getDrawableAsync(final String imageKey, final ImageCallback imageCallback)
  {   
    synchronized (mvImageCache) {
    if (mvImageCache.containsKey(imageKey))
    {
    	// A key can map to a cleared reference; the drawable is then null and the code falls
    	// through to reload it.
    	Drawable drawable = (Drawable) (mvImageCache.get(imageKey).get());
    	if(drawable != null) {
    		return drawable;
    	}
    }
    }
    
    // The no-argument Handler binds to the calling thread's Looper, so this method must run on a
    // thread that has one, and the callback runs on that thread.
    final Handler handler = new Handler()
    {
      @Override
      public final void handleMessage(final Message message)
      {
        imageCallback.onImageLoaded((Drawable) message.obj, imageKey);
      }
    };
    
    new Thread()
    {
      @Override
      public final void run()
      {   
        Drawable drawable = SkinEngineManager.getInstance().getDrawable(imageKey);
        synchronized (mvImageCache) {
          mvImageCache.put(imageKey, new SoftReference<Drawable>(drawable));
        }
        Message message = handler.obtainMessage(0, drawable);
        handler.sendMessage(message);
      }
    }.start();
    
    // Null means a load was started and the result will arrive through the callback; two calls for
    // the same missing key each start a load.
    return null;
  }
  
  public Drawable getDrawable(final String imageKey)
  {
   synchronized (mvImageCache) {
  	if(mvImageCache.containsKey(imageKey))
  	{
  		Drawable drawable = (Drawable) (mvImageCache.get(imageKey).get());
  		if(drawable == null)
  		{
  			// Reloading happens while the lock is held, so other callers wait for it.
  			drawable = SkinEngineManager.getInstance().getDrawable(imageKey);
  			mvImageCache.put(imageKey, new SoftReference<Drawable>(drawable));
  		}
  		
  		return drawable;
  	}else
  	{
		Drawable drawable = SkinEngineManager.getInstance().getDrawable(imageKey);
		mvImageCache.put(imageKey, new SoftReference<Drawable>(drawable));
		
		return drawable;
  	}
   }
  }
}
