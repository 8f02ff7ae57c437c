/*
 * Judges whether the device is rooted by running three checks in turn and returning true at the
 * first that matches. The checks look for test-keys in the build tags, for a Superuser.apk file or
 * an installed package whose name contains ".supersu", and for a su binary in a fixed set of
 * directories. No check runs a command; each reads build properties, the package list or whether a
 * file exists.
 */
package ttl.android.utility;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.util.List;

public class RootUtil {

	/**
	 * 检测Android设备是否已经被root
	 */
	public static boolean isDeviceRooted(Context context) {
		// Returns at the first check that succeeds, so the later checks are skipped.
		if (containsTestKeys()) {
			return true;
		}
		if (hasSuperUserApp(context)) {
			return true;
		}
		if (hasBinaryInPaths("su")) {
			return true;
		}
		return false;
	}

	/**
	 * Checks whether the build tags contain test-keys
	 * 
	 * @return boolean
	 */
	private static boolean containsTestKeys() {
		String build = Build.TAGS;
		return build != null && build.contains("test-keys");
	}

	/**
	 * Checks for the Superuser APK or an installed SuperSU package
	 */
	private static boolean hasSuperUserApp(Context context) {
		boolean result = false;
		try {
			// check for /system/app/Superuser.apk
			File file = new File("/system/app/" + CHECK_FOR__SYSTEM_APP_SUPERUSER_APK);
			if (file.exists()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		@SuppressWarnings("deprecation")
		List<ApplicationInfo> info = context.getPackageManager().getInstalledApplications(0);
		for (ApplicationInfo appInfo : info) {
			String packageName = appInfo.packageName;
			// A substring match, so any package name that contains ".supersu" anywhere counts.
			if (packageName.contains(CHECK_FOR_PACKAGE_NAME_CONTAIN)) {
				result = true;
				break;
			}
		}
		return result;
	}

	private static boolean hasBinaryInPaths(String binaryName) {
		boolean result = false;
		try {
			// Each prefix is joined directly to the name, so "/system/xbin/which" gives the path
			// "/system/xbin/whichsu".
			for (String pathPrefix : new String[] {
					"/system/",
					"/system/sbin/",
					"/system/usr/",
					"/system/bin/",
					"/system/xbin/",
					"/data/local/xbin/",
					"/system/xbin/which",
					"/data/local/bin/",
					"/system/sd/xbin/",
					"/system/bin/failsafe/",
					"/data/local/",
					"/sbin/",
					"/vendor/bin/" }) {
				String fullBinaryPath = pathPrefix + binaryName;
				File file = new File(fullBinaryPath);
				boolean fileExists = file.exists();
				if (fileExists) {
					return true;
				}
			}
			// check for other su variants
			for (String path : new String[] {
					"/system/usr/we-need-root/su-backup",
					"/system/xbin/mu",
					"/system/bin/.ext/"
			}) {
				String fullBinaryPath = path;
				File file = new File(fullBinaryPath);
				boolean fileExists = file.exists();
				if (fileExists) {
					return true;
				}
			}
		} catch (Exception privEE) {
			result = false;
		}
		return result;
	}

	private static final String CHECK_FOR__SYSTEM_APP_SUPERUSER_APK = "Superuser.apk";
	private static final String CHECK_FOR_PACKAGE_NAME_CONTAIN = ".supersu";
}
