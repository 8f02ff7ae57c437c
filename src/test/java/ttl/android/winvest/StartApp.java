package ttl.android.winvest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import winvest.stub.StubServers;

/**
 * Starts the program in its host the way a phone does: the stand-in servers on loopback, the
 * Application from the manifest, then the launcher activity, which hands over to the home menu.
 * Prints each screen shown and saves it as target/screen-N-Name.png.
 *
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	private int screens = 0;

	@Test
	public void start() throws Exception {
		try {
			StubServers.start();
		} catch (IllegalStateException e) {
			// the ports are taken, e.g. by stand-ins already running (StubServers.main)
			System.out.println("Stand-in servers not started here: " + e.getCause());
		}
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
		Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		launcher.setClassName(app, cls.getName());

		Activity splash = Robolectric.buildActivity(cls, launcher).setup().get();
		Thread.sleep(200);
		show(splash);

		// the splash waits about a second on its own thread, then starts the next screen
		Intent next = null;
		long end = System.currentTimeMillis() + 10000;
		while (next == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		if (next == null) {
			System.out.println("No screen followed " + cls.getSimpleName());
			return;
		}
		Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(nextClass, next).setup().get();
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		show(home);
	}

	/** The picture shows the screen as it stands once its view animations (the splash's fade-in) are over. */
	private static void endAnimations(View view) {
		if (view.getAnimation() != null) {
			view.clearAnimation();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				endAnimations(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private void show(Activity activity) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Showing: " + activity.getClass().getName());
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		endAnimations(decor);
		decor.draw(new Canvas(bitmap));
		File dir = new File(System.getProperty("user.dir"), "target");
		dir.mkdirs();
		File png = new File(dir, "screen-" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Saved: " + png);
	}
}
