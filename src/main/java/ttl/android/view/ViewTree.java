package ttl.android.view;

import android.view.View;
import android.view.ViewGroup;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;

/**
 * Hands a language or theme change on to the direct children of a container, as the ttl
 * containers do; nested views are reached through children that do the same.
 */
public final class ViewTree {

	private ViewTree() {
	}

	public static void changeLanguage(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof ILanguage) {
				((ILanguage) child).changeLanguage();
			}
		}
	}

	public static void onThemeChanged(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof IChangeTheme) {
				((IChangeTheme) child).onThemeChanged();
			}
		}
	}
}
