/*
 * Reads and writes user settings for the settings screen through the shared preference manager.
 * Each get method reads one value and pushes it into the view instead of returning it. Each set
 * method writes one value and calls commit straight away, so every change is committed on its own
 * rather than in a batch. The theme name comes from the skin engine, looked up by the stored theme
 * ID.
 */
package ttl.android.winvest.mvc.controller.admin;

import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.SkinInfoMap;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.mvc.view.admin.PreferenceView;
import ttl.android.winvest.ui.common.model.SkinInfo;

public class PreferenceController {
	private WinvestPreferenceManager preferenceManager;
	private PreferenceView view;
	
	public PreferenceController(PreferenceView view){
		this.view = view;
		this.preferenceManager = WinvestPreferenceManager.getInstance();
	}
	
	public void setLanguage(Language originalLanguage, Language language){
		this.preferenceManager.setLanaguage(language);
		this.preferenceManager.commit();
	}
	
	public void getLanguage(){
		// The stored language string is mapped back to the Language enum before the view receives
		// it.
		view.setLanguage(Language.getLanguageBy(this.preferenceManager.getLanguageString()));
	}
	
	public void setAutoLogin(boolean oldAutoLogin, boolean autoLogin){
		this.preferenceManager.setIsAutoLogin(autoLogin);
		this.preferenceManager.commit();
	}
	
	public void getAutoLogin(){
		view.setAutoLogin(this.preferenceManager.getIsAutoLogin());
	}
	
	public void getDefaultMarket(){
		view.setDefaultMarket(this.preferenceManager.getMarketID());
	}
	
	public void setDefaultMarket(MarketID marketId, MarketID market){
		this.preferenceManager.setMarketID(marketId);
		this.preferenceManager.commit();
	}
	
	public void setDefaultBuyColor(boolean buyIsGreen){
		this.preferenceManager.setBuyIsGreen(buyIsGreen);
		this.preferenceManager.commit();
	}
	
	public void getBuySellColor(){
		view.setBuySellColor(this.preferenceManager.getBuyIsGreen());
	}
	
	/**
	 * The flag is stored as the rise colour: true saves rise-is-green as true.
	 */
	public void setUpdownColor(boolean upDownIsGreen){
		this.preferenceManager.setRiseIsGreen(upDownIsGreen);
		this.preferenceManager.commit();
	}
	
	public void getUpdownColor(){
		view.setUpdownColor(this.preferenceManager.getRiseColorIsGreen());
	}
	
	public void getWinvestVersion(){
		view.setWinvestVersion(this.preferenceManager.getWinvestVersion());
	}
	
	public void getAAStockVersion(){
		view.setAAStockVersion(this.preferenceManager.getAAStockVersion());
	}
	
	public void setSaveAccountNumber(boolean saveAccountNumber){
		this.preferenceManager.setIsSaveAccountNum(saveAccountNumber);
		this.preferenceManager.commit();
	}
	
	public void getSaveAccountNumber(){
		view.setSaveAccountNumber(this.preferenceManager.getIsSaveAccountNum());
	}
	
	public void setSundayFirstDay(boolean sundayFirstDay){
		this.preferenceManager.setIsSundayFirstDay(sundayFirstDay);
		this.preferenceManager.commit();
	}
	
	public void getSundayFirstDay(){
		view.setSundayFirstDay(this.preferenceManager.getIsSundayFirstDay());
	}
	
	public void setStreamQuotes(boolean isStreaming){
		this.preferenceManager.setIsStreaming(isStreaming);
		this.preferenceManager.commit();
	}
	
	public void getStreamQuotes(){
		view.setStreamQuotes(this.preferenceManager.getIsStreaming());
	}
	
	public void getSystemTheme(){
		// The stored theme ID must resolve to a skin entry. A null lookup makes the following
		// lines throw NullPointerException, which this method does not catch.
		SkinInfoMap skinInfoMap = SkinEngineManager.getInstance().getSkinInfoBy(this.preferenceManager.getSysThemeID());
		// Only the three theme name fields are copied from the skin map into a new SkinInfo for
		// the view.
		SkinInfo skinInfo = new SkinInfo();
		skinInfo.setThemeCName(skinInfoMap.getThemeCName());
		skinInfo.setThemeEName(skinInfoMap.getThemeEName());
		skinInfo.setThemeCTName(skinInfoMap.getThemeCTName());
		view.setSysTheme(skinInfo);
	}

}
