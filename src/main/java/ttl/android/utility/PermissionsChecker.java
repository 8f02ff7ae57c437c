/*
 * Reports whether the app lacks any of a set of runtime permissions, checking each one against the
 * application context with ContextCompat.
 */
package ttl.android.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {

	private final Context appContext;

	// Constructor

	public PermissionsChecker(Context appContext) {
		// Keeping the application context rather than the given one means the checker holds no
		// reference to an Activity.
		this.appContext = appContext.getApplicationContext();
	}


	// Returns true if any of the given permissions is denied

	public boolean checkPermissions(String... permissions) {
		// Stops at the first denied permission. With no arguments the loop does not run and the
		// result is false.
		for (String permission : permissions) {
			if (isRequiredPermissionByUserDenied(permission))
				return true;
		}
		return false;
	}

	private boolean isRequiredPermissionByUserDenied(String permission) {
		return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_DENIED;
	}
}
