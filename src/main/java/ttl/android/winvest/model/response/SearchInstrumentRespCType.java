/*
 * Simple XML response type for an instrument search reply. It holds an int result, a timestamp
 * kept as text and an inline list of InstrumentCType entries.
 */
package ttl.android.winvest.model.response;

import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.response.details.InstrumentCType;

@Root(name = "SearchInstrumentResp_CType", strict = false)
public class SearchInstrumentRespCType extends BaseResponseCType {
    private static final long serialVersionUID = 3623370433013250190L;

    /**
     * A primitive int, so an absent result element leaves it at 0.
     */
    @Element(name = "result", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected int Result;

    @Element(name = "timeStamp", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String TimeStamp;

    @ElementList(name = "instrumentList", inline = true, required = false, type = InstrumentCType.class)
    @Namespace(reference = "http://ws.itrade.com/")
    protected List<InstrumentCType> InstrumentList;

    /**
     * Gets the value of the timeStamp property
     */
    public Date getTimeStamp() {
        // Converts on each call: the stored text goes through Utils.parseLong and that number
        // through Utils.parseDate, so what a missing or non-numeric value yields depends on those
        // helpers.
        return Utils.parseDate(Utils.parseLong(TimeStamp));
    }

    /**
     * getResult() This method get result property
     */
    public int getResult() {
        return Result;
    }

    /**
     * getInstrumentList() This method get Instrument List
     */
    public List<InstrumentCType> getInstrumentList() {
        // Null when no instrumentList elements came back.
        return InstrumentList;
    }

}
