package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Sends the old and new passwords together with the shared header fields.
 */
@Root(name = "ChangePasswordReq_CType", strict = false)
public class ChangePasswordReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -7535982129139580528L;

	@Element(name = "clientID", required = false)
	@Namespace(reference = NameSpace) 
	protected String ClientID;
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
	 * Whatever string is set here is written unchanged. This class reads no meaning into it.
	 */
	@Element(name = "encrypt", required = false)
	@Namespace(reference = NameSpace) 
	protected String Encrypt;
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
	 * Written exactly as set. No encoding and no comparison with the old password happen here.
	 */
	@Element(name = "newPassword", required = false)
	@Namespace(reference = NameSpace) 
	protected String NewPassword;
	/**
	 * Gets the value of the NewPassword property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getNewPassword() {
	    return this.NewPassword;
	}
	
	/**
	 * Sets the value of the NewPassword property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setNewPassword(String value) {
	    this.NewPassword = value;
	}
	
	/**
	 * Omitted from the XML while null, like every field in this request.
	 */
	@Element(name = "oldPassword", required = false)
	@Namespace(reference = NameSpace) 
	protected String OldPassword;
	/**
	 * Gets the value of the OldPassword property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getOldPassword() {
	    return this.OldPassword;
	}
	
	/**
	 * Sets the value of the OldPassword property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setOldPassword(String value) {
	    this.OldPassword = value;
	}
	
	
}
