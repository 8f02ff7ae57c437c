/*
 * Favourites-list row holding last price, price change, percent change, a position string and the
 * instrument's quote response. Two rows are equal when their instrument codes match, and they sort
 * by adapter item index, then by instrument code.
 */
package ttl.android.winvest.ui.adapter;

import java.math.BigDecimal;

import ttl.android.utility.Logr;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;

public class MarketFavoriteSectionListItem extends ttlBaseOrderSectionListItem {

	private static final long serialVersionUID = 2546900623598613062L;
	
	private BigDecimal lastPrice;
	private BigDecimal priceChange;
	private String stockPosition;
	private String pricePercentChange;
	private StockQuoteInfoResp favoriteInstrument;
	

	

	public String getStockPosition() {
		return stockPosition;
	}

	public void setStockPosition(String stockPosition) {
		this.stockPosition = stockPosition;
	}

	public void setLastPrice(BigDecimal lastPrice) {
		this.lastPrice = lastPrice;
	}

	public BigDecimal getLastPrice() {
		return lastPrice;
	}
	
	public BigDecimal getPriceChange() {
		return priceChange;
	}

	
	public void setPriceChange(BigDecimal priceChange) {
		this.priceChange = priceChange;
	}

	public String getPricePercentChange() {
		return pricePercentChange;
	}

	public void setPricePercentChange(String pricePercentChange) {
		this.pricePercentChange = pricePercentChange;
	}
	

	public void setFavoriteInstrument(StockQuoteInfoResp favoriteInstrument) {
		this.favoriteInstrument = favoriteInstrument;
	}

	public StockQuoteInfoResp getFavoriteInstrument() {
		return favoriteInstrument;
	}


	/**
	 * Equality looks only at the instrument code; the price and quote fields are ignored.
	 */
	@Override
	public boolean equals(Object object) {

		if (object == null) return false;
		if (object instanceof MarketFavoriteSectionListItem) {
			MarketFavoriteSectionListItem favInfo = (MarketFavoriteSectionListItem)object;
			return (this.getInstrumentCode().equals(favInfo.getInstrumentCode()));
		}else {
			 return false;
		}
	}

	/**
	 * The argument is cast to this type, so passing another subtype throws ClassCastException, and
	 * a null argument yields 0. Example: both indexes are 3, so codes "00005" and "00700" decide
	 * the order and give a negative result.
	 */
	@Override
	public int compareTo(ttlBaseOrderSectionListItem sectionListItem) {
		
		MarketFavoriteSectionListItem fav = (MarketFavoriteSectionListItem) sectionListItem;
		int res = 0;
		if (fav != null) {
			res = this.getAdapterItemIndex().compareTo(fav.getAdapterItemIndex());
			// Every comparison is logged at error level, so a sort writes one line per comparison.
			Logr.e("***************compare:"+this.getAdapterItemIndex() + ","+ fav.getAdapterItemIndex()+",result:"+res);
			if(res == 0){
				return this.getInstrumentCode().compareTo(fav.getInstrumentCode());
			}
			return res;
		}else {
			return 0;
		}
		
	
	}


}
