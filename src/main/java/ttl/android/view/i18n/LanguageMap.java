/*
 * Label map for one language whose values are text or lists of item maps, tagged with a language
 * id and an optional display name.
 */
package ttl.android.view.i18n;

import java.util.HashMap;

public class LanguageMap extends HashMap<String, Object>{
	
	private static final long serialVersionUID = 1L;

	private String displayName="";

	private String languageId="";
	
	public LanguageMap(String lang) {
		languageId = lang;
	}
	
	
	public LanguageMap(String lang, String language) {
		this(lang);
		displayName= language;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getLanguageID() {
		return languageId;
	}
	
}
