/*
 * Fling menu item that pairs a text resource ID, stored in the base class field, with the Language
 * value it selects.
 */
package ttl.android.winvest.ui.adapter;

import ttl.android.winvest.model.enums.Language;

public class LanguageFling extends ttlBaseFlingItem {

	private Language languageID;
	
	public LanguageFling(int flingTextRscId, Language languageID) {
		super.flingTextRscId	= flingTextRscId;
		this.languageID		= languageID;
	}

	public Language getLanguage() {
		return languageID;
	}

	public void setLanguageID(Language languageID) {
		this.languageID = languageID;
	}

}
