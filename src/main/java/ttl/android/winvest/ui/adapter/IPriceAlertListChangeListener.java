/*
 * Callbacks a price alert list sends its owner when its item count changes or an item is to be
 * removed.
 */
package ttl.android.winvest.ui.adapter;

public interface IPriceAlertListChangeListener
{
	public void notifyCountChange(int listCount);
	
	public void removePriceAlert(PriceAlertSectionItem removeItem);
}
