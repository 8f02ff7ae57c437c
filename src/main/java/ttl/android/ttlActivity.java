package ttl.android;

import android.app.Activity;
import android.os.Bundle;

public class ttlActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform requires the super call; Android throws SuperNotCalledException without it.
        super.onCreate(savedInstanceState);
    }
}
