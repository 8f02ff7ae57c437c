/*
 * Wraps a list of IPOStockCType entries for an application-status reply. The field is public as
 * well as having accessors, so code can assign it without the setter, and the setter stores the
 * caller's list reference unchanged.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class IPOAppStatusEnquiryResp extends UIModelBase{
	private static final long serialVersionUID = 2913274232443266488L;
	
	public List<IPOStockCType> mvStatusEnquiryList;

	public List<IPOStockCType> getStatusEnquiryList() { return mvStatusEnquiryList; }
	public void setStatusEnquiryList(List<IPOStockCType> statusEnquiryList) { this.mvStatusEnquiryList = statusEnquiryList; };
}
