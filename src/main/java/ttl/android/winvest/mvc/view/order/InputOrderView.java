/*
 * Order entry view contract. Its setters fill the instrument fields (code, short name, market, lot
 * size, currency, spread table code), the order type, price, quantity and good-till date, and
 * switch the add-favourite option and the price input on or off.
 */
package ttl.android.winvest.mvc.view.order;

import java.util.Date;

import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.OrderType;
import ttl.android.winvest.mvc.view.ViewBase;

/**
 * Input Order configuration 
 */
public interface InputOrderView extends ViewBase{
	
	public void setHeaderText(String headerText);
	
	public void setIsAddFavoriteEnable(Boolean isAddFavoriteEnable);
	
	public void setSpreadTableCode(String spreadTableCode);
	
	public void setMarketID(MarketID marketID);
	
	public void setLotSize(int lotSize);

	public void setCurrencyCode(String currencyCode);

	public void setInstrumentCode(String instrumentCode);

	public void setInstrumentShortName(String instrumentShortName);
	
	public void enablePrice(boolean enable);
	
	public void setPrice(String priceVal);	
	
	public void setOrderType(OrderType model);
	
	/**
	 * Quantity is a long, but lot size is an int, so quantities may exceed the int range.
	 */
	public void setQty(long qty);
	
	public void setGTD(Date date);

}
