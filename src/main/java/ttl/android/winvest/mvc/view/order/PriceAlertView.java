/*
 * Price alert view contract that sets the stock text box, the spread table code and the currency
 * code, and receives a boolean result.
 */
package ttl.android.winvest.mvc.view.order;

import ttl.android.winvest.mvc.view.ViewBase;

/**
 * Set the view for price alert page 
 */
public interface PriceAlertView extends ViewBase{
	
	public void setStockTextBox(String stockTextBox);
	
	public void setSpreadTableCode(String spreadTableCode);

	public void setCurrencyCode(String currencyCode);

	public void setResult(boolean result);
}
