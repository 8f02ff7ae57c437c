package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;
import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;

/**
 * The app's flipper for menu pages and quote panels.
 */
public class ttlViewFlipper extends ViewFlipper implements ILanguage, IChangeTheme {

	public ttlViewFlipper(Context context) {
		super(context);
	}

	public ttlViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Hands a language change on to the views inside, as the other ttl containers do. */
	@Override
	public void changeLanguage() {
		ViewTree.changeLanguage(this);
	}

	/** Hands a theme change on to the views inside. */
	@Override
	public void onThemeChanged() {
		ViewTree.onThemeChanged(this);
	}
}
