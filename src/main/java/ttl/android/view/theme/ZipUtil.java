/*
 * Extracts a zip stream entry by entry into the app-private folder from getDir, either from an
 * asset or from a file. The asset form passes IOException to the caller, while the file form logs
 * it. Both close their input in finally. unZip resolves each entry against the root and stops with
 * an IOException at the first entry whose canonical path lies outside it.
 */
package ttl.android.view.theme;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import ttl.android.utility.Logr;

/**
 * Unpacks a theme archive into the app's private folder getDir(dirName). The archive holds one
 * folder named after the theme id (themeId/xml/resource_config.xml, themeId/drawable-mdpi/...),
 * so a theme lands in getDir(dirName)/themeId/.
 */
public class ZipUtil {

	public static void unZipTheme4Asset(Context context, String zipAsset, String dirName) throws IOException {
		InputStream in = context.getAssets().open(zipAsset);
		try {
			// getDir creates the private folder when it is missing.
			unZip(in, context.getDir(dirName, Context.MODE_PRIVATE));
		} finally {
			in.close();
		}
	}

	/**
	 * For a downloaded theme; failures are logged.
	 */
	public static void unZipTheme4SD(Context context, File zipFile, String dirName) {
		try {
			InputStream in = new FileInputStream(zipFile);
			try {
				unZip(in, context.getDir(dirName, Context.MODE_PRIVATE));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// Entries written before the failure stay on disk.
			Logr.e("unZipTheme4SD:" + zipFile + ":" + e.getMessage());
		}
	}

	private static void unZip(InputStream in, File root) throws IOException {
		ZipInputStream zin = new ZipInputStream(in);
		byte[] buffer = new byte[8192];
		ZipEntry entry;
		while ((entry = zin.getNextEntry()) != null) {
			File target = new File(root, entry.getName());
			String rootPath = root.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			// An entry such as "../x" resolves outside the root and aborts the rest. Appending the
			// separator keeps a sibling such as "themes2" from passing as a prefix match of
			// "themes".
			if (!targetPath.equals(rootPath) && !targetPath.startsWith(rootPath + File.separator)) {
				throw new IOException("Zip entry outside theme folder: " + entry.getName());
			}
			if (entry.isDirectory()) {
				target.mkdirs();
				continue;
			}
			// Archives can list files without, or before, their folder entries, so parents are
			// created here.
			target.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(target);
			try {
				int n;
				// read stops at the end of the current entry only, so each entry gets its own copy
				// loop.
				while ((n = zin.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		}
	}
}
