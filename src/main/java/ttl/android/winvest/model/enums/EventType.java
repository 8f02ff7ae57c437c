/*
 * Event types, each tied to a two-letter code and a label key string; getEventType maps a code
 * back to its constant.
 */
package ttl.android.winvest.model.enums;

public enum EventType 
{
	RightsIssue("RI", "event_type_RightsIssue"), 
	PreferentialOffer("PO", "event_type_PreferentialOffer"), 
	OpenOffer("OO", "event_type_OpenOffer"), 
	Warrantexercise("WE", "event_type_Warrantexercise"), 
	ConditionalTakeover("CT", "event_type_ConditionalTakeover"), 
	Privatization("PT", "event_type_Privatization"), 
	UnconditionalTakeover("UT", "event_type_UnconditionalTakeover"), 
	ScripOption("SO", "event_type_ScripOption"), 
	/**
	 * Codes are not always the initials of the name, for example SpecialOption uses "XO", so
	 * lookups must go through the code and not name().
	 */
	SpecialOption("XO", "event_type_SpecialOption");	

	private String code;
	private String labelId;
	private EventType(String code, String labelId)
	{
		this.code = code;
		this.labelId = labelId;
	}
	
	/**
	 * Returns a resource name string such as "event_type_OpenOffer", not a compiled resource id.
	 */
	public final String getLabelID()
	{
		return labelId;
	}
	
	public final String getCode()
	{
		return code;
	}

	/**
	 * Checks each constant's code with a case-sensitive equals; "RI" gives RightsIssue, while
	 * "ri", an unknown code or null gives null. Every code is distinct, so at most one branch can
	 * match, and a new constant needs its own branch here or it can never be returned.
	 */
	public static EventType getEventType(String code)
	{
		if (code==null) return null;
		
		if (RightsIssue.getCode().equals(code))
		{
			return RightsIssue;
		}
		if (PreferentialOffer.getCode().equals(code))
		{
			return PreferentialOffer;
		}
		if (OpenOffer.getCode().equals(code))
		{
			return OpenOffer;
		}
		if (Warrantexercise.getCode().equals(code))
		{
			return Warrantexercise;
		}
		if (ConditionalTakeover.getCode().equals(code))
		{
			return ConditionalTakeover;
		}
		if (Privatization.getCode().equals(code))
		{
			return Privatization;
		}
		if (UnconditionalTakeover.getCode().equals(code))
		{
			return UnconditionalTakeover;
		}
		if (ScripOption.getCode().equals(code))
		{
			return ScripOption;
		}
		if (SpecialOption.getCode().equals(code))
		{
			return SpecialOption;
		}
		return null;
	}
}
