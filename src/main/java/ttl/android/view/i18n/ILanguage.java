/*
 * Implemented by views that refresh their text after a language switch.
 */
package ttl.android.view.i18n;

public interface ILanguage {
	public void changeLanguage() ;
}
