package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.IPOStockCType;

/**
 * To hold the response loop for IPO list enquiry.
 */
@Root(name = "IPOListEnquiryResp_CType", strict = false)
public class IPOListEnquiryRespCType extends BaseResponseCType
{
	/**
	 * The serial version id
	 */
	private static final long serialVersionUID = -1799693039080180493L;


	/**
	 * Not inline, so the entries are expected inside an IPOStocksList container element. Unlike
	 * most responses here, neither list sets a namespace.
	 */
	@ElementList(name = "IPOStocksList", required = false, type = IPOStockCType.class)
	private List<IPOStockCType> mvIPOStocksList;

	@ElementList(name = "appliedEntitlementID", required = false , type = String.class)
	private List<String> mvIPOAppliedEntitlementIDs;

	/**
	 * Public method to get the ipoStocksList
	 * @return List&lt;IPOStockCType&gt; the ipoStocksList
	 */
	public List<IPOStockCType> getIPOs()
	{
		// Null, not an empty list, when IPOStocksList is absent.
		return mvIPOStocksList;
	}

	/**
	 * Public method to get the ipoAppliedEntitlementIDList
	 * @return List&lt;String&gt; the ipoAppliedEntitlementIDList
	 */
	public List<String> getAppliedIPOEntitlements()
	{
		// Null when appliedEntitlementID is absent.
		return mvIPOAppliedEntitlementIDs;
	}

}
