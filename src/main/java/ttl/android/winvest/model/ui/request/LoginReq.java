/*
 * Holds the credentials and extra login values for one login request as plain strings. User ID,
 * password and external password start as null, while the MD5 key, captcha ID, captcha value and
 * login UID start as empty strings. Those four getters therefore return "" rather than null unless
 * a caller explicitly sets null.
 */
package ttl.android.winvest.model.ui.request;

public class LoginReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 7324695878370725820L;
	private String				userId;
	private String				password;
	private String				externalPassword;
	/**
	 * The empty-string defaults let a caller read these four values without a null check; any of
	 * their setters can still store null.
	 */
	private String				md5Key				= "";
	private String				captchaID			= "";
	private String				captchaValue		= "";
	private String				loginUID			= "";

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String _userId)
	{
		this.userId = _userId;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String _password)
	{
		this.password = _password;
	}

	public String getExternalPassword()
	{
		return externalPassword;
	}

	public void setExternalPassword(String _externalPassword)
	{
		this.externalPassword = _externalPassword;
	}

	public String getMd5Key()
	{
		return md5Key;
	}

	public void setMd5Key(String md5Key)
	{
		this.md5Key = md5Key;
	}

	public String getCaptchaID() {
		return captchaID;
	}

	public void setCaptchaID(String captchaID) {
		this.captchaID = captchaID;
	}

	public String getCaptchaValue() {
		return captchaValue;
	}

	public void setCaptchaValue(String captchaValue) {
		this.captchaValue = captchaValue;
	}

	public String getLoginUID() {
		return loginUID;
	}

	public void setLoginUID(String loginUID) {
		this.loginUID = loginUID;
	}
}
