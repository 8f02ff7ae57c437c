/*
 * Carries a ProductType, a TopRankType and a max-return string with the inherited request
 * settings.
 */
package ttl.android.winvest.model.ui.request;

import ttl.android.winvest.model.enums.ProductType;
import ttl.android.winvest.model.enums.TopRankType;

public class StockTopRankReq extends UIReqBaseModel {

	private static final long serialVersionUID = -8517502598576564165L;
	
	private ProductType productType;
	private TopRankType topRankType;
	/**
	 * This is held as a String, so no numeric limit is parsed or enforced here.
	 */
	private String maxReturn;

	public ProductType getProductType() {
		return this.productType;
	}
	
	/**
	 * The TopRankType is read and written through getCantalog and setCantalog, not through
	 * accessors named after the topRankType field.
	 */
	public TopRankType getCantalog() {
		return topRankType;
	}

	public void setCantalog(TopRankType topRankType) {
		this.topRankType = topRankType;
	}

	public String getMaxReturn() {
		return maxReturn;
	}

	public void setMaxReturn(String maxReturn) {
		this.maxReturn = maxReturn;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}
	
}
