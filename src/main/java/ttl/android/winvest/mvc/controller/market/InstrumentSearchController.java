/*
 * Adds an instrument to the stock shortcuts held in RuntimeData and reports the outcome to the
 * view as a Warning, Success or Error dialog with fixed English text.
 */
package ttl.android.winvest.mvc.controller.market;

import android.content.Context;

import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.view.market.InstrumentSearchView;

public class InstrumentSearchController
{
	private final InstrumentSearchView view;
	private final Context context;

	public InstrumentSearchController(InstrumentSearchView view, Context context)
	{
		this.view = view;
		this.context = context;
	}
	
	/**
	 * The contains check runs first, so a duplicate gets the Warning without addStockShortcut
	 * being called; Error means addStockShortcut returned false.
	 */
	public void addStockShortcut(MarketID marketID, String instrumentId){
		if (RuntimeData.getInstance().containStockShortcut(instrumentId, marketID)) {
			view.setReturnMessage(new DialogMessage(ResponseStatus.Warning, "", "Stock's shortcut was already exist."));
		} else if(RuntimeData.getInstance().addStockShortcut(instrumentId, marketID)) {
			view.setReturnMessage(new DialogMessage(ResponseStatus.Success, "", "New Stock's Shortcut has added to the menu."));
		} else {
			view.setReturnMessage(new DialogMessage(ResponseStatus.Error, "", "Failed. Could not add this stock to shortcut."));
		}
	}
}
