/*
 * Process-wide handler for uncaught exceptions that writes a stack-trace report file and then ends
 * the process. The singleton must get init with a context before any crash, because init installs
 * it as the default handler and the context is needed for package info and file output.
 * getCrashReportFiles lists the ".cr" files in the same location that writeCrashReport writes to.
 */
package ttl.android.winvest;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Properties;

import ttl.android.utility.Logr;

public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
	
	private static CrashExceptionHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;
	
	private Properties reportProperties = new Properties();
	
	private Context context;
	
	private CrashExceptionHandler() {}
	
	public static CrashExceptionHandler getInstance() {
		if(instance == null) {
			instance = new CrashExceptionHandler();
		}
		
		return instance;
	}
	
	public void init(Context context) {
		this.context = context;
		// The previous default handler is kept before this instance replaces it.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread t, Throwable ex) {
		if(ex != null) {
			Context localContext = this.context;
			try {
				PackageManager packageManager = localContext.getPackageManager();
				PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
				
				if(info != null) {
					String versionName = (info.versionName == null) ? "not set" : info.versionName;
					reportProperties.put("versionName", versionName);
					reportProperties.put("versionCode", info.versionCode);
				}
			} catch (PackageManager.NameNotFoundException e) {
				Logr.e("Error while collect package info" + e);
			}
			
			// Reads every static field of Build through reflection; a field that can't be read is
			// logged and skipped.
			Field[] fields = Build.class.getDeclaredFields();
			for (Field field : fields) {
				try {
					field.setAccessible(true);
					reportProperties.put(field.getName(), field.get(null));
				} catch (Exception e) {
					Logr.e("Error while collect crash info" + e);
				}
			}
			
			writeCrashReport(ex);
		}
		
		// The process is ended here whether or not a report was written, and System.exit uses
		// status 10.
		Process.killProcess(Process.myPid());
		System.exit(10);
	}
	
	public String[] getCrashReportFiles(Context context) {
		File crashDir = null;
		// From API 24, reports live in a winvestTrace folder on external storage, created on
		// demand; if storage isn't mounted, crashDir stays null and null is returned. Older
		// versions use the app's private files directory.
		if (Build.VERSION.SDK_INT >= 24) {
			String dirPath = Environment.getExternalStorageDirectory().getPath() + "/winvestTrace/";
			final String state = Environment.getExternalStorageState();
			final boolean mExternalStorageAvailable = Environment.MEDIA_MOUNTED.equals(state);
			if (mExternalStorageAvailable) {
				crashDir = new File(dirPath);
				if (!crashDir.exists()) {
					crashDir.mkdirs();
				}
			}
		} else {
			crashDir = context.getFilesDir();
		}
		
		if(crashDir != null) {
			return crashDir.list(new FilenameFilter() {
				public boolean accept(File dir, String filename) {
					return filename.endsWith(".cr");
				}
			});
		} else {
			return null;
		}
	}
	
	private String writeCrashReport(Throwable ex) {
		StringBuffer buf = new StringBuffer();

		final Writer result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		// Writes the trace of ex, then follows getCause until null and writes each cause's trace
		// after it.
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		
		buf.append(result.toString());
		buf.append("\n");
		printWriter.close();
		
		try {
			Long timestamp = System.currentTimeMillis();
			// Names are "crash-" plus the current milliseconds plus ".cr", which matches the
			// filter in getCrashReportFiles.
			String filename = "crash-" + timestamp + ".cr";
			
			OutputStream outputStream = null;
			
			if (Build.VERSION.SDK_INT >= 24) {
				String dirPath = Environment.getExternalStorageDirectory().getPath() + "/winvestTrace/";
				final String state = Environment.getExternalStorageState();
				final boolean mExternalStorageAvailable = Environment.MEDIA_MOUNTED.equals(state);
				if (mExternalStorageAvailable) {
					File crashDir = new File(dirPath);
					if (!crashDir.exists()) {
						crashDir.mkdirs();
					}
					// On external storage the returned name is a full path; in the internal case
					// it is the bare name given to openFileOutput.
					filename = dirPath + filename;
					outputStream = new FileOutputStream (filename);
				}
			} else {
				outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
			}
			
			if(outputStream != null) {
				PackageManager packageManager = context.getPackageManager();
				// The version name, version code and current time are appended after the trace.
				PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
				if(info != null) {
					buf.append("versionName:" + info.versionName);
					buf.append("\n");
					buf.append("versionCode:" + info.versionCode);
					buf.append("\n");
					buf.append(new Date().toString());
				}

				outputStream.write(buf.toString().getBytes("UTF-8"));
				outputStream.flush();
				outputStream.close();
			}
			return filename;
		} catch (Exception e) {
			// Any failure, such as an unknown package or a write error, is logged and null is
			// returned.
			Logr.e("an error occured while writing report file..." + e);
		}
		
		return null;
	}
}
