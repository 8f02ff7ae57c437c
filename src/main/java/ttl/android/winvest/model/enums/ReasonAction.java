/*
 * Reason action levels keyed by one-letter codes, with a reverse lookup by code.
 */
package ttl.android.winvest.model.enums;

public enum ReasonAction{
	Information("I"),
	Warning("W"),
	Approval("A"),
	Reject("R");
	String value;
	private ReasonAction(String value){
		this.value=value;
	}
	public final String getValue(){
		return this.value;
	}
	/**
	 * Scans in declaration order with a case-sensitive equals: "W" gives Warning. Null, "w" or an
	 * unknown code gives null.
	 */
	public static ReasonAction getReasonActionByValue(String value){
		ReasonAction[] reasonActions=ReasonAction.values();
		for(ReasonAction reasonAction:reasonActions){
			if(reasonAction.getValue().equals(value)){
				return reasonAction;
			}
		}
		return null;
	}
}
