/*
 * Reads an ItradeWS reply that carries two optional wrapped lists: the open IPO rows and the
 * entitlement IDs already applied for. Each getter returns its parsed list, or null when the
 * wrapper is absent.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.IPOOpenListEnquiryLoop;

@Root(name="ItradeWS", strict = false)
public class OldWSIPOOpenListEnquiryResp extends OldWSBaseModel {

	private static final long serialVersionUID = 6505951647367400712L;

	@ElementList(name="EIPOOPENINGLIST", type = IPOOpenListEnquiryLoop.class , required = false)
	private List<IPOOpenListEnquiryLoop> mvIPOOverviews;
	
	/**
	 * Entries are plain strings, one for each child element inside APPLIEDENTITLEMENTID.
	 */
	@ElementList(name="APPLIEDENTITLEMENTID", type = String.class , required = false)
	private List<String> mvIPOAppliedEntitlementIDs;
	
	

	/**
	 * @return the mvIPOOverviews
	 */
	public List<IPOOpenListEnquiryLoop> getIPOs() {
		return mvIPOOverviews;
	}

	/**
	 * @return the mvIPOAppliedEntitlementIDs
	 */
	public List<String> getIPOAppliedEntitlementIDs() {
		return mvIPOAppliedEntitlementIDs;
	}
	
	
	
}
