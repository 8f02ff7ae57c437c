/*
 * Builds request URLs for the quote data services by joining fixed endpoints with caller values,
 * mapping a language index through QuoteConstants.languageCodes. Every builder returns through
 * withServerOverride, which can move the URL onto another scheme, host and port taken from a
 * system property while keeping the path and query. The mobile quote and stock list builders add a
 * timestamp and an 8-character signature cut from a SHA-1 hex digest of the member id, a fixed
 * salt and that timestamp. Only the logon builder passes values through URLEncoder.
 */
package com.valletro.quote;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;

public class QuoteUrls {

	/**
	 * Points a datafeed URL at the server named by the system property "valletro.datafeed.url"
	 * (scheme, host and port, e.g. http://127.0.0.1:18083) when it is set; else the URL is kept.
	 */
	static String withServerOverride(String url) {
		String base = System.getProperty("valletro.datafeed.url");
		if (base == null || base.length() == 0)
			return url;
		return base + url.replaceFirst("^https?://[^/]+", "");
	}

	/**
	 * Build the snapshot url to fetch the required headline quotes
	 * @param symbols
	 * @param languageIndex
	 * @param isRealTime
	 * @return the snapshot quote url
	 */
	public static String buildSnapshotQuoteUrl(String symbols, int languageIndex, boolean isRealTime){
		
		/* build the url to fetch the headline quotes */
		StringBuilder builder = new StringBuilder();
		builder.append("http://www.stockdata.example/apps/data/iphone/getsnapshotquote.ashx?Real=");
		builder.append(isRealTime ? "1" : "0");
		builder.append("&Language=");
		// languageIndex must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException
		// here, and the same holds for every builder below.
		builder.append(QuoteConstants.languageCodes[languageIndex]);
		builder.append("&Symbol=");
		// Symbols are appended exactly as given, with no encoding.
		builder.append(symbols);
		builder.append("&DataType=1&fieldtype=1&ShowCasVcm=1");
		
		return withServerOverride(builder.toString());
	}
	
	/**
	 * Build the session id url required for login (if applicable)
	 * @param memberId the member id
	 * @param pageGroup
	 * @return session id url
	 */
	public static String buildSessionIdUrl(String memberId, String pageGroup){
		String url = "https://logon.stockdata.example/product/QWMobile/login/getSessionID.ashx";
		// memberId and pageGroup are appended without encoding.
		url += "?MemberID="+memberId;
		url += "&PG="+pageGroup;
		return withServerOverride(url);
	}
	public static String buildTop20Url(String exchange, String symbol, int languageIndex){
		String Language = QuoteConstants.languageCodes[languageIndex];
		String url = "http://www.stockdata.example/apps/data/iphone/GetDelayTop20CDF.ashx?";
		url+="market_id="+exchange;
		url+="&categoryID="+symbol;
		url+="&Language="+Language;
		return withServerOverride(url);
	}
	public static String buildMobileQuoteUrl(String symbol, String categoryID, int languageIndex, String memberId, String timestamp){
		final String key = "SIGNING_KEY"; // salt of the request signature
		String Language = QuoteConstants.languageCodes[languageIndex];
		String url = "http://mpdata.stockdata.example/servlet/getMobileQuote";
		url+="?type=23";
		url+="&stockid="+symbol;
		url+="&category="+categoryID;
		url+="&lang="+Language;
		url+="&top=20";
		url+="&ls=1";
		url+="&a=1";
		url+="&u="+memberId;
		url+="&t="+timestamp;
		// d is the first 8 hex characters of SHA-1 over memberId, the fixed salt and timestamp
		// concatenated, so the same three inputs always produce the same d.
		url+="&d="+AppUtil.sha1Hex(memberId+key+timestamp).substring(0, 8)+"";
		return withServerOverride(url);
	}


	private static String encodeParam(String value) {
		try {
			// String.valueOf turns null into the text "null", which is then encoded like any other
			// value; UTF-8 is always supported, so the fallback returns the raw value.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}

	public static String buildLogonUrl(String memberID, String username, String password){
        String url =  "https://logon.stockdata.example/product/qwmobile/login/logon.ashx";
		url+="?username="+encodeParam(username); 
		url+="&password="+encodeParam(password);
		url+="&device=AndroidPhone";
		// memberID is sent unencoded, as both app and companymodule.
		url+="&app="+memberID;
		url+="&companymodule="+memberID;
		url+="&gp=2";
		return withServerOverride(url);
	}


	public static String buildChartUrl(WeakReference contextRef, String Symbol, String Height, String Width, String TimeInterval, String Duration, String Style, String Indicators, int languageIndex, String TitleStyle, String ColorScheme, boolean isRealTime, String Broker) {
        String Language = QuoteConstants.languageCodes[languageIndex];
		int RealTime = isRealTime ? 1 : 0;
		String url = "http://www.stockdata.example/apps/data/iphone/GetChart.ashx?real=" + RealTime + "&broker=" + Broker + "&symbol=" + Symbol +
				"&height=" + Height + "&width=" + Width +
				"&freq=" + TimeInterval + "&duration=" + Duration + "&style=" + Style;
		// Only the pipe separator is escaped; every other character in Indicators passes through
		// unchanged.
		Indicators = Indicators.replace("|", "%7C");
		url += "&indicator=" + Indicators + "&language=" + Language + "&titlestyle=" + TitleStyle + "&colorscheme=" + ColorScheme;

		return withServerOverride(url);
	}




	public static String buildMultiQuoteUrl(List<String> symbols, int languageIndex) {


		String Language = QuoteConstants.languageCodes[languageIndex];
		String url = "http://www.stockdata.example/apps/data/iphone/getsnapshotquote.ashx?Real=0";
		url +="&Language="+Language;
		url +="&Multiquote=1";
		url +="&DataType=1&fieldtype=1&ShowCasVcm=1";
		url +="&Symbol=";
		// Joins the symbols with commas and no trailing comma: ["1","2"] gives "Symbol=1,2", and
		// an empty list gives "Symbol=" with nothing after it.
		for (int i=0; i < symbols.size();i++){
			url += symbols.get(i);
			if (i != symbols.size()-1)
				url += ",";
		}

		return withServerOverride(url);
	}




	public static String buildStockListUrl(List<String> stockIdList, int languageIndex, boolean showValue, String memberId, String timeStamp) {
		// A null list returns null instead of a URL.
		if(stockIdList == null){
			return null;
		}

		final String key = "SIGNING_KEY"; // salt of the request signature
		String Language = QuoteConstants.languageCodes[languageIndex];
		String url = "http://mpdata.stockdata.example/servlet/getMobileQuote";
		int type = 24;
		// Type 27 is requested when showValue is set, otherwise type 24.
		if (showValue){
			type = 27;
		}
		url+="?type="+type;
		StringBuffer stockList = new StringBuffer();
		for (int i =0; i < stockIdList.size(); i++){
			stockList.append(stockIdList.get(i));
			if (i+1 != stockIdList.size()){
				stockList.append(",");
			}
		}
		url+="&stockidList="+stockList.toString();
		url+="&lang="+Language;
		url+="&ls=1";
		url+="&a=1";
		url+="&u="+memberId;
		url+="&t="+timeStamp;
		// Uses the same signature as buildMobileQuoteUrl, computed from memberId and timeStamp.
		url+="&d="+AppUtil.sha1Hex(memberId+key+timeStamp).substring(0, 8)+"";
		return withServerOverride(url);
	}
}
