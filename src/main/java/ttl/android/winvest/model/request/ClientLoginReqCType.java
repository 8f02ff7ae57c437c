package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Every element is optional and omitted while null, so only the fields that were set are sent.
 */
@Root(name = "ClientLoginReq_CType", strict = false)
public class ClientLoginReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 5134553946205672819L;

	@Element(name = "clientID", required = false)
	@Namespace(reference = NameSpace) 
	private String ClientID;
	/**
	 * Gets the value of the ClientID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getClientID() {
	    return this.ClientID;
	}

	/**
	 * Sets the value of the ClientID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setClientID(String value) {
	    this.ClientID = value;
	}

	
	/**
	 * Stored and written exactly as set. This class does no hashing or encoding.
	 */
	@Element(name = "password", required = false)
	@Namespace(reference = NameSpace) 
	private String Password;
	/**
	 * Gets the value of the Password property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPassword() {
	    return this.Password;
	}
	
	/**
	 * Sets the value of the Password property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPassword(String value) {
	    this.Password = value;
	}
	
	/**
	 * Free text that this class never acts on.
	 */
	@Element(name = "encrypt", required = false)
	@Namespace(reference = NameSpace) 
	private String Encrypt;
	/**
	 * Gets the value of the Encrypt property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getEncrypt() {
	    return this.Encrypt;
	}
	
	/**
	 * Sets the value of the Encrypt property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setEncrypt(String value) {
	    this.Encrypt = value;
	}
	
	/**
	 * Kept apart from password and sent as its own element.
	 */
	@Element(name = "externalPassword", required = false)
	@Namespace(reference = NameSpace) 
	private String ExternalPassword;
	/**
	 * Gets the value of the ExternalPassword property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getExternalPassword() {
	    return this.ExternalPassword;
	}
	
	/**
	 * Sets the value of the ExternalPassword property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setExternalPassword(String value) {
	    this.ExternalPassword = value;
	}
	
	/**
	 * A String, not a boolean, so the caller chooses the exact text sent.
	 */
	@Element(name = "isFX", required = false)
	@Namespace(reference = NameSpace) 
	private String IsFX;
	/**
	 * Gets the value of the IsFX property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getIsFX() {
	    return this.IsFX;
	}
	
	/**
	 * Sets the value of the IsFX property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIsFX(String value) {
	    this.IsFX = value;
	}
	
	/**
	 * Filled only by the caller. Nothing here looks up an address.
	 */
	@Element(name = "clientIP", required = false)
	@Namespace(reference = NameSpace) 
	private String ClientIP;
	/**
	 * Gets the value of the ClientIP property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getClientIP() {
	    return this.ClientIP;
	}
	
	/**
	 * Sets the value of the ClientIP property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setClientIP(String value) {
	    this.ClientIP = value;
	}

	/**
	 * The captcha ID and answer are separate optional elements. Nothing here checks that both are
	 * set.
	 */
	@Element(name = "captchaUUID", required = false)
	@Namespace(reference = NameSpace)
	private String CaptchaUUID;
	
	public String getCaptchaUUID() {
		return CaptchaUUID;
	}
	
	public void setCaptchaUUID(String captchaUUID) {
		CaptchaUUID = captchaUUID;
	}
	
	@Element(name = "captchaAnswer", required = false)
	@Namespace(reference = NameSpace)
	private String CaptchaAnswer;
	
	public String getCaptchaAnswer() {
		return CaptchaAnswer;
	}
	
	public void setCaptchaAnswer(String v) {
		CaptchaAnswer = v;
	}

	/**
	 * Sent as loginUID, separate from clientID.
	 */
	@Element(name = "loginUID", required = false)
	@Namespace(reference = NameSpace) 
	private String LoginUID;

	public String getLoginUID() {
	    return this.LoginUID;
	}

	public void setLoginUID(String value) {
	    this.LoginUID = value;
	}
	
	
	
}
