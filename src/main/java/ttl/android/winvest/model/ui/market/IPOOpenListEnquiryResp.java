/*
 * Holds two separate lists for an open-IPO reply: IPOStockCType entries and entitlement ID
 * strings. Both setters store the caller's list references unchanged, both lists are null until
 * set, and nothing here keeps the two in step.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class IPOOpenListEnquiryResp extends UIModelBase{
	private static final long serialVersionUID = 4177222760547605250L;
	
	private List<IPOStockCType> ipos;
	private List<String> ipoAppliedEntitlementIDs;
	
	/**
	 * The upper-case IPO in these accessor names gives bean properties IPOs and
	 * IPOAppliedEntitlementIDs.
	 */
	public List<IPOStockCType> getIPOs() {
		return ipos;
	}
	public void setIPOs(List<IPOStockCType> ipos) {
		this.ipos = ipos;
	}
	public List<String> getIPOAppliedEntitlementIDs() {
		return ipoAppliedEntitlementIDs;
	}
	public void setIPOAppliedEntitlementIDs(
			List<String> ipoAppliedEntitlementIDs) {
		this.ipoAppliedEntitlementIDs = ipoAppliedEntitlementIDs;
	}
}
