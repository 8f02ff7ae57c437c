package ttl.android.winvest.model.ui.request;

/**
 * Error report request; clientID, exception text and report text are free strings, all null until
 * set.
 */
public class ErrorReportReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 5236889431318239191L;
	private String				clientID;
	/**
	 * No length limit is applied here, so a long exception message is carried as is.
	 */
	private String				exceptionMessage;
	private String				reportMessage;

	/**
	 * @return the reportMessage
	 */
	public String getReportMessage()
	{
		return reportMessage;
	}

	/**
	 * @param reportMessage
	 *            the reportMessage to set
	 */
	public void setReportMessage(String reportMessage)
	{
		this.reportMessage = reportMessage;
	}

	/**
	 * @return the clientID
	 */
	public String getClientID()
	{
		return clientID;
	}

	/**
	 * @param clientID
	 *            the clientID to set
	 */
	public void setClientID(String clientID)
	{
		this.clientID = clientID;
	}

	/**
	 * @return the exceptionMessage
	 */
	public String getExceptionMessage()
	{
		return exceptionMessage;
	}

	/**
	 * @param exceptionMessage
	 *            the exceptionMessage to set
	 */
	public void setExceptionMessage(String exceptionMessage)
	{
		this.exceptionMessage = exceptionMessage;
	}
}
