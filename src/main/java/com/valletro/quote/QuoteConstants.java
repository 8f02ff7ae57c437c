/*
 * Lookup tables for the URL builders; QuoteUrls indexes languageCodes by a caller-supplied
 * language index.
 */
package com.valletro.quote;

public class QuoteConstants {

	public static final String[] marketIds = new String[] { "IASIA" };
	public static final String[] indexMarketIds = new String[] { "IASIA" };
	public static final String[] languageCodes = new String[] { "en", "sc",
			"tc" };
}
