/*
 * Market data view contract covering favourites, top-ranked lists, a single quote with its
 * instrument fields, stock images and market indexes. Several setters match InputOrderView (header
 * text, spread table code, market ID, lot size, currency code), so quote and order screens take
 * the same instrument fields. Several flags here are boxed Booleans, which may arrive as null.
 */
package ttl.android.winvest.mvc.view.market;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import ttl.android.winvest.model.enums.IndexMarket;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ProductType;
import ttl.android.winvest.model.enums.TopRankType;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.market.TopRankQuoteLoopResp;
import ttl.android.winvest.mvc.view.ViewBase;

public interface MarketDataView extends ViewBase {
	
	public void setFavoriteList(List<StockQuoteInfoResp> favorites);
	
	/**
	 * The market, rank type and product type come with the quote list, so the implementer can tell
	 * which top-ranked table the list fills.
	 */
	public void setTop20DataBy(MarketID marketId, TopRankType topRankType, ProductType productType, List<TopRankQuoteLoopResp> quotes);
	
	public void setIsStockShortCutButtonEnable(Boolean isStockShortCutButtonEnable);

	public void setQuote(StockQuoteResp quote);
	 
	public void setPriceChangeImgaeColor(BigDecimal priceChangeVal, BigDecimal priceChangePer);
	
	public void setCurrencyCode(String getCurrencyCode);

	public void setInstrumentShortName(String getInstrumentShortName);
	
	public void setEnterOrderButtonEnable(Boolean isEnterOrderButtonEnable);
	
	public void setHeaderText(String headerText);
	
	public void setSpreadTableCode(String spreadTableCode);
	
	public void setMarketID(MarketID marketID);
	
	public void setLotSize(int lotSize);
	
	/**
	 * The image arrives as a String in a parameter named b64, so the implementer gets encoded text
	 * and not a ready image object.
	 */
	public void setStockSmallImage(String b64);
	
	public void setStockLargeImage(String b64);
	
	public void setStockExist(Boolean stockExist);

	public void enableTop20ProgressBar(TopRankType type, boolean enable);
			
	public void setIndex(Map<IndexMarket, List<MarketIndexLoopResp>> indexList);

	public void setStockTextBox(String stockTextBox);
	
}
