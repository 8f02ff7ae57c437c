/*
 * Simple XML response type for a portfolio reply. It holds a client ID, a warning message and an
 * inline list of ClientStockCType entries, all exposed through getters only.
 */
package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.ClientStockCType;

@Root(name = "PortfolioEnquiryByInstrumentResp_CType", strict = false)
public class PortfolioEnquiryRespCType extends BaseResponseCType {
    private static final long serialVersionUID = 60523650038028452L;

    @Element(name = "clientID", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String ClientID;

    /**
     * Starts as an empty string, so when the element is absent the getter returns "" rather than
     * null, unlike ClientID.
     */
    @Element(name = "warningMessage", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String WarningMessage = "";

    /**
     * Inline means each clientStockList element sits directly under the root with no wrapper; when
     * none are present the list stays null, so callers must check before iterating.
     */
    @ElementList(name = "clientStockList", inline = true, type = ClientStockCType.class, required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected List<ClientStockCType> ClientStockList;

    /**
     * Gets the value of the clientID property.
     * 
     */
    public String getClientID() {
        return ClientID;
    }

    /**
     * Get the clientStockList
     * 
     * @return the clientStockList
     */
    public List<ClientStockCType> getClientStockList() {
        return ClientStockList;
    }

    /**
     * Gets the value of the warningMessage property.
     * 
     */
    public String getWarningMessage() {
        return WarningMessage;
    }

}
