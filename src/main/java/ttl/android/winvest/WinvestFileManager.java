/*
 * Singleton helper for file and network I/O. It copies streams with optional progress reporting,
 * writes byte arrays to files, downloads a URL into an app files directory once and serves the
 * stored copy afterwards, fetches images over HTTP as Bitmap or Drawable, and checks which theme
 * packages exist under the skin engine's internal root. toBytes is built on copy, and close
 * ignores close failures so that cleanup paths in the other methods cannot throw. An in-memory map
 * keyed by string holds theme adapter bitmaps so callers can reuse them.
 */
package ttl.android.winvest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.Logr;
import ttl.android.utility.Progress;
import ttl.android.view.theme.SkinEngineManager;

public class WinvestFileManager
{
	/**
	 * Created eagerly, so getInstance needs no locking and never returns null.
	 */
	private static WinvestFileManager instance = new WinvestFileManager();
	
	/**
	 * Relative path; getExistingFile resolves it against the public external storage directory.
	 */
	public String SDCARD_WINVEST_THEME_PACKAGE_DICTIONARY = "AWinVest" + File.separator + "ThemePkg";
	private Context context;
	
	/**
	 * Chunk size for copy: a 10000-byte stream is read as 4096, 4096 and 1808 bytes.
	 */
	private int bufferSize = 4096;
	private WinvestFileManager()
	{}
	
	public static WinvestFileManager getInstance()
	{
		return instance;
	}

	// Returns the file from the local theme package directory if it exists
	public File getExistingFile(String fileName) {
		// For example, "a.zip" resolves to <public external dir>/AWinVest/ThemePkg/a.zip. A
		// missing file yields null rather than a File, so callers can test for presence.
		File file = new File(Environment.getExternalStoragePublicDirectory(SDCARD_WINVEST_THEME_PACKAGE_DICTIONARY), fileName);
        if (file.exists()){
            return file;
        }
        return null;
    }
	
	public void copy(InputStream in, OutputStream out) throws IOException 
    {
		// Copies without progress by passing a zero length and no Progress.
		copy(in, out, 0, null);
    }
    
    public void copy(InputStream in, OutputStream out, int fileLength, Progress barProgress) throws IOException 
    {
    	// The progress is reset and given its total before the first increment, so it starts at
    	// zero for this transfer.
    	if (barProgress != null)
    	{
        	barProgress.reset();
        	barProgress.setBytes(fileLength);
    	}
    	
        byte[] buffer = new byte[bufferSize];
        int bytesRead = -1;
        // read returns -1 only at end of stream; a zero-length read writes nothing. The increments
        // add up to the bytes actually copied, which can differ from fileLength.
        while ((bytesRead = in.read(buffer)) != -1) 
        {
        	out.write(buffer, 0, bytesRead);
        	if (barProgress != null)
        		barProgress.increment(bytesRead);
        }
        
    	// Reached only when no IOException was thrown; on failure the exception propagates and
    	// done is not called.
    	if (barProgress != null)
    		barProgress.done();
    }
    
    /**
     * Returns null when copying fails. The input stream is closed on both paths, so the caller
     * must not reuse it.
     */
    public byte[] toBytes(InputStream in)
    {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] bytes = null;
        try
        {
            copy(in, bo);
            bytes = bo.toByteArray();
        }
        catch(IOException e)
        {
            Logr.d(e.getMessage());
        }

