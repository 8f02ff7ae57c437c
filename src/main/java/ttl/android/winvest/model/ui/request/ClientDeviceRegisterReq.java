package ttl.android.winvest.model.ui.request;

/**
 * Device registration request; all five fields start null and are stored as given, with no
 * validation.
 */
public class ClientDeviceRegisterReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 6471029543708868103L;
	private String		identifier;
	private String		type;
	private String	hkid;
	private String	remark;
	private String		clientID;

	/**
	 * Accessor names here are getClienID and getHKID, so JavaBeans introspection exposes the
	 * properties clienID and HKID.
	 */
	public String getClienID()
	{
		return clientID;
	}

	public void setClienID(String _clientID)
	{
		this.clientID = _clientID;
	}

	public String getHKID()
	{
		return this.hkid;
	}

	public void setHKID(String _hkid)
	{
		this.hkid = _hkid;
	}

	/**
	 * @return the type
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * @param _type
	 *            the type to set
	 */
	public void setType(String _type)
	{
		this.type = _type;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier()
	{
		return identifier;
	}

	/**
	 * @param _identifier
	 *            the identifier to set
	 */
	public void setIdentifier(String _identifier)
	{
		this.identifier = _identifier;
	}

	/**
	 * @return the remark
	 */
	public String getRemark()
	{
		return remark;
	}

	/**
	 * @param _remark
	 *            the remark to set
	 */
	public void setRemark(String _remark)
	{
		this.remark = _remark;
	}
}
