package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Uses the same alertID and message tags as the alert entry class but reads only those two. With
 * strict false, any other elements in the entry are ignored.
 */
@Root(name = "priceAlertList", strict = false)
@NamespaceList(value = { @Namespace(reference = "http://ws.itrade.com/"),
		@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/") })
public class PriceAlertNotifyCType implements Serializable {

	private static final long serialVersionUID = -8362259514991161047L;

	// The annotation names drive the mapping, not the mv-prefixed field names.
	@Element(name = "alertID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvAlertID;

	@Element(name = "message", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvMessage;

	/**
	 * Gets the value of the alertID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlertID() {
		return mvAlertID;
	}

	/**
	 * Sets the value of the alertID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlertID(String value) {
		// Stores the value as given, including null.
		this.mvAlertID = value;
	}

	/**
	 * Gets the value of the message property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMessage() {
		return mvMessage;
	}

	/**
	 * Sets the value of the message property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMessage(String value) {
		this.mvMessage = value;
	}
}
