/*
 * Callbacks a favourites list sends its owner: an item tapped, identified by code and market; a
 * favourite changed; prices changed.
 */
package ttl.android.winvest.ui.adapter;

import ttl.android.winvest.model.enums.MarketID;

public interface IMarketFavoriteListListener
{
	public void onFavoriteItemClickEvent(String code, MarketID marketID);
	
	public void notifyFavoriteChange(MarketFavoriteSectionListItem favItem);
	
	public void onFavoritePriceChange();
}
