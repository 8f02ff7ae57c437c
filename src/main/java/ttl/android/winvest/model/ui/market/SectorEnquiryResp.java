/*
 * Carries one sector enquiry response: a timestamp, an int flag named real, sector and category
 * type strings, and the rows as SectorEnquiryLoopResp objects. It only stores and returns values.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class SectorEnquiryResp extends UIModelBase {

	private static final long serialVersionUID = -5129766033653215912L;

	private String timeStamp;

	/**
	 * An int with no range or meaning enforced here; it defaults to zero when unset.
	 */
	private int real;

	private String sectorType;

	private String categoryType;

	/**
	 * Null until setSectorEnquirys is called, and then holds the caller's own list object.
	 */
	private List<SectorEnquiryLoopResp> sectorEnquirys;

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public int getReal() {
		return real;
	}

	public void setReal(int real) {
		this.real = real;
	}

	public String getSectorType() {
		return sectorType;
	}

	public void setSectorType(String sectorType) {
		this.sectorType = sectorType;
	}

	public String getCategoryType() {
		return categoryType;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public List<SectorEnquiryLoopResp> getSectorEnquirys() {
		return sectorEnquirys;
	}

	public void setSectorEnquirys(List<SectorEnquiryLoopResp> sectorEnquirys) {
		this.sectorEnquirys = sectorEnquirys;
	}
}
