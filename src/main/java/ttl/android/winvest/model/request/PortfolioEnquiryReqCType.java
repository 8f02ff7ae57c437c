package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: A request class of portfolio enquiry by instrument
 */
@Root(name = "PortfolioEnquiryByInstrumentReq_CType", strict = false)
public class PortfolioEnquiryReqCType extends BaseRequsetCType
{

    /**
     * Every element here is optional and namespace-qualified. The XML names in the annotations
     * define the wire format, not the Java field names, so renaming a field changes nothing on the
     * wire but changing a name attribute does.
     */
    private static final long serialVersionUID = -3551533437898830559L;

    @Element(name = "clientID", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String ClientID;

    @Element(name = "instrumentID", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String InstrumentID;

    @Element(name = "marketID", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String MarketID;

    /**
     * This limit is kept as a String and never parsed here, so a non-numeric value is sent
     * unchanged.
     */
    @Element(name = "fetchCountLimit", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String FetchCountLimit;

    /**
     * This flag is a String rather than a boolean, so whatever text the caller sets is sent as is.
     */
    @Element(name = "ignoreZeroTradableQty", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String IgnoreZeroTradableQty;

    /**
     * @return the clientID
     */
    public String getClientID()
    {
        return ClientID;
    }

    /**
     * @param clientID
     *            the clientID to set
     */
    public void setClientID(String clientID)
    {
        ClientID = clientID;
    }

    /**
     * @return the instrumentID
     */
    public String getInstrumentID()
    {
        return InstrumentID;
    }

    /**
     * @param instrumentID
     *            the instrumentID to set
     */
    public void setInstrumentID(String instrumentID)
    {
        InstrumentID = instrumentID;
    }

    /**
     * @return the marketID
     */
    public String getMarketID()
    {
        return MarketID;
    }

    /**
     * @param marketID
     *            the marketID to set
     */
    public void setMarketID(String marketID)
    {
        MarketID = marketID;
    }

    /**
     * @return the fetchCountLimit
     */
    public String getFetchCountLimit()
    {
        return FetchCountLimit;
    }

    /**
     * @param fetchCountLimit
     *            the fetchCountLimit to set
     */
    public void setFetchCountLimit(String fetchCountLimit)
    {
        FetchCountLimit = fetchCountLimit;
    }

    /**
     * @return the ignoreZeroTradableQty
     */
    public String getIgnoreZeroTradableQty()
    {
        return IgnoreZeroTradableQty;
    }

    /**
     * @param ignoreZeroTradableQty
     *            the ignoreZeroTradableQty to set
     */
    public void setIgnoreZeroTradableQty(String ignoreZeroTradableQty)
    {
        IgnoreZeroTradableQty = ignoreZeroTradableQty;
    }

}
