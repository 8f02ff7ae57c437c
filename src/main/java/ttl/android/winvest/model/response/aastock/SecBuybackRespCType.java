/*
 * Holds one share-buyback response read from XML by the Simple framework. It carries four optional
 * instrument and update-time strings and a list of buyback rows, on top of whatever
 * BaseResponseCType carries. The parser fills the fields directly through their annotations, and
 * callers then read them through the getters; the setters let code build or patch a response by
 * hand. Because the root is non-strict, unknown child elements are skipped instead of failing the
 * parse.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;
import ttl.android.winvest.model.response.details.SecBuybackLoopRow;

@Root(name = "AASecBuybackResp_CType", strict = false)
public class SecBuybackRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -9090092844139312890L;

    /**
     * Each scalar element is optional and namespace-qualified; when it is absent the field stays
     * null, so callers must handle null for all four strings.
     */
    @Element(name = "instrumentID", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String mvInstrumentID;

    @Element(name = "instrumentShortName", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String mvInstrumentShortName;

    @Element(name = "instrumentChineseShortName", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String mvInstrumentChineseShortName;

    /**
     * Kept as raw text with no date parsing here, so its format is whatever the response sends.
     */
    @Element(name = "lastUpdate", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String mvLastUpdate;

    /**
     * Inline means rows appear as repeated children directly under the root with no wrapping
     * element; with no rows the field stays null rather than becoming an empty list.
     */
    @ElementList(inline = true, name = "secBuybackLoopList", required = false, type = SecBuybackLoopRow.class)
    protected List<SecBuybackLoopRow> mvSecBuybackLoopList;

    public SecBuybackRespCType() {
        super();
    }


    /**
     * @return the mvInstrumentID
     */
    public String getInstrumentID() {
        return mvInstrumentID;
    }

    /**
     * @param mvInstrumentID the mvInstrumentID to set
     */
    public void setInstrumentID(String mvInstrumentID) {
        this.mvInstrumentID = mvInstrumentID;
    }

    /**
     * @return the mvInstrumentShortName
     */
    public String getInstrumentShortName() {
        return mvInstrumentShortName;
    }

    /**
     * @param mvInstrumentShortName the mvInstrumentShortName to set
     */
    public void setInstrumentShortName(String mvInstrumentShortName) {
        this.mvInstrumentShortName = mvInstrumentShortName;
    }

    /**
     * @return the mvInstrumentChineseShortName
     */
    public String getInstrumentChineseShortName() {
        return mvInstrumentChineseShortName;
    }

    /**
     * @param mvInstrumentChineseShortName the mvInstrumentChineseShortName to set
     */
    public void setInstrumentChineseShortName(String mvInstrumentChineseShortName) {
        this.mvInstrumentChineseShortName = mvInstrumentChineseShortName;
    }

    /**
     * @return the mvLastUpdate
     */
    public String getLastUpdate() {
        return mvLastUpdate;
    }

    /**
     * @param mvLastUpdate the mvLastUpdate to set
     */
    public void setLastUpdate(String mvLastUpdate) {
        this.mvLastUpdate = mvLastUpdate;
    }

    /**
     * @return the mvSecBuybackLoopList
     */
    public List<SecBuybackLoopRow> getSecBuybackLoopList() {
        // Returns the stored list itself, so changes a caller makes to it show up in this object.
        return mvSecBuybackLoopList;
    }

    /**
     * @param mvSecBuybackLoopList the mvSecBuybackLoopList to set
     */
    public void setSecBuybackLoopList(List<SecBuybackLoopRow> mvSecBuybackLoopList) {
        this.mvSecBuybackLoopList = mvSecBuybackLoopList;
    }

}
