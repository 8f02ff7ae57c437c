/*
 * Carries one price alert parsed by Simple XML from a LOOP_ELEMENT element, with each child
 * element mapped to a private field and exposed through a getter. Missing children leave their
 * fields null, and since there are no setters, values change only through parsing.
 */
package ttl.android.winvest.model.oldWS.details;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict=false lets Simple skip child elements that have no matching field instead of failing the
 * read.
 */
@Root(name = "LOOP_ELEMENT",strict=false)
public class PriceAlertElement  {
	
	@Element(name = "ALERTID",required =false )
	private String mvAlertID;

	@Element(name = "MESSAGE",required =false )
	private String mvMessage;

	@Element(name = "INSTRUMENTID",required =false )
	private String mvInstrumentID;

	@Element(name = "INSTRUMENTSHORTNAME",required =false )
	private String mvInstrumentSName;

	@Element(name = "INSTRUMENTCHINESESHORTNAME",required =false )
	private String mvInstrumentSCName;

	
	@Element(name = "SIGN",required =false )
	private String mvSign;

	
	@Element(name = "ALERTPRICE",required =false )
	private BigDecimal mvAlertPrice;

	
	/**
	 * Creation time, notification time and the notified flag stay as raw strings; ALERTPRICE is
	 * the only value converted, to BigDecimal.
	 */
	@Element(name = "CREATIONTIME",required =false )
	private String mvCreattionTime;

	
	@Element(name = "NOTIFIED",required =false )
	private String mvNotified;
	
	
	@Element(name = "NOTIFICATIONTIME",required =false )
	private String mvNotificationTime;

	public String getAlertID() {
		return mvAlertID;
	}

	public String getMessage() {
		return mvMessage;
	}

	public String getInstrumentID() {
		return mvInstrumentID;
	}

	public String getInstrumentSName() {
		return mvInstrumentSName;
	}

	public String getInstrumentSCName() {
		return mvInstrumentSCName;
	}

	public String getSign() {
		return mvSign;
	}

	public BigDecimal getAlertPrice() {
		return mvAlertPrice;
	}

	public String getCreattionTime() {
		return mvCreattionTime;
	}

	public String getNotified() {
		return mvNotified;
	}

	public String getNotificationTime() {
		return mvNotificationTime;
	}
	
}
