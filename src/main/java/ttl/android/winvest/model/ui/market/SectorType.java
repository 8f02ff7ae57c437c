/*
 * Describes one sector type as three strings: an industry code, a description and a label ID, with
 * no checks.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class SectorType implements Serializable {
	private static final long serialVersionUID = 6509058530468992444L;
	
	private String industryCode;
	/**
	 * Stored as given; nothing here trims it or fills in a default.
	 */
	private String desp;
	private String labelID;
	public String getIndustryCode() {
		return industryCode;
	}
	public void setIndustryCode(String industryCode) {
		this.industryCode = industryCode;
	}
	public String getDesp() {
		return desp;
	}
	public void setDesp(String desp) {
		this.desp = desp;
	}
	public String getLabelID() {
		return labelID;
	}
	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}
	
	
}
