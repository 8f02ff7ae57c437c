package ttl.android.winvest.mvc.controller;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.MarketID;

/**
 * Controller use to reference to all shortcut stock code list
 * 
 */
public class MenuController {

	/**
	 * reference to all the stock shortcut.
	 * 
	 * @return Map which maps MarketID against list of stock shortcut 
	 * @see MarketID
	 */
	public Map<MarketID, CopyOnWriteArrayList<String>> getAllShortcutStocks(){
		// Looks up the RuntimeData singleton on every call. The lists are CopyOnWriteArrayList, so
		// they can be iterated while they change.
		return RuntimeData.getInstance().getAllStockShortcut();
	
	}
}
