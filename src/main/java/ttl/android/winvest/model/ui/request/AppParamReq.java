package ttl.android.winvest.model.ui.request;

public class AppParamReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 1508769732265824782L;
	/**
	 * Company code kept as an opaque string; null until set, with no default supplied here.
	 */
	private String				companyCode;

	/**
	 * @return the companyCode
	 */
	public String getCompanyCode()
	{
		return companyCode;
	}

	/**
	 * @param companyCode
	 *            the companyCode to set
	 */
	public void setCompanyCode(String companyCode)
	{
		this.companyCode = companyCode;
	}
}
