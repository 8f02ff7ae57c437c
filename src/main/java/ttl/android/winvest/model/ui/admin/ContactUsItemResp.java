/*
 * One contact entry pairing a hotline name with a contact number. ContactUsResp holds a list of
 * these, and both values pass through unchanged.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class ContactUsItemResp extends UIModelBase {
	private static final long serialVersionUID = -6993328335545035902L;
	private String hoteLineName;
	private String contactNo;
	public String getHoteLineName() {
		return hoteLineName;
	}
	public void setHoteLineName(String hoteLineName) {
		this.hoteLineName = hoteLineName;
	}
	public String getContactNo() {
		return contactNo;
	}
	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}
	
	
	
}
