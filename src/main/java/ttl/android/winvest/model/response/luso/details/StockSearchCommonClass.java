/*
 * Holds a StockSearch read from the JSON key "commonClass" and passes its code and name through
 * with null checks.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class StockSearchCommonClass implements Serializable{
	private static final long serialVersionUID = 7440158207730933686L;
	
	@JsonProperty("commonClass")
	private StockSearch stockSearch;

	public String getCode() {
		if(stockSearch == null) {
			return "";
		}
		return stockSearch.getCode();
	}	
	
	/**
	 * With no StockSearch set this returns null, whereas getCode returns an empty string in that
	 * case.
	 */
	public String getDefaultName() {
		if(stockSearch == null) {
			return null;
		}
		return stockSearch.getName();
	}
	
	@JsonIgnore
	public void setStock(StockSearch stockSearch) {
		this.stockSearch = stockSearch;
	}
}
