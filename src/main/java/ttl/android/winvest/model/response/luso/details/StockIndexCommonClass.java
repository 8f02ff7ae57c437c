/*
 * Wraps a StockIndex read from the "commonClass" key and exposes its values null-safely,
 * formatting the percentage and picking a trimmed name by Language.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;

public class StockIndexCommonClass implements Serializable {

	private static final long serialVersionUID = -2536059800079789933L;

	/**
	 * No getter exposes this field, so callers reach its values only through the methods below,
	 * each of which returns an empty string while it is null.
	 */
	@JsonProperty("commonClass")
	private StockIndex StockIndex;

	public StockIndexCommonClass() {
	}

	@JsonIgnore
	public void setStockIndex(StockIndex StockIndex) {
		this.StockIndex = StockIndex;
	}

	public String getCode() {
		// An empty string means no nested index; if the index is present but its code is null,
		// null is returned.
		if (StockIndex == null)
			return "";
		
		return this.StockIndex.getCode();
	}

	public String getLast() {
		if (StockIndex == null)
			return "";
		return this.StockIndex.getLast();
	}

	public String getChange() {
		if (StockIndex == null)
			return "";
		return this.StockIndex.getChange();
	}

	public String getChangePct() {
		if (StockIndex == null)
			return "";
		// Only the percentage is passed through FormatManager, with the argument 3; the other
		// getters return the raw strings.
		return FormatManager.PriceQtyFormatter.formatPercentage(this.StockIndex.getChangePct(), 3);
	}

	/**
	 * Returns an empty string when the index or its name is missing or the language is none of the
	 * three handled; language must not be null, since switching on a null enum throws
	 * NullPointerException.
	 */
	public String getStockName(Language language) {
		String name = "";
		if (StockIndex != null) {
			StockName stockName = StockIndex.getName();
			if (stockName != null)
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
					default:
						break;
				}
		}
		return name;
	}
}
