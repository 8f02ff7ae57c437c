package ttl.android.winvest.model.ui.request;

public class GetInstrumentInfoReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= -8524280965925493448L;
	private String				instrumentID;
	/**
	 * Defaults to true, so session checking stays on unless a caller turns it off.
	 */
	private boolean				checkSession		= true;

	/**
	 * @return the instrumentID
	 */
	public String getInstrumentID()
	{
		return instrumentID;
	}

	/**
	 * @param instrumentID
	 *            the instrumentID to set
	 */
	public void setInstrumentID(String instrumentID)
	{
		this.instrumentID = instrumentID;
	}

	/**
	 * @return the checkSession
	 */
	public boolean isCheckSession()
	{
		return checkSession;
	}

	/**
	 * @param checkSession
	 *            the checkSession to set
	 */
	@Override
	public void setCheckSession(boolean checkSession)
	{
		// Stores into this class's own field without calling the base setter; isCheckSession reads
		// this same field.
		this.checkSession = checkSession;
	}
}
