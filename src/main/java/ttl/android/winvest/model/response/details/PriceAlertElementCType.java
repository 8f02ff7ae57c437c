/*
 * Maps one price-alert entry from a namespaced XML response onto plain fields through the Simple
 * XML framework's annotations. The deserializer fills each field from its matching child element,
 * and each getter returns that value unchanged; the class declares no setters. Every element is
 * optional, so a getter returns null when its element was absent. Because strict is false, unknown
 * elements are ignored instead of failing the parse.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;
import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "priceAlertElementList", strict = false)
@NamespaceList(value = { @Namespace(reference = "http://ws.itrade.com/"),
		@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/") })
public class PriceAlertElementCType implements Serializable {

	// Fixed serial version; changing it makes Java serialization reject instances written under
	// the old value.
	private static final long serialVersionUID = 1464149333850466226L;

	@Element(name = "alertID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String AlertID;

	// The element text is converted to BigDecimal while parsing, so a non-numeric value fails
	// deserialization rather than being kept as text.
	@Element(name = "alertPrice", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected BigDecimal AlertPrice;

	// The element name must match the response exactly as spelled here; changing it would leave
	// this field null.
	@Element(name = "creattionTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String CreattionTime;

	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InstrumentID;

	@Element(name = "instrumentSCName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InstrumentSCName;

	@Element(name = "instrumentSName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InstrumentSName;

	@Element(name = "message", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String Message;

	@Element(name = "notificationTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String NotificationTime;

	@Element(name = "notified", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String Notified;

	@Element(name = "sign", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String Sign;

	public String getAlertID() {
		return AlertID;
	}

	public String getMessage() {
		return Message;
	}

	public String getInstrumentID() {
		return InstrumentID;
	}

	public String getInstrumentSName() {
		return InstrumentSName;
	}

	public String getInstrumentSCName() {
		return InstrumentSCName;
	}

	public String getSign() {
		return Sign;
	}

	public BigDecimal getAlertPrice() {
		return AlertPrice;
	}

	public String getCreattionTime() {
		return CreattionTime;
	}

	public String getNotified() {
		return Notified;
	}

	public String getNotificationTime() {
		return NotificationTime;
	}

}
