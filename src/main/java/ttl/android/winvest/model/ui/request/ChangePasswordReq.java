package ttl.android.winvest.model.ui.request;

public class ChangePasswordReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= -3237310458925351762L;
	/**
	 * Neither password field is transient, so both are included when the object is serialized;
	 * nothing checks that they differ or are non-empty.
	 */
	private String				oldPassword;
	private String				newPassword;

	/**
	 * @return the oldPassword
	 */
	public String getOldPassword()
	{
		return oldPassword;
	}

	/**
	 * @param oldPassword
	 *            the oldPassword to set
	 */
	public void setOldPassword(String oldPassword)
	{
		this.oldPassword = oldPassword;
	}

	/**
	 * @return the newPassword
	 */
	public String getNewPassword()
	{
		return newPassword;
	}

	/**
	 * @param newPassword
	 *            the newPassword to set
	 */
	public void setNewPassword(String newPassword)
	{
		this.newPassword = newPassword;
	}
}
