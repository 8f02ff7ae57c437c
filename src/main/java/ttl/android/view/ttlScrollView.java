package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;

/**
 * The scroll view that a pull-to-refresh scroll view wraps.
 */
public class ttlScrollView extends ScrollView implements ILanguage, IChangeTheme {

	public ttlScrollView(Context context) {
		super(context);
	}

	public ttlScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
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
