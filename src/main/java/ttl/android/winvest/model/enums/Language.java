/*
 * Supported languages, each with a locale-style value, the code returned by getAAStockLangCode,
 * and a quote language code. getLanguageBy resolves a constant name and falls back to en_US.
 */
package ttl.android.winvest.model.enums;

public enum Language {

	zh_TW("zh_TW", "TC", "chi"),
	zh_CN("zh_CN", "SC", "chn"),
	en_US("en_US", "EN", "eng"),
	/**
	 * Viet stores exactly the same three values as en_US, so any comparison by value cannot tell
	 * them apart; only name() differs.
	 */
	Viet("en_US", "EN", "eng");
	
	private String value;
	private String aaStockLangCode;
	private String quoteLang;
	
	private Language(String value,String aaStockLangCode, String quoteLang)
	{
		this.value = value;
		this.aaStockLangCode= aaStockLangCode;		
		this.quoteLang = quoteLang;
	}
	
	public final String getValue()
	{
		return value;
	}
	
	public final String getAAStockLangCode()
	{
		return aaStockLangCode;
	}
		
	public final String getQuoteLang()
	{
		return quoteLang;
	}
	
	/**
	 * Matches the constant name, not the value. "Viet" gives Viet, while "vi", null or any unknown
	 * name gives en_US, so this never returns null.
	 */
	public static Language getLanguageBy(String langName)
	{
		Language[] langs = Language.values();
		for (Language lang : langs)
		{
			if (lang.name().equals(langName))
			{
				return lang;
			}			
		}
		
		return Language.en_US;
	}
	
	
}
