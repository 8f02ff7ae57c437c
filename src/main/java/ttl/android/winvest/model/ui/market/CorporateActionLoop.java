/*
 * Serializable row describing one corporate action: reference, product and entitlement ids, the
 * instrument id with shortName and cShortName, start and end dates, and raw codes for command,
 * event type, event status and market. Setters store raw strings, while four getters convert the
 * stored code into an enum on every call, so conversion happens only when a value is read, never
 * when it is set.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

import ttl.android.winvest.model.enums.EventCommand;
import ttl.android.winvest.model.enums.EventStatus;
import ttl.android.winvest.model.enums.EventType;
import ttl.android.winvest.model.enums.MarketID;

public class CorporateActionLoop implements Serializable {

	private static final long serialVersionUID = 4700347160360282038L;
	
	private String refID;
	private String productID;
	private String command;
	private String entitlementID;
	private String eventType;
	private String eventStatus;
	private String instrumentID;
	private String shortName;
	private String cShortName;
	private String marketCode;
	private String startDate;
	private String endDate;
	
	public String getEntitlementID() {
		return entitlementID;
	}
	public void setEntitlementID(String entitlementID) {
		this.entitlementID = entitlementID;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public EventStatus getEventStatus() {
		return EventStatus.getEventStatus(eventStatus);
	}
	public void setEventStatus(String eventStatus) {
		this.eventStatus = eventStatus;
	}
	public String getInstrumentID() {
		return instrumentID;
	}
	public void setInstrumentID(String instrumentID) {
		this.instrumentID = instrumentID;
	}
	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public String getCShortName() {
		return cShortName;
	}
	public void setCShortName(String cShortName) {
		this.cShortName = cShortName;
	}
	/**
	 * There is no getter for the raw marketCode: reading it always goes through
	 * MarketID.getMarketIDbyName, and its setter is named setMarketCode rather than setMarketID.
	 */
	public MarketID getMarketID() {
		return MarketID.getMarketIDbyName(marketCode);
	}
	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}
	public String getRefID() {
		return refID;
	}
	public void setRefID(String refID) {
		this.refID = refID;
	}
	public String getProductID() {
		return productID;
	}
	public void setProductID(String productID) {
		this.productID = productID;
	}
	/**
	 * Enum.valueOf needs the stored command to match a constant name exactly, case included. Any
	 * other string throws IllegalArgumentException, and a null command throws
	 * NullPointerException.
	 */
	public EventCommand getCommand() {
		return EventCommand.valueOf(command);
	}
	public void setCommand(String command) {
		this.command = command;
	}
	public EventType getEventType() {
		return EventType.getEventType(eventType);
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