		close(in);
        return bytes;
    }
    
    public void close(Closeable c)
    {
        if (c != null)
        {
            try
            {
            	c.close();
            }
            catch (Exception e)
            {}
        }
    }
    
    public void write(File file, byte[] data)
    {
        FileOutputStream out = null;

        try
        {
        	// A failed create is only logged; FileOutputStream below tries to open the file
        	// anyway, and any error there falls to the outer catch.
        	if (!file.exists())
        	{
                try
                {
					file.createNewFile();
				}
                catch(Exception e)
                {
					Logr.d("file create fail:" + file);
				}
        	}

            // Existing content is replaced, not appended to.
            out = new FileOutputStream(file);
            out.write(data);
            out.close();
        }
        catch(Exception e)
        {
            Logr.d(e.toString());
            // out is still null if the FileOutputStream constructor threw, which close accepts.
            close(out);
        }
    }
    
    /**
     * Returns null when either argument is null or the download fails. filePath is relative to the
     * app files root chosen below.
     */
    public File getFile(String filePath, URL fileURL)
    {
    	if (filePath == null || fileURL == null)
    		return null;
    	

		HttpURLConnection conn = null;
		File file = null;
		OutputStream output = null;
		InputStream input = null;
		
    	try
    	{
    		// resolve the files dir the downloaded file is stored in
        	String ROOT_PATH = null;
    		// With external storage mounted, the root is <external>/<package name without
    		// dots>/files/; otherwise it is <data dir>/data/<package>/files/. A package "a.b.c"
    		// becomes "abc".
    		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) 
        	{
    			ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + Winvest.getInstance().getPackageName().toString().replace(".", "") + "/files/";
        	}
    		else
    		{
    			ROOT_PATH = Environment.getDataDirectory().getAbsolutePath()+"/data/"+Winvest.getInstance().getApplicationContext().getPackageName()+"/files/";
    		}
    		
    		filePath = ROOT_PATH + filePath;
    		
    		file = new File(filePath);
    		
            // A file already on disk is returned without any network access.
            if(file.exists()){
                return file;
            }
            
            File dir = new File(ROOT_PATH);
            if (!dir.exists())
            {
            	dir.mkdirs();
            }
            
            // The file exists before the connection opens; if anything below fails, it is deleted
            // after the finally block so an empty or partial file is not returned by a later call.
            file.createNewFile();
        	
        	conn = (HttpURLConnection) fileURL.openConnection();
        	// Eight-second limits for connecting and for each read.
        	conn.setConnectTimeout(8000);
        	conn.setReadTimeout(8000);
        	conn.setRequestMethod("GET");
        	conn.setDoInput(true);
        	conn.connect();
        	
            output = new FileOutputStream(file);
            input = conn.getInputStream();  
  
            byte[] buffer = new byte[1024];  
            int length = -1;  
  
            while((length = input.read(buffer)) >= 0){
            	output.write(buffer, 0, length);
            }

            output.close();
            
            return file;
    	}
    	catch(MalformedURLException e)
    	{
    		e.printStackTrace();
    	}
    	catch(ProtocolException e)
    	{
    		e.printStackTrace();
    	}
    	catch(IOException e)
    	{
    		Logr.e("File Manager" + e.toString());
    	}
    	finally
    	{
    		// Runs on every exit, including the early return of an existing file, when all three
    		// are still null.
    		close(output);
    		close(input);
    		if (conn != null)
    			conn.disconnect();
    	}
    	
		// Reached only after one of the exceptions above was caught.
		if (file != null)
			file.delete();
		return null;
    }
    
	/**
	 * Decodes straight from the connection stream with caller-supplied options. Any exception
	 * yields null, and the connection is disconnected after decoding finishes.
	 */
	public Bitmap getBitmapFormUrl(String url,BitmapFactory.Options bmpFacOptions) 
	{
		HttpURLConnection conn = null;
		try
		{
	        conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
	        conn.setReadTimeout(5000);
	        conn.setDoInput(true);
	        return BitmapFactory.decodeStream(conn.getInputStream(),null,bmpFacOptions);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        } 
        finally
        {
        	if (conn != null)
        		conn.disconnect();
        }
        return null;
	}
	
	public Bitmap getBitmapFormUrl(String url) 
	{
		
		BitmapFactory.Options bmpFacOptions = new BitmapFactory.Options();
		// A sample size of 1 decodes at full resolution.
		bmpFacOptions.inSampleSize = 1;
        
        return getBitmapFormUrl(url,bmpFacOptions);
	}
	
	public Drawable loadImageFromWebOperations(String url)
	{
		HttpURLConnection conn = null;
		try
		{
		    URL newUrl = new URL(url);
		    conn  = (HttpURLConnection) newUrl.openConnection();
		    conn.setConnectTimeout(5000);
		    conn.setReadTimeout(5000);
		    // The response content is cast to a stream and turned into a Drawable before the
		    // finally block disconnects.
		    return Drawable.createFromStream((InputStream) conn.getContent(), "src name");
		} 
		catch (Exception e)
		{ 
			Logr.e("loadImageFromWebOperations:"+url+":" + e.toString());
			return null;
		} 
		finally
		{
        	if (conn != null)
        		conn.disconnect();
		}
	 }
			 
	/**
	 * Returns the body stream only for HTTP 200, and the connection is left open for the caller to
	 * read. A bad URL or a failing openConnection throws; later errors are logged and give null.
	 */
	public InputStream OpenHttpConnection(String url) throws IOException
	{
		InputStream inputStream = null;
	    int response = -1;
	    URL mUrl = new URL(url);
	        
        HttpURLConnection connection = (HttpURLConnection)mUrl.openConnection();
        try
        {
	        connection.setConnectTimeout(5000);
	        connection.setReadTimeout(5000);
	        connection.setRequestMethod("GET");
	        connection.connect();
	        response = connection.getResponseCode();
	           
	        if (response == HttpURLConnection.HTTP_OK)
	               inputStream = connection.getInputStream();
        } 
        catch (Exception ex)
        {
        	Logr.e("File Manager:HttpConnection:" +ex.toString());
        }
        // Any non-200 response or caught exception leaves inputStream null, so the connection is
        // released here.
        if (inputStream == null)
        	connection.disconnect();
        return inputStream; 
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * True only when the internal theme root has an entry named exactly packageName. File.list
	 * returns null when the path is not a directory, which gives false.
	 */
	public boolean isDownLoaded(String packageName) {
		String path = SkinEngineManager.getInstance().getInternalThemeRootPath();
		File file = new File(path);
		List<String> lists = new ArrayList<String>();
		String[] names = file.list();
		if (names == null)
			return false;
		for(String name:names){
			lists.add(name);
		}
		return lists.contains(packageName);
	}
	
	/**
	 * Cache of theme adapter bitmaps, so they are not loaded every time.
	 */
	private Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	public void saveThemeAdapterBitmapMap(final String key, final Bitmap bitmap) {
		bitmapCache.put(key, bitmap);
	}
	/**
	 * Returns the live map, so changes made by callers affect the cache.
	 */
	public Map<String, Bitmap> getThemeAdapterBitmapMap(){
		return bitmapCache;
	}
}
