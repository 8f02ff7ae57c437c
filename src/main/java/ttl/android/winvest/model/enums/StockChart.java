/*
 * Gives each chart option a pair of strings: a short name in value1 and a code in value2. Both are
 * fixed when the constant is created and are read back through final getters.
 */
package ttl.android.winvest.model.enums;

public enum StockChart {
	//days
	TimeFrame1D ("1day","20"),
	
	//monthes
	TimeFrame1M ("1month", "45"),
	TimeFrame3M ("3month", "47"),
	TimeFrame6M ("6month", "46"),
	TimeFrame1Y ("1year", "49"),
	
	ChartFrequence5Min ("5min", ""),
	ChartFrequenceDaily("Daily", ""),
	
	Candle("Candle","1"),
	Line("Line","5"),
	Bar("Bar","2"),
	
	/**
	 * For the three indicator constants, value2 is a whole query fragment of ampersand-joined
	 * key=value pairs. The entries above use short numeric codes instead.
	 */
	SMA ("SMA_10_20_50_150", "Indicator=1&indpara1=10&indpara2=20&indpara3=50&indpara4=100&indpara5=150"),
	EMA	("EMA_10_20_50_150", "Indicator=3&indpara1=10&indpara2=20&indpara3=50&indpara4=100&indpara5=150"),
	BOLL("BOLL", "Indicator=9&indpara1=20&indpara2=2&indpara3=0")
	;
	
	private final String value1;
	private final String value2;
	
	StockChart(String v1, String v2) {
		value1 = v1;
		value2 = v2;
	}
	
	public final String getValue1() {
		return value1;
	}
	
	public final String getValue2() {
		return value2;
	}
	

}
