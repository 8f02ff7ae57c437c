/*
 * Fling menu item for a market, holding its MarketID, symbol length and GTD flag, plus image and
 * text resources set through the base class.
 */
package ttl.android.winvest.ui.adapter;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.MarketID;

public class MarketFling extends ttlBaseFlingItem {

	private MarketID marketId;
	
	private String symbolLength;
	
	private String gtd;
	
	public MarketFling(int flingResourceId, int flingImgRscId) {
		super.flingImgRscId	= flingImgRscId;
		super.flingTextRscId = flingResourceId;
	}
	
	public MarketFling() {
	}

	public void setMarketID(MarketID marketId) {
		this.marketId = marketId;
	}

	public MarketID getMarketID() {
		return marketId;
	}

	/**
	 * Stored as a string and parsed with Utils.parseInt on every read.
	 */
	public int getSymbolLength() {
		return Utils.parseInt(symbolLength);
	}

	public void setSymbolLength(String symbolLength) {
		this.symbolLength = symbolLength;
	}

	/**
	 * Stored as a string and parsed with Utils.parseBoolean on every read.
	 */
	public boolean getGTD() {
		return Utils.parseBoolean(gtd);
	}

	public void setGTD(String gtd) {
		this.gtd = gtd;
	}

}
