/*
 * Keeps a file name, a language code and an enable flag with no logic beyond storing and returning
 * them; enable defaults to false.
 */
package ttl.android.winvest.ui.common.model;

public class HelpDisclaimerInfo {

	private String fileName;
	private String langCode;
	private boolean enable;

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean getEnable() {
		return enable;
	}

	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}

	public String getLangCode() {
		return langCode;
	}

}
