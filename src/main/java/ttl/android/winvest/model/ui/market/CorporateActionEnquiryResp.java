/*
 * Response model extending UIModelBase that carries the list of CorporateActionLoop rows. The list
 * is kept by reference and stays null if never set.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class CorporateActionEnquiryResp extends UIModelBase{

	private static final long serialVersionUID = 4177222760547605250L;
	
	private List<CorporateActionLoop> corporateActionList;
	
	public List<CorporateActionLoop> getCorporateActionList() {
		return corporateActionList;
	}
	public void setCorporateActionList(List<CorporateActionLoop> corporateActionList) {
		this.corporateActionList = corporateActionList;
	}
}
