/*
 * Logs the data of boot-completed, package-added and package-removed broadcasts and takes no other
 * action.
 */
package ttl.android.winvest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ttl.android.utility.Logr;

public class BootReceiver extends BroadcastReceiver {
	
	public BootReceiver() {
		super();
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(	"android.intent.action.BOOT_COMPLETED")) {
			Logr.e("***********BootReceiver BOOT_COMPLETED**************:" + intent.getDataString());
		} else if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
			// The data string has the form "package:<name>", and "package:" is eight characters,
			// so substring(8) leaves only the package name.
			Logr.e("-----**BootReceiver PACKAGE_ADDED******----------" + intent.getDataString().substring(8));
		} else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
			Logr.e("*****************BootReceiver PACKAGE_REMOVED***************:" + intent.getDataString());
		}
	}
}
