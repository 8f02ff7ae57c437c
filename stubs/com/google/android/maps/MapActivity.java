// Plain stand-in for the old Google Maps add-on's MapActivity (not served by any registry): the
// branch list only checks that the class exists before it opens the map screen (which uses the
// maps stand-in in com.google.android.gms.maps).
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {
}
