/*
 * Empty Application subclass; it adds no state or behaviour.
 */
package ttl.android;

import android.app.Application;

public class ttlApplication extends Application {
}
