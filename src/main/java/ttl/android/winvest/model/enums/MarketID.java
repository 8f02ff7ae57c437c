/*
 * Markets, each with a code, a currency and a "Y"/"N" flag for whether orders are allowed.
 * getMarketIDbyName maps a code back to its constant. Each code equals its constant's name, and
 * several markets share a currency, for example USEX and NASDAQ both use USD.
 */
package ttl.android.winvest.model.enums;

public enum MarketID {
	HKEX("HKEX","HKD","Y"),
	USEX("USEX","USD","Y"),
	MAMK("MAMK","CNY","Y"),
	NASDAQ("NASDAQ","USD","N"),
	HO("HO","VND","Y"),
	HA("HA","VND","Y"),
	HNX("HNX","VND","Y"),
	AUEX("AUEX", "AUD", "N"),
	JPEX("JPEX", "JPY", "N"),
	PHEX("PHEX", "PHP", "N"),
	SGEX("SGEX", "SGD", "N"),
	THEX("THEX", "THB", "N"),
	MYEX("MYEX", "MYR", "N"),
	;

	private final String code;
	private final String currencyCode;
	private final String allowOrder;

	MarketID(String code, String currencyCode, String allowOrder)
	{
		this.code = code;
		this.currencyCode = currencyCode;
		this.allowOrder = allowOrder;
	}

	/**
	 * Only an exact "Y" counts as allowed; NASDAQ's "N" gives false.
	 */
	public final boolean getAllowOrder()
	{
		return "Y".equals(allowOrder);
	}

	public final String getCode()
	{
		return code;
	}

	public final String getCurrencyCode()
	{
		return currencyCode;
	}

	/**
	 * Ignores its argument and always returns the market code.
	 */
	public final String getShortNameBy(Object noShortForm)
	{
		return code;
	}


	/**
	 * Compares against getCode() with a case-sensitive equals: "HKEX" gives HKEX, while "hkex",
	 * null or an unknown code gives null.
	 */
	public static MarketID getMarketIDbyName(String name){
		if(name==null) return null;
		if(name.equals(HKEX.getCode())) return HKEX;
		if(name.equals(USEX.getCode())) return USEX;
		if(name.equals(MAMK.getCode())) return MAMK;
		if(name.equals(NASDAQ.getCode())) return NASDAQ;
		if(name.equals(HO.getCode())) return HO;
		if(name.equals(HA.getCode())) return HA;
		if(name.equals(HNX.getCode())) return HNX;
		if(name.equals(AUEX.getCode())) return AUEX;
		if(name.equals(JPEX.getCode())) return JPEX;
		if(name.equals(PHEX.getCode())) return PHEX;
		if(name.equals(SGEX.getCode())) return SGEX;
		if(name.equals(THEX.getCode())) return THEX;
		if(name.equals(MYEX.getCode())) return MYEX;
		return null;
	}
}
