/*
 * Callback invoked on implementers when the theme changes.
 */
package ttl.android.view.theme;

public interface IChangeTheme {
	
	public void onThemeChanged();
}
