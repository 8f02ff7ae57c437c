package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * This is the root element name the server reads. strict=false lets reads skip elements this class
 * does not declare.
 */
@Root(name="AccountBalanceEnquiryReq_CType", strict = false)
public class AccountBalanceEnquiryReqCType extends BaseRequsetCType {
	/**
	 * Fixed serial ID. Changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = -6802287831159247203L;
	
	/**
	 * Optional, so a null client ID is left out of the XML rather than sent empty.
	 */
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
	 * Also optional, and omitted from the request while null.
	 */
	@Element(name = "currencyID", required = false)
	@Namespace(reference = NameSpace) 
	protected String CurrencyID;
	/**
	 * Gets the value of the CurrencyID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCurrencyID() {
	    return this.CurrencyID;
	}
	
	/**
	 * Sets the value of the CurrencyID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCurrencyID(String value) {
	    this.CurrencyID = value;
	}
	
	
}
