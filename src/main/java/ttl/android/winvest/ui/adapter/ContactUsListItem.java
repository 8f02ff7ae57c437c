/*
 * Serializable row model holding a hotline name and a contact number copied from one contact
 * response; a null response leaves both fields null.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;

import ttl.android.winvest.model.ui.admin.ContactUsItemResp;

public class ContactUsListItem implements Serializable {

	private static final long serialVersionUID = -1875072187829827712L;
	private String hoteLineName;
	private String contactNo;

	public ContactUsListItem(ContactUsItemResp item) {
		if (item != null) {
			setHoteLineName(item.getHoteLineName());
			setContactNo(item.getContactNo());
		}
	}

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
