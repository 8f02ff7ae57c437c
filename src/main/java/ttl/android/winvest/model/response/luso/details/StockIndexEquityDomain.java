/*
 * Binds the "equityDomain" JSON array into a list of StockIndexCommonClass wrappers, one per
 * entry.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StockIndexEquityDomain implements Serializable {

	private static final long serialVersionUID = 8409079327460961501L;

	/**
	 * Starts empty, so a missing key yields an empty list rather than null; the getter returns
	 * this same list, so changes made through it show up here.
	 */
	@JsonProperty("equityDomain")
	private List<StockIndexCommonClass> stockIndexs = new ArrayList<StockIndexCommonClass>();

	public StockIndexEquityDomain() {
	}

	public List<StockIndexCommonClass> getStockIndexs() {
		return this.stockIndexs;
	}

	@JsonIgnore
	public void setStockIndexs(List<StockIndexCommonClass> stockIndexs) {
		this.stockIndexs = stockIndexs;
	}
}
