/*
 * Event statuses, each tied to a one-letter code and a label key string; getEventStatus turns a
 * code back into its constant.
 */
package ttl.android.winvest.model.enums;

public enum EventStatus 
{
	Cancelled("X", "event_status_Cancelled"),	
	Deduct("W", "event_status_Deduct"),
	Confirmed("D", "event_status_Confirmed"), 
	Read("R", "event_status_Read"),
	Unread("U", "event_status_Unread"), 
	Notified("N", "event_status_Notified"),
	Paid("P", "event_status_Paid");
	
	private String code;
	private String labelId;
	private EventStatus(String code, String labelId)
	{
		this.code = code;
		this.labelId = labelId;
	}
	
	/**
	 * Returns a resource name string such as "event_status_Paid", not a compiled resource id.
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
	 * Compares case-sensitively against each code in turn; "P" gives Paid, while "p", null or an
	 * unknown code gives null, so callers must null-check. All codes are distinct, so test order
	 * does not change the result.
	 */
	public static EventStatus getEventStatus(String status)
	{
		if (status==null) return null;
		
		if (Cancelled.getCode().equals(status))
		{
			return Cancelled;
		}
		if (Deduct.getCode().equals(status))
		{
			return Deduct;
		}
		if (Confirmed.getCode().equals(status))
		{
			return Confirmed;
		}
		if (Read.getCode().equals(status))
		{
			return Read;
		}
		if (Unread.getCode().equals(status))
		{
			return Unread;
		}
		if (Notified.getCode().equals(status))
		{
			return Notified;
		}
		if (Paid.getCode().equals(status))
		{
			return Paid;
		}
		return null;
	}
}
