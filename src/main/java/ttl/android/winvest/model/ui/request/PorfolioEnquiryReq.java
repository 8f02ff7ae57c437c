/*
 * Request carrying one instrument ID as a plain string; it stays null until setInstrumentID is
 * called.
 */
package ttl.android.winvest.model.ui.request;

public class PorfolioEnquiryReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 6112265991046698216L;
	private String				instrumentID;

	public String getInstrumentID()
	{
		return instrumentID;
	}

	public void setInstrumentID(String instrumentID)
	{
		this.instrumentID = instrumentID;
	}

}
