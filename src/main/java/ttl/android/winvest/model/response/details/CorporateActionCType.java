/*
 * Carries one corporate-action entry from an XML response: twelve optional string fields bound by
 * Simple XML and exposed through getters only. A missing element leaves its field null, and
 * strict=false skips elements that match no field. The class extends BaseResponseCType, whose
 * members come along with these fields.
 */
package ttl.android.winvest.model.response.details;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "ShareHold_CType", strict = false)
@NamespaceList({@Namespace(reference = "http://ws.broker.example/"), @Namespace(prefix = "ns2", reference = "http://ws.broker.example/")})
public class CorporateActionCType extends BaseResponseCType {

    private static final long serialVersionUID = -6375121137081790230L;

    // The fields are private. Simple XML reads and writes them by reflection, so no setters are
    // needed, and even subclasses must use the getters.
    @Element(name = "entitlementID", required = false)
    private String EntitlementID;

    // StartDate and EndDate stay raw strings. No date parsing, format check or start-before-end
    // check is done here, so callers must handle any text, including null.
    @Element(name = "startDate", required = false)
    private String StartDate;


    @Element(name = "eventStatus", required = false)
    private String EventStatus;

    @Element(name = "instrumentID", required = false)
    private String InstrumentID;

    @Element(name = "shortName", required = false)
    private String ShortName;

    @Element(name = "cShortName", required = false)
    private String CShortName;

    @Element(name = "marketID", required = false)
    private String MarketID;

    @Element(name = "refID", required = false)
    private String RefID;

    @Element(name = "productID", required = false)
    private String ProductID;

    @Element(name = "command", required = false)
    private String Command;

    @Element(name = "eventType", required = false)
    private String EventType;

    @Element(name = "endDate", required = false)
    private String EndDate;


    /**
     * @return the EntitlementID
     */
    public String getEntitlementID() {
        return EntitlementID;
    }

    /**
     * @return the startDate
     */
    public String getStartDate() {
        return StartDate;
    }


    /**
     * @return the eventStatus
     */
    public String getEventStatus() {
        return EventStatus;
    }


    /**
     * @return the instrumentID
     */
    public String getInstrumentID() {
        return InstrumentID;
    }


    /**
     * @return the shortName
     */
    public String getShortName() {
        return ShortName;
    }


    /**
     * @return the cShortName
     */
    public String getCShortName() {
        return CShortName;
    }


    /**
     * @return the marketID
     */
    public String getMarketID() {
        return MarketID;
    }


    /**
     * @return the refID
     */
    public String getRefID() {
        return RefID;
    }


    /**
     * @return the productID
     */
    public String getProductID() {
        return ProductID;
    }


    /**
     * @return the command
     */
    public String getCommand() {
        return Command;
    }


    /**
     * @return the eventType
     */
    public String getEventType() {
        return EventType;
    }


    /**
     * @return the endDate
     */
    public String getEndDate() {
        // Returns null when endDate was absent, regardless of whether startDate was present.
        return EndDate;
    }


}
