/*
 * Holds a reference price, lower and upper prices, and cooling-off start and end times as unparsed
 * strings, each null until set.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class VCMInfoResp implements Serializable {

	private static final long serialVersionUID = -1993331089821737693L;

	private String referencePrice;
	
	private String lowerPrice;

	private String upperPrice;
	
	private String coolingOffStartTime;
	
	private String coolingOffEndTime;
	
	
	

	/**
	 * The price accessors carry a VCM prefix that the fields lack, so the bean property
	 * VCMReferencePrice reads the field referencePrice, and likewise for the lower and upper
	 * prices.
	 */
	public String getVCMReferencePrice() {
		return referencePrice;
	}



	public void setVCMReferencePrice(String referencePrice) {
		this.referencePrice = referencePrice;
	}


	
	
	public String getVCMLowerPrice() {
		return lowerPrice;
	}



	public void setVCMLowerPrice(String lowerPrice) {
		this.lowerPrice = lowerPrice;
	}



	public String getVCMUpperPrice() {
		return upperPrice;
	}



	public void setVCMUpperPrice(String upperPrice) {
		this.upperPrice = upperPrice;
	}



	/**
	 * Start and end times are plain text, and no ordering between them is checked.
	 */
	public String getCoolingOffStartTime() {
		return coolingOffStartTime;
	}



	public void setCoolingOffStartTime(String coolingOffStartTime) {
		this.coolingOffStartTime = coolingOffStartTime;
	}



	public String getCoolingOffEndTime() {
		return coolingOffEndTime;
	}



	public void setCoolingOffEndTime(String coolingOffEndTime) {
		this.coolingOffEndTime = coolingOffEndTime;
	}

}
