/*
 * Request carrying one instrument ID; the setter and getter pass the string through unchanged.
 */
package ttl.android.winvest.model.ui.request;

public class FundamentalReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= -911539113290357998L;
	private String				instrumentID;

	public void setInstrumentID(String _instrumentID)
	{
		this.instrumentID = _instrumentID;
	}

	public String getInstrumentID()
	{
		return instrumentID;
	}
}
