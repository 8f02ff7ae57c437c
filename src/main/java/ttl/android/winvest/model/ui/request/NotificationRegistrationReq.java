/*
 * Request for registering a contact for notifications, made of four plain strings. Each field
 * starts null, and each setter stores its argument unchanged, so nothing is checked, trimmed or
 * converted here.
 */
package ttl.android.winvest.model.ui.request;

public class NotificationRegistrationReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= -2522242809981600732L;
	private String				regType;
	private String				contactTypeID;
	private String				regNumber;
	private String				clientID;

	public String getClientID()
	{
		return clientID;
	}

	public void setClientID(String _clientID)
	{
		this.clientID = _clientID;
	}

	public String getContactTypeID()
	{
		return contactTypeID;
	}

	public void setContactTypeID(String _contactTypeID)
	{
		this.contactTypeID = _contactTypeID;
	}

	public String getRegNumber()
	{
		return regNumber;
	}

	public void setRegNumber(String _regNumber)
	{
		this.regNumber = _regNumber;
	}

	/**
	 * @return the regType
	 */
	public String getRegType()
	{
		return regType;
	}

	/**
	 * @param _regType
	 *            the regType to set
	 */
	public void setRegType(String _regType)
	{
		this.regType = _regType;
	}
}
