/*
 * Maps the four-digit return codes in responses to statuses; getResponseStatusBy turns a code
 * string into a constant.
 */
package ttl.android.winvest.model.enums;

public enum ResponseStatus {
	Warning("0001"),
	Error("0100"),
	Success("0000"),
	
	InvalidSession("0114"),
	
	NoRecord("0200"),
	TimeOut("1001"),
	;
	
	private String value;
	
	ResponseStatus(String value)
	{
		this.value = value;
	}
	
	/**
	 * Unlike most lookups here, a miss never returns null: "0114" gives InvalidSession, while
	 * "9999" or null falls back to Error. The break stops at the first match, and all codes are
	 * distinct.
	 */
	public static ResponseStatus getResponseStatusBy(String code)
	{
		ResponseStatus result = ResponseStatus.Error;
		ResponseStatus[] statuses = ResponseStatus.values();
		for (ResponseStatus status : statuses)
		{
			if (status.value.equals(code))
			{
				result = status;
				break;
			}
		}
		
		return result;
	}
	
	public final String getResponseStatusValue()
	{
		return value;
	}
}
