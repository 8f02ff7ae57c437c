/*
 * Holds one corporate event for list display, built from a market event response: its date,
 * instrument, name, description, entitlement id and event type. By default items order by event
 * date. The two-argument compareTo used for section sorting orders them by date or by entitlement
 * id instead. The nested Catype enum maps the response's type code to a constant, with a readable
 * description for each constant.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;
import java.util.Date;

import ttl.android.utility.FormatManager;
import ttl.android.winvest.model.ui.market.MarketEventLoopResp;

public class EventIpoListItem implements Serializable,Comparable<EventIpoListItem> {
	private static final long serialVersionUID = 7940964322402485361L;
	private Date eventDate;
	public Date getEventDate() {
		return eventDate;
	}
	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}
	private String description;
	private String instrument;
	private String instrumentName;
	private String entitlementID;
	private Catype caType;
	public Catype getCaType() {
		return caType;
	}
	public void setCaType(Catype caType) {
		this.caType = caType;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getInstrument() {
		return instrument;
	}
	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}
	public String getInstrumentName() {
		return instrumentName;
	}
	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}
	
	public String getEntitlementID() {
		return entitlementID;
	}
	public void setEntitlementID(String entitlementID) {
		this.entitlementID = entitlementID;
	}
	public EventIpoListItem(MarketEventLoopResp resp) {
		// The response date is parsed with the year-month-day pattern. The section adapter formats
		// it back with the same pattern to build its day keys.
		this.eventDate = FormatManager.DateFormatter.WinvestServletStringToDate(resp.getEventDate(), "yyyy-MM-dd");
		this.description = resp.getDescription();
		this.instrument = resp.getInstrumentID();
		this.instrumentName = resp.getInstrumentName();
		this.entitlementID = resp.getEntitlementID();
		// An unrecognized code leaves caType null, which the adapters draw with their fallback
		// icon.
		this.caType = EventIpoListItem.Catype.getCatype(resp.getCaType());
	}
	@Override
	public int compareTo(EventIpoListItem another) {
		// Natural order is ascending by event date; comparing with null returns 0 instead of
		// throwing.
		if(another !=null){
			return getEventDate().compareTo(another.getEventDate());
		}else{
			return 0;
		}
	}
	
	
	/**
	 * SORT_BY_DATE compares event dates and SORT_BY_EVENT compares entitlement ids as strings. Any
	 * other type, or a null item, returns 0, so a stable sort leaves those items in place.
	 */
	public int compareTo(EventIpoListItem another,CombineSortTagType combineSortTagType) {
		if (another != null) {
			if (CombineSortTagType.SORT_BY_DATE.ordinal() == combineSortTagType.ordinal()) {
				return getEventDate().compareTo(another.getEventDate());
			} else if (CombineSortTagType.SORT_BY_EVENT.ordinal() == combineSortTagType.ordinal()) {
				return getEntitlementID().compareTo(another.getEntitlementID());
			}
		}
		return 0;
	}
	public enum Catype{
		IPO_ST("IPO_ST","Start of IPO Application"),
		IPO_END("IPO_END","End of IPO Application"),
		IPO_AL("IPO_AL","IPO Allotment Date"),
		EX_ST("EX_ST","Start of Exercise Application"),
		EX_END("EX_END","End of Exercise Application"),
		BONW("BONW","Bonus Warrant"),
		BONR("BONR","Rights Issue"),
		BONS("BONS","Bonus Shares"),
		DIV("DIV","Cash Dividend"),
		SV("SV","Stock Conversionn");
		private String code;
		private String description;
		private Catype(String _code,String _description){
			this.code=_code;
			this.description=_description;
		}
		public final String identifier(){
			return code;
		}
		public final String catypeDescription(){
			return description;
		}
		/**
		 * Matches the code case-insensitively against each identifier, so "div" returns DIV. No
		 * match, including a null code, returns null.
		 */
		public static Catype getCatype(String code){
			for (Catype catype:Catype.values()){
				if(catype.identifier().equalsIgnoreCase(code)){
					return catype;
				}
			}
			return null;
		}
	}

}
