package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Response loop for Query Instrument Info
 */
@Root(name = "QueryInstrumentInfoResp_CType", strict = false)
public class InstrumentInfoHKRespCType extends BaseResponseCType
{
	/**
	 * Each field maps to an optional, namespaced element of QueryInstrumentInfoResp_CType, and
	 * strict=false skips elements not declared here. Unlike most responses in this package, every
	 * field has a setter, so values can be changed after parsing.
	 */
	private static final long serialVersionUID = -8250065525413124262L;
	
	/** Board ID */
	@Element(name = "boardID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String BoardID;
	
	/** Currency ID */
	@Element(name = "currencyID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String CurrencyID;

	/** Delisting Date for the instrument */
	@Element(name = "delistingDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String DelistingDate;
	
	/** Instrument ID */
	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InstrumentID;

	/** Instrument Type */
	@Element(name = "instrumentType", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InstrumentType;
	/** Market ID */
	@Element(name = "marketID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String MarketID;

	@Element(name = "remvalDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String RemvalDate;
	
	/** Settle Currency ID */
	@Element(name = "settleCurrencyID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String SettleCurrencyID;
	
	/** Spread Table Code */
	@Element(name = "spreadTableCode", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String SpreadTableCode;
	
    /** Lotsize */
    @Element(name = "lotsize", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected int Lotsize;
    
    /** Short Name */
    @Element(name = "shortName", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String ShortName;
    
    /** Chinese Short Name */
    @Element(name = "chineseShortName", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String ChineseShortName;

	/**
	 * Get the boardID
	 * 
	 * @return the boardID
	 */
	public String getBoardID()
	{
		// Null when boardID was absent. The same holds for every String getter in this class.
		return BoardID;
	}

	/**
	 * @param boardID
	 *            the boardID to set
	 */
	public void setBoardID(String boardID)
	{
		BoardID = boardID;
	}

	/**
	 * Get the currencyID
	 * 
	 * @return the currencyID
	 */
	public String getCurrencyID()
	{
		return CurrencyID;
	}

	/**
	 * Set the currencyID
	 * 
	 * @param currencyID
	 *            the currencyID to set
	 */
	public void setCurrencyID(String currencyID)
	{
		CurrencyID = currencyID;
	}

	/**
	 * Get the delistingDate
	 * 
	 * @return the delistingDate
	 */
	public String getDelistingDate()
	{
		return DelistingDate;
	}

	/**
	 * Set the delistingDate
	 * 
	 * @param delistingDate
	 *            the delistingDate to set
	 */
	public void setDelistingDate(String delistingDate)
	{
		DelistingDate = delistingDate;
	}

	/**
	 * Get the instrumentID
	 * 
	 * @return the instrumentID
	 */
	public String getInstrumentID()
	{
		return InstrumentID;
	}

	/**
	 * Set the instrumentID
	 * 
	 * @param instrumentID
	 *            the instrumentID to set
	 */
	public void setInstrumentID(String instrumentID)
	{
		InstrumentID = instrumentID;
	}

	/**
	 * Get the instrumentType
	 * 
	 * @return the instrumentType
	 */
	public String getInstrumentType()
	{
		return InstrumentType;
	}

	/**
	 * Set the instrumentType
	 * 
	 * @param instrumentType
	 *            the instrumentType to set
	 */
	public void setInstrumentType(String instrumentType)
	{
		InstrumentType = instrumentType;
	}

	/**
	 * Get the marketID
	 * 
	 * @return the marketID
	 */
	public String getMarketID()
	{
		return MarketID;
	}

	/**
	 * Set the marketID
	 * 
	 * @param marketID
	 *            the marketID to set
	 */
	public void setMarketID(String marketID)
	{
		MarketID = marketID;
	}

	/**
	 * Get the remvalDate
	 * 
	 * @return the remvalDate
	 */
	public String getRemvalDate()
	{
		return RemvalDate;
	}

	/**
	 * Set the remvalDate
	 * 
	 * @param remvalDate
	 *            the remvalDate to set
	 */
	public void setRemvalDate(String remvalDate)
	{
		RemvalDate = remvalDate;
	}

	/**
	 * Get the settleCurrencyID
	 * 
	 * @return the settleCurrencyID
	 */
	public String getSettleCurrencyID()
	{
		return SettleCurrencyID;
	}

	/**
	 * Set the settleCurrencyID
	 * 
	 * @param settleCurrencyID
	 *            the settleCurrencyID to set
	 */
	public void setSettleCurrencyID(String settleCurrencyID)
	{
		SettleCurrencyID = settleCurrencyID;
	}

	/**
	 * Get the spreadTableCode
	 * 
	 * @return the spreadTableCode
	 */
	public String getSpreadTableCode()
	{
		return SpreadTableCode;
	}

	/**
	 * Set the spreadTableCode
	 * 
	 * @param spreadTableCode
	 *            the spreadTableCode to set
	 */
	public void setSpreadTableCode(String spreadTableCode)
	{
		SpreadTableCode = spreadTableCode;
	}

    /**
     * Get the lotsize
     * 
     * @return the lotsize
     */
    public int getLotsize()
    {
        // Returns 0, not null, when lotsize was absent, because the field is a primitive int.
        // Check for 0 before dividing by it. For example, 2000 shares with a lot size of 500 make
        // 4 lots, but a lot size of 0 would divide by zero.
        return Lotsize;
    }

    /**
     * Set the lotsize
     * 
     * @param lotsize
     *            the lotsize to set
     */
    public void setLotsize(int lotsize)
    {
        // No range check is made, so zero or negative values are stored as given.
        Lotsize = lotsize;
    }
    
    /**
     * Get the shortName
     * 
     * @return the shortName
     */
    public String getShortName()
    {
        return ShortName;
    }
    
    /**
     * Set the shortName
     * 
     * @param shortName
     *            the shortName to set
     */
    public void setShortName(String shortName)
    {
        ShortName = shortName;
    }
    
    /**
     * Get the chineseShortName
     * 
     * @return the chineseShortName
     */
    public String getChineseShortName()
    {
        return ChineseShortName;
    }
    
    /**
     * Set the chineseShortName
     * 
     * @param chineseShortName
     *            the chineseShortName to set
     */
    public void setChineseShortName(String chineseShortName)
    {
        ChineseShortName = chineseShortName;
    }
}
