/*
 * Gives each top-ranking category two fixed strings, a short code (value1) and a word (value2),
 * read through final getters.
 */
package ttl.android.winvest.model.enums;

public enum TopRankType {
	Gainer("G", "gainer"),
	Loser("L", "loser"),
	PerGainer("A", ""),
	PerLoser("B", ""),
	Volume("V", "volume"),
	Turnover("T", "turnover"),
	YearHigh("Q2", ""),
	YearLow("K2", "");
	
	private final String value1;
	private final String value2;
	
	TopRankType(String v1, String v2){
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
