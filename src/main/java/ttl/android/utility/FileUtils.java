/*
 * Small static helpers for files and storage on Android. They read free space on the internal data
 * partition through StatFs, turn byte counts into short 1024-based labels, create a file along
 * with any missing parent folders, open an input stream, and find the app's files folder on
 * external storage. The methods share no state and can be called in any order. Most of them catch
 * failures and signal them through a return value (-1, null, or a File that may not exist) rather
 * than throwing.
 */
package ttl.android.utility;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FileUtils {

	/**
	 * Sizes are binary multiples: ONE_MB is 1,048,576 bytes and ONE_GB is 1,073,741,824 bytes, and
	 * byteCountToDisplaySize divides by them.
	 */
	public static final long ONE_KB = 1024L;

	public static final long ONE_MB = ONE_KB * ONE_KB;

	public static final long ONE_GB = ONE_MB * ONE_KB;

	public static String unKnownFileTypeMark = "unknown_";

	/**
	 * Available size of the internal data directory in bytes, or -1 on failure.
	 * @return
	 */
	public static float getAvailableInnernalMemorySize(){

		String path = Environment.getDataDirectory().getPath();

		try {
			StatFs fs = new StatFs(path);
			// The block count is held as a float, so count*size is computed in float and does not
			// overflow int on large partitions; a StatFs failure, such as a bad path, gives -1.
			float count = fs.getAvailableBlocks();
			int size = fs.getBlockSize();
			return count*size;
		} catch (Exception e) {
			return -1;
		}

	}


	/**
	 * Formats a byte count as G, M or K.
	 * @param size
	 * @return
	 */
	public static String byteCountToDisplaySize(long size) {
		// Zero and negative sizes keep this default.
		String displaySize = "0.0B";
		if(size > 0)
		{
			NumberFormat formater = new DecimalFormat("0.0");
			// Picks the largest unit with a nonzero whole quotient: 1,610,612,736 bytes is 1.5 GB
			// and gives "1.5G", while exactly 2 GB formats as "2.0" and is shortened to "2G".
			if(size / ONE_GB > 0){
				float scaledSize = ((float)size / ONE_GB);
				String amount=formater.format(scaledSize);
				if(amount.endsWith(".0")){
					displaySize = (int)scaledSize + "G";
				}else{
					displaySize = amount + "G";
				}

			}else if(size / ONE_MB > 0){
				// Same rule in megabytes: 1,572,864 bytes gives "1.5M" and 3,145,728 bytes gives
				// "3M".
				float scaledSize = ((float)size / ONE_MB);
				String amount=formater.format(scaledSize);
				if(amount.endsWith(".0")){
					displaySize = (int)scaledSize + "M";
				}else{
					displaySize = amount + "M";
				}
			} else if (size/ONE_KB > 0 ) {
				// Kilobytes are whole numbers from integer division, so 1,536 bytes shows as "1K".
				int scaledSize = (int)(size/ONE_KB);
				displaySize = scaledSize + "K";
			}else{
				// Under 1,024 bytes the quotient is 0, so 500 bytes shows as "0K".
				int scaledSize = (int)(size/ONE_KB);
				displaySize = scaledSize + "K";
			}

		}
		return displaySize;
	}

	/**
	 * existFile
	 * @param filename
	 * @return
	 */
	public static boolean existFile(String filename) {
		File file = new File(filename);
		return file.exists();
	}

	/**
	 * createFile, if not,it will makedirs
	 * @param filename
	 * @return
	 */
	public static File createFile(String filename) {
		File file = new File(filename);

		try
		{
			// An existing file is returned as it is; only a missing one is created.
			if (file.exists() == false)
			{
				if (file.getParentFile() == null || file.getParentFile().exists() == true)
				{
					file.createNewFile();
				}
				else
				{
					// If mkdirs fails, no file is created and the returned File does not exist, so
					// callers should check exists() rather than trust the return value.
					if (file.getParentFile().mkdirs() == true)
					{
						file.createNewFile();
					}
				}
			}
		} catch(OutOfMemoryError e)
		{
			e.printStackTrace();
		} catch(Exception e)
		{
			e.printStackTrace();
		}
		// Returned on every path, including after a caught exception.
		return file;
	}



	/**
	 * Opens a stream on the path, or returns null for a null path or when opening fails, with the
	 * error logged; the caller owns the stream and must close it.
	 */
	public static FileInputStream getFileInputStream(String imageFile){
		FileInputStream fileInputStream = null;
		if(imageFile==null||imageFile==""){
			return fileInputStream;
		}
		try {
			File file = new File(imageFile);
			fileInputStream = new FileInputStream(file);
		} catch (FileNotFoundException fileNotFoundException) {
			Logr.e("File Utils invalid file:" + imageFile + ":"+ fileNotFoundException.getMessage());
		}catch (OutOfMemoryError outOfMemoryError) {
			Logr.e("File Utils invalid file:" + imageFile + ":"+outOfMemoryError.getMessage());
		}catch (Exception exception) {
			Logr.e("File Utils invalid file:" + imageFile + ":"+exception.getMessage());
		}

		return fileInputStream;
	}

	/**
	 * Returns the application's files directory on external storage.
	 * 
	 * Returns null if the external storage (such as an SD card) is unavailable.
	 */
	public static File getStorageDirectory (Context context) {
		String state = null;

		try
		{
			// A RuntimeException here leaves state null and is only logged.
			state = Environment.getExternalStorageState();
		}
		catch (RuntimeException e)
		{
			Logr.e("Error,Required external storage (such as an SD card) is unavailable.");   
		}

		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			try
			{
				// The null argument asks for the root of the app-specific files folder on external
				// storage rather than a typed subfolder.
				return context.getExternalFilesDir(null);
			}
			catch (NullPointerException e)
			{
				// external storage is unavailable
				Logr.e("Error,Required external storage (such as an SD card) is full or unavailable.");
			}
		}
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
		{
			Logr.e("Error,Required external storage (such as an SD card) is unavailable for data storage.");
		}
		else
		{
			Logr.e("Error,Required external storage (such as an SD card) is unavailable or corrupted.");
		}
		// Reached when storage is read-only or not mounted, or when getExternalFilesDir threw.
		return null;
	}

}
