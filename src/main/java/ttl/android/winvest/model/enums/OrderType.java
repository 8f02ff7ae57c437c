/*
 * Order types, each known by three char codes (primary, secondary and tertiary). valueOf(char)
 * accepts any of the three and returns the first matching constant.
 */
package ttl.android.winvest.model.enums;

public enum OrderType {
	LIMIT_ORDER('L', 'L','L'),
	AUCTION_ORDER('A', 'A', 'A'),	
	/**
	 * Its secondary 'X' equals SUPER_ENHANCED_LIMIT_ORDER's codes, and its tertiary 'U' equals
	 * SESSION's codes. Because valueOf stops at the first constant in declaration order, 'X' and
	 * 'U' resolve to this constant, and reordering the constants changes that.
	 */
	ENHANCED_LIMIT_ORDER('E', 'X','U'),
	AT_AUCTION_LIMIT_ORDER('I', 'I','I'),
	MARKET_ORDER('M', 'M','M'),
	SPECIAL_LIMIT_ORDER('S', 'S','S'),
	SUPER_SPECIAL_LIMIT_ORDER('Y', 'Y','Y'),
	SUPER_ENHANCED_LIMIT_ORDER('X','X','X'),
	OCO_ORDER('N','N','N'),
	SESSION('U','U','U'),
	;
	
	private char primaryIdentifier;
	private char secondaryIdentifier;
	private char tertiaryIdentifier;
	
	OrderType(char primaryIdentifier, char secondaryIdentifier,char tertiaryIdentifier)
	{
		this.primaryIdentifier = primaryIdentifier;
		this.secondaryIdentifier = secondaryIdentifier;
		this.tertiaryIdentifier = tertiaryIdentifier;
	}
	
	public final char identifier()
	{
		return primaryIdentifier;
	}
	
	public final char secondaryIdentifier()
	{
		return secondaryIdentifier;
	}	
	
	public final char tertiaryIdentifier()
	{
		return tertiaryIdentifier;
	}
	
	/**
	 * Overloads the built-in valueOf(String) with a char key. 'L' gives LIMIT_ORDER, and a char
	 * matching no code gives null.
	 */
	public static OrderType valueOf(char typeChar)
	{
		OrderType[] types = OrderType.values();
		for (OrderType orderType : types)
		{
			if (orderType.identifier() == typeChar || 
				orderType.secondaryIdentifier() == typeChar||orderType.tertiaryIdentifier() == typeChar) 
					return orderType;
		}
		return null;
	}
}
