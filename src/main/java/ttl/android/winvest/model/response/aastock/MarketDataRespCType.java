package ttl.android.winvest.model.response.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "AAMarketDataResp_CType", strict = false)
public class MarketDataRespCType extends BaseResponseCType
{
	/**
	 * Changing this value makes Java deserialization reject instances written with the old value.
	 */
	private static final long serialVersionUID = -1164975689232558442L;

	/**
	 * Every element in this class is optional; any missing one leaves its field null, and its
	 * getter then returns null.
	 */
	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvInstrumentID;

	@Element(name = "instrumentShortName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvInstrumentShortName;

	@Element(name = "instrumentChineseShortName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvInstrumentChineseShortName;

	@Element(name = "lastUpdate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvLastUpdate;

	/**
	 * epsStart and epsEnd arrive as two separate strings; the class neither checks nor combines
	 * them.
	 */
	@Element(name = "epsStart", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvEpsStart;

	@Element(name = "epsEnd", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvEpsEnd;

	/**
	 * Kept as received text; no date parsing happens here, so its format is whatever the sender
	 * supplied.
	 */
	@Element(name = "listingDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvListingDate;

	/**
	 * Read like the other elements, but its accessors sit after all the others at the end of the
	 * class.
	 */
	@Element(name = "name", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvName;

	/**
	 * The three currency strings are independent fields; nothing in this class links them to each
	 * other or to any value field.
	 */
	@Element(name = "tradeCurrency", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvTradeCurrency;

	@Element(name = "reportCurrency", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvReportCurrency;

	@Element(name = "parCurrency", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvParCurrency;

	@Element(name = "par", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvPar;

	@Element(name = "authCap", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvAuthCap;

	/**
	 * authCap, issueCap and otherIssueCap are three separate optional texts; none is computed from
	 * the others here.
	 */
	@Element(name = "issueCap", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvIssueCap;

	@Element(name = "otherIssueCap", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvOtherIssueCap;

	@Element(name = "boardLot", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvBoardLot;

	/**
	 * The Java field names here upper-case the element names (nav becomes mvNAV, eps mvEPS).
	 * Matching uses the name attribute, though, so renaming a field does not change which XML
	 * element it reads.
	 */
	@Element(name = "nav", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvNAV;

	@Element(name = "eps", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvEPS;

	@Element(name = "pe", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvPE;

	@Element(name = "dps", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvDPS;

	@Element(name = "yield", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvYield;

	/**
	 * Element names in this group begin with a lower-case m followed by a capital. Simple XML
	 * matches names exactly, so that case must be kept.
	 */
	@Element(name = "mPnav", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMPnav;

	@Element(name = "mPctchg1m", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMPctchg1m;

	@Element(name = "mPctchg3m", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMPctchg3m;

	@Element(name = "mPctchg1y", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMPctchg1y;

	@Element(name = "mPctchg1mRelative", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMPctchg1mRelative;

	@Element(name = "mPctchg3mRelative", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMPctchg3mRelative;

	@Element(name = "mPctchg1yRelative", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMPctchg1yRelative;

	@Element(name = "mAvgVol1m", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMAvgVol1m;

	@Element(name = "mAvgVol3m", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMAvgVol3m;

	/**
	 * Prices are Strings. A caller comparing or sorting them must parse first, because text
	 * ordering puts "10.5" before "9.8".
	 */
	@Element(name = "closePrice", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvClosePrice;

	@Element(name = "hlPrice1y", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvHlPrice1y;

	@Element(name = "lPrice1y", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvLPrice1y;

	/**
	 * Held as text, so any size fits here. A caller using Integer.parseInt would throw
	 * NumberFormatException for a value like 5000000000, which is above the int limit of
	 * 2147483647.
	 */
	@Element(name = "marketCapital", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMarketCapital;

	/**
	 * The four moving-average fields differ only in the day count in their element names.
	 */
	@Element(name = "moveAvg10d", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMoveAvg10d;

	@Element(name = "moveAvg50d", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMoveAvg50d;

	@Element(name = "moveAvg90d", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMoveAvg90d;

	@Element(name = "moveAvg250d", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvMoveAvg250d;

	/**
	 * This is the only element name here that starts with capitals. Matching is case-sensitive, so
	 * it must arrive spelled exactly RSI14d.
	 */
	@Element(name = "RSI14d", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvRSI14d;


	public String getInstrumentID()
	{
		return mvInstrumentID;
	}

	public void setInstrumentID(String mv)
	{
		this.mvInstrumentID = mv;
	}

	public String getInstrumentShortName()
	{
		return mvInstrumentShortName;
	}

	public void setInstrumentShortName(String mv)
	{
		this.mvInstrumentShortName = mv;
	}

	public String getInstrumentChineseShortName()
	{
		return mvInstrumentChineseShortName;
	}

	public void setInstrumentChineseShortName(String mv)
	{
		this.mvInstrumentChineseShortName = mv;
	}

	public String getLastUpdate()
	{
		return mvLastUpdate;
	}

	public void setLastUpdate(String mv)
	{
		this.mvLastUpdate = mv;
	}

	/**
	 * Returns the text the epsStart element held, or null if the element was absent or the setter
	 * was given null.
	 */
	public String getEpsStart()
	{
		return mvEpsStart;
	}

	public void setEpsStart(String mv)
	{
		this.mvEpsStart = mv;
	}

	public String getEpsEnd()
	{
		return mvEpsEnd;
	}

	public void setEpsEnd(String mv)
	{
		this.mvEpsEnd = mv;
	}

	public String getListingDate()
	{
		return mvListingDate;
	}

	public void setListingDate(String mv)
	{
		this.mvListingDate = mv;
	}

	public String getTradeCurrency()
	{
		return mvTradeCurrency;
	}

	public void setTradeCurrency(String mv)
	{
		this.mvTradeCurrency = mv;
	}

	public String getReportCurrency()
	{
		return mvReportCurrency;
	}

	public void setReportCurrency(String mv)
	{
		this.mvReportCurrency = mv;
	}

	public String getParCurrency()
	{
		return mvParCurrency;
	}

	public void setParCurrency(String mv)
	{
		this.mvParCurrency = mv;
	}

	public String getPar()
	{
		return mvPar;
	}

	public void setPar(String mv)
	{
		this.mvPar = mv;
	}

	public String getAuthCap()
	{
		return mvAuthCap;
	}

	public void setAuthCap(String mv)
	{
		this.mvAuthCap = mv;
	}

	public String getIssueCap()
	{
		return mvIssueCap;
	}

	public void setIssueCap(String mv)
	{
		this.mvIssueCap = mv;
	}

	public String getOtherIssueCap()
	{
		return mvOtherIssueCap;
	}

	public void setOtherIssueCap(String mv)
	{
		this.mvOtherIssueCap = mv;
	}

	public String getBoardLot()
	{
		return mvBoardLot;
	}

	public void setBoardLot(String mv)
	{
		this.mvBoardLot = mv;
	}

	/**
	 * Reads the field populated from the lower-case nav element.
	 */
	public String getNAV()
	{
		return mvNAV;
	}

	public void setNAV(String mv)
	{
		this.mvNAV = mv;
	}

	public String getEPS()
	{
		return mvEPS;
	}

	public void setEPS(String mv)
	{
		this.mvEPS = mv;
	}

	public String getPE()
	{
		return mvPE;
	}

	public void setPE(String mv)
	{
		this.mvPE = mv;
	}

	public String getDPS()
	{
		return mvDPS;
	}

	public void setDPS(String mv)
	{
		this.mvDPS = mv;
	}

	public String getYield()
	{
		return mvYield;
	}

	public void setYield(String mv)
	{
		this.mvYield = mv;
	}

	public String getMPnav()
	{
		return mvMPnav;
	}

	public void setMPnav(String mv)
	{
		this.mvMPnav = mv;
	}

	public String getMPctchg1m()
	{
		return mvMPctchg1m;
	}

	public void setMPctchg1m(String mv)
	{
		this.mvMPctchg1m = mv;
	}

	public String getMPctchg3m()
	{
		return mvMPctchg3m;
	}

	public void setMPctchg3m(String mv)
	{
		this.mvMPctchg3m = mv;
	}

	public String getMPctchg1y()
	{
		return mvMPctchg1y;
	}

	public void setMPctchg1y(String mv)
	{
		this.mvMPctchg1y = mv;
	}

	public String getMPctchg1mRelative()
	{
		return mvMPctchg1mRelative;
	}

	public void setMPctchg1mRelative(String mv)
	{
		this.mvMPctchg1mRelative = mv;
	}

	public String getMPctchg3mRelative()
	{
		return mvMPctchg3mRelative;
	}

	public void setMPctchg3mRelative(String mv)
	{
		this.mvMPctchg3mRelative = mv;
	}

	public String getMPctchg1yRelative()
	{
		return mvMPctchg1yRelative;
	}

	public void setMPctchg1yRelative(String mv)
	{
		this.mvMPctchg1yRelative = mv;
	}

	public String getMAvgVol1m()
	{
		return mvMAvgVol1m;
	}

	public void setMAvgVol1m(String mv)
	{
		this.mvMAvgVol1m = mv;
	}

	public String getMAvgVol3m()
	{
		return mvMAvgVol3m;
	}

	public void setMAvgVol3m(String mv)
	{
		this.mvMAvgVol3m = mv;
	}

	public String getClosePrice()
	{
		return mvClosePrice;
	}

	public void setClosePrice(String mv)
	{
		this.mvClosePrice = mv;
	}

	public String getHlPrice1y()
	{
		return mvHlPrice1y;
	}

	public void setHlPrice1y(String mv)
	{
		this.mvHlPrice1y = mv;
	}

	public String getLPrice1y()
	{
		return mvLPrice1y;
	}

	public void setLPrice1y(String mv)
	{
		this.mvLPrice1y = mv;
	}

	public String getMarketCapital()
	{
		return mvMarketCapital;
	}

	public void setMarketCapital(String mv)
	{
		this.mvMarketCapital = mv;
	}

	public String getMoveAvg10d()
	{
		return mvMoveAvg10d;
	}

	public void setMoveAvg10d(String mv)
	{
		this.mvMoveAvg10d = mv;
	}

	public String getMoveAvg50d()
	{
		return mvMoveAvg50d;
	}

	public void setMoveAvg50d(String mv)
	{
		this.mvMoveAvg50d = mv;
	}

	public String getMoveAvg90d()
	{
		return mvMoveAvg90d;
	}

	public void setMoveAvg90d(String mv)
	{
		this.mvMoveAvg90d = mv;
	}

	public String getMoveAvg250d()
	{
		return mvMoveAvg250d;
	}

	public void setMoveAvg250d(String mv)
	{
		this.mvMoveAvg250d = mv;
	}

	public String getRSI14d()
	{
		return mvRSI14d;
	}

	public void setRSI14d(String mv)
	{
		this.mvRSI14d = mv;
	}

	/**
	 * Accessor for the name element; like the others, it returns null when the element was absent.
	 */
	public String getName() {
		return mvName;
	}

	/**
	 * Overwrites the parsed value with no validation, so an empty or null string is stored as
	 * given.
	 */
	public void setName(String name) {
		this.mvName = name;
	}

}
