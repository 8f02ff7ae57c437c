package ttl.android.winvest.model.ui.request;

import java.util.Date;
import java.util.List;

public class MarketCalendarReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= -593902336760390243L;
	/**
	 * IDs list kept by reference and null until set.
	 */
	private List<String>			instrumentIDs;
	/**
	 * Dates are mutable and kept by reference, so changing a Date after setting it changes this
	 * request; nothing checks that startDate is not after endDate.
	 */
	private Date			startDate;
	private Date			endDate;

	/**
	 * @return the instrumentIDs
	 */
	public List<String> getInstrumentIDs()
	{
		return instrumentIDs;
	}

	/**
	 * @param instrumentIDs
	 *            the instrumentIDs to set
	 */
	public void setInstrumentIDs(List<String> instrumentIDs)
	{
		this.instrumentIDs = instrumentIDs;
	}

	/**
	 * @return the startDate
	 */
	public Date getStartDate()
	{
		return startDate;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	/**
	 * @return the endDate
	 */
	public Date getEndDate()
	{
		return endDate;
	}

	/**
	 * @param endDate
	 *            the endDate to set
	 */
	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

}
