package ttl.android.view.theme;

/**
 * What a theme resource is applied as (SkinEngineManager.onThemeChangeBy).
 */
public enum ThemeType {
	BACKGROUND_COLOR,
	BACKGROUND_DRAWABLE,
	DRAWABLE,
	TEXTCOLOR,
	TEXTCOLOR_SELECTOR
}
