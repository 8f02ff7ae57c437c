/*
 * Buy and sell sides with their one-letter codes; getSidebyText parses a code back.
 */
package ttl.android.winvest.model.enums;

/**
 * Buy or Sell
 */
public enum Side {
	BUY("B"),
	SELL("S"),
	;
	
	private String sideChar;
	
	Side(String sideChar)
	{
		this.sideChar = sideChar;
	}
	
	public final String getSideChar()
	{
		return sideChar;
	}
	
	/**
	 * Matches case-insensitively, so "b" gives BUY. Any other input, including null, throws
	 * IllegalArgumentException instead of returning null.
	 */
	public static Side getSidebyText(String sideStr)
	{
		if ("B".equalsIgnoreCase(sideStr))
			return BUY;
		else if ("S".equalsIgnoreCase(sideStr))
			return SELL;
		else
			throw new IllegalArgumentException("Unhandle BuySell input.");
	}
}
