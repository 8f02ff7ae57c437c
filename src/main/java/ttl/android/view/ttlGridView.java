package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;

/**
 * The app's grid (menu pages, theme list).
 */
public class ttlGridView extends GridView implements ILanguage, IChangeTheme {

	public ttlGridView(Context context) {
		super(context);
	}

	public ttlGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Hands a language change on to the views inside, as the other ttl containers do. */
	@Override
	public void changeLanguage() {
		ViewTree.changeLanguage(this);
		// rows built later by the adapter read the new labels too
		invalidateViews();
	}

	/** Hands a theme change on to the views inside. */
	@Override
	public void onThemeChanged() {
		ViewTree.onThemeChanged(this);
		invalidateViews();
	}
}
