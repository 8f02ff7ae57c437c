package ttl.android.winvest.model.ui.request;

public class ContactUsReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= -2270967594978080150L;
	/**
	 * Website kept as a raw string; null until set, with no URL parsing or validation here.
	 */
	private String				website;

	/**
	 * @param _website
	 *            the website to set
	 */
	public void setWebsite(String _website)
	{
		this.website = _website;
	}

	/**
	 * @return the website
	 */
	public String getWebsite()
	{
		return website;
	}
}
