/*
 * Preferences view contract with one setter per setting: theme skin, buy/sell and up/down colour
 * flags, language, first day of the week, streaming quotes, auto-login, default market and saving
 * the account number. It also takes two version strings to display.
 */
package ttl.android.winvest.mvc.view.admin;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.mvc.view.ViewBase;
import ttl.android.winvest.ui.common.model.SkinInfo;

public interface PreferenceView  extends ViewBase{
	
	public void setSysTheme(SkinInfo sysTheme);
	
	public void setBuySellColor(boolean buySellColor);

	public void setUpdownColor(boolean updownColor);
	
	public void setLanguage(Language language);

	public void setSundayFirstDay(boolean currentSunFirst);
	
	public void setStreamQuotes(boolean streamQuotes);
	
	public void setAutoLogin(boolean autoLogin);
	
	public void setDefaultMarket(MarketID defaultMarket);
	
	public void setSaveAccountNumber(boolean saveAccountNumber);
	
	public void setWinvestVersion(String winvestVersion);

	public void setAAStockVersion(String AAStockVersion);
}
