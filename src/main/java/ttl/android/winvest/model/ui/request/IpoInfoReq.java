/*
 * Request carrying one entitlement ID, held as a string that stays null until it is set.
 */
package ttl.android.winvest.model.ui.request;

public class IpoInfoReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= -4421694876199708313L;
	private String				entitlementID;

	public String getEntitlementID()
	{
		return entitlementID;
	}

	public void setEntitlementID(String entitlementID)
	{
		this.entitlementID = entitlementID;
	}

}
