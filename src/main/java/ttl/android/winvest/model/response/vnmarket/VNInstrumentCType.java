/*
 * Holds one instrument definition from an insDefs element: names, lot size, board, status, type,
 * price unit and identifiers. Every field is optional. Most getters return the stored text
 * unchanged, while getMarketID turns the market text into a MarketID through
 * MarketID.getMarketIDbyName.
 */
package ttl.android.winvest.model.response.vnmarket;

import java.io.Serializable;
import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.enums.MarketID;

@Root(name = "insDefs", strict = false)
public class VNInstrumentCType implements Serializable {

    private static final long serialVersionUID = -5580292537432088840L;

    // Instance Variables
    @Element(name = "name", required = false)
    private String mvName;

    /**
     * Lot size is text, not a number, so callers must parse it before any arithmetic.
     */
    @Element(name = "lotSize", required = false)
    private String mvLotSize;

    @Element(name = "nameVn", required = false)
    private String mvNameVn;

    @Element(name = "boardId", required = false)
    private String mvBoardId;

    /**
     * Creation and modification times are strings, with no date parsing here.
     */
    @Element(name = "creationTime", required = false)
    private String mvCreationTime;

    @Element(name = "externalId", required = false)
    private String mvExternalId;

    @Element(name = "lastModifiedTime", required = false)
    private String mvLastModifiedTime;

    @Element(name = "longName", required = false)
    private String mvLongName;

    @Element(name = "longNameVn", required = false)
    private String mvLongNameVn;

    @Element(name = "productId", required = false)
    private String mvProductId;

    @Element(name = "status", required = false)
    private String mvStatus;

    @Element(name = "type", required = false)
    private String mvType;

    /**
     * The only numeric field: read as BigDecimal, so a missing element leaves null and non-decimal
     * text makes reading fail.
     */
    @Element(name = "priceUnit", required = false)
    private BigDecimal mvPriceUnit;

    /**
     * Stored as the raw market name; getMarketID maps it on every call rather than once at read
     * time.
     */
    @Element(name = "marketId", required = false)
    private String mvMarketId;

    /**
     * Returned by getInstrumentCode, not by a getter named after the element.
     */
    @Element(name = "instrumentId", required = false)
    private String mvInstrumentId;

    /**
     * @return the name
     */
    public String getShortName() {
        return mvName;
    }

    /**
     * @return the lotSize
     */
    public String getLotSize() {
        return mvLotSize;
    }

    public String getVNName() {
        return mvNameVn;
    }

    /**
     * @return the mvBoardId
     */
    public String getBoardId() {
        return mvBoardId;
    }

    /**
     * @return the creationTime
     */
    public String getCreationTime() {
        return mvCreationTime;
    }

    /**
     * @return the externalId
     */
    public String getExternalId() {
        return mvExternalId;
    }

    /**
     * @return the mvLastModifiedTime
     */
    public String getLastModifiedTime() {
        return mvLastModifiedTime;
    }

    /**
     * @return the mvLongName
     */
    public String getLongName() {
        return mvLongName;
    }

    /**
     * @return the mvLongNameVn
     */
    public String getLongNameVn() {
        return mvLongNameVn;
    }

    /**
     * @return the mvProductId
     */
    public String getProductId() {
        return mvProductId;
    }

    /**
     * @return the mvStatus
     */
    public String getStatus() {
        return mvStatus;
    }

    /**
     * @return the mvType
     */
    public String getType() {
        return mvType;
    }

    /**
     * @return the mvPriceUnit
     */
    public BigDecimal getPriceUnit() {
        return mvPriceUnit;
    }

    /**
     * @return the marketID
     */
    public MarketID getMarketID() {
        // The result depends on MarketID.getMarketIDbyName for the stored text, including when
        // that text is null.
        return MarketID.getMarketIDbyName(mvMarketId);
    }

    /**
     * @return the instrument code
     */
    public String getInstrumentCode() {
        return mvInstrumentId;
    }
}
