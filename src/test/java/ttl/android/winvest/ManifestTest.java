/*
 * Checks under Robolectric that the manifest and the compiled resources load together. The
 * platform level must be 35 and exactly one launcher activity must resolve for the app's package,
 * namely the start activity. The app name string must resolve, and the Application object must be
 * the app's own Winvest class.
 */
package ttl.android.winvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ttl.android.winvest.pub.R;

/** The manifest (its Application and launcher) and the resource package that aapt builds reach Robolectric at SDK 35. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

	@Test
	public void launcherIsTheSplashAndResourcesLoad() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(35, Build.VERSION.SDK_INT);
		// Limiting the query to the app's own package keeps launcher activities of other packages
		// out of the count checked below.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
		assertEquals(1, found.size());
		assertEquals("ttl.android.winvest.ui.StartAppActivity", found.get(0).activityInfo.name);
		assertEquals("Winvest", app.getString(R.string.app_name));
		assertTrue(app instanceof Winvest);
	}
}
