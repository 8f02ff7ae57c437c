/*
 * Serializable holder for company contact details (website, hotline, fax, email) and a list of
 * branch items. Every field is null until its setter runs. setBrancherList stores the caller's
 * list itself, so later changes to that list show through getBrancherList.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;
import java.util.List;

public class CompanyInfo implements Serializable {

	private static final long serialVersionUID = 8197981520613628067L;
	private String website;
	private String hotline;
	private String fax;
	private String email;

	private List<BrancherListItem> brancherList;

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getHotline() {
		return hotline;
	}

	public void setHotline(String hotline) {
		this.hotline = hotline;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public List<BrancherListItem> getBrancherList() {
		return brancherList;
	}

	public void setBrancherList(List<BrancherListItem> brancherList) {
		this.brancherList = brancherList;
	}

}
