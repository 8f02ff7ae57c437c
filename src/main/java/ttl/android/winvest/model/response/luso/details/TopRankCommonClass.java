/*
 * Wraps a TopRank taken from the JSON key "commonClass" and flattens it for display: code,
 * localized name, and price, change, volume and turnover from its CommonTrade. Each getter follows
 * topRank and then its trade or name. It returns null when a link is missing, or an empty string
 * for code and name.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;

public class TopRankCommonClass implements Serializable {
	private static final long serialVersionUID = -2547234979823710444L;
	@JsonProperty("commonClass")
	private TopRank topRank;

	public String getChange() {
		CommonTrade commonTrade = topRank == null ? null : topRank.getTrade();
		return commonTrade == null ? null : commonTrade.getChange();
	}

	/**
	 * Returns null when there is no trade. Otherwise it passes the raw change percentage through
	 * FormatManager.PriceQtyFormatter.formatPercentage with 3, which is a different formatter and
	 * argument than StockSector uses.
	 */
	public String getChangePct() {
		CommonTrade commonTrade = topRank == null ? null : topRank.getTrade();
		return commonTrade == null ? null : FormatManager.PriceQtyFormatter.formatPercentage(commonTrade.getChangePct(), 3);
	}
	
	/**
	 * The price shown here is the trade's nominal value.
	 */
	public String getPrice() {
		CommonTrade commonTrade = topRank == null ? null : topRank.getTrade();
		return commonTrade == null ? null : commonTrade.getNominal();
	}

	public String getVolume() {
		CommonTrade commonTrade = topRank == null ? null : topRank.getTrade();
		return commonTrade == null ? null : commonTrade.getVolume();
	}
	
	public String getTurnOver() {
		CommonTrade commonTrade = topRank == null ? null : topRank.getTrade();
		return commonTrade == null ? null : commonTrade.getTurnOver();
	}
	
	public String getCode() {
		return topRank == null ? "" : topRank.getCode();
	}
	
	/**
	 * Same language choice as StockSector.getStockName: any other language, or a missing name,
	 * gives an empty string.
	 */
	public String getStockName(Language language) {
		String name = "";
		StockName stockName = topRank == null ? null : topRank.getName();
		if (stockName != null) {
			switch (language) {
				case en_US:
					name = Utils.trim(stockName.getEnName());
					break;
				case zh_CN:
					name = Utils.trim(stockName.getCnName());
					break;
				case zh_TW:
					name = Utils.trim(stockName.getTwName());
					break;
			}
		}
		return name;
	}

	@JsonIgnore
	public void setTopRank(TopRank topRank) {
		this.topRank = topRank;
	}
}
